// Stand-in for CameraX's camera-core (not served by any registry): the analysis use case, which hands the
// bound camera's frames to the analyzer on the analyzer's executor.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** The stand-in camera's own: a frame for the analyzer, on its executor (closed at once when there is none). */
    public synchronized void analyze(ImageProxy frame) {
        Analyzer target = analyzer;
        if (target == null) {
            frame.close();
        } else {
            executor.execute(() -> target.analyze(frame));
        }
    }

    public interface Analyzer {
        /** Gets each frame, and closes it when done with it. */
        void analyze(ImageProxy image);
    }

    /** Size and backpressure are the camera's: every frame is the whole picture, one at a time. */
    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}

// Stand-in for CameraX's camera-core (not served by any registry): the preview use case, bound with the
// surface of a PreviewView (the stand-in draws nothing on it).
package androidx.camera.core;

public final class Preview extends UseCase {
    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /** What shows the preview (a PreviewView's). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

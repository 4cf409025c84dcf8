// Stand-in for CameraX's camera-lifecycle (CameraX is not served by any registry): the phone's back camera, which
// films the picture a run or test holds in front of it with setPicture. While an ImageAnalysis is bound to a
// started lifecycle, ten times a second it hands the analyzer that picture as a YUV_420_888 frame (the luminance
// plane of its pixels, turned as a back camera's sensor gives it), each once the last one is closed. With no
// picture held it films nothing. As in CameraX, one lifecycle has the camera at a time: the last one bound.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The held picture as the sensor sees it, or null. */
    private static volatile Picture picture;

    /** Holds the picture in front of the camera, from now on until another is held or it is cleared. */
    public static void setPicture(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // the sensor lies across a phone held upright: its frames show the picture turned a quarter anticlockwise,
        // as wide as the picture is high (zxing-lite turns them back on a portrait screen)
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                luminance[(width - 1 - x) * height + y] =
                        (byte) ((299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000);
            }
        }
        picture = new Picture(height, width, luminance);
    }

    public static void clearPicture() {
        picture = null;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    private ImageAnalysis analysis;
    private Lifecycle lifecycle;
    private Frame last;

    private ProcessCameraProvider() {
        ScheduledExecutorService shutter = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "camera stand-in");
            thread.setDaemon(true);
            return thread;
        });
        shutter.scheduleWithFixedDelay(this::shoot, 100, 100, TimeUnit.MILLISECONDS);
    }

    public synchronized Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Each call replaces what is bound, and a call without an ImageAnalysis leaves none;
        // CameraX keeps use cases already bound to the same lifecycle.
        analysis = null;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analysis = (ImageAnalysis) useCase;
            }
        }
        lifecycle = owner.getLifecycle();
        last = null;
        return new BackCamera();
    }

    public synchronized void unbindAll() {
        analysis = null;
        lifecycle = null;
    }

    private synchronized void shoot() {
        Picture held = picture;
        if (held == null || analysis == null || !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                || last != null && !last.closed) {
            return;
        }
        last = new Frame(held);
        analysis.analyze(last);
    }

    private static final class Picture {
        final int width;
        final int height;
        final byte[] luminance;

        Picture(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            this.luminance = luminance;
        }
    }

    private static final class Frame implements ImageProxy {
        private final Picture picture;
        private final ByteBuffer buffer;
        volatile boolean closed;

        Frame(Picture picture) {
            this.picture = picture;
            this.buffer = ByteBuffer.wrap(picture.luminance).asReadOnlyBuffer();
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return picture.width;
        }

        @Override
        public int getHeight() {
            return picture.height;
        }

        /** The luminance plane only (the chroma planes carry no code). */
        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {() -> buffer};
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /** Its torch and zoom keep what they are told (the frames stay the whole picture). */
    private static final class BackCamera implements Camera, CameraControl, CameraInfo {
        private static final float MAX_ZOOM = 4f;
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(zoomAt(1f));

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            torch.postValue(on ? 1 : 0);
            return Futures.immediateVoidFuture();
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            // The range is fixed at 1 to 4: 0.5 gives 1 + 0.5 × 3 = 2.5.
            return setZoomRatio(1f + linearZoom * (MAX_ZOOM - 1f));
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            // Out-of-range ratios are clamped and the future succeeds; CameraX fails the future
            // with IllegalArgumentException.
            zoom.postValue(zoomAt(Math.max(1f, Math.min(MAX_ZOOM, ratio))));
            return Futures.immediateVoidFuture();
        }

        @Override
        public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateVoidFuture();
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public boolean hasFlashUnit() {
            // Always true here; CameraX reports whether the bound camera has a flash.
            return true;
        }

        private static ZoomState zoomAt(float ratio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return ratio;
                }

                @Override
                public float getMaxZoomRatio() {
                    return MAX_ZOOM;
                }

                @Override
                public float getMinZoomRatio() {
                    return 1f;
                }

                @Override
                public float getLinearZoom() {
                    return (ratio - 1f) / (MAX_ZOOM - 1f);
                }
            };
        }
    }
}

// Stand-in for CameraX's camera-core (not served by any registry): the choice of lens (the stand-in has one).
package androidx.camera.core;

public final class CameraSelector {
    private CameraSelector() {
    }

    public static final class Builder {
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}

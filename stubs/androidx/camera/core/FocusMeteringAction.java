// Stand-in for CameraX's camera-core (not served by any registry): a request to focus on a point.
package androidx.camera.core;

public final class FocusMeteringAction {
    private FocusMeteringAction() {
    }

    public static final class Builder {
        /**
         * The point is dropped; CameraX's builder keeps it as the point to focus on.
         */
        public Builder(MeteringPoint point) {
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}

// Stand-in for CameraX's camera-core (not served by any registry): makes focus points from a view's coordinates.
package androidx.camera.core;

public class MeteringPointFactory {
    /**
     * x and y are ignored here; CameraX turns them into a point of the preview.
     */
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}

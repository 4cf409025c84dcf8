// Stand-in for CameraX's camera-core (not served by any registry): a point of the preview to focus on.
package androidx.camera.core;

public class MeteringPoint {
    MeteringPoint() {
    }
}

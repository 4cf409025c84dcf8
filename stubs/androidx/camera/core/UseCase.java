// Stand-in for CameraX's camera-core (not served by any registry): the base of the use cases a camera is bound with.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}

// Stand-in for CameraX's camera-core (not served by any registry): the state of a camera's torch and zoom.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /** 1 while the torch is on, else 0. */
    LiveData<Integer> getTorchState();

    LiveData<ZoomState> getZoomState();

    boolean hasFlashUnit();
}

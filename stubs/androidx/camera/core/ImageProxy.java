// Stand-in for CameraX's camera-core (not served by any registry): a camera frame.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy {
    /** An ImageFormat constant (YUV_420_888 for the stand-in camera's frames). */
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}

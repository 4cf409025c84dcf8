package app.callback;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that ImageLoader.loadBitmap decoded.
 */
public interface ImageLoadCallback {
    /**
     * The only method, so a lambda can implement this interface.
     */
    void onBitmapLoaded(Bitmap bitmap);
}

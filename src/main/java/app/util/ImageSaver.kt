package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import util.AppContextHolder

/**
 * Saves an image that a web page hands over as base64 text into the phone's gallery, and tells
 * the user whether it worked.
 */
object ImageSaver {

    /** Returns whether the image was saved; the toast is shown on the main thread either way. */
    fun saveBase64Image(base64: String?): Boolean {
        // Without an application context nothing is saved and no toast is shown.
        val context = AppContextHolder.getContext() ?: return false
        val bitmap = ImageCodec.decodeBase64Image(base64)
        val saved = bitmap != null && BitmapSaver.saveBitmapToGallery(context, bitmap)
        // Posted so the toast appears on the main thread whatever thread calls this; the result is
        // returned without waiting for it.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, if (saved) "图片已保存到相册" else "图片保存失败", Toast.LENGTH_SHORT).show()
        }
        return saved
    }
}

package app.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import files.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes bitmaps to files: into the app's pictures folder (saveBitmap), or into the phone's
 * gallery (saveBitmapToGallery).
 */
object BitmapSaver {

    /**
     * Saves the bitmap as a PNG (keeping transparency, as signatures need) in the app's pictures
     * folder and returns its path, or null when it cannot be written.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): String? {
        val file = File(FileUtils.getImageDir(context), "IMG_" + System.currentTimeMillis() + ".png")
        return try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                // use closes the stream even when compress throws.
                out.flush()
            }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Saves the bitmap as a JPEG into the gallery (Pictures) and returns whether it was written.
     * From Android 10 this goes through MediaStore; before that the file is written to the public
     * Pictures folder (needs the storage permission) and the media scanner is told.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        val name = "IMG_" + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH puts the image in the shared Pictures folder without the storage
                // permission.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            // insert gives null when the provider refuses the row; nothing is written then.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            return try {
                // A null stream or a failed compress gives false.
                resolver.openOutputStream(uri).use { out ->
                    out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Deletes the inserted row so an empty entry does not stay in the gallery.
                resolver.delete(uri, null, null)
                false
            }
        }
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The folder is absent and cannot be made, so the file cannot be written.
        if (!dir.exists() && !dir.mkdirs()) {
            return false
        }
        val file = File(dir, name)
        return try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            @Suppress("DEPRECATION")
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}

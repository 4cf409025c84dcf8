package files;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the app keeps the pictures it takes, marks and uploads, and how a bitmap is written there.
 */
public class FileUtils {

    /**
     * The app's own pictures folder on external storage (no permission needed), or the internal
     * files folder when external storage is not available. Created if missing.
     */
    public static String getImageDir(Context context) {
        // getExternalFilesDir gives null when shared storage is not mounted.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes bitmap as a JPEG file named fileName in dir and returns its path, or null when the file
     * cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        // FileOutputStream truncates the file, so a file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must handle null, which is what any write failure returns.
            return null;
        }
    }
}

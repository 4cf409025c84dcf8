package location;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the AMap custom style files from the assets ("style.data" and "style_extra.data"). A
 * missing file gives null, which leaves the map in its default style.
 */
public final class MapStyleUtil {

    private MapStyleUtil() {
    }

    public static byte[] readStyleData(Context context) {
        return readAsset(context, "style.data");
    }

    public static byte[] readStyleExtraData(Context context) {
        return readAsset(context, "style_extra.data");
    }

    private static byte[] readAsset(Context context, String name) {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads until the end of the stream, since the asset size is not known in advance.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Any read error, not only a missing file, gives null and leaves the map in its
            // default style.
            return null;
        }
    }
}

package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Decodes images sent as base64 text, with or without a "data:image/...;base64," prefix.
 */
public final class ImageCodec {

    private ImageCodec() {
    }

    /** The decoded picture, or null when the text is empty or not an image. */
    public static Bitmap decodeBase64Image(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        int comma = base64.indexOf(',');
        // The prefix is cut at the first comma only for a data URL: "data:image/png;base64,AAAA"
        // leaves "AAAA".
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Malformed base64 throws IllegalArgumentException, caught below; bytes that are not
            // an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}

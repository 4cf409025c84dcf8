package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code bitmaps with ZXing.
 */
public final class QrCodeUtils {

    private QrCodeUtils() {
    }

    /**
     * A size x size black-on-white QR code of content, with logo (when not null) drawn in the
     * middle at a fifth of the width. Returns null when the content cannot be encoded.
     */
    public static Bitmap createQrCode(String content, int size, Bitmap logo) {
        // Bitmap.createBitmap rejects a width of 0 or less, so null is returned first.
        if (content == null || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module around the code leaves more of size for the modules.
        hints.put(EncodeHintType.MARGIN, 1);
        // A logo hides part of the code, so the highest error correction is used then.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            // QRCodeWriter throws IllegalArgumentException for empty content, so that also gives
            // null.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major with stride size: pixel (x, y) sits at y * size + x, as setPixels reads it.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // Example: size 500 gives a 100-pixel logo square from 200 to 300 on both axes.
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            // A null source rect scales the whole logo into that square.
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}

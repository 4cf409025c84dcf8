package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Helper of the order tests: the camera's photo, and codes to hold in front of the scanner's camera. */
final class TestPhotos {
    private TestPhotos() {
    }

    /** ImageSelector's camera takes a photo (answered as its bitmap) for the screen that asked for one. */
    static void takePhoto(Activity screen) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, asked.intent).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 320x240 bitmap answered in the "data" extra, the way a camera returns a thumbnail.
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // At most 100 rounds of 20 ms, about 2 s, for the selector to take the photo and finish.
        for (int i = 0; i < 100 && !selector.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The selector's own result code and intent go back to the screen, as if the system
        // delivered them.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // Both started intents are taken off the queue, so a later nextActivity sees the screen's
        // next activity.
        for (int i = 0; i < 2; i++) shadowOf(screen.getApplication()).getNextStartedActivity(); // the selector and the camera
    }

    /** A card with a code on it (drawn by ZXing's encoder, 300 pixels wide), in the middle of the camera's view. */
    static Bitmap codeCard(String text, BarcodeFormat format) throws Exception {
        // A QR code is asked for at 300x300; a one-dimensional code at 300x100.
        BitMatrix code = new MultiFormatWriter().encode(text, format, 300, format == BarcodeFormat.QR_CODE ? 300 : 100);
        Bitmap card = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.WHITE);
        // Centered from the matrix's real size, which can differ from the asked one; a 300 by 100
        // code sits at left 90, top 190.
        int left = (480 - code.getWidth()) / 2;
        int top = (480 - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Only dark modules are drawn; the rest stays white from eraseColor.
                if (code.get(x, y)) card.setPixel(left + x, top + y, Color.BLACK);
            }
        }
        return card;
    }
}

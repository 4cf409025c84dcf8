package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import com.donkingliang.imageselector.ImageSelectorActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Helper of the order tests (jobs 12-14): the camera's photo. */
final class TestPhotos {
    private TestPhotos() {
    }

    /** ImageSelector's camera takes a photo (answered as its bitmap) for the screen that asked for one. */
    static void takePhoto(Activity screen) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, asked.intent).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        shadowOf(selector).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        for (int i = 0; i < 100 && !selector.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(screen).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        for (int i = 0; i < 2; i++) shadowOf(screen.getApplication()).getNextStartedActivity(); // the selector and the camera
    }
}

/*
 * Follows one gallery photo through ForceReceiptSubmitActivity's photo slot. The photo goes
 * through the picker dialog and ImageSelectorActivity. The selector's own gallery request is
 * answered with a generated 600×400 blue PNG, and the selector's result is handed back to the
 * form. The form stamps the photo and uploads it. The test then checks four things: the backend
 * holds the same bytes as the stamped local file, the stamp sits bottom-left, the thumbnail opens
 * the preview, and the image viewer saves into MediaStore. Native graphics mode gives bitmaps real
 * pixels to inspect. Location is enabled and fixed first so the stamp has a place.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import app.location.SingleLocationManager;
import app.util.IntentRouter;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.donkingliang.imageselector.ImageSelectorActivity;
import files.FileUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** A picked photo is stamped (time, place), uploaded as stamped, previewed and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUploadTest extends BackendTestCase {

    @Test
    public void aPickedPhotoIsWatermarkedUploadedAndSaved() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "pw", "张三", 3));
        // Saving to the gallery and writing image files need this permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locateAt(22.54, 114.05);
        signIn(driver);
        // A single fix is taken now so a location is at hand when the photo is stamped.
        SingleLocationManager.getInstance().startOnceLocation(app);
        settle(500);

        // the paid sign-off form as the order screen opens it; its photo button opens the picker
        ForceReceiptSubmitActivity form = this.<ForceReceiptSubmitActivity>start(new Intent(app, ForceReceiptSubmitActivity.class)
                .putExtra("bundleOrderNo", "E1").putExtra("bundlePayAmount", 500L)).get();
        form.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picker).performClick();
        Intent pick = nextActivity(ImageSelectorActivity.class, 2000);
        ImageSelectorActivity selector = this.<ImageSelectorActivity>start(pick).get();
        // The selector starts its own gallery request; it is captured so that result can be
        // answered.
        Intent gallery = awaitNextActivity(2000);

        // the gallery hands back a plain blue photo
        File photo = new File(app.getCacheDir(), "photo.png");
        // A plain colour makes any stamp pixels easy to tell from the photo.
        Bitmap blue = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        blue.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls up to 50 × 50 ms, 2.5 seconds in all, until the selector has finished and set its
        // result.
        for (int i = 0; i < 50 && !selector.isFinishing(); i++) settle(50);
        // The selector's result is handed on as the answer to the form's picker request.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // Up to 100 × 50 ms, 5 seconds, for the stamp and upload to produce a path.
        for (int i = 0; i < 100 && form.getImagePaths().isEmpty(); i++) settle(50);

        // the backend holds exactly the file the app stamped and sent
        String url = form.getImagePaths().get(0);
        byte[] stored = server.file(url);
        // The local copy is named after the last path segment of the uploaded URL, in the app's
        // image folder.
        File sent = new File(FileUtils.getImageDir(form), url.substring(url.lastIndexOf('/') + 1));
        assertArrayEquals(Files.readAllBytes(sent.toPath()), stored);
        Bitmap stamped = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The pixel at (2, height−2) must have lost its blue to the stamp, while the one at
        // (width−2, 2) keeps the original blue above 240.
        int corner = stamped.getPixel(2, stamped.getHeight() - 2);
        assertTrue("stamp at the bottom left only", Color.blue(corner) < 200
                && Color.blue(stamped.getPixel(stamped.getWidth() - 2, 2)) > 240);

        // the thumbnail opens the preview of the uploaded photo
        form.binding.recyclerView.layout(0, 0, 1080, 300);
        form.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        Intent preview = awaitNextActivity(2000);
        // Class and URL are joined into one string, so a failure shows both.
        assertEquals(DocumentsImageOrderActivity.class.getName() + " " + url, preview.getComponent().getClassName() + " " + preview.getStringExtra("imageUrl"));

        // the order image viewer saves it into the gallery
        IntentRouter.openImageOrder(url, form);
        DocumentsImageOrderActivity viewer = this.<DocumentsImageOrderActivity>start(awaitNextActivity(2000)).get();
        ByteArrayOutputStream gallerySaved = new ByteArrayOutputStream();
        // The row id the viewer's insert gets is not known in advance, so ids 1 to 4 all write
        // into the one stream.
        for (int id = 1; id < 5; id++) {   // the new picture's id
            shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(Media.EXTERNAL_CONTENT_URI + "/" + id), gallerySaved);
        }
        viewer.findViewById(R.id.saveTextView).performClick();
        // Waits up to 5 seconds for any toast.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) settle(50);
        assertEquals("保存成功", latestToast());
        Bitmap saved = BitmapFactory.decodeByteArray(gallerySaved.toByteArray(), 0, gallerySaved.size());
        // Compares pixel counts, so the saved picture must be the stamped one at full size: 600 ×
        // 400 gives 240000 in both.
        assertEquals(stamped.getWidth() * stamped.getHeight(), saved.getWidth() * saved.getHeight());
    }
}

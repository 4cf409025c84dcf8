/*
 * Walks an unsigned driver through the agreement signing. Home opens the web signing page, the tip
 * dialog shows its page, and the signature screen opens the hand-drawn pad. OCR's recognized text
 * is set before each drawing. The first drawing, read as another name, is refused and the pad is
 * cleared; the second, read as the driver's name, returns a saved image path. Submitting uploads
 * that image, and the test compares its bytes with the file the backend stored, then checks the
 * session and that Home stops redirecting.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import app.session.UserSession;
import com.baidu.ocr.sdk.OCR;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivitySignatureRealBinding;
import com.github.gcacace.signaturepad.views.SignaturePad;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** A driver who hasn't signed the cooperation agreement is led to sign it by hand; the name must read right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest extends BackendTestCase {

    /** A stroke across the pad, as a finger draws it. */
    private static void draw(SignaturePad pad) {
        // All events share the down time t, and each event's time is given as an offset from it.
        long t = SystemClock.uptimeMillis();
        // Coordinates are fractions of the pad's size, so the pad must be measured first; with a
        // width and height of 0, every point would be at (0, 0).
        float w = pad.getWidth(), h = pad.getHeight();
        // The stroke starts at 20% of the width and half the height.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart. x steps by 0.06 from 0.26w to 0.80w. y alternates between
            // 0.7h for odd i and 0.5h for even i, giving a zig-zag.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.2f + i * 0.06f), h * (0.5f + (i % 2) * 0.2f), 0));
        }
        // Lifts at t+240, 40 ms after the last move at t+200, and at that move's point (0.8w,
        // 0.5h), since i=10 is even.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
    }

    @Test
    public void aSignatureReadAsAnotherNameIsRefusedOnceAndTheDriversNameIsSaved() throws Exception {
        // No signAgreementUrl is set here, so the agreement counts as unsigned.
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        // Granted before the pad writes its image, whose path is read back with Files at the end.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(driver);

        // Home finds the agreement unsigned and opens the signing page
        ActivityController<HomeActivity> home = start(new Intent(app, HomeActivity.class));
        // Waits up to 5 s for Home to open the signing page.
        Intent web = nextActivity(HideBarWebViewActivity.class, 5000);
        assertTrue(web.getStringExtra("url").endsWith("/h5/#/signAgreement/read"));

        // a grab refused for the agreement opens the tip (GrabbingFragment.onSignAgreement), read to its end
        SignAgreementTipDialogActivity tip = this.<SignAgreementTipDialogActivity>start(new Intent(app, SignAgreementTipDialogActivity.class)).get();
        // getView() is cast to WebView so Robolectric's shadow can give the last URL and the
        // client.
        WebView page = (WebView) tip.webView.getView();
        assertEquals("https://gateway.example/#/license/autograph", shadowOf(page).getLastLoadedUrl());
        // onPageFinished is called by hand, since Robolectric's WebView loads nothing.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // The button label is checked only after 7.5 s of settling following the finished page.
        settle(7500);
        assertEquals("已阅读，并签署姓名", ((TextView) tip.findViewById(R.id.sign_button)).getText().toString());
        tip.findViewById(R.id.sign_button).performClick();
        Intent next = nextActivity(SignatureActivity.class, 2000);
        SignatureActivity signature = this.<SignatureActivity>start(next).get();
        signature.findViewById(R.id.sign_area).performClick();
        Intent pad = nextActivity(SignatureRealActivity.class, 2000);
        SignatureRealActivity real = this.<SignatureRealActivity>start(pad).get();
        ActivitySignatureRealBinding form = real.binding;
        // Lets the pad be laid out so draw() gets a non-zero width and height.
        settle(300);

        // read as another name: refused once, with the app's warning
        OCR.setRecognizedText("李四");
        draw(form.signaturePad);
        // valueText submits the drawing for the name check.
        form.valueText.performClick();
        settle(1500);
        // A refused drawing must not finish the pad with a result.
        assertNull(shadowOf(real).getResultIntent());
        View refused = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findByText(refused, "校验不通过"));
        // Dismissing the warning must leave the pad cleared for the next attempt.
        refused.findViewById(R.id.tv_dialog_right).performClick();
        assertTrue(form.signaturePad.isEmpty());

        // read as the driver's own name: the pad hands back the saved image
        OCR.setRecognizedText("张三");
        draw(form.signaturePad);
        form.valueText.performClick();
        settle(1500);
        // The driver's own name passes, and the pad finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(real).getResultCode());
        String image = shadowOf(real).getResultIntent().getStringExtra("path");
        // Each screen is started on its own controller, so the pad's result is handed to the
        // signature screen by hand, with the same intent and code.
        shadowOf(signature).receiveResult(pad, Activity.RESULT_OK, shadowOf(real).getResultIntent());

        // submitted: uploaded, saved on the backend, the session knows and Home stops asking
        signature.findViewById(R.id.submit_button).performClick();
        // Gives the upload and the save on the backend time to finish.
        settle(2500);
        assertTrue(signature.isFinishing());
        assertNotNull(driver.signAgreementUrl);
        // The uploaded file must match the saved image byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(image)), server.file(driver.signAgreementUrl));
        assertEquals(driver.signAgreementUrl, UserSession.INSTANCE.getInstance().getWorkerInfo().getSignAgreementUrl());
        // Signing also closes the tip that led to it.
        assertTrue(tip.isFinishing());
        // Pausing and resuming Home makes it check the agreement again.
        home.pause().resume();
        // With the agreement now signed, nothing may start within 1.5 s.
        assertNull(awaitNextActivity(1500));
    }
}

/*
 * Checks the invitation screen for a signed-in driver who has no inviter yet, and then Mine's
 * referral page. The QR bitmap is read back with ZXing and must decode to the backend's referral
 * link for this driver. The inviter form checks the code length locally, shows the backend's error
 * for an unknown code, and binds an agent's code. After binding, it shows the agent's name and
 * hides the input. Mine's 推荐码 entry must open a web page at the backend's recommendation route.
 * That page's JavaScript bridge must hand over the session token.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import app.location.WebBridge;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityInvitationBinding;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.ReferralApi;

/** The invitation screen's referral QR code and binding an inviter's code; Mine's referral page. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest extends BackendTestCase {

    @Test
    public void theQrCodeDecodesToTheReferralLinkAndAnInvitersCodeIsBound() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        driver.signAgreementUrl = "signed";
        driver.referralCode = "552435";
        // Only this code belongs to an agent; "ZZZZZ" below is unknown to the backend.
        ReferralApi.of(server).addAgent("A1B2C", "李经理");

        // the app starts (agreement accepted), a login left its token and Home loaded the driver
        signIn(driver);
        start(new Intent(app, HomeActivity.class));
        settle(1500);

        InvitationActivity screen = this.<InvitationActivity>start(new Intent(app, InvitationActivity.class)).get();
        settle(1500);
        ActivityInvitationBinding view = (ActivityInvitationBinding) screen.binding;
        // The QR image view must hold a BitmapDrawable; the cast fails otherwise.
        Bitmap qr = ((BitmapDrawable) view.qrCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The ARGB pixels become luminance, are thresholded and decoded; if no code is found,
        // decode throws and the test fails.
        String decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(ReferralApi.link(server, driver), decoded);

        // no inviter yet: the form takes a five-character code, and only an agent's code binds
        assertEquals(View.VISIBLE, view.codeInput.getVisibility());
        // A three-character code is refused with a toast read straight after the click, with no
        // wait for the backend.
        view.codeInput.setText("A1B");
        view.submitButton.performClick();
        assertEquals("请输入五位的邀请码", latestToast());
        // Five characters pass the local check; the backend's refusal is shown in errorText, not
        // as a toast.
        view.codeInput.setText("ZZZZZ");
        view.submitButton.performClick();
        settle(1000);
        assertEquals("邀请码不存在", view.errorText.getText().toString());
        // A bound code shows the agent's name, hides the input and sets agentName on the backend
        // driver.
        view.codeInput.setText("A1B2C");
        view.submitButton.performClick();
        settle(1000);
        assertEquals("邀请码输入成功", latestToast());
        assertEquals("李经理", view.agentNameText.getText().toString());
        assertEquals(View.GONE, view.codeInput.getVisibility());
        assertEquals("李经理", driver.agentName);

        // Mine's 推荐码 opens the referral page, which gets the token from the bridge
        MineActivity mine = this.<MineActivity>start(new Intent(app, MineActivity.class)).get();
        settle(1000);
        RecyclerView services = onScreen(mine.findViewById(R.id.rv_service));
        // The click goes to the row that contains the 推荐码 text, not to the text view itself.
        services.findContainingItemView(findByText(services, "推荐码")).performClick();
        // Waits up to 6 seconds for the web activity to be started.
        HideBarWebViewActivity web = this.<HideBarWebViewActivity>start(awaitActivity(HideBarWebViewActivity.class, 6000)).get();
        WebView page = (WebView) web.webView.getView();
        // The page is the backend's base URL plus the hash route of the recommendation page.
        assertEquals(server.baseUrl() + "/h5/#/recommendationCode/index", shadowOf(page).getLastLoadedUrl());
        // The object registered under "android" must be a WebBridge returning the same token the
        // session holds.
        assertEquals(UserSession.INSTANCE.getInstance().getAuthToken(),
                ((WebBridge) shadowOf(page).getJavascriptInterface("android")).getNativeToken());
    }
}

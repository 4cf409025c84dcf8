/*
 * Drives a phone-number change from start to finish against the fake backend. The old number is
 * confirmed by a captcha and an SMS code. The new number is checked for format, guarded by a
 * captcha and confirmed by its own code, and the submit signs the driver out. The test then checks
 * that the backend's driver record moved to the new number and that a password login with it
 * stores a token again.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** A signed-in driver changes the phone number, is signed out, and signs in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends BackendTestCase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Answers the captcha dialog that is showing with the code drawn in its image. */
    private void answerCaptcha() throws Exception {
        settle(800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.img_code_input)).setText(server.latestCaptchaCode());
        dialog.findViewById(R.id.img_code_submit).performClick();
        settle(800);
        // The dialog must have closed before the flow moves on; this is how the test knows the
        // code was accepted.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theNewPhoneReplacesTheOldAndSignsInAfterTheLogout() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000005", "abc123", "孙七", 3));
        signIn(driver);

        // as PersonalInfoActivity's 修改手机号 starts it
        Intent intent = new Intent(app, ChangePhoneActivity.class).putExtra("phone", driver.phone);
        ChangePhoneActivity changePhone = this.<ChangePhoneActivity>start(intent).get();
        changePhone.findViewById(R.id.a_change).performClick();
        answerCaptcha();
        Intent next = nextActivity(CodeInputCodeActivity.class, 2000);
        assertEquals("personal", next.getStringExtra("type"));

        CodeInputCodeActivity codeInput = this.<CodeInputCodeActivity>start(next).get();
        settle(800);
        // This is the code the backend sent to the old number for the MODIFY_PHONE purpose.
        type(codeInput, R.id.code_edit_text, server.smsCodeSent("13800000005", "MODIFY_PHONE"));
        // On this screen, clicking resend_text_view is what moves on to ChangePhoneNumActivity, as
        // the wait below requires.
        codeInput.findViewById(R.id.resend_text_view).performClick();
        next = nextActivity(ChangePhoneNumActivity.class, 3000);

        ChangePhoneNumActivity changeNum = this.<ChangePhoneNumActivity>start(next).get();
        type(changeNum, R.id.phone_input, "1390000");   // malformed: refused before any code is asked for
        changeNum.findViewById(R.id.send_code_view).performClick();
        assertEquals("请输入正确的手机号码", latestToast());
        type(changeNum, R.id.phone_input, "13900000005");
        changeNum.findViewById(R.id.send_code_view).performClick();
        answerCaptcha();
        type(changeNum, R.id.code_input, server.smsCodeSent("13900000005", "MODIFY_PHONE"));
        changeNum.findViewById(R.id.submit_button).performClick();
        next = nextActivity(LoginActivity.class, 3000);
        // The backend changes the same driver object in place, so both its phone field and the
        // lookup by the new number show the change.
        assertEquals("13900000005", driver.phone);
        assertSame(driver, server.driver("13900000005"));
        // An empty token in Hawk is how the test sees the logout; the login below must store a new
        // one.
        assertTrue(Hawk.get("token", "").isEmpty());

        LoginActivity login = this.<LoginActivity>start(next).get();
        login.findViewById(R.id.h).performClick(); // the agreement tick
        type(login, R.id.b, "13900000005");
        type(login, R.id.c, "abc123");
        login.findViewById(R.id.r).performClick();
        nextActivity(HomeActivity.class, 5000);
        assertFalse(Hawk.get("token", "").isEmpty());
    }
}

/*
 * Covers the login screen's ways in and its password flows against the fake backend. openLogin
 * goes from the launcher to LoginActivity. answerCaptcha solves the image captcha dialog that
 * guards every SMS send, optionally after one wrong try. The tests check password login, SMS
 * login, and a reset through ForgetPwdActivity and SetNewPwdActivity. The place each login leads
 * to follows the driver's last constructor argument: 3 leads to Home, 1 to
 * SubmitInfoSuccessfulActivity and 2 to AuditFailureActivity.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** Login by password, by SMS code after an image captcha, and a forgotten or changed password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestCase {

    /** From the launcher through the agreement to the login screen. */
    private LoginActivity openLogin() throws Exception {
        // launch is expected to end on the login screen, so the agreement must already be accepted
        // by then.
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = this.<LoginActivity>start(next).get();
        login.findViewById(R.id.h).performClick(); // the agreement tick
        return login;
    }

    /**
     * Fails with ClassCastException or NullPointerException if the id is not an EditText on that
     * activity.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Answers the captcha dialog that is showing, first wrongly when asked (refused with the server's message). */
    private void answerCaptcha(boolean wrongFirst) throws Exception {
        // Lets the captcha dialog open and its image request finish.
        settle(800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.img_code_input);
        if (wrongFirst) {
            String code = server.latestCaptchaCode();
            // The wrong answer is made to differ from the real one: "0000" unless the real code is
            // "0000", then "1111".
            input.setText("0000".equals(code) ? "1111" : "0000");
            dialog.findViewById(R.id.img_code_submit).performClick();
            settle(800);
            assertEquals("图形验证码错误", latestToast());
            assertTrue(dialog.isShowing());
        }
        // The backend's latest code is the right answer; the dialog must close once it is
        // accepted.
        input.setText(server.latestCaptchaCode());
        dialog.findViewById(R.id.img_code_submit).performClick();
        settle(800);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void passwordLoginStoresTheTokenAndGoesHomeForAnAuditedDriver() throws Exception {
        server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        LoginActivity login = openLogin();
        type(login, R.id.b, "13800000001");
        // A wrong password for a known phone must be refused without storing a token.
        type(login, R.id.c, "abc999");
        login.findViewById(R.id.r).performClick();
        settle(800);
        assertEquals("手机号或密码错误", latestToast());
        assertTrue(Hawk.get("token", "").isEmpty());

        type(login, R.id.c, "abc123");
        login.findViewById(R.id.r).performClick();
        Intent next = nextActivity(HomeActivity.class, 5000);
        assertFalse(Hawk.get("token", "").isEmpty());
        // A successful login stores both the token and the audit flag that LoadingActivity later
        // reads.
        assertTrue(Hawk.get("isAudit", false));
    }

    @Test
    public void smsLoginAfterTheCaptchaOpensTheWaitingScreenForASubmittedDriver() throws Exception {
        server.addDriver(new BackendServer.Driver("13800000002", "abc123", "李四", 1));
        LoginActivity login = openLogin();
        login.findViewById(R.id.n).performClick(); // to SMS mode
        // Asking for a code with no phone typed is refused with a toast and no captcha.
        login.findViewById(R.id.q).performClick();
        assertEquals("请输入手机号码", latestToast());

        type(login, R.id.b, "13800000002");
        login.findViewById(R.id.q).performClick();
        answerCaptcha(true);
        // The code the backend recorded for this phone and purpose; null would mean no SMS was
        // sent.
        String code = server.smsCodeSent("13800000002", "WORKER_LOGIN");
        assertNotNull(code);

        // A six-digit wrong code, picked the same way as in answerCaptcha.
        type(login, R.id.d, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.r).performClick();
        settle(800);
        assertEquals("验证码错误", latestToast());
        // A refused code must start no activity.
        assertNull(shadowNext());

        type(login, R.id.d, code);
        login.findViewById(R.id.r).performClick();
        // A driver built with 1 lands on the waiting screen, yet the token is still stored.
        Intent next = nextActivity(SubmitInfoSuccessfulActivity.class, 5000);
        assertFalse(Hawk.get("token", "").isEmpty());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000003", "old123", "王五", 2));
        driver.failedReason = "照片不清晰";
        LoginActivity login = openLogin();
        // The link is found by its text, since nothing else in the test names it.
        View forget = findByText(login.getWindow().getDecorView(), "忘记密码");
        forget.performClick();
        // The first tap, with no phone typed, only shows the toast; the second opens
        // ForgetPwdActivity.
        assertEquals("请输入手机号码", latestToast());

        type(login, R.id.b, "13800000003");
        forget.performClick();
        Intent next = nextActivity(ForgetPwdActivity.class, 2000);
        ForgetPwdActivity forgetPwd = this.<ForgetPwdActivity>start(next).get();
        forgetPwd.findViewById(R.id.tv_get_code).performClick();
        answerCaptcha(false);
        // The reset uses a code sent for the WORKER_MODIFY_PASSWORD purpose, not the login one.
        type(forgetPwd, R.id.et_code, server.smsCodeSent("13800000003", "WORKER_MODIFY_PASSWORD"));
        type(forgetPwd, R.id.et_new_password, "new456");
        type(forgetPwd, R.id.et_confirm_password, "new456");
        forgetPwd.findViewById(R.id.btn_submit).performClick();
        settle(800);
        assertEquals("账号密码已完成修改", latestToast());
        // The screen closes itself and the backend driver now holds the new password.
        assertTrue(forgetPwd.isFinishing());
        assertEquals("new456", driver.password);

        type(login, R.id.c, "new456");
        login.findViewById(R.id.r).performClick();
        // A driver built with 2 lands on AuditFailureActivity, which receives the backend's reason
        // as its "failedReason" extra.
        next = nextActivity(AuditFailureActivity.class, 5000);
        assertEquals("照片不清晰", next.getStringExtra("failedReason"));
    }

    @Test
    public void aSignedInDriverSetsANewPasswordThroughTheCodeScreen() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000004", "old123", "赵六", 3));
        // as SettingActivity.openSetPasswordPage starts it
        Intent intent = new Intent(app, SetNewPwdActivity.class).putExtra("phone", driver.phone);
        SetNewPwdActivity setNewPwd = this.<SetNewPwdActivity>start(intent).get();
        setNewPwd.findViewById(R.id.sure_button).performClick();
        answerCaptcha(false);
        // The captcha must be solved before the code screen opens.
        Intent next = nextActivity(CodeInputCodeActivity.class, 2000);

        CodeInputCodeActivity codeInput = this.<CodeInputCodeActivity>start(next).get();
        settle(800);
        // Counts sends so far, so the resend tap below can be shown to send nothing.
        long sends = server.calls().stream().filter("api/no-auth/verification-code/send-v2"::equals).count();
        codeInput.findViewById(R.id.secondary_text_view).performClick(); // resend while the countdown runs
        settle(300);
        // Same count: a resend tap during the countdown makes no request.
        assertEquals(sends, server.calls().stream().filter("api/no-auth/verification-code/send-v2"::equals).count());
        type(codeInput, R.id.code_edit_text, server.smsCodeSent(driver.phone, "WORKER_MODIFY_PASSWORD"));
        // With the code typed, tapping resend_text_view moves on to SetNewLoginPasswordActivity.
        codeInput.findViewById(R.id.resend_text_view).performClick();
        next = nextActivity(SetNewLoginPasswordActivity.class, 3000);

        SetNewLoginPasswordActivity setPassword = this.<SetNewLoginPasswordActivity>start(next).get();
        type(setPassword, R.id.et_new_password, "new789");
        type(setPassword, R.id.et_confirm_password, "new789");
        setPassword.findViewById(R.id.btn_submit).performClick();
        settle(800);
        assertEquals("账号密码已完成修改", latestToast());
        assertEquals("new789", driver.password);
    }

    /**
     * Takes the next intent a started activity left on the application's shadow; null when none
     * was started since the last one was taken.
     */
    private Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
    }
}

/*
 * Checks that logging out and closing the account both end the token on the backend and clear it
 * on the device. Each test issues a token on the backend, signs in with it and drives
 * SettingActivity. It then waits for LoginActivity to start. workerInfoCode asks the backend
 * directly with a given token, so the token's state is checked without going through the app.
 * After a close, a normal login with the old phone and password must be refused and leave no
 * token.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityLoginBinding;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/**
 * Logging out from the settings, or closing the account, ends the token and goes back to the login screen;
 * a closed account logs in no more.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends BackendTestCase {

    /** The code the backend answers a request for the worker info with this token. */
    private int workerInfoCode(String token) throws Exception {
        // A plain connection, so the app's own network code plays no part in the check.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/worker/info").openConnection();
        c.setRequestProperty("token", token);
        // An HTTP error status would make getInputStream throw, so the test relies on the answer
        // carrying its code in the JSON body.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // 0 means the token works; after logout or closing the test expects 401.
        return JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt();
    }

    @Test
    public void logoutFromTheSettingsEndsTheTokenAndOpensTheLogin() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        String token = server.issueToken(driver);
        signIn(token);
        // Proves the token was valid before logging out, so the later 401 comes from the logout.
        assertEquals(0, workerInfoCode(token));

        // as MineActivity's 设置中心 opens it
        SettingActivity setting = this.<SettingActivity>start(new Intent(app, SettingActivity.class)).get();
        findByText(setting.getWindow().getDecorView(), "退出登录").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The logout takes effect only after the dialog's 确定.
        findByText(dialog.getWindow().getDecorView(), "确定").performClick();
        nextActivity(LoginActivity.class, 5000);
        // Settings close, the stored token is emptied and the backend no longer accepts it.
        assertTrue(setting.isFinishing());
        assertEquals("", Hawk.get("token", ""));
        assertEquals(401, workerInfoCode(token));
    }

    @Test
    public void closingTheAccountMarksItClosedAndItLogsInNoMore() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000002", "abc123", "李四", 3));
        String token = server.issueToken(driver);
        signIn(token);

        SettingActivity setting = this.<SettingActivity>start(new Intent(app, SettingActivity.class)).get();
        setting.findViewById(R.id.tv_unregister).performClick();
        UserLogOutActivity close = this.<UserLogOutActivity>start(nextActivity(UserLogOutActivity.class, 2000)).get();
        findByText(close.getWindow().getDecorView(), "申请注销").performClick();
        // Closing needs the confirmation dialog, as logout does.
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent login = nextActivity(LoginActivity.class, 5000);
        // The backend marks the driver closed.
        assertTrue(driver.closed);
        assertEquals("", Hawk.get("token", ""));
        assertEquals(401, workerInfoCode(token));

        // the login screen refuses it
        ActivityLoginBinding form = (ActivityLoginBinding) this.<LoginActivity>start(login).get().binding;
        form.b.setText(driver.phone);
        form.c.setText(driver.password);
        form.h.performClick();
        // The same taps as a normal login; only the backend's answer differs.
        form.r.performClick();
        settle(1500);
        assertEquals("账号已注销", latestToast());
        // The refused login leaves the stored token empty.
        assertEquals("", Hawk.get("token", ""));
    }
}

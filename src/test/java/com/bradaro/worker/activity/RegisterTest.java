/*
 * Follows driver 13800000061 from status 0 through launch, login, the routing screen and the
 * personal registration form, including three ID photo picks. The submit button stays off until
 * the third photo; the test then checks the body the backend stored and the new status 1. Next it
 * reports a device location and checks it arrived as "lon,lat". After the backend refuses the
 * audit, a new login leads through the failure screen back to the filled form. One new front photo
 * is resubmitted, keeping the ID number and changing the front image URL. Dialogs are answered
 * through the latest one shown, so each tap must follow the click that opened it.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.ReferralApi;
import server.RegisterApi;

/** A driver registers, reports his location; refused, he sees why and registers again. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends BackendTestCase {
    private static final String PHONE = "13800000061";
    /**
     * Every photo pick returns this resource image; the relative path resolves against the working
     * directory, so tests must run from the module root for the file to exist.
     */
    private static final String PHOTO = new java.io.File("src/main/res/mipmap-xxhdpi/ic_mine_wallet.png").getAbsolutePath();

    private <T extends Activity> T next(Class<T> cls) throws Exception {
        // Waits up to 5000 ms for an activity of this class to be started, then builds and returns
        // it.
        return this.<T>start(nextActivity(cls, 5000)).get();
    }

    /**
     * TextView's setText also covers the form's edit fields.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The app routes the driver by his registration status. */
    private void login(LoginActivity login) {
        login.findViewById(R.id.h).performClick(); // the agreement tick
        type(login, R.id.b, PHONE);
        type(login, R.id.c, "abc123");
        login.findViewById(R.id.r).performClick();
    }

    private static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Through DialogForHead and the image picker. */
    private void pickPhoto(Activity a, int slot) throws Exception {
        a.findViewById(slot).performClick();
        tap(R.id.btn_picker);
        Intent picker = awaitNextActivity(1000);
        // The chosen path comes back as a one-element list under "select_result", delivered to the
        // activity that started the picker.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(PHOTO))));
        // Gives the photo's upload time to finish before the next step.
        settle(1500);
    }

    @Test
    public void aNewDriverRegistersAndARefusedOneRegistersAgain() throws Exception {
        RegisterApi register = RegisterApi.of(server);
        register.addDistrict("广东省", "深圳市", "南山区");
        ReferralApi.of(server).addAgent("A1234", "王代理");
        // Status 0 with no name is what routes the login below to OrderAnalogActivity rather than
        // Home.
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver(PHONE, "abc123", null, 0));

        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Answers the dialog shown on first launch with its right-hand button.
        tap(R.id.tv_dialog_right);
        login(next(LoginActivity.class));
        next(OrderAnalogActivity.class).findViewById(R.id.menu_button).performClick();
        tap(R.id.btn_confirm);
        PersonalRegisterActivity form = next(PersonalRegisterActivity.class);
        tap(R.id.tv_dialog_right); // consent
        type(form, R.id.name_edit, "陈新");
        type(form, R.id.card_id_edit, "440305199001011234");
        type(form, R.id.emergency_name_edit, "陈父");
        type(form, R.id.emergency_phone_edit, "13900000062");
        type(form, R.id.referral_code_edit, "A1234");
        form.findViewById(R.id.sex_layout).performClick();
        tap(R.id.boy);
        form.findViewById(R.id.city_text).performClick();
        settle(800);
        // Confirms the city dialog on the district added above, which produces the workCity "广东省
        // 深圳市 南山区" checked after submission.
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        pickPhoto(form, R.id.identity_card_front_image);
        pickPhoto(form, R.id.identity_card_back_image);

        // without the photo holding the ID the app keeps the registration back
        View submit = form.findViewById(R.id.j);
        // performClick still runs a click listener on a view that is not clickable, so the
        // backend's call list is what proves nothing was sent.
        assertFalse(submit.isClickable());
        submit.performClick();
        assertFalse(server.calls().contains("api/worker/update/base/information"));
        pickPhoto(form, R.id.identity_card_person_image);
        submit.performClick();
        SubmitInfoSuccessfulActivity done = next(SubmitInfoSuccessfulActivity.class);
        JsonObject sent = register.registration(PHONE);
        assertEquals("广东省 深圳市 南山区", sent.get("workCity").getAsString());
        assertEquals("A1234", sent.get("referralCode").getAsString());
        // Submission moves the driver's status from 0 to 1.
        assertEquals(1, driver.registerStatus);

        // The device location is set before the upload screen opens, so its fix is this point.
        locateAt(22.54, 113.93);
        done.findViewById(R.id.title).performClick();
        UploadLocationActivity upload = next(UploadLocationActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity()); // once for both location permissions
        settle(2500);
        upload.findViewById(R.id.btn_upload).performClick();
        settle(800);
        // The report puts longitude first: locateAt(22.54, 113.93) arrives as "113.93,22.54".
        assertEquals(Collections.singletonList("113.93,22.54"), register.reportedLocations(PHONE));
        assertTrue(upload.isFinishing());

        // refused: the next login leads to the reason and the form as sent, for a new photo
        register.audit(PHONE, false, "身份证照片不清晰");
        done.findViewById(R.id.login_view).performClick();
        login(next(LoginActivity.class));
        findByText(next(AuditFailureActivity.class).getWindow().getDecorView(), "查看原因并修改").performClick();
        form = next(PersonalRegisterActivity.class);
        assertEquals("身份证照片不清晰", ((TextView) form.findViewById(R.id.failed_reason_text)).getText().toString());
        pickPhoto(form, R.id.identity_card_front_image);
        form.findViewById(R.id.j).performClick();
        next(SubmitInfoSuccessfulActivity.class);
        JsonObject again = register.registration(PHONE);
        // The resubmitted form starts from the earlier values, so the ID number matches the first
        // registration.
        assertEquals(sent.get("identityCardNo"), again.get("identityCardNo"));
        // Only the front photo was picked again, so only its uploaded URL changes.
        assertNotEquals(sent.get("identityCardFrontImgUrl"), again.get("identityCardFrontImgUrl"));
    }
}

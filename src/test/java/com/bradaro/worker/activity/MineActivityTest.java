/*
 * Seeds the test backend with a driver, weather for that driver's area code, completed orders and
 * online time. It then signs in and walks the screens in one chain: Mine, its services list to
 * personal info, the emergency-contact form, the certificate photo slot and the vehicle sheet.
 * Each step checks both what the screen shows and what the backend's driver record now holds, so
 * later steps rely on earlier ones having written to the same driver object. Last, the
 * personal-info screen is resumed and its children are reopened, to see the saved values come back
 * from the backend.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.view.CarPhotoContentLayout;
import com.bradaro.worker.view.DialogForCarList;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.MineApi;

/**
 * The Mine centre shows the backend's weather and the day's figures; the emergency contact, a certificate photo
 * and the vehicle are changed, and the worker info gives them back.
 */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest extends BackendTestCase {

    /**
     * Returns the shown text of the view with this id; the cast fails if the view is not a
     * TextView (or a subclass), and an id missing from the screen gives a null pointer.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheWeatherAndTodaysFiguresAndTheEmergencyContactIsKept() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        // The area code is the same one the weather is set for just below, so Mine's weather for
        // the driver's area comes out as "26" and "多云".
        driver.workAdCode = "310115";
        driver.workCity = "上海市";
        MineApi mine = MineApi.of(server);
        mine.setWeather("310115", "26", "多云");
        LocalDate today = LocalDate.now();
        // Only today's two orders count: 1250 + 800 = 2050, shown as "20.50", with a count of 2;
        // yesterday's 3000 is left out of both figures.
        mine.completeOrder(new MineApi.CompletedOrder(driver.phone, today, 1250));
        mine.completeOrder(new MineApi.CompletedOrder(driver.phone, today, 800));
        mine.completeOrder(new MineApi.CompletedOrder(driver.phone, today.minusDays(1), 3000));
        // 5400 seconds of online time today is 90 minutes, shown as "01时30分".
        mine.addOnlineTime(driver.phone, today, 5400);

        // the app starts (agreement accepted), and a login left its token
        signIn(driver);

        // as HomeActivity opens it
        MineActivity mineScreen = this.<MineActivity>start(new Intent(app, MineActivity.class)).get();
        // The wait lets Mine's requests answer before any of its texts are read.
        settle(1500);
        assertEquals("26", text(mineScreen, R.id.tv_temperature));
        assertEquals("多云", text(mineScreen, R.id.tv_weather));
        assertEquals("2", text(mineScreen, R.id.tv_order_count));
        assertEquals("20.50", text(mineScreen, R.id.tv_income));
        assertEquals("01时30分", text(mineScreen, R.id.tv_online_time));
        mineScreen.findViewById(R.id.layout_wallet).performClick(); // today's income opens the wallet
        assertTrue(nextActivity(HideBarWebViewActivity.class, 2000).getStringExtra("url").endsWith("/#/myWallet"));

        // The click goes to the whole row that holds the "我的信息" label, because the row and not the
        // label carries the click.
        RecyclerView services = onScreen(mineScreen.findViewById(R.id.rv_service));
        services.findContainingItemView(findByText(services, "我的信息")).performClick();
        Intent next = nextActivity(PersonalInfoActivity.class, 2000);

        // Kept as a controller so this screen can be paused and resumed later, after its child
        // screens have changed the driver.
        ActivityController<PersonalInfoActivity> personalScreen = start(next);
        PersonalInfoActivity personal = personalScreen.get();
        settle(800);
        personal.findViewById(R.id.ll_emergency_contact).performClick();
        next = nextActivity(UpdateEmergencyContactActivity.class, 2000);

        UpdateEmergencyContactActivity edit = this.<UpdateEmergencyContactActivity>start(next).get();
        View submit = edit.findViewById(R.id.tv_submit);
        ((EditText) edit.findViewById(R.id.chang_name_edt)).setText("李四");
        ((EditText) edit.findViewById(R.id.chang_phone_edt)).setText("   ");
        assertFalse(submit.isClickable()); // the form's own check: a blank number cannot be submitted
        // Checked on the backend's record: the blank number sent nothing.
        assertNull(driver.emergencyUserPhone);

        ((EditText) edit.findViewById(R.id.chang_phone_edt)).setText("13900000002");
        // A real number makes the button clickable again, so the phone field alone turns it on and
        // off.
        assertTrue(submit.isClickable());
        submit.performClick();
        settle(800);
        assertEquals("提交已成功", latestToast());
        assertTrue(edit.isFinishing());
        // The backend's driver now holds both new values, as the form submitted them.
        assertEquals("李四", driver.emergencyUserName);
        assertEquals("13900000002", driver.emergencyUserPhone);

        // 我的照片信息: the health licence's empty slot, a photo from the picker, uploaded and kept as the driver's
        personal.findViewById(R.id.ll_photo_info).performClick();
        MyPhotoInfoActivity photos = this.<MyPhotoInfoActivity>start(nextActivity(MyPhotoInfoActivity.class, 2000)).get();
        photos.findViewById(R.id.sidePhotoLayout).performClick();
        // The slot's click shows a dialog, and its picker button starts the picking that pickPhoto
        // then answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picker).performClick();
        pickPhoto(photos);
        settle(2000);
        // The uploaded URL is kept on the driver under "healthLicenceImgUrl", and server.file
        // finds the stored bytes for it, so both the upload and the save reached the backend.
        String url = driver.certificates.get("healthLicenceImgUrl");
        assertNotNull(server.file(url));

        // the vehicle, from the sheet of types
        personal.findViewById(R.id.ll_vehicle_type).performClick();
        // The vehicle row shows a DialogForCarList, the latest dialog on screen.
        RecyclerView cars = onScreen(((DialogForCarList) ShadowDialog.getLatestDialog()).binding.recyclerView);
        cars.findContainingItemView(findByText(cars, "中型货车")).performClick();
        settle(800);
        // Choosing "中型货车" stores type 3 on the driver without any further confirmation.
        assertEquals(Integer.valueOf(3), driver.vehicleType);

        // back on the page its worker info comes anew, with both
        personalScreen.pause().resume();
        settle(800);
        personal.findViewById(R.id.ll_photo_info).performClick();
        photos = this.<MyPhotoInfoActivity>start(nextActivity(MyPhotoInfoActivity.class, 2000)).get();
        // The reopened slot shows the same URL that the upload stored.
        assertEquals(url, ((CarPhotoContentLayout) photos.findViewById(R.id.sidePhotoLayout)).getUrl());
        personal.findViewById(R.id.ll_vehicle_type).performClick();
        cars = onScreen(((DialogForCarList) ShadowDialog.getLatestDialog()).binding.recyclerView);
        // The sheet marks the saved type by selecting its row's flag.
        assertTrue(cars.findContainingItemView(findByText(cars, "中型货车")).findViewById(R.id.imgFlag).isSelected());
    }
}

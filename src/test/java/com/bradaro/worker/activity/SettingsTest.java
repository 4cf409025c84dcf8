package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.view.SettingItemSwitchView;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/** Job 30: the take-order settings reach the backend, and the order sort is kept in Hawk where the sorters read it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTestCase {

    /** The text of the latest toast; the app's toasts carry it in a view of their own (ToastHelper). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private static String textIn(View v) {
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String text = textIn(((ViewGroup) v).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    @Test
    public void takeModePopupAndSortAreStoredWhereTheyAreRead() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000030", "abc123", "王五", 3));
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertNotNull(awaitNextActivity(5000));
        UserSession.INSTANCE.getInstance().saveToken(server.issueToken(driver));

        // SettingActivity's 接单设置 opens the take settings
        SettingActivity setting = this.<SettingActivity>start(new Intent(app, SettingActivity.class)).get();
        setting.findViewById(R.id.ll_business_setting).performClick();
        Intent next = awaitNextActivity(2000);
        assertEquals(SettingTakeActivity.class.getName(), next.getComponent().getClassName());
        SettingTakeActivity take = this.<SettingTakeActivity>start(next).get();
        settle(1000);
        SettingItemSwitchView tap = take.findViewById(R.id.take_switch1);
        SettingItemSwitchView popup = take.findViewById(R.id.take_switch8);
        assertFalse(tap.isOpen());
        assertTrue(popup.isOpen());

        // the take mode changes on the backend, and the worker info the app reloads carries it
        tap.performClick();
        settle(1500);
        assertEquals(2, driver.takeOrderOptType);
        assertTrue(tap.isOpen());
        assertFalse(((SettingItemSwitchView) take.findViewById(R.id.take_switch3)).isOpen());
        assertEquals("设置已成功", latestToast());
        assertEquals(2, UserSession.INSTANCE.getInstance().getWorkerInfo().getTakeOrderOptType());

        // the grab popup is turned off
        popup.performClick();
        settle(1500);
        assertEquals(2, driver.userGrabOrdersPopupFlag);
        assertFalse(popup.isOpen());
        assertEquals(2, UserSession.INSTANCE.getInstance().getWorkerInfo().getUserGrabOrdersPopupFlag());

        // 订单排序 opens the sort screen; the grab list's sort (GrabbingFragment -> WaitTakeSorter) and the pickup
        // sort (OrderSorter.sortByPickType) are kept under the keys they are read from
        take.findViewById(R.id.take_item2).performClick();
        next = awaitNextActivity(2000);
        assertEquals(OrderSortSetActivity.class.getName(), next.getComponent().getClassName());
        OrderSortSetActivity sort = this.<OrderSortSetActivity>start(next).get();
        CheckedTextView nearest = sort.findViewById(R.id.sortOptionOne);
        nearest.performClick();
        assertEquals(2, (int) Hawk.get("sortType", 1));
        assertTrue(nearest.isChecked());
        assertFalse(((CheckedTextView) sort.findViewById(R.id.sortOptionTwo)).isChecked());
        CheckedTextView pickByTime = sort.findViewById(R.id.sortOptionSix);
        pickByTime.performClick();
        assertEquals(2, (int) Hawk.get("pickSortType", 1));
        assertTrue(pickByTime.isChecked());
    }
}

package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckedTextView;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.view.SettingItemSwitchView;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

/** The take-order settings reach the backend, and the order sort is kept in Hawk where the sorters read it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTestCase {

    @Test
    public void takeModePopupAndSortAreStoredWhereTheyAreRead() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000030", "abc123", "王五", 3));
        signIn(driver);

        // SettingActivity's 接单设置 opens the take settings
        SettingActivity setting = this.<SettingActivity>start(new Intent(app, SettingActivity.class)).get();
        // The click only fires an intent, so it is started by hand; nextActivity waits up to 2000
        // ms for it.
        setting.findViewById(R.id.ll_business_setting).performClick();
        Intent next = nextActivity(SettingTakeActivity.class, 2000);
        SettingTakeActivity take = this.<SettingTakeActivity>start(next).get();
        settle(1000);
        SettingItemSwitchView tap = take.findViewById(R.id.take_switch1);
        SettingItemSwitchView popup = take.findViewById(R.id.take_switch8);
        // These are the starting states the two clicks below flip: tap off, grab popup on.
        assertFalse(tap.isOpen());
        assertTrue(popup.isOpen());

        // the take mode changes on the backend, and the worker info the app reloads carries it
        tap.performClick();
        settle(1500);
        // One click on take_switch1 turns it on and take_switch3 off, and the backend stores take
        // mode 2.
        assertEquals(2, driver.takeOrderOptType);
        assertTrue(tap.isOpen());
        assertFalse(((SettingItemSwitchView) take.findViewById(R.id.take_switch3)).isOpen());
        assertEquals("设置已成功", latestToast());
        // The value is read back from the session's worker info, so the app must reload it after
        // the change, not only flip the switch.
        assertEquals(2, UserSession.INSTANCE.getInstance().getWorkerInfo().getTakeOrderOptType());

        // the grab popup is turned off
        popup.performClick();
        settle(1500);
        // Flag 2 goes with the popup switch showing closed.
        assertEquals(2, driver.userGrabOrdersPopupFlag);
        assertFalse(popup.isOpen());
        assertEquals(2, UserSession.INSTANCE.getInstance().getWorkerInfo().getUserGrabOrdersPopupFlag());

        // 订单排序 opens the sort screen; the grab list's sort (GrabbingFragment -> WaitTakeSorter) and the pickup
        // sort (OrderSorter.sortByPickType) are kept under the keys they are read from
        take.findViewById(R.id.take_item2).performClick();
        next = nextActivity(OrderSortSetActivity.class, 2000);
        OrderSortSetActivity sort = this.<OrderSortSetActivity>start(next).get();
        CheckedTextView byIncome = sort.findViewById(R.id.sortOptionOne);
        byIncome.performClick();
        // The Hawk default is 1, so a missing key cannot pass as 2; the income option stores 2.
        assertEquals(2, (int) Hawk.get("sortType", 1));
        assertTrue(byIncome.isChecked());
        assertFalse(((CheckedTextView) sort.findViewById(R.id.sortOptionTwo)).isChecked());
        CheckedTextView pickByTime = sort.findViewById(R.id.sortOptionSix);
        pickByTime.performClick();
        // The pickup sort has its own key, so both sorts are kept apart.
        assertEquals(2, (int) Hawk.get("pickSortType", 1));
        assertTrue(pickByTime.isChecked());

        // 字体大小 opens the text size screen; 大号 is saved where the app reads it, and Home starts again
        take.findViewById(R.id.take_item3).performClick();
        SetTextSizeActivity size = this.<SetTextSizeActivity>start(nextActivity(SetTextSizeActivity.class, 2000)).get();
        size.findViewById(R.id.tv_large_size).performClick();
        size.findViewById(R.id.right_text_view).performClick();
        // The size is stored only after right_text_view is clicked; 大号 is stored as 2, and Home is
        // started again.
        assertEquals(2, (int) Hawk.get("autoSize", 0));
        nextActivity(HomeActivity.class, 2000);
    }
}

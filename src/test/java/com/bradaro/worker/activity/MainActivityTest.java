package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.TimeOfAppointmentFragment;
import com.bradaro.worker.bean.TimeOfAppointmentBean;
import com.orhanobut.hawk.Hawk;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import server.BookingApi;

/** The moving booking - the price packages, two addresses, the price the backend computes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestCase {

    /** Clicks a MainActivity address entry and picks the place (as the map answers it) and floor in AddressSelectActivity. */
    private void pickAddress(MainActivity main, String entry, String address, String latLon, int floor) throws Exception {
        // The booking layouts give their click targets no ids, so the entry is found by its label.
        // The screen opened must be AddressSelectActivity, started for a result.
        findByText(main.getWindow().getDecorView(), entry).performClick(); // the booking layouts give their click targets no ids
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddressSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, started.intent).setup().get();
        // The map's answer goes straight into the select screen instead of starting a map picker.
        // latLonPoint is "latitude,longitude", as the callers pass it.
        select.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("address", address).putExtra("latLonPoint", latLon));
        View root = select.getWindow().getDecorView();
        findByText(root, "楼层").performClick();
        Dialog floors = ShadowDialog.getLatestDialog();
        // The list must be laid out first, because findViewHolderForAdapterPosition gives null for
        // rows that are not bound.
        RecyclerView list = onScreen(floors.findViewById(R.id.rv_floor));
        // Floors count from 1 and the rows start at the first floor, so floor n sits at adapter
        // position n - 1.
        list.findViewHolderForAdapterPosition(floor - 1).itemView.performClick();
        findByText(root, "确定").performClick();
        // Robolectric does not pass the result from one built activity to another, so it is handed
        // back to MainActivity by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void theBackendPricesTheBookingFromThePackageAndTheTwoAddresses() throws Exception {
        BookingApi booking = BookingApi.of(server);
        // 120 yuan for up to 5 km and 3 floors; 5 yuan each further km begun, 10 yuan each further floor
        booking.addPricePackage(new BookingApi.PricePackage("小面搬家", 12000, 5, 500, 3, 1000));
        booking.addPricePackage(new BookingApi.PricePackage("小货搬家", 20000, 10, 800, 5, 1500));
        assertNotNull(launch());
        Hawk.put("token", "t-1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        settle(1500);
        // One tab per price package added above.
        assertEquals(2, main.binding.tabLayout.getTabCount());
        // Before any address is picked, the price is the first package's base: 12000 hundredths is
        // "120.00".
        assertEquals("120.00", main.binding.tvPrice.getText().toString());

        // departure on the 5th floor, destination on the 1st, 0.1 degree of latitude (11.1 km) apart
        pickAddress(main, "取件地址", "人民广场", "31.2300,121.4700", 5);
        pickAddress(main, "收件地址", "共康路", "31.3300,121.4700", 1);
        // 0.1 degree is about 11.1 km, which is 6.1 km over the 5 included, so 7 km begun. The 5th
        // floor is 2 over the 3 included.
        settle(1500);
        // 120 + 7 km x 5 + 2 floors x 10
        assertEquals("175.00", main.binding.tvPrice.getText().toString());

        // a time of appointment, then 立即预约 opens the order's confirmation
        findByText(main.getWindow().getDecorView(), "预约时间").performClick();
        settle(300);
        // whole hours from 8:00, none past 23:00
        List<TimeOfAppointmentBean> slots = ((TimeOfAppointmentFragment) main.appointmentDialog.fragments.get(0)).timeSlots;
        // The last slot is 23:00, so no slot runs past the end of the day.
        assertEquals("23:00", slots.get(slots.size() - 1).getTime());
        findByText(main.appointmentDialog.getDialog().getWindow().getDecorView(), "立即预约").performClick();
        // 立即预约 must open the confirmation for the order.
        awaitActivity(OrderConfirmActivity.class, 1000);
    }
}

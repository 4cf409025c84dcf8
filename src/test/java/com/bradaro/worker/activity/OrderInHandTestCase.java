package com.bradaro.worker.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.OrdersApi;

/** What the tests of an order in hand (jobs 17-19) share: the driver signed in with his order's details open, photos, toasts. */
public abstract class OrderInHandTestCase extends BackendTestCase {
    protected BackendServer.Driver driver;

    /** The text of the latest toast; the app's toasts carry it in a view of their own (ToastHelper). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** A new order E1 in the given stage. */
    protected static OrdersApi.Order order(String expressStatus) {
        OrdersApi.Order order = new OrdersApi.Order("E1", "科技园", 22.60, 114.10, "海岸城", 22.52, 114.00, "20.00");
        order.expressStatus = expressStatus;
        return order;
    }

    /** The app started (agreement accepted) and a driver signed in. */
    protected BackendServer.Driver signIn(String phone, String name) throws Exception {
        if (driver == null) {
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
            assertNotNull(awaitNextActivity(5000));
        }
        driver = server.driver(phone) != null ? server.driver(phone) : server.addDriver(new BackendServer.Driver(phone, "abc123", name, 3));
        UserSession.INSTANCE.getInstance().saveToken(server.issueToken(driver));
        return driver;
    }

    /** The order, taken by the signed-in driver, in the details screen the order lists open. */
    protected OrderTabDetailsActivity openOrder(OrdersApi.Order order) throws Exception {
        order.takenBy = driver.phone;
        order.timeTake = System.currentTimeMillis();
        OrdersApi.of(server).addOrder(order);
        OrderTabDetailsActivity details = this.<OrderTabDetailsActivity>start(new Intent(app, OrderTabDetailsActivity.class).putExtra("orderNo", order.orderNo)).get();
        settle(1000);
        return details;
    }

    /** The photo the image picker, started by the activity, hands back as ImageSelectorActivity does ("select_result"). */
    protected static void pickPhoto(Activity activity) throws Exception {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }
}

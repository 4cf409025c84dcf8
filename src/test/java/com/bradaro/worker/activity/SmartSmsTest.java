/*
 * Sets a default SMS template and sends it. The backend gets two SMS templates and one voice
 * template. The settings screen's smart-SMS row opens the SMS list, where the second SMS template
 * is made the default. The test checks that the backend records that default for SMS only and that
 * the row labels swap. Next, the order phone dialog's SMS button and its popup's close button open
 * the send screen. That screen must preselect the default and send it, and the test checks every
 * field the backend recorded.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.view.DialogForPhoneList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import server.BackendServer;
import server.SmsApi;

/** The driver makes an SMS template his default, then sends it to an order's receiver. */
@RunWith(RobolectricTestRunner.class)
public class SmartSmsTest extends BackendTestCase {

    /**
     * The list goes through onScreen before the holder is looked up; a row that is not laid out
     * has no holder, and the call returns null.
     */
    private static View row(RecyclerView list, int position, int id) {
        return onScreen(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aDriverMakesATemplateHisDefaultAndSendsIt() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        SmsApi sms = SmsApi.of(server);
        // Templates are listed in the order they are added: this one is row 0 and the next is row
        // 1.
        sms.addTemplate(new SmsApi.Template(SmsApi.SMS, "您的快递已到门口", 10));
        SmsApi.Template chosen = sms.addTemplate(new SmsApi.Template(SmsApi.SMS, "您的快递放在前台", 10));
        // A voice template, which must stay out of the SMS list and keep no default.
        sms.addTemplate(new SmsApi.Template(SmsApi.VOICE, "您好，快递到了", 20));

        // the app starts (agreement accepted), and a login left its token
        signIn(driver);

        // as SettingActivity opens it; its "smart SMS" row opens the SMS templates
        OrderServiceSettingActivity settings =
                this.<OrderServiceSettingActivity>start(new Intent(app, OrderServiceSettingActivity.class)).get();
        settings.findViewById(R.id.order_item2).performClick();
        Intent next = nextActivity(SmartSmsListActivity.class, 2000);
        // smartType 1 selects the SMS templates; the list below shows 2 of the 3 templates.
        assertEquals(1, next.getIntExtra("smartType", 0));

        SmartSmsListActivity templates = this.<SmartSmsListActivity>start(next).get();
        settle(1000);
        RecyclerView list = templates.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount()); // the SMS templates only
        // Row 1 is the chosen template, not yet the default.
        assertEquals("设为默认", ((TextView) row(list, 1, R.id.item_smart_default)).getText().toString());
        // A price of 10 shows as 0.10 per message, i.e. 10 / 100.
        assertEquals("0.10元/条", ((TextView) row(list, 1, R.id.item_smart_sms_price)).getText().toString());
        row(list, 1, R.id.item_smart_sms_select).performClick();
        settle(1000);
        // Choosing the row records the default on the backend under the SMS type only.
        assertEquals(chosen.id, sms.defaultTemplate(driver.phone, SmsApi.SMS));
        assertNull(sms.defaultTemplate(driver.phone, SmsApi.VOICE));
        assertEquals("默认", ((TextView) row(list, 1, R.id.item_smart_default)).getText().toString());
        // The other SMS row keeps the "set as default" label; the two rows' labels show one
        // default among them.
        assertEquals("设为默认", ((TextView) row(list, 0, R.id.item_smart_default)).getText().toString());

        // an order's phone list (as the orders in progress show it): the receiver's SMS button, then "关闭" (SMS)
        OrderListBean order = new OrderListBean();
        order.setOrderNo("E1");
        order.setToPhone("13900000002");
        order.setToName("李四");
        // The settings screen serves as the host activity for the dialog.
        Activity host = settings;
        DialogForPhoneList phones = new DialogForPhoneList(host);
        phones.show();
        phones.showOrderPhones(order);
        phones.findViewById(R.id.receiver_phone).findViewById(R.id.btn_sms).performClick();
        // The SMS button's popup is not a Dialog, so it is found as the last view added to the
        // window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(host.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View popup = windows.get(windows.size() - 1);
        popup.findViewById(R.id.btn_close).performClick();
        next = nextActivity(SmartListSendActivity.class, 2000);
        // type 1 is the type the send screen is opened with for the SMS choice.
        assertEquals(1, next.getIntExtra("type", 0));

        // the default template comes selected; confirming sends it
        SmartListSendActivity send = this.<SmartListSendActivity>start(next).get();
        settle(1000);
        onScreen(send.findViewById(R.id.message_list));
        // The default template, row 1 in the list, comes preselected.
        assertEquals(1, send.sendAdapter.getSelectPosition());
        // The title text is the confirm action that sends the selected template.
        send.findViewById(R.id.title_text).performClick();
        settle(1000);
        assertTrue(send.isFinishing());
        assertEquals("发送成功", latestToast());
        assertEquals(1, sms.sent().size());
        // Exactly one message was sent, carrying the order's receiver and the default template's
        // text.
        SmsApi.Sent message = sms.sent().get(0);
        assertEquals("E1", message.orderNo);
        assertEquals("13900000002", message.toPhone);
        assertEquals("李四", message.toName);
        assertEquals(SmsApi.SMS, message.type);
        assertEquals("您的快递放在前台", message.content);
        // The send is recorded with the origin "CLIENT".
        assertEquals("CLIENT", message.sendFromBusiness);
    }
}

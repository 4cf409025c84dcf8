package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.location.WebBridge;
import app.session.UserSession;
import app.util.LiveDataBus;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.NoticeInfoBean;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import com.bradaro.worker.view.dialog.DialogForMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.NoticeApi;

/** Home's notice pop-up, unread count and advert, and a web page whose bridge calls reach the app. */
@RunWith(RobolectricTestRunner.class)
public class NoticesAndWebTest extends BackendTestCase {

    /** The next activity started that is of this class, skipping others. */
    private Intent next(Class<?> cls) throws Exception {
        return awaitActivity(cls, 8000);
    }

    @Test
    public void homeShowsANoticeAndAnAdvertAndAWebPageReachesTheApp() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800138000", "abc123456", "张三", 3));
        driver.signAgreementUrl = "signed";
        NoticeApi notices = NoticeApi.of(server);
        NoticeApi.Notice notice = notices.publish(new NoticeApi.Notice(false, true, server.baseUrl() + "/n1.png"));
        String advertPage = server.baseUrl() + "/h5/#/rewardActivities/index";
        notices.addAdvert(10, new NoticeApi.Advert(server.baseUrl() + "/a1.png", 1, advertPage));

        // an audited driver logs in and lands on Home, as HomeActivityTest does
        logInOnScreen(driver);
        HomeActivity home = (HomeActivity) start(next(HomeActivity.class)).get();

        // the advert slot 10 opens its dialog, whose detail opens the advert's page
        AdvertDialogTipActivity advert = (AdvertDialogTipActivity) start(next(AdvertDialogTipActivity.class)).get();
        advert.findViewById(R.id.detail_button).performClick();
        Intent page = next(HideBarWebViewActivity.class);
        assertEquals(advertPage, page.getStringExtra("url"));
        assertTrue(advert.isFinishing());

        // the unread notice is counted and pops up; confirming it marks it read
        assertEquals(1, LiveDataBus.get().with("notify", NoticeInfoBean.class).getValue().getMsgNoticeCount());
        assertTrue(home.popupWindow.isShowing());
        home.popupWindow.getContentView().findViewById(R.id.btn_confirm).performClick();
        settle(1000);
        assertFalse(home.popupWindow.isShowing());
        assertTrue(notice.readBy.contains(driver.phone));

        // the bell opens the notice centre: the base URL (pointed at the stand-in) plus the H5 route
        ((ActivityHomeBinding) home.binding).e.performClick();
        HideBarWebViewActivity web = (HideBarWebViewActivity) start(next(HideBarWebViewActivity.class)).get();
        WebView view = (WebView) web.webView.getView();
        assertEquals(server.baseUrl() + "/h5/#/notificationCenter/index", shadowOf(view).getLastLoadedUrl());

        // the page's script calls the bridge the web view registers as "android"
        WebBridge bridge = (WebBridge) shadowOf(view).getJavascriptInterface("android");
        String token = UserSession.INSTANCE.getInstance().getAuthToken();
        assertFalse(token.isEmpty());
        assertEquals(token, bridge.getNativeToken());

        bridge.goPay("300", 2, "", "/#/myWallet");
        Intent pay = next(PayActivity.class);
        assertEquals(300L, pay.getLongExtra("payAmount", 0));
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals("/#/myWallet", pay.getStringExtra("jumpUrl"));

        bridge.navToAddr("121.47,31.23", "上海站");
        settle(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogForMap);

        // a link on the page to another site leaves for the browser; the app's own pages stay
        WebViewClient links = shadowOf(view).getWebViewClient();
        assertFalse(links.shouldOverrideUrlLoading(view, server.baseUrl() + "/h5/#/myWallet"));
        assertTrue(links.shouldOverrideUrlLoading(view, "https://elsewhere.example/page"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        bridge.closeWeb();
        settle(300);
        assertTrue(web.isFinishing());

        web = (HideBarWebViewActivity) start(page).get();
        bridge = (WebBridge) shadowOf((WebView) web.webView.getView()).getJavascriptInterface("android");
        bridge.gotoLogin();
        next(LoginActivity.class);
        assertTrue(web.isFinishing());
    }
}

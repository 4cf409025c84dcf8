package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.session.NetworkClient;

import com.bradaro.worker.bean.H5Url;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Retrofit;

/**
 * Opens the app's web pages and a few other screens.
 *
 * H5 paths (bean/H5Url) are relative to the server's base address (UserSession's
 * config.baseUrl, which UserSession.init hands to NetworkClient's Retrofit). Hash routes
 * ("/#/...") belong to the H5 app served under "/h5" (as FineAppealListActivity opens
 * baseUrl + "/h5/#/penaltyAppealIntroduction"); paths that already start with "/h5/" and static
 * pages such as "/agreement/..." are joined to the base as they are.
 * Routes open in HideBarWebViewActivity, whose X5 page gets the login token from the JS bridge
 * (WebBridge.getNativeToken), so the token is not put into the address.
 *
 * The screens are named by class name, so this class does not depend on them being compiled.
 */
public class IntentRouter {

    /** Same placeholder as BaseApplication.registerWeChat. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * setClassName resolves these names at run time, so a renamed activity fails only when
     * started, with ActivityNotFoundException.
     */
    private static final String WEB_VIEW = "com.bradaro.worker.activity.WebViewActivity";
    private static final String HIDE_BAR_WEB_VIEW = "com.bradaro.worker.activity.HideBarWebViewActivity";
    private static final String IMAGE_VIEWER = "com.bradaro.worker.activity.DocumentsImageOrderActivity";

    private IntentRouter() {
    }

    /** The full address of an H5 path; absolute addresses are returned as they are. */
    public static String h5Url(String path) {
        // Checked before Retrofit is read, so absolute addresses work before NetworkClient is set
        // up.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        NetworkClient client = NetworkClient.Companion.getInstance();
        Retrofit retrofit = client.getRetrofit();
        // Retrofit holds config.baseUrl with a "/" appended; the pages come from the host and port
        // that newUrl points the requests at, as NetworkClient's host interceptor does.
        String base = retrofit == null ? "" : client.getNewUrl().size() > 0
                ? retrofit.baseUrl().newBuilder().host(client.getNewUrl().get(0))
                        .port(Integer.parseInt(client.getNewUrl().get(1))).build().toString()
                : retrofit.baseUrl().toString();
        // Every trailing slash is removed, so joining with a path that starts with "/" gives
        // exactly one slash.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // Added first, so "#/myWallet" also becomes "/#/myWallet" and is routed under /h5.
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (path.startsWith("/#/")) {
            // Example: "/#/myWallet" gives base + "/h5/#/myWallet"; "agreement/x" gives base +
            // "/agreement/x".
            return base + "/h5" + path;
        }
        return base + path;
    }

    /** Opens an H5 route ("/#/myWallet") full screen; the page draws its own title bar. */
    public static void openDetail(Context context, String route) {
        startWeb(context, HIDE_BAR_WEB_VIEW, h5Url(route), "", true);
    }

    /** Opens a static page ("/agreement/...") of the server under a native title bar. */
    public static void openWebView(Context context, String path, String title) {
        startWeb(context, WEB_VIEW, h5Url(path), title, false);
    }

    /** Opens an absolute address in the web host, with or without the native title bar. */
    public static void openUrlWithTitleFlag(Context context, String url, boolean hideTitle) {
        // hideTitle is passed through, while openDetail always hides the bar.
        startWeb(context, HIDE_BAR_WEB_VIEW, url, "", hideTitle);
    }

    /** Opens the address as given (nothing joined), without the native title bar. */
    public static void openPlainUrl(Context context, String url) {
        openUrlWithTitleFlag(context, url, true);
    }

    /**
     * Follows a jump address handed back by an H5 page (PayActivityBean.jumpUrl): an absolute
     * address opens as it is, anything else as an H5 route.
     */
    public static void jump(Context context, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            openUrlWithTitleFlag(context, url, true);
        } else {
            openDetail(context, url);
        }
    }

    public static void openHelpCenter(Context context) {
        openDetail(context, H5Url.helpCenter);
    }

    /** The real-name check for the middle (virtual) phone number, an outside page (H5Url.goReal). */
    public static void openIdentityVerification(Context context) {
        // H5Url.goReal is used as it is, not joined through h5Url, and a native title bar is
        // shown.
        startWeb(context, HIDE_BAR_WEB_VIEW, H5Url.goReal, "中间号实名", false);
    }

    /** Shows one order image full screen, with the save option. */
    public static void openImageOrder(String imageUrl, Context context) {
        Intent intent = new Intent().setClassName(context, IMAGE_VIEWER);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("save", true);
        start(context, intent);
    }

    /**
     * Shares a web page link to a WeChat chat, or to Moments when timeline is true. Does nothing
     * when WeChat is not installed.
     */
    public static void shareWebpageToWeChat(String url, String title, String description, boolean timeline) {
        // The application context comes from NetworkClient, so this needs no screen; with no
        // context nothing is shared.
        Context context = NetworkClient.Companion.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        // true asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            return;
        }
        // The app id is registered with WeChat before sendReq.
        api.registerApp(WECHAT_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction tag, so responses can be matched to
        // requests.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static void startWeb(Context context, String activity, String url, String title, boolean hideTitle) {
        Intent intent = new Intent().setClassName(context, activity);
        intent.putExtra("url", url);
        // Empty rather than null, so the web screen always gets a title extra.
        intent.putExtra("title", TextUtils.isEmpty(title) ? "" : title);
        intent.putExtra("hideTitle", hideTitle);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Same new-task rule as AppUtils.openBrowser: the flag is needed when context is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

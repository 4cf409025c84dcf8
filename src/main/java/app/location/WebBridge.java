/*
 * Exposes native actions and data to JavaScript in a WebView through @JavascriptInterface methods.
 * Most methods only post an event on a LiveDataBus channel ("web", "goLogin", "passTheExam",
 * "payAmount", "navToAddr", "requestStoragePermission") for observers elsewhere to act on. They
 * use postValue, which hands the value over to the main thread. The getters return the session
 * position, the stored token, a value from App, or a permission flag, as strings and ints that
 * JavaScript can read.
 */
package app.location;

import app.util.ImageSaver;
import app.util.IntentRouter;
import app.util.LiveDataBus;
import app.util.Logger;
import app.session.UserSession;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.bean.NavAddressRequestBean;
import com.bradaro.worker.bean.PayActivityBean;
import com.bradaro.worker.view.App;
import com.orhanobut.hawk.Hawk;

public class WebBridge {

    /**
     * Stores a fixed string as the user's sign-agreement URL, then posts true on the web channel.
     * signAgreementSuccess below does exactly the same.
     */
    @JavascriptInterface
    public void signTextSuccess() {
        UserSession.INSTANCE.getInstance().getUserInfo().setSignAgreementUrl("www.baidu.com");
        LiveDataBus.get().with("web").postValue(true);
    }

    @JavascriptInterface
    public void signAgreementSuccess() {
        UserSession.INSTANCE.getInstance().getUserInfo().setSignAgreementUrl("www.baidu.com");
        LiveDataBus.get().with("web").postValue(true);
    }

    /**
     * Returns "longitude,latitude" from the session, or an empty string while no position is
     * stored.
     */
    @JavascriptInterface
    public String getLocation() {
        LatLng latLng = UserSession.INSTANCE.getInstance().getLatLng();
        return latLng != null ? latLng.longitude + "," + latLng.latitude : "";
    }

    /**
     * Logs the stored token and returns it, or an empty string when none is saved.
     */
    @JavascriptInterface
    public String getNativeToken() {
        Logger.logDebug("H5调用token","-------"+Hawk.get("token", ""));

        return Hawk.get("token", "");
    }

    @JavascriptInterface
    public void gotoLogin() {
        LiveDataBus.get().with("goLogin").postValue(true);
    }

    @JavascriptInterface
    public void closeWeb() {
        LiveDataBus.get().with("web").postValue(true);
    }

    /**
     * Posts true on two channels: passTheExam, then web.
     */
    @JavascriptInterface
    public void passTheExam() {
        LiveDataBus.get().with("passTheExam", Boolean.class).postValue(true);
        LiveDataBus.get().with("web").postValue(true);
    }

    /**
     * The helper takes its arguments in a different order: url first, then title, description and
     * the timeline flag.
     */
    @JavascriptInterface
    public void shareToWx(String title, String descritpion, String url, boolean iftimeline) {
        IntentRouter.shareWebpageToWeChat( url, title, descritpion, iftimeline);
    }

    /**
     * From Android 10 on, the image is saved without a permission check. On older versions, a
     * missing WRITE_EXTERNAL_STORAGE grant posts the Base64 data itself on
     * requestStoragePermission instead of saving it.
     */
    @JavascriptInterface
    public void saveImage(String base64Data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSaver.INSTANCE.saveBase64Image(base64Data);
        } else {
            int permissionCheck = App.getInstance().getPackageManager().checkPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    App.getInstance().getPackageName()
            );

            boolean hasPermission = permissionCheck == PackageManager.PERMISSION_GRANTED;

            if (!hasPermission) {
                LiveDataBus.get().with("requestStoragePermission").postValue(base64Data);
            } else {
                ImageSaver.INSTANCE.saveBase64Image(base64Data);
            }
        }
    }

    /**
     * Numeric-amount variant. It posts a PayActivityBean whose order number and last field are
     * empty strings.
     */
    @JavascriptInterface
    public void goPay(long s, int type) {
        LiveDataBus.get().with("payAmount").postValue(new PayActivityBean(s, type, "",""));
    }

    /**
     * String-amount variant. Long.parseLong throws NumberFormatException for a non-integer amount
     * such as "12.5", and then nothing is posted.
     */
    @JavascriptInterface
    public void goPay(String s, int i, String orderNo, String bm) {
        Log.e("ssss","ss"+i+",ss"+s);
        LiveDataBus.get().with("payAmount").postValue(new PayActivityBean(Long.parseLong(s), i, orderNo, bm));
    }

    @JavascriptInterface
    public void payActivity(String s,String a) {

    }

    /**
     * Wraps both strings unchanged in a NavAddressRequestBean and posts it on navToAddr.
     */
    @JavascriptInterface
    public void navToAddr(String s, String s1) {
        LiveDataBus.get().with("navToAddr", NavAddressRequestBean.class).postValue(new NavAddressRequestBean(s, s1));
    }

    /**
     * Returns the value of App's getCurrentIndex.
     */
    @JavascriptInterface
    public int getStatusBarHeight(){
        return App.getInstance().getCurrentIndex();
    }

    /**
     * Returns 1 when WRITE_EXTERNAL_STORAGE is granted and 0 otherwise. On 0 it also posts true on
     * requestStoragePermission, the channel where saveImage posts Base64 strings, so observers
     * there receive both String and Boolean values.
     */
    @JavascriptInterface
    public int haveStoragePermission() {
        int permissionCheck = App.getInstance().getPackageManager().checkPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                App.getInstance().getPackageName()
        );

        boolean hasPermission = permissionCheck == PackageManager.PERMISSION_GRANTED;

        if (!hasPermission) {
            LiveDataBus.get().with("requestStoragePermission").postValue(true);
        }

        return hasPermission ? 1 : 0;
    }
}

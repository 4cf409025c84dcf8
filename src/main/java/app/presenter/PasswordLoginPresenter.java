/*
 * Handles worker login by password or SMS code, sends SMS codes, and loads worker info after
 * login. Both login calls save the returned token into UserSession before telling the view.
 * loadWorkerInfo likewise stores the worker record in the session before passing it on. The uuid
 * field links requestSmsCode to loginWithSmsCode. A successful send stores the server's code uuid
 * both in the field and in Hawk under "uuid". Login reads it back from Hawk whenever the field is
 * empty, such as after the presenter has been recreated.
 */
package app.presenter;

import app.session.ApiCallback;
import app.session.UserSession;
import app.util.TextUtil;

import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.BaseBean;
import com.bradaro.worker.bean.LoginPasswordBean;
import com.bradaro.worker.bean.LoginPasswordRequestBean;
import com.bradaro.worker.bean.LoginRequestBean;
import com.bradaro.worker.bean.LoginSmsCodeBean;
import com.bradaro.worker.bean.LoginSmsCodeRequestBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.orhanobut.hawk.Hawk;

import app.base.RequestPresenter;
import worker.view.PasswordLoginView;

public class PasswordLoginPresenter extends RequestPresenter {
    /**
     * Holds the code uuid from the last successful SMS send. It is null until then, and
     * loginWithSmsCode falls back to the Hawk copy in that case.
     */
    public String uuid;
    public PasswordLoginView view;

    public PasswordLoginPresenter(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(PasswordLoginView view) {
        this.view = view;
    }

    /**
     * @description 使用密码登录
     */
    public void loginWithPassword(String phoneNo, String password) {
        LoginPasswordBean requestBean = new LoginPasswordBean();
        requestBean.setPhone(phoneNo);
        requestBean.setPassword(password);
        // The client type and device type are fixed strings, the same in both login methods.
        requestBean.setClientType("WORKER_APP");
        requestBean.setDeviceTypeEnum("ANDROID");
        LatLng myLatLng = UserSession.INSTANCE.getInstance().getMyLatLng();
        if (myLatLng != null) {
            // Longitude first: latitude 31.2 and longitude 121.5 become "121.5,31.2". The field
            // stays unset when no position is known.
            requestBean.setLocation(myLatLng.longitude + "," + myLatLng.latitude);
        }
        request(api.loginWorkerWithPassword(requestBean), new ApiCallback<LoginPasswordRequestBean>() {
            // Login failures are not forwarded to the view.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(LoginPasswordRequestBean response) {
                // The token is saved before the view is notified, so it is already in the session
                // when the view reacts.
                UserSession.INSTANCE.getInstance().saveToken(response.getToken());
                view.onPasswordLoginSuccess();
            }
        });
    }

    /**
     * @description 使用验证码登录
     */
    public void loginWithSmsCode(String phoneNo, String smsCode) {
        LoginSmsCodeBean requestBean = new LoginSmsCodeBean();
        requestBean.setClientType("WORKER_APP");
        if (TextUtil.isEmptyOrNull(uuid)) {
            // Falls back to the uuid persisted by the last successful send. If none was ever
            // stored, the empty default is sent.
            uuid = Hawk.get("uuid", "");
        }
        requestBean.setCodeUuid(uuid);
        requestBean.setCodeValue(smsCode);
        requestBean.setPhone(phoneNo);
        requestBean.setDeviceTypeEnum("ANDROID");
        LatLng myLatLng = UserSession.INSTANCE.getInstance().getMyLatLng();
        if (myLatLng != null) {
            requestBean.setLocation(myLatLng.longitude + "," + myLatLng.latitude);
        }
        request(api.loginWorkerWithSmsCode(requestBean), new ApiCallback<LoginSmsCodeRequestBean>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(LoginSmsCodeRequestBean response) {
                UserSession.INSTANCE.getInstance().saveToken(response.getToken());
                // Unlike password login, this passes the account number from the response on to
                // the view.
                view.onSmsLoginSuccess(response.getAccountNo());
            }
        });
    }

    public void loadWorkerInfo() {
        request(api.getWorkerInfo(), new ApiCallback<WorkerInfoBean>() {
            @Override
            public void onFailure(String msg) {
                // A failure to load worker info is reported to the view as a failed login.
                view.onLoginFailed();
            }

            @Override
            public void onSuccess(final WorkerInfoBean response) {
                //保存用户信息
                UserSession.INSTANCE.getInstance().setWorkerInfo(response);
                view.onWorkerInfo(response);
            }
        });
    }

    public void requestSmsCode(String phoneNo, String imgCode, String imgUuid) {
        LoginRequestBean requestBean = new LoginRequestBean();
        // Uses the stored imei as the device number, and the phone number itself when no imei is
        // stored.
        String imei = Hawk.get("imei", phoneNo);
        requestBean.setDeviceNo(imei);
        requestBean.setCaptchaCode(imgCode);
        requestBean.setCaptchaUuid(imgUuid);
        requestBean.setPhone(phoneNo);
        requestBean.setSmsBusinessTypeEnum("WORKER_LOGIN");
        request(api.sendVerificationCodeV2(requestBean), new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(String msg) {
                view.clearPasswordInput();
            }

            @Override
            public void onSuccess(BaseBean response) {
                // The phone number and send time are kept in Hawk, so they survive the presenter
                // and the app process.
                Hawk.put("lastPhoneNo", phoneNo);
                Hawk.put("lastSendCodeTime", System.currentTimeMillis());
                // Stored in the field and in Hawk, so a later loginWithSmsCode can find it even
                // from a new presenter instance.
                uuid = response.getCodeUuid();
                Hawk.put("uuid", uuid);
                // The code value returned by the server is handed to the view.
                view.onSmsCodeSent(response.getCodeValue());
            }
        });
    }
}

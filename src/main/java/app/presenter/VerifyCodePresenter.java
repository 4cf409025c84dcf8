/*
 * Runs the SMS verification-code flows: sending a code for a given purpose, checking a code,
 * logging in with a code, and loading worker info afterwards. The purpose string selects the
 * server's business type, and checkSmsCode repeats part of that mapping. A successful send keeps
 * its uuid in the field and in Hawk. checkSmsCode and loginWithSmsCode both read the uuid back,
 * falling back to Hawk when the field is empty, so a send must have succeeded for either to carry
 * a matching uuid.
 */
package app.presenter;

import app.session.ApiCallback;
import app.session.UserSession;
import app.util.TextUtil;

import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.BaseBean;
import com.bradaro.worker.bean.LoginRequestBean;
import com.bradaro.worker.bean.LoginSmsCodeBean;
import com.bradaro.worker.bean.LoginSmsCodeRequestBean;
import com.bradaro.worker.bean.SmsCheckBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.orhanobut.hawk.Hawk;

import app.base.RequestPresenter;
import worker.view.VerifyCodeView;

public class VerifyCodePresenter extends RequestPresenter {
    public VerifyCodeView view;
    /**
     * Holds the code uuid of the last successful send. It is null until then.
     */
    public String uuid;

    public VerifyCodePresenter(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(VerifyCodeView view) {
        this.view = view;
    }

    public void requestSmsCode(String phoneNo, String smsType, String imgCode, String imgUuid) {
        LoginRequestBean requestBean = new LoginRequestBean();
        // Uses the stored imei as the device number, and the phone number itself when no imei is
        // stored.
        String imei = Hawk.get("imei", phoneNo);
        requestBean.setDeviceNo(imei);
        requestBean.setCaptchaCode(imgCode);
        requestBean.setCaptchaUuid(imgUuid);
        requestBean.setPhone(phoneNo);
        // The type "personal" gives MODIFY_PHONE, and loginPassword or settingPassword give
        // WORKER_MODIFY_PASSWORD. loginSms gives WORKER_LOGIN, bindWx the binding type, and
        // unBindWx or unBindCard the unbinding type. Any other smsType leaves the business type
        // unset.
        if ("personal".equals(smsType)) {
            //修改手机号
            requestBean.setSmsBusinessTypeEnum("MODIFY_PHONE");
        } else if ("loginPassword".equals(smsType) || "settingPassword".equals(smsType)) {
            //修改登录密码
            requestBean.setSmsBusinessTypeEnum("WORKER_MODIFY_PASSWORD");
        } else if ("loginSms".equals(smsType)) {
            requestBean.setSmsBusinessTypeEnum("WORKER_LOGIN");
        } else if ("bindWx".equals(smsType)) {
            requestBean.setSmsBusinessTypeEnum("WORKER_CASH_ACCOUNT_BINDING");
        } else if ("unBindWx".equals(smsType)||"unBindCard".equals(smsType)) {
            requestBean.setSmsBusinessTypeEnum("WORKER_CASH_ACCOUNT_UNBINDING");
        }
        request(api.sendVerificationCodeV2(requestBean), new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(String msg) {
                // A failed send clears the code input and leaves uuid unchanged.
                view.clearCodeInput();
            }

            @Override
            public void onSuccess(BaseBean response) {
                Hawk.put("lastPhoneNo", phoneNo);
                // The phone number and send time are kept in Hawk, so they survive the presenter
                // and the app process.
                Hawk.put("lastSendCodeTime", System.currentTimeMillis());
                // Saved both in the field and in Hawk so that the check and login methods can
                // recover it later.
                uuid = response.getCodeUuid();
                Hawk.put("uuid", uuid);
                view.onSmsCodeSent(response.getCodeValue());
            }
        });
    }

    public void checkSmsCode(String inputPhoneNo, String smsCode, String type) {
        SmsCheckBean requestBean = new SmsCheckBean();
        if (TextUtil.isEmptyOrNull(uuid)) {
            // Falls back to the uuid persisted by the last successful send. The empty default is
            // used if none exists.
            uuid = Hawk.get("uuid", "");
        }
        // Only the phone and password purposes set a business type here. Any other type, including
        // loginSms, sends the check without one.
        if ("personal".equals(type)) {
            //修改手机号
            requestBean.setSmsBusinessTypeEnum("MODIFY_PHONE");
        } else if ("loginPassword".equals(type) || "settingPassword".equals(type)) {
            //修改登录密码
            requestBean.setSmsBusinessTypeEnum("WORKER_MODIFY_PASSWORD");
        }
        requestBean.setCodeUuid(uuid);
        requestBean.setCodeValue(smsCode);
        requestBean.setPhone(inputPhoneNo);
        request(api.checkVerificationCode(requestBean), new ApiCallback<String>() {
            // Check failures are not forwarded, so the view hears only about success.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(String response) {
                // The view receives the uuid used for the check rather than the server's String
                // response.
                view.onVerifySuccess(uuid);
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
            // Same fallback as in checkSmsCode, so a code sent earlier can still be used for
            // login.
            uuid = Hawk.get("uuid", "");
        }
        requestBean.setCodeUuid(uuid);
        requestBean.setCodeValue(smsCode);
        requestBean.setPhone(phoneNo);
        requestBean.setDeviceTypeEnum("ANDROID");
        LatLng myLatLng = UserSession.INSTANCE.getInstance().getMyLatLng();
        if (myLatLng != null) {
            // Longitude first: latitude 31.2 and longitude 121.5 become "121.5,31.2".
            requestBean.setLocation(myLatLng.longitude + "," + myLatLng.latitude);
        }
        request(api.loginWorkerWithSmsCode(requestBean), new ApiCallback<LoginSmsCodeRequestBean>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(LoginSmsCodeRequestBean response) {
                // The token is saved before the view is notified, so it is already in the session
                // when the view reacts.
                UserSession.INSTANCE.getInstance().saveToken(response.getToken());
                view.onLoginSuccess(response.getAccountNo());
            }
        });
    }

    public void loadWorkerInfo() {
        request(api.getWorkerInfo(), new ApiCallback<WorkerInfoBean>() {
            // Worker-info failures are ignored here.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(WorkerInfoBean response) {
                //保存用户信息
                UserSession.INSTANCE.getInstance().setWorkerInfo(response);
                // The view is notified only after the record has been saved to the session.
                view.onWorkerInfoLoaded(response);
            }
        });
    }

}

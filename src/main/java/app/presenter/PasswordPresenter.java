/*
 * Sends the password change and the SMS verification code request, and reports each outcome to
 * PasswordView. After a code is sent, requestPasswordCode keeps the phone number, the send time
 * and the code uuid in Hawk, and also keeps the uuid in codeUuid.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import app.view.PasswordView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.BaseBean;
import com.bradaro.worker.bean.LoginRequestBean;
import com.bradaro.worker.bean.ModifyPasswordBean;
import com.orhanobut.hawk.Hawk;

public class PasswordPresenter extends RequestPresenter {

    public PasswordView view;

    public String codeUuid;

    public PasswordPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(PasswordView view) {
        this.view = view;
    }

    public void modifyPassword(ModifyPasswordBean requestBean) {
        // requestBean is sent as given; failure is silent, so the view hears only of success.
        request(api.updateWorkerPassword(requestBean), new ApiCallback<String>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(String data) {
                view.onPasswordChanged();
            }
        });
    }

    public void requestPasswordCode(String phone, String captcha, String captchaUuid) {
        LoginRequestBean bean = new LoginRequestBean();
        // The stored "imei" is used as the device number; when none is stored, the phone number is
        // sent in its place.
        bean.setDeviceNo(Hawk.get("imei", phone));
        bean.setCaptchaCode(captcha);
        bean.setCaptchaUuid(captchaUuid);
        bean.setPhone(phone);
        bean.setSmsBusinessTypeEnum("WORKER_MODIFY_PASSWORD");
        request(api.sendVerificationCodeV2(bean), new ApiCallback<BaseBean>() {
            @Override
            public void onFailure(String error) {
                view.onRequestFailed();
            }

            @Override
            public void onSuccess(BaseBean result) {
                // Phone, send time in epoch milliseconds and code uuid are stored only after the
                // server accepts the request, so a failed send leaves the earlier values in place.
                Hawk.put("lastPhoneNo", phone);
                Hawk.put("lastSendCodeTime", System.currentTimeMillis());
                codeUuid = result.getCodeUuid();
                Hawk.put("uuid", codeUuid);
                // The code value from the answer goes to onCodeSent.
                view.onCodeSent(result.getCodeValue());
            }
        });
    }
}

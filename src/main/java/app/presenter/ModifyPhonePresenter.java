/*
 * Changes the worker's phone number in two steps. requestSmsCode sends a captcha-checked SMS
 * request and keeps the codeUuid the server returns. submitChangePhone then sends the old phone,
 * the new phone, the typed code and that codeUuid. If the field is still null or empty at that
 * point, the value stored under "uuid" in Hawk is used instead.
 */
package app.presenter;

import app.session.ApiCallback;
import app.util.TextUtil;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.BaseBean;
import com.bradaro.worker.bean.LoginRequestBean;
import com.bradaro.worker.bean.WorkerModifyPhoneBean;
import com.orhanobut.hawk.Hawk;
import app.base.RequestPresenter;
import worker.view.TaskView;

public class ModifyPhonePresenter extends RequestPresenter {

    public TaskView view;
    public String codeUuid;

    public ModifyPhonePresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void attachView(TaskView view) {
        this.view = view;
    }

    public void submitChangePhone(String oldPhone, String newPhone, String code) {
        if (TextUtil.isEmptyOrNull(codeUuid)) {
            codeUuid = Hawk.get("uuid", "");
        }
        WorkerModifyPhoneBean bean = new WorkerModifyPhoneBean();
        bean.setOldPhone(oldPhone);
        bean.setNewPhone(newPhone);
        bean.setCodeUuid(codeUuid);
        bean.setCodeValue(code);
        submitModifyPhone(bean);
    }

    /**
     * The codeUuid parameter is the captcha id and hides the field of the same name. Only the
     * server's reply writes the field.
     */
    public void requestSmsCode(String phone, String codeValue, String codeUuid) {
        final LoginRequestBean requestBean = new LoginRequestBean();
        // Uses the device number stored under imei, and falls back to the phone argument when that
        // key is absent.
        requestBean.setDeviceNo(Hawk.get("imei", phone));
        requestBean.setPhone(phone);
        requestBean.setCaptchaCode(codeValue);
        requestBean.setCaptchaUuid(codeUuid);
        requestBean.setSmsBusinessTypeEnum("MODIFY_PHONE");
        request(api.sendVerificationCodeV2(requestBean), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The phone and the send time in milliseconds are stored in Hawk before the view
                // starts its countdown.
                Hawk.put("lastPhoneNo", phone);
                Hawk.put("lastSendCodeTime", System.currentTimeMillis());
                // The outer-class qualifier is needed because the codeUuid parameter hides the
                // field here.
                ModifyPhonePresenter.this.codeUuid = baseBean.getCodeUuid();
                view.startCountDown();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * This method is public, so a caller can submit a prebuilt bean directly; that path skips the
     * codeUuid fallback.
     */
    public void submitModifyPhone(WorkerModifyPhoneBean bean) {
        request(api.modifyWorkerPhone(bean), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onChangeSuccess();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}

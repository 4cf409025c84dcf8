package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerInfoBean;

public interface VerifyCodeView extends BaseView {
    void clearCodeInput();

    void onSmsCodeSent(String codeValue);

    /**
     * onVerifySuccess takes the checked code id and onLoginSuccess the account number, both Strings.
     */
    void onVerifySuccess(String uuid);

    void onLoginSuccess(String accountNo);

    void onWorkerInfoLoaded(WorkerInfoBean data);
}

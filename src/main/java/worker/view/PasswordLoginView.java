package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerInfoBean;

public interface PasswordLoginView extends BaseView {
    void onPasswordLoginSuccess();

    /**
     * onSmsCodeSent and onSmsLoginSuccess have identical signatures, so callers must pick the right
     * one.
     */
    void onSmsCodeSent(String message);

    void onSmsLoginSuccess(String message);

    void onWorkerInfo(WorkerInfoBean data);

    void onLoginFailed();

    void clearPasswordInput();
}

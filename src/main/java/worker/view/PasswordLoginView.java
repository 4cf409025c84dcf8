package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerInfoBean;

public interface PasswordLoginView extends BaseView {
    void onLoginPrepare();

    /**
     * onLoginError and onLoginFailed have identical signatures, so callers must pick the right
     * one.
     */
    void onLoginError(String message);

    void onLoginFailed(String message);

    void onLoginSuccess(WorkerInfoBean data);

    void onLoginCanceled();

    void onLoginFinish();
}

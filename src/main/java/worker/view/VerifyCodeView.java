package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerInfoBean;

public interface VerifyCodeView extends BaseView {
    void onVerifyStart();

    void onVerifyError(String s);

    /**
     * onVerifyPhone and onVerifyCodeSent take the same phone string argument.
     */
    void onVerifyPhone(String phone);

    void onVerifyCodeSent(String phone);

    void onWorkerInfo(WorkerInfoBean data);
}

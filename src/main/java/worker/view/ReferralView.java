package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.CustomerRefcodeSetRequestBean;
import com.bradaro.worker.bean.WorkerReferralInfoBean;

public interface ReferralView extends BaseView {
    void showReferralInfo(WorkerReferralInfoBean referralInfoData);

    void showRefcodeSetResult(CustomerRefcodeSetRequestBean map);

    /**
     * Takes the error message string rather than an exception or error code.
     */
    void showMessage(String message);
}

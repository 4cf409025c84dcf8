package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.CustomerRefcodeSetRequestBean;
import com.bradaro.worker.bean.WorkerReferralInfoBean;

public interface ReferralView extends BaseView {
    void showReferralInfo(WorkerReferralInfoBean referralInfoData);

    void setCustomerRefcode(CustomerRefcodeSetRequestBean map);

    /**
     * Takes a notice title string rather than an exception or error code.
     */
    void showReferralError(String noticeTitle);
}

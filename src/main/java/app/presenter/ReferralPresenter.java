/*
 * Sets a referral code and loads the worker's referral info, passing each result bean to
 * ReferralView. Only setReferralCode reports failures.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import worker.view.ReferralView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.CustomerRefcodeSetBean;
import com.bradaro.worker.bean.CustomerRefcodeSetRequestBean;
import com.bradaro.worker.bean.WorkerReferralInfoBean;

public class ReferralPresenter extends RequestPresenter {

    public ReferralView view;

    public ReferralPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(ReferralView view) {
        this.view = view;
    }

    public void setReferralCode(final String referralCode) {
        CustomerRefcodeSetBean requestBean = new CustomerRefcodeSetBean();
        requestBean.setReferralCode(referralCode);

        request(api.setCustomerRefcode(requestBean), new ApiCallback<CustomerRefcodeSetRequestBean>() {
            @Override
            public void onFailure(String error) {
                // The generic toast is off for this call, so the error text reaches the view only
                // through showMessage.
                view.showMessage(error);
            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(CustomerRefcodeSetRequestBean data) {
                // The result bean is passed as received; no check is made here.
                view.showRefcodeSetResult(data);
            }
        });
    }

    public void loadReferralInfo() {
        request(api.getWorkerReferralInfo(), new ApiCallback<WorkerReferralInfoBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(WorkerReferralInfoBean data) {
                // Failures of this request are ignored, so the view gets nothing when it fails.
                view.showReferralInfo(data);
            }
        });
    }

}

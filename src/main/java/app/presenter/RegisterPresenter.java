/*
 * Handles worker registration. It loads the district list, submits basic identity details, submits
 * the full registration and checks a referral code. Each success result goes to the RegisterView
 * set through attachView, and each failure branch leaves the view untouched. submitWorkerBaseInfo
 * is the only method that checks its input before sending.
 */
package app.presenter;

import android.text.TextUtils;

import app.session.ApiCallback;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.DistrictsDataBean;
import com.bradaro.worker.bean.RegisterBackBean;
import com.bradaro.worker.bean.SubmitRegisterBean;
import com.bradaro.worker.bean.WorkerBaseInfoReqBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckRequestBean;

import java.util.List;

import presenter.ImagePresenter;
import worker.view.RegisterView;

public class RegisterPresenter extends ImagePresenter<RegisterView> {

    /**
     * The view is set separately through attachView, which must happen before any response
     * arrives.
     */
    public RegisterPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void attachView(RegisterView view) {
        this.view = view;
    }

    public void loadDistricts() {
        request(api.listDistrictsData(), new ApiCallback<List<DistrictsDataBean>>() {

            @Override
            public void onSuccess(List<DistrictsDataBean> districtsDataBeans) {
                // The district list is passed to the view exactly as received.
                view.onDistrictsLoaded(districtsDataBeans);
            }

            @Override
            public void onFailure(String errorMsg) {

            }

        });
    }

    public void submitWorkerBaseInfo(WorkerBaseInfoReqBean bean) {
        // Delivery method, gender and worker type must be non-zero. The three ID card image URLs,
        // the ID number, the real name and the work city must be non-empty. If any one is missing,
        // no request is made and the view gets no call.
        if (bean.getDeliveryMethodId() != 0 &&
                bean.getGender() != 0 &&
                !TextUtils.isEmpty(bean.getIdentityCardBackImgUrl()) &&
                !TextUtils.isEmpty(bean.getIdentityCardFrontImgUrl()) &&
                !TextUtils.isEmpty(bean.getIdentityCardNo()) &&
                !TextUtils.isEmpty(bean.getIdentityCardPersonImgUrl()) &&
                !TextUtils.isEmpty(bean.getRealName()) &&
                !TextUtils.isEmpty(bean.getWorkCity()) &&
                bean.getWorkerType() != 0) {
            request(api.updateWorkerBaseInformation(bean), new ApiCallback<RegisterBackBean>() {
                @Override
                public void onSuccess(RegisterBackBean registerBackBean) {
                    view.onRegisterSuccessful(registerBackBean);
                }

                @Override
                public void onFailure(String errorMsg) {

                }
            });
        }
    }

    public void submitRegister(SubmitRegisterBean bean) {
    	// The bean is sent without any local checks.
    	request(api.submitWorkerInformation(bean), new ApiCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				view.onSubmitSuccessful();
			}
			
			@Override
			public void onFailure(String errorMsg) {
			}
		});
    }
    
    public void checkReferralCode(String referralCode) {
    	WorkerRefcodeCheckBean bean = new WorkerRefcodeCheckBean();
    	// The code is wrapped in a request bean. The server's check result goes to the view
    	// whatever its content.
    	bean.setReferralCode(referralCode);
    	request(api.checkWorkerRefcode(bean), new ApiCallback<WorkerRefcodeCheckRequestBean>() {

			@Override
			public void onSuccess(WorkerRefcodeCheckRequestBean workerRefcodeCheckRequestBean) {
				view.onReferralCodeChecked(workerRefcodeCheckRequestBean);
			}
    		
			@Override
			public void onFailure(String errorMsg) {
			}
		});
    }

}

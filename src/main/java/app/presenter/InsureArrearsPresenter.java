package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import app.view.InsureArrearsView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean;

public class InsureArrearsPresenter extends RequestPresenter {

    public InsureArrearsView view;

    public InsureArrearsPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(InsureArrearsView view) {
        this.view = view;
    }

    public void checkInsureArrears(){
        request(api.getCityCaptainInsureArrearsInfo(),new ApiCallback<CityCaptainInsureArrearsBean>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(CityCaptainInsureArrearsBean data) {
                // Only the flag "1" means arrears (HomeActivity opens the dialog on it). Any other
                // flag, including null, means they are settled and closes the dialog; data itself
                // must be non-null.
                if(!"1".equals(data.getInsureDeductionFlag())) {
                    view.onClosed();
                }
            }
        });
    }

}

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
                // Any flag other than the string "1", including null, counts as arrears and shows
                // the prompt; data itself must be non-null.
                if(!"1".equals(data.getInsureDeductionFlag())) {
                    view.showInsureArrears();
                }
            }
        });
    }

}

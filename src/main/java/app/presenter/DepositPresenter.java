package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import app.session.UserSession;
import worker.view.DepositView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.WorkerDepositDetailBean;
import com.bradaro.worker.bean.WorkerDepositDetailRequestBean;
import com.bradaro.worker.bean.WorkerDepositRechargeBean;

public class DepositPresenter extends RequestPresenter {

    public DepositView view;

    public DepositPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(DepositView view) {
        this.view = view;
    }

    public void reset() {

    }

    /**
     * isFromDepositPage is only echoed back to the view so it can tell which screen asked.
     */
    public void loadDepositDetail(WorkerDepositDetailBean requestBean,boolean isFromDepositPage) {
        request(api.fetchWorkerDepositDetail(requestBean), new ApiCallback<WorkerDepositDetailRequestBean>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(WorkerDepositDetailRequestBean bean) {
                view.onDepositDetailLoaded(bean,isFromDepositPage);
            }

        });
    }

    public void prepareRecharge(String channelType) {
        WorkerDepositRechargeBean requestBean = new WorkerDepositRechargeBean();
        // Payment method 1 forces the "wxpay2" channel and ignores the caller's channelType; this
        // throws if no worker info is cached.
        if (UserSession.INSTANCE.getInstance().getWorkerInfo().getPaymentMethod() == 1) {
            requestBean.setChannelTypeEnum("wxpay2");
        } else {
            requestBean.setChannelTypeEnum(channelType);
        }
        // The bean is built but not sent anywhere within this method.
        requestBean.setPlatformType("ANDROID");
    }
}

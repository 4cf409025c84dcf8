/*
 * Runs the worker deposit screen's requests: it loads deposit details and drives a recharge in two
 * steps. prepareRecharge asks the backend for a trade and keeps the answer in trade. For the
 * balance channel it confirms that trade at once; for any other channel it hands the prepay data
 * to the view for a payment app. reset confirms any trade still held, and confirmRecharge clears
 * trade only on success, so a failed confirmation is tried again on the next reset.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import app.session.UserSession;
import worker.view.DepositView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.WorkerDepositDetailBean;
import com.bradaro.worker.bean.WorkerDepositDetailRequestBean;
import com.bradaro.worker.bean.WorkerDepositRechargeBean;

import java.util.HashMap;
import java.util.Map;

public class DepositPresenter extends RequestPresenter {

    public DepositView view;

    /** The prepay answer (tradeNo, toWorkerId) of the recharge not yet confirmed. */
    private Map<String, String> trade;

    public DepositPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(DepositView view) {
        this.view = view;
    }

    public void reset() {
        // back from Alipay or WeChat: ask the backend whether the recharge was paid
        if (trade != null) confirmRecharge();
    }

    /**
     * isFromDepositPage plays no part in the request; it is only passed back unchanged to
     * onDepositDetailLoaded, and failures are ignored.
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
        // A worker whose payment method is 1 always recharges through "wxpay2", whatever
        // channelType the screen chose; any other method uses the chosen channel.
        if (UserSession.INSTANCE.getInstance().getWorkerInfo().getPaymentMethod() == 1) {
            requestBean.setChannelTypeEnum("wxpay2");
        } else {
            requestBean.setChannelTypeEnum(channelType);
        }
        requestBean.setPlatformType("ANDROID");
        Map<String, String> params = new HashMap<>();
        params.put("channelTypeEnum", requestBean.getChannelTypeEnum());
        params.put("platformType", requestBean.getPlatformType());
        request(api.rechargeWorkerDeposit(params), new ApiCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                // Stored before branching, since confirmRecharge reads tradeNo and toWorkerId from
                // it on both paths.
                trade = result;
                // a balance recharge is settled on the server at once; the others go to the payment app
                if ("balance".equals(requestBean.getChannelTypeEnum())) {
                    confirmRecharge();
                } else {
                    view.onRechargePrepaid(requestBean.getChannelTypeEnum(), result.get("prePaidResult"));
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Precondition: trade must be non-null. reset checks this, and prepareRecharge sets it before
     * it calls here.
     */
    public void confirmRecharge() {
        Map<String, String> params = new HashMap<>();
        params.put("tradeNo", trade.get("tradeNo"));
        params.put("toWorkerId", trade.get("toWorkerId"));
        request(api.handleDepositRechargeCallback(params), new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before the view is told, so a later reset does not confirm the same
                // trade a second time.
                trade = null;
                view.onRechargePaid();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}

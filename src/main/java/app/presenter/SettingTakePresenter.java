/*
 * Drives the worker's settings screen: it fetches and caches worker info, toggles push, saves the
 * order-taking option, saves the grab-order popup flag and logs out. Each action is a single
 * request, and its success calls the matching SettingTakeView method. Failures leave the view
 * untouched. setView must run before any response arrives.
 */
package app.presenter;

import app.session.ApiCallback;
import app.session.UserSession;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.TakeOrderOptTypeBean;
import com.bradaro.worker.bean.WorkerInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.base.RequestPresenter;
import worker.view.SettingTakeView;

public class SettingTakePresenter extends RequestPresenter {

    public SettingTakeView view;

    public SettingTakePresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(SettingTakeView view) {
        this.view = view;
    }

    /**
     * type is not sent to the server. It decides whether loading is shown, and it is passed back
     * to the view with the info.
     */
    public void loadWorkerInfo(final int type) {
        request(api.getWorkerInfo(), new ApiCallback<WorkerInfoBean>() {
            @Override
            public void onSuccess(WorkerInfoBean workerInfoBean) {
                // The session cache is updated before the view is told, so view code that reads
                // UserSession sees the new info.
                UserSession.INSTANCE.getInstance().setWorkerInfo(workerInfoBean);
                view.onWorkerInfoLoaded(workerInfoBean, type);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
            
            @Override
            public boolean isLoadingVisible() {
                // A type of 0 loads without the indicator; any other value, including a negative
                // one, shows it.
                return type != 0;
            }
        });
    }

    public void togglePush() {
        // The request takes no arguments, and success calls onLightSaved.
        request(api.postAndroidPush(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onLightSaved();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    public void saveTakeOrderType(int type) {
        TakeOrderOptTypeBean requestBean = new TakeOrderOptTypeBean();
        // type is sent exactly as given, with no range check.
        requestBean.setTakeOrderOptType(type);
        request(api.modifyTakeOrderOptType(requestBean), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onSwitchSaved();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    public void savePopupFlag(int switchOn) {
        // The capacity of 1 fits the single entry. switchOn is sent as a raw int.
        Map<String, Integer> params = new HashMap<>(1);
        params.put("userGrabOrdersPopupFlag", switchOn);
        request(api.updateGrabOrdersPopupFlag(params), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onPopupSaved();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    public void logout() {
        request(api.logoutWorker(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // performLogout runs only after the server confirms; a failed request never calls
                // it.
                view.performLogout();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
    
}

/*
 * Calls the worker logout endpoint and tells the LogoutCallback view on success; a failure is
 * ignored, so no callback arrives.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import worker.view.LogoutCallback;

import com.bradaro.worker.base.BaseCoreActivity;

public class StatusPresenter extends RequestPresenter {

    public LogoutCallback view;

    public StatusPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(LogoutCallback view) {
        this.view = view;
    }

    public void checkStatus() {
        // The only request made here is logoutWorker, whatever the method is called.
        request(api.logoutWorker(), new ApiCallback<String>() {
            @Override
            public void onFailure(String error) {
                
            }

            @Override
            public void onSuccess(String data) {
                view.onLogoutSuccess();
            }
        });
    }
}

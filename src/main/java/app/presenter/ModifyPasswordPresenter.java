/*
 * Sends a password change bean to the server and calls onPasswordChanged on the ErrorView on
 * success. attachView must run first, because the callback uses view without a check.
 */
package app.presenter;

import app.session.ApiCallback;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ModifyPasswordBean;
import app.base.RequestPresenter;
import worker.view.ErrorView;

public class ModifyPasswordPresenter extends RequestPresenter {

    public ErrorView view;

    public ModifyPasswordPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void attachView(ErrorView view) {
        this.view = view;
    }

    public void submitPassword(ModifyPasswordBean bean) {
        // The bean is forwarded unchanged. A failed request does not reach the view.
        request(api.updateWorkerPassword(bean), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onPasswordChanged();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}

package app.presenter;

import app.session.ApiCallback;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ModifyPasswordBean;
import mvp.RequestPresenter;
import worker.view.ErrorView;

/**
 * Submits a password change. The view hears only of success.
 */
public class ModifyPasswordPresenter extends RequestPresenter {

    public ErrorView view;

    public ModifyPasswordPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(ErrorView view) {
        this.view = view;
    }

    public void submitNewPassword(ModifyPasswordBean bean) {
        request(apiService.modifyPassword(bean), new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onPasswordModified();
            }

            // A failure reaches no view method.
            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

}

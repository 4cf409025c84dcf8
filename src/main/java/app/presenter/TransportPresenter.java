/*
 * Fetches the delivery methods for a recovery type and passes the returned list to a
 * ModeListCallback.
 */
package app.presenter;

import app.session.ApiCallback;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ModeOfTransportationBean;

import java.util.List;

import app.base.RequestPresenter;
import worker.view.ModeListCallback;

public  class TransportPresenter extends RequestPresenter {
    public ModeListCallback view;

    public TransportPresenter(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(ModeListCallback view) {
        this.view = view;
    }

    public void loadTransportModes(int recoveryType) {
        // recoveryType is forwarded unchanged as the filter. On failure nothing is reported, so
        // the callback is not invoked.
        request(api.listDeliveryMethodsByType(recoveryType), new ApiCallback<List<ModeOfTransportationBean>>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(List<ModeOfTransportationBean> response) {
                view.onModeListLoaded(response);
            }
        });
    }
}

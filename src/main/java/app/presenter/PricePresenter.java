/*
 * Loads the available price packages and asks the server to price an order, passing each response
 * or error message to a PriceView. The two calls are independent. Failures go through different
 * view methods: showMessage for packages and showError for pricing.
 */
package app.presenter;

import app.session.ApiCallback;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.AllPricePackageRequestBean;
import com.bradaro.worker.bean.CalculateOrderPriceBean;
import com.bradaro.worker.bean.CalculateOrderPriceRequestBean;

import app.base.RequestPresenter;
import worker.view.PriceView;

public class PricePresenter extends RequestPresenter {
    public PriceView view;

    public PricePresenter(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(PriceView view) {
        this.view = view;
    }

    public void loadPricePackages() {
        request(api.getAllPricePackage(), new ApiCallback<AllPricePackageRequestBean>() {
            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(AllPricePackageRequestBean response) {
                view.onPricePackageLoaded(response);
            }
        });
    }

    public void calculatePrice(CalculateOrderPriceBean calculateOrderPriceBean) {
        // The caller builds the whole pricing request, and it is sent as given.
        request(api.calculateOrderPrice(calculateOrderPriceBean), new ApiCallback<CalculateOrderPriceRequestBean>() {
            @Override
            public void onFailure(String msg) {
                // A pricing failure goes to showError, while package failures use showMessage.
                view.showError(msg);
            }

            @Override
            public void onSuccess(CalculateOrderPriceRequestBean presultBean) {
                view.onOrderPriceCalculated(presultBean);
            }
        });
    }
}

/*
 * Standalone interface, not a BaseView, for price package and order price results, plus message
 * and error strings.
 */
package worker.view;

import com.bradaro.worker.bean.AllPricePackageRequestBean;
import com.bradaro.worker.bean.CalculateOrderPriceRequestBean;

public interface PriceView {
    void onPricePackageLoaded(AllPricePackageRequestBean map);

    void onOrderPriceCalculated(CalculateOrderPriceRequestBean map);

    void showMessage(String message);

    void showError(String message);
}

package worker.view;

import com.bradaro.worker.bean.AllPricePackageRequestBean;
import com.bradaro.worker.bean.CalculateOrderPriceRequestBean;

/**
 * Does not extend BaseView, unlike most views in this package.
 */
public interface PriceView {
    void loadPricePackages(AllPricePackageRequestBean map);

    void calculateOrderPrice(CalculateOrderPriceRequestBean map);

    void showPriceMessage(String orderId);

    void onPriceError(String message);
}

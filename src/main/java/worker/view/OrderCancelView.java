/*
 * View for order cancellation that shows order detail and reports errors.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;

public interface OrderCancelView extends BaseView {

    void showOrderDetail(ExpressOrderAppDetailRequestBean map);

    void showError(String orderLogo, int checkedId);
}

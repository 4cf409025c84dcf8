/*
 * Order detail view that receives the detail, a load error message or the order text.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;

public interface OrderDetailView extends BaseView {

    void showDetail(ExpressOrderAppDetailRequestBean map);

    void onLoadError(String message);

    void onOrderTextLoaded(String text);
}

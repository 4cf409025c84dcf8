/*
 * Express order page view; through ProgressView it also gets progress and image-upload callbacks.
 */
package worker.view;

import com.bradaro.worker.bean.ExpressOrderAppListPageRequestBean;

public interface ExpressPageView extends ProgressView {
    void loadExpressPage(ExpressOrderAppListPageRequestBean map, boolean firstLoad);

    void onExpressPageRefresh(boolean firstLoad);
}

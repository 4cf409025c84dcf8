package worker.view;

import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.RouteLineBean;

import java.util.List;

/**
 * Extends RefcodeView, so implementers also need showRefcode beyond these navigation callbacks.
 */
public interface OrderNavCallback extends RefcodeView {

    void onNavDetail(ExpressOrderAppDetailRequestBean map);

    void onNavTitle(String title);

    void onNavTo(String plotId);

    void onNavPage(int orderStatus);

    void onNavBack();

    void onNavTab(int page);

    void onNavReset();

    void onNavFinish();

    void onNavRouteLines(List<RouteLineBean> lines);
}

package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;

import java.util.List;

public interface WaitTakeView extends BaseView {

    /**
     * The element type is the nested ListBean of WorkerWaitTakePageRequestBean, not the outer
     * bean.
     */
    void showWaitTakeList(List<WorkerWaitTakePageRequestBean.ListBean> listData);

    void onWaitTakeEmpty();

    void onWaitTakeAction(String orderLogo, int checkedId, String data);

    void onWaitTakeSelected(String data, String orderLogo);

    void onWaitTakeSearch(String data, String orderLogo, int checkedId);

    void onWaitTakeRefresh();
}

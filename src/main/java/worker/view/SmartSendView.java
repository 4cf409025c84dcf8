package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.SmartInfoBean;

import java.util.List;

public interface SmartSendView extends BaseView {
    /**
     * Takes no data; results arrive separately through showSmartList.
     */
    void onSmartStart();

    void showSmartList(List<SmartInfoBean> smartList);
}

package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.SmartInfoBean;

import java.util.List;

public interface SmartSendView extends BaseView {
    /**
     * Takes no data; the templates arrive separately through onSmartListLoaded.
     */
    void onSendSuccess();

    void onSmartListLoaded(List<SmartInfoBean> smartList);
}

package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerInfoBean;

public interface SettingTakeView extends BaseView {
    void onSettingLoaded();

    /**
     * The only callback here that carries data; the others take no arguments.
     */
    void onSettingChanged(WorkerInfoBean workerInfoData, int checkedId);

    void onSettingFailed();

    void onSettingCanceled();

    void onSettingSaved();
}

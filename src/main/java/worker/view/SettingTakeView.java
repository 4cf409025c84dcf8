/*
 * Order-taking settings view. After a save it gets a switch, popup or light callback, plus typed
 * worker info and a logout request.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerInfoBean;

public interface SettingTakeView extends BaseView {
    void onSwitchSaved();

    void onWorkerInfoLoaded(WorkerInfoBean workerInfoData, int type);

    void onPopupSaved();

    void onLightSaved();

    void performLogout();
}

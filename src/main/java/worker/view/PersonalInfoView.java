/*
 * View that shows worker info and signals completion.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerInfoBean;

public interface PersonalInfoView extends BaseView {
    void showWorkerInfo(WorkerInfoBean workerInfoData);

    void onComplete();
}

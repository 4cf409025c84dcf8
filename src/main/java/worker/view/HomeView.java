/*
 * Home screen view. It gets arrears, worker check, worker info, notices, online state, join-app
 * events, tab badges and insurance arrears. Because it extends AdvertView, it also receives
 * adverts through showAdverts. Status values arrive as plain ints whose meanings are not defined
 * here.
 */
package worker.view;

import com.bradaro.worker.bean.CheckArrearsBean;
import com.bradaro.worker.bean.CheckWorkerBean;
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean;
import com.bradaro.worker.bean.NoticeBean;
import com.bradaro.worker.bean.NoticeInfoBean;
import com.bradaro.worker.bean.SysConfigJoinAppEventBean;
import com.bradaro.worker.bean.WorkerInfoBean;

import java.util.List;

public interface HomeView extends AdvertView {

    void onCheckArrears(CheckArrearsBean checkArrearsData);

    void onCheckWorker(CheckWorkerBean checkWorkerData);

    void onWorkerInfo(WorkerInfoBean data);

    void onStateChanged(int state);

    void onPushDisabled();

    void onNoticeInfo(NoticeInfoBean workerNoticeInfoData);

    void onOnlineStatusChanged(int isWorkStatus);

    void onNoticeList(List<NoticeBean> dataList);

    /**
     * onEmptyCallback and onNoop both take nothing.
     */
    void onEmptyCallback();

    void onNoop();

    /**
     * Takes the work status that was asked for and the error code of the failed update.
     */
    void onDepositInsufficient(int workStatus, int code);

    void onJoinAppEvent(SysConfigJoinAppEventBean data);

    void updateTabBadge(String participation, String projectCode);

    void onInsureDeductionArrears(CityCaptainInsureArrearsBean data);
}

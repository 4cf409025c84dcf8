package worker.view;

import com.bradaro.worker.bean.CheckArrearsBean;
import com.bradaro.worker.bean.CheckWorkerBean;
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean;
import com.bradaro.worker.bean.NoticeBean;
import com.bradaro.worker.bean.NoticeInfoBean;
import com.bradaro.worker.bean.SysConfigJoinAppEventBean;
import com.bradaro.worker.bean.WorkerInfoBean;

import java.util.List;

/**
 * Extends AdvertView, so implementers also need showAdverts; HomeView2 shares that base but none
 * of these methods.
 */
public interface HomeView extends AdvertView {

    void showArrears(CheckArrearsBean checkArrearsData);

    void showCheckWorker(CheckWorkerBean checkWorkerData);

    void showWorkerInfo(WorkerInfoBean data);

    void showUnreadCount(int count);

    void onCheckStart();

    void showNoticeInfo(NoticeInfoBean workerNoticeInfoData);

    void onStatusChanged(int isWorkStatus);

    void showNotices(List<NoticeBean> dataList);

    void onHomeLoadFinish();

    void onHomeRefresh();

    /**
     * Takes a type as well as the count, unlike showUnreadCount, which carries only the count.
     */
    void onNoticeCount(int count, int type);

    void showJoinEvent(SysConfigJoinAppEventBean data);

    void showHomeMessage(String type, String message);

    void showInsureArrears(CityCaptainInsureArrearsBean data);
}

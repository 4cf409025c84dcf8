/*
 * Backs the home screen: each method fires one backend request and routes the answer to HomeView,
 * UserSession, Hawk storage or the order and worker tickers. Many callbacks turn off the loading
 * indicator or the error toast, so these calls run quietly in the background. checkWorker and
 * scheduleCheckWorker form a loop: an error message schedules a new check five seconds later, and
 * a successful answer goes to handleCheckWorkerResponse. loadWorkerInfo and updateWorkStatus both
 * keep UserSession's online flag equal to work status 1. onFailure reaches the view only in
 * loadNoticePopup and updateWorkStatus.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.base.BaseViewPresenter;
import app.location.LoginManager;
import app.session.ApiCallback;
import app.session.UserSession;
import app.util.DateUtil;
import app.util.LiveDataBus;
import app.util.OrderPromptTicker;
import app.util.WorkerCheckTicker;
import worker.view.HomeView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.AdvertBean;
import com.bradaro.worker.bean.CheckArrearsBean;
import com.bradaro.worker.bean.CheckDebtArrearsBean;
import com.bradaro.worker.bean.CheckWorkerResponse;
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean;
import com.bradaro.worker.bean.NoticeInfoBean;
import com.bradaro.worker.bean.NoticeResponse;
import com.bradaro.worker.bean.PushRegisterDeviceBean;
import com.bradaro.worker.bean.SysConfigJoinAppEventBean;
import com.bradaro.worker.bean.TimeOrderBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.bean.WorkerUpdateWorkStatusBean;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class HomePresenter extends BaseViewPresenter<HomeView> {

    public HomePresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(HomeView view) {
        this.view = view;
    }

    public void loadArrears() {
        request(api.checkServiceFeeArrears(), new ApiCallback<CheckArrearsBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(CheckArrearsBean vd) {
                // Passed to onCheckArrears as received, with no null check; failures are ignored.
                view.onCheckArrears(vd);
            }

        });
    }

    public void loadDebtArrears() {
        request(api.checkWorkerDebtArrears(), new ApiCallback<CheckDebtArrearsBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(CheckDebtArrearsBean data) {
                if (data != null) {
                    // Maps the two button flags to one state: both at 1 gives 1, only appeal gives
                    // 2, only pay gives 3. For example, appealButton 0 and payButton 1 reach the
                    // third branch and send 3. With neither flag at 1, or with a null bean,
                    // onStateChanged is not called.
                    if (data.getAppealButton() == 1 && data.getPayButton() == 1) {
                        view.onStateChanged(1);
                    } else if (data.getAppealButton() == 1) {
                        view.onStateChanged(2);
                    } else if (data.getPayButton() == 1) {
                         view.onStateChanged(3);
                    }
                }
            }

        });
    }

    public void handleCheckWorkerResponse(CheckWorkerResponse data) {
        // Does nothing unless allList is non-empty, so an empty or null list leaves the ticker,
        // the view and the testing key unchanged.
        if(data != null && data.getAllList()!=null
                && data.getAllList().size()>0) {
            try {
                // The ticker is updated first, so hasWorkers below reflects this response.
                WorkerCheckTicker.getInstance().updateWorkers(data.getAllList(), data.getShowDeviceTesting());
                // A device-testing entry takes precedence: when it is present the view shows it
                // and the "show_count" event is not posted.
                if(data.getShowDeviceTesting()!=null){
                    view.onCheckWorker(data.getShowDeviceTesting());
                }else if (WorkerCheckTicker.getInstance().hasWorkers()) {
                    LiveDataBus.get().with("show_count", Boolean.class).postValue(true);
                }
                // The testing key is stored after the ticker and view updates, and only when the
                // list was non-empty.
                LoginManager.getInstance().setTestingKey(data.getTestingKey());
            } catch (Exception e) {
                // An exception from the ticker, the view or LoginManager is printed and swallowed,
                // and it skips any later steps in this block.
                e.printStackTrace();
            }
        }
    }

    public void checkWorker(final int checkTime) {
        // checkTime is passed unchanged to the request and to every rescheduled check, so each
        // retry repeats the same query.
        request(api.getWorkerValidDeviceTestingOrder(checkTime), new ApiCallback<CheckWorkerResponse>() {
            @Override
            public void onFailure(String error) {

            }

            // isRetryable is always true, so every failure message schedules another check 5 seconds
            // later with no limit.
            @Override
            public void onErrorMessage(String error) {
                if (isRetryable()) {
                    scheduleCheckWorker(checkTime);
                }
            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            public boolean isRetryable() {
                return true;
            }

            @Override
            public void onSuccess(CheckWorkerResponse data) {
                // A success schedules no further check; only onErrorMessage keeps the loop going.
                handleCheckWorkerResponse(data);
            }

            @Override
            public boolean isLoadingVisible() {
                return false;
            }
        });
    }

    // 获取骑手信息
    public void loadWorkerInfo() {
        request(api.getWorkerInfo(), new ApiCallback<WorkerInfoBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(WorkerInfoBean data) {
                // The session's worker info is replaced before the view is told, so view code that
                // reads UserSession in onWorkerInfo sees the new data. A workStatus of 1 marks the
                // worker online, and any other value marks them offline.
                UserSession.INSTANCE.getInstance().setWorkerInfo(data);
                UserSession.INSTANCE.getInstance().setOnline(data.getWorkStatus() == 1);
                view.onWorkerInfo(data);
            }

            @Override
            public boolean isLoadingVisible() {
                return false;
            }
        });
    }

    /**
     * 加载未读的消息通知
     */
    public void loadNotice() {
        Map<String, String> params = new HashMap<>();
        // An empty parameter map is sent; the count goes to onNoticeInfo as received.
        request(api.getUnreadNoticeCount(params), new ApiCallback<NoticeInfoBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(final NoticeInfoBean data) {
                view.onNoticeInfo(data);
            }

            @Override
            public boolean isLoadingVisible() {
                return false;
            }
        });

    }

    public void checkInsuranceBuy() {
        // Final so that the callback can store it when the result code is 8004.
        final String nowDay = DateUtil.formatToday();

        // 今天已记录过则不再请求
        String buyDate = Hawk.get("insuranceBuyDate");
        if (nowDay.equals(buyDate)) {
            return;
        }

        request(api.checkWorkerInsuranceBalance(), new ApiCallback<String>() {

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(String data) {
                // A plain success also shows badge "3" but, unlike code 8004, records no date, so
                // the next call asks the backend again.
                view.updateTabBadge("3", "");
            }

            @Override
            public void onResultCode(int code, String response) {
                super.onResultCode(code, response);
                 // After the parent handler, 2500 shows badge "1" with the response text, 2501
                 // badge "2", and 8004 and 1417 badge "3". Only 8004 stores today's date, so only
                 // that code stops further requests for the rest of the day. Other codes change no
                 // badge here.
                 if (code == 2500) {
                    view.updateTabBadge("1", response);
                } else if (code == 2501) {
                     view.updateTabBadge("2", "");
                } else if (code == 8004) {
                    Hawk.put("insuranceBuyDate", nowDay);
                     view.updateTabBadge("3", "");
                } else if (code == 1417) {
                     view.updateTabBadge("3", "");
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public boolean isLoadingVisible() {
                return false;
            }
        });
    }

    public void registerPush(String registrationId) {
        PushRegisterDeviceBean requestBean = new PushRegisterDeviceBean();
        requestBean.setChannelType("JPUSH");
        requestBean.setDeviceTypeEnum("ANDROID");
        // registrationId is sent as given; nothing here checks it for null or empty, and on
        // success onPushDisabled is called.
        requestBean.setRegistrationId(registrationId);

        request(api.registerPushDevice(requestBean), new ApiCallback<String>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(String data) {
                view.onPushDisabled();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void scheduleCheckWorker(final int checkTtime) {
        // The timer emits once after five seconds, by default on RxJava's computation scheduler,
        // and then calls checkWorker again with the same checkTtime.
        Observable.timer(5, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        checkWorker(checkTtime);
                    }
                });
    }

    public void loadSoundOrders() {
        // Nothing is requested when the "openSoundByOrder" setting is false; a missing setting
        // counts as on.
        if (Hawk.get("openSoundByOrder", true)) {
            request(api.listWorkerOrderPromptTones(), new ApiCallback<List<TimeOrderBean>>() {
                @Override
                public void onFailure(String error) {

                }

                @Override
                public void onSuccess(List<TimeOrderBean> data) {
                    // A null or empty list clears the ticker, so orders from an earlier answer are
                    // not kept.
                    if (data != null && data.size() > 0) {
                        OrderPromptTicker.getInstance().updateOrders(data);
                    } else {
                        OrderPromptTicker.getInstance().clearOrders();
                    }
                }

                @Override
                public boolean isLoadingVisible() {
                    return false;
                }
            });
        }
    }

    public void loadInsureArrears() {
        request(api.getCityCaptainInsureArrearsInfo(), new ApiCallback<CityCaptainInsureArrearsBean>() {
            
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(CityCaptainInsureArrearsBean data) {
                // The bean is passed to onInsureDeductionArrears as received.
                view.onInsureDeductionArrears(data);
            }
        });
    }

    /**
     * Asks for the adverts of one advert slot; HomeActivity asks for slot 10.
     */
    public void loadAdverts(int advertPosition) {
        // Capacity 1 fits the single advertPosition entry.
        Map<String, Object> map = new HashMap<>(1);
        map.put("advertPosition", advertPosition);
        request(api.getAdvertDetailForWorker(map), new ApiCallback<AdvertBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(AdvertBean data) {
                // A slot without adverts reaches no view method.
                if (data.getAdverts() != null) {
                    view.showAdverts(data.getAdverts());
                }
            }
        });
    }

    /**
     * 查询消息公告
     */
    public void loadNoticePopup() {
        request(api.getNoticePopupStatus(), new ApiCallback<NoticeResponse>() {
            @Override
            public void onFailure(String error) {
                // Both onFailure and an empty or null notice list end in onEmptyCallback, so each
                // of these outcomes calls exactly one view method.
                view.onEmptyCallback();
            }
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(NoticeResponse data) {
                if (data.getNoticesPopupDTO() != null && data.getNoticesPopupDTO().size() > 0) {
                    view.onNoticeList(data.getNoticesPopupDTO());
                } else {
                    view.onEmptyCallback();
                }
            }

        });
    }
    /**
     * 标记公告为已读
     */
    public void submitRequest(String id) {
        // id goes directly to the mark-read endpoint; success calls onNoop and failure stays
        // silent.
        request(api.markAppNoticePopupRead(id), new ApiCallback<String>() {
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(String data) {
                view.onNoop();
            }
        });
    }

    public void loadJoinAppEvent() {
        request(api.fetchSysConfigJoinAppEvent(), new ApiCallback<SysConfigJoinAppEventBean>() {
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onSuccess(SysConfigJoinAppEventBean data) {
                // A null bean is dropped without telling the view.
                if (data != null) {
                    view.onJoinAppEvent(data);
                }
            }
        });
    }
    public void updateWorkStatus(final int workStatus) {
        WorkerUpdateWorkStatusBean requestBean = new WorkerUpdateWorkStatusBean();
        // The session's online flag changes only after success; a failure leaves UserSession as it
        // was.
        requestBean.setWorkStatus(workStatus);

        request(api.updateWorkerWorkStatus(requestBean), new ApiCallback<String>() {
            @Override
            public boolean shouldShowErrorToast() {
                // Error code 1403 suppresses the generic toast, but onFailure still passes that
                // code to the view.
                return getErrorCode() != 1403;
            }

            @Override
            public void onFailure(String error) {
                // Every failure, whatever its code, goes to onDepositInsufficient with the
                // requested status and the error code, so the view has to branch on the code.
                view.onDepositInsufficient(workStatus, getErrorCode());
            }

            @Override
            public void onSuccess(String data) {
                UserSession.INSTANCE.getInstance().setOnline(workStatus == 1);
                view.onOnlineStatusChanged(workStatus);
            }
        });
    }
}

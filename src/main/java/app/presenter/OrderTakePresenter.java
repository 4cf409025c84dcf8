/*
 * Serves the waiting-orders screen. loadWaitTakeOrders fetches orders, turns relative countdowns
 * into deadlines and sorts the list with WaitTakeSorter. takeOrder grabs one order and reports the
 * result to WaitTakeView. Both read the worker's position from UserSession and send it as
 * "longitude,latitude". After a successful grab, RoutePlanManager reloads the order status.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import app.session.UserSession;
import app.util.RoutePlanManager;
import app.util.WaitTakeSorter;
import worker.view.WaitTakeView;

import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ExpressOrderTakeBean;
import com.bradaro.worker.bean.WorkerWaitTakePageBean;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;

import java.util.List;

public class OrderTakePresenter extends RequestPresenter {

    public WaitTakeView view;

    public OrderTakePresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(WaitTakeView view) {
        this.view = view;
    }

    /**
     * position is not sent; it is only passed back to onGrabSuccess together with orderNo.
     */
    public void takeOrder(final String orderNo, final int position) {
        ExpressOrderTakeBean bean = new ExpressOrderTakeBean();
        bean.setOrderNo(orderNo);
        bean.setSignAgreement(1);

        LatLng workerLocation = UserSession.INSTANCE.getInstance().getLocation();
        if (workerLocation != null) {
            // Longitude comes first: a position at latitude 39.9 and longitude 116.4 is sent as
            // "116.4,39.9". With no position the field stays unset.
            bean.setWorkerLocation(workerLocation.longitude + "," + workerLocation.latitude);
        }
        request(api.takeExpressOrder(bean), new ApiCallback<String>() {
            
            @Override
            public boolean shouldShowErrorToast() {
                // Codes 1403 and 1409 skip the generic toast; onGrabError still receives them.
                return getErrorCode() != 1403
                        && getErrorCode() != 1409;
            }

            @Override
            public void onResultCode(int code, String message) {
                super.onResultCode(code, message);
                // After the parent handler, 2501 and 2500 go to onInsuranceResult as "2" and "1"
                // (2500 also carries the message), and 1415 calls onSignAgreement; other codes do
                // nothing here.
                if (code == 2501) {
                    view.onInsuranceResult("2", "");
                } else if (code == 2500) {
                    view.onInsuranceResult("1", message);
                } else if (code == 1415) {
                    view.onSignAgreement();
                }
            }

            @Override
            public void onSuccess(String data) {
                view.onGrabSuccess(data, orderNo, position);

                // Runs only after the view has been told of the grab.
                RoutePlanManager.INSTANCE.loadOrderStatus();
            }

            @Override
            public void onFailure(String error) {
                view.onGrabError(error, getErrorCode(), orderNo);
            }

        });
    }

    public void loadWaitTakeOrders(final int sortType) {
        WorkerWaitTakePageBean requestBean = new WorkerWaitTakePageBean();
        requestBean.setSortType(1);

        LatLng workerLocation = UserSession.INSTANCE.getInstance().getLocation();
        // A position of exactly 0,0 counts as unknown and is not sent, the same as no position at
        // all; takeOrder has no such check.
        if (workerLocation != null && (workerLocation.longitude != 0.0 || workerLocation.latitude != 0.0)) {
            requestBean.setWorkerLocation(workerLocation.longitude + "," + workerLocation.latitude);
        }

        request(api.fetchWorkerWaitTakeOrders(requestBean), new ApiCallback<List<WorkerWaitTakePageRequestBean.ListBean>>() {
            
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            @Override
            public void onFailure(String error) {
                // Code 2007 is shown as an empty list through onOrderListLoaded(null); any other
                // failure only stops the refresh and keeps the current list.
                if (getErrorCode() == 2007) {
                    view.onOrderListLoaded(null);
                } else {
                    view.onStopRefresh();
                }
            }

            @Override
            public void onSuccess(List<WorkerWaitTakePageRequestBean.ListBean> data) {
                if (data != null && data.size() > 0) {
                    for (WorkerWaitTakePageRequestBean.ListBean bean : data) {
                        // A countdown above 999 becomes an absolute deadline in epoch
                        // milliseconds: 30000 received at time T gives T + 30000. A null
                        // countdown, or one of 999 or less, leaves countDownTime as it was.
                        if (bean.getSnatchOrdersCountdownTimeEnd() != null && bean.getSnatchOrdersCountdownTimeEnd() > 999) {
                            bean.setCountDownTime(System.currentTimeMillis() + bean.getSnatchOrdersCountdownTimeEnd());
                        }
                    }
                }
                if (data != null && data.size() > 0) {
                    // Only a non-empty list is sorted, using the caller's sortType; null and empty
                    // lists go to the view unchanged.
                    List<WorkerWaitTakePageRequestBean.ListBean> sortList = WaitTakeSorter.INSTANCE.sortWaitList(data, sortType);
                    view.onOrderListLoaded(sortList);
                } else {
                    view.onOrderListLoaded(data);
                }
            }
        });
    }
}

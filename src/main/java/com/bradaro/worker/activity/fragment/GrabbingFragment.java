/*
 * Shows the list of orders waiting to be taken, refreshes it from the presenter once a location is
 * known, and handles taking an order. afterViewsReady wires the views, presenter and adapter, then
 * calls startLocationRefresh. When permission is granted, a one-shot fix arrives in
 * onLocationReceived, and reloadList starts the pull-to-refresh. The refresh listener calls
 * requestLocationRefresh and then locateNow, and the presenter answers through onOrderListLoaded
 * or onStopRefresh. canLocate blocks a second request while one is running. After a load, a
 * one-second timer rebinds the visible rows the adapter marks as needing refresh, and taking an
 * order removes its row and posts the new count on LiveDataBus.
 */
package com.bradaro.worker.activity.fragment;

import app.presenter.OrderTakePresenter;
import app.session.UserSession;
import app.location.DialogLocationListener;
import app.location.LocationTracker;
import app.location.SingleLocationManager;
import app.location.TrackingListener;
import app.dialog.DialogFactory;
import app.util.AppUtils;
import app.util.IntentRouter;
import app.util.LiveDataBus;
import app.util.RoutePlanManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.DocumentsImageOrderActivity;
import com.bradaro.worker.activity.OrderGrabbingDetailsActivity;
import com.bradaro.worker.activity.OrderTakeMaxActivity;
import com.bradaro.worker.activity.RoutePlanActivity;
import com.bradaro.worker.activity.ScanAndInputGetOrderActivity;
import com.bradaro.worker.activity.SignAgreementTipDialogActivity;
import com.bradaro.worker.adapter.GrabbingOrderAdapter;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.GrabbingEvent;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;
import com.bradaro.worker.databinding.FragmentGrabbingBinding;
import com.bradaro.worker.listener.IndexedTextListener;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.listener.WaitTakeListListener;
import com.bradaro.worker.view.App;
import com.bradaro.worker.view.CustomLayoutManager;
import com.bradaro.worker.view.DialogForHomeMenu;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import worker.view.WaitTakeView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 【首页】 【抢单】
 */
public class GrabbingFragment extends BaseFragment<FragmentGrabbingBinding> implements IndexedTextListener, WaitTakeView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, TrackingListener, GrabbingOrderAdapter.OnGrabbingOrderListener, BaseQuickAdapter.OnItemChildClickListener, DialogLocationListener, WaitTakeListListener {

    public int pageIndex = 1, pageSize = 10;
    public RxPermissions permissionChecker;
    public boolean autoRefreshEnabled = true;
    /**
     * Set to 1 by the pull button; startLocation spins the refresh icon for every value except 2.
     */
    public int refreshType = 0;
    public GrabbingOrderAdapter orderAdapter;
    /**
     * Persisted under the Hawk key "sortType" (default 1) and passed to loadWaitTakeOrders on each
     * list request.
     */
    public int sortType = 1;
    public OrderTakePresenter grabPresenter;
    /**
     * Toggled by onResume and onPause; while true, autoRefreshForCount defers the refresh tip
     * instead of hiding it.
     */
    public boolean isPaused = false;
    /**
     * False until the first onResume finishes, so only later resumes re-register the location
     * listener that onPause clears.
     */
    public boolean hasResumed;
    /**
     * Any value other than 0 defers refresh-tip handling just like a paused fragment; changed
     * through setMapMode.
     */
    public int mapMode = 0;
    public boolean isScrollIdle = true;
    /**
     * False while a list request is in flight; onOrderListLoaded and onStopRefresh reset it, and
     * requestLocationRefresh refuses to start a new request while it is false.
     */
    public boolean canLocate = true;
    public boolean hasLoaded = false;
    public RotateAnimation rotateAnimation;
    /**
     * Re-read from UserSession on every onResume; a null value makes setOnGrabbingOrder always ask
     * for confirmation.
     */
    public WorkerInfoBean workerInfo;
    /**
     * Created lazily by startRefreshHandler and driven by a self-rescheduling message with what =
     * 1.
     */
    public Handler refreshHandler;
    /**
     * One-second interval subscription from startCountdown; cancelled before each list replacement
     * and in onDestroy.
     */
    public Disposable refreshTimer;
    /**
     * Re-read from Hawk on each resume; when false, autoRefreshForCount never reloads the list on
     * its own.
     */
    public boolean openNewOrderTip = true;
    /**
     * Set when a refresh tip had to be deferred, then consumed by refreshIfVisible once the
     * fragment is resumed and mapMode is 0.
     */
    public boolean needShowRefreshTip;
    /**
     * Set when an auto refresh was wanted while the app was in the background; onResume clears it
     * and reloads.
     */
    public boolean pendingRefresh;

    private void setRouteButtonVisible(Boolean visible) {
        // LiveData may deliver after the view binding is gone, so the update is skipped when no
        // binding exists.
        if (binding != null) {
            binding.routePlanContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void onShowScanChanged(Boolean visible) {
        // The posted value is ignored; visibility always comes from the stored "scanOrder" flag,
        // defaulting to hidden.
        refreshScanOrderVisibility();
    }

    private void onSortTypeChanged(Integer type) {
        // Routes a sort change from the bus through onItemUpdated with an empty message, so both
        // sources persist and reload the same way.
        onItemUpdated(type, "");
    }

    @Override
    public void onItemUpdated(int type, String message) {
        // The type is stored before reloadList, because the refresh it triggers ends in locateNow,
        // which reads sortType for the request.
        sortType = type;
        Hawk.put("sortType", type);
        reloadList();
    }

    @Override
    public List<WorkerWaitTakePageRequestBean.ListBean> getList() {
        // Returns the adapter's own backing list, so this needs afterViewsReady to have created
        // orderAdapter.
        return orderAdapter.getData();
    }

    public void refreshScanOrderVisibility() {
        boolean show = Hawk.get("scanOrder", false);
        if (binding != null) {
            binding.scanOrderContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void cancelRefreshTimer() {
        // The null check covers calls before startCountdown has ever run, such as an early
        // onDestroy.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
        }
    }

    @Override
    public void onRefreshed() {
        orderAdapter.notifyAllData();
    }

    /**
     * 根据订单号移除抢单列表中的指定订单项
     *
     * @param orderNo 订单编号，用于标识要移除的订单
     */
    public final void removeOrderByNo(String orderNo) {
        // 定义临时变量，存储要移除的订单位置
        int temp = -1;
        // 遍历订单列表，查找具有相同订单号的订单的位置
        for (int i = 0; i < orderAdapter.getData().size(); i++) {
            // The loop stops at the first match, so if two rows share an order number only the
            // first is removed.
            if (orderAdapter.getData().get(i).getOrderNo().equals(orderNo)) {
                temp = i;
                break;
            }
        }
        // 如果找到了具有相同订单号的订单，则移除该订单项
        if (temp != -1) {
            orderAdapter.remove(temp);
            // 如果移除后列表为空，则刷新列表
            if (orderAdapter.getData().size() == 0) {
                // Resetting with null after the last removal puts the adapter back into the empty
                // state that uses the empty view set in afterViewsReady.
                orderAdapter.setNewData(null);
            }
            // 发布更新取单数量的消息
            LiveDataBus.get().with("getTakeOrderNumber", Integer.class).setValue(orderAdapter == null ? 0 : orderAdapter.getData().size());
        }
    }

    @Override
    public void onGrabSuccess(String tuibtype, String orderNo, int tagType) {
        showToast("接单成功");
        removeOrderByNo(orderNo);
        RoutePlanManager.INSTANCE.loadOrderStatus();
        // Only the type string "3" posts DISTRIBUTION; every other value, null included, posts
        // WAIT_PICKUP.
        if ("3".equals(tuibtype)) {
            LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        } else {
            LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        }
    }

    @Override
    public void onGrabError(String message, int code, String orderNo) {
        // Only three codes are handled: 1403 offers a dialog whose confirm button opens a wallet
        // path through IntentRouter, 1409 opens OrderTakeMaxActivity with the message as the
        // "phoneNo" extra, and 1408 drops the order's row; any other code is ignored here.
        if (code == 1403) {
            DialogMessageBean bean = createConfirmDialogBean("保证金不足", "当前账号保证金不足\n无法进行接单，请先充值保证金。", "去充值");
            DialogFactory.getInstance().showMessageDialog(getActivity(), bean, new StartStopListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {//去充值
                    IntentRouter.openDetail(getActivity(), "/#/myWallet/earnestMoneyTopUp");
                }
            });
        } else if (code == 1409) {
            Intent intent = new Intent(getActivity(), OrderTakeMaxActivity.class);
            intent.putExtra("phoneNo", message);
            startActivity(intent);
        } else if (code == 1408) {
            removeOrderByNo(orderNo);
        }
    }

    /**
     * Builds a two-button dialog model with a fixed cancel label on the left and the given confirm
     * label, in the accent color, on the right.
     */
    public final DialogMessageBean createConfirmDialogBean(String title, String content, String ok) {
        DialogMessageBean bean = new DialogMessageBean();
        bean.setLeftText("取消");
        bean.setRightText(ok);
        bean.setTitle(title);
        bean.setRightColor(getResources().getColor(R.color.c_f9551a));
        bean.setMessage(content);
        return bean;
    }

    public void onVerifyState(String state, String amount) {
        if ("1".equals(state)) {        //1-已认证，2-未认证
        } else if ("2".equals(state)) {
        }
    }

    public final void showDepositOrInsurance(String state, String amount) {
        // For state "1" the amount is parsed as a long, and a parse failure leaves balance at 0.
        // For example, "500" shows the payment dialog with the formatted amount, while "abc" or
        // "0" shows nothing. Any other state shows the verification prompt.
        if ("1".equals(state)) {
            //实名认证
            long balance = 0;
            try {
                balance = Long.parseLong(amount);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (balance > 0) {
                //显示保险费用
                String detail = "您的余额不足无法参与保险，参与保\n险是为了保证您自身权益，保险是您\n个人自己购买，费用:" + AppUtils.formatCents(balance) + "元/天\n参与保后才能抢单，保单生成后，\n此费用不可退款!具体详情请联系客\n服了解。";
                DialogFactory.getInstance().showPaymentDialog(getActivity(), amount, detail, "去支付");
            }
        } else {
            DialogFactory.getInstance().showPaymentDialog(getActivity(), "", "您未实名认证，未参与\n保险，参与保险后才能抢单。", "去实名");
        }
    }

    /**
     * A no-argument Handler binds to the calling thread's Looper; here that is the main thread,
     * since the caller is onOrderListLoaded.
     */
    @SuppressLint("HandlerLeak")
    public final void startRefreshHandler() {
        if (refreshHandler == null) {
            refreshHandler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    if (orderAdapter != null) {
                        orderAdapter.notifyAllData();
                    }
                    // Each delivery rebinds every row and queues the next one, so the rebind
                    // repeats every 60 seconds until message 1 is removed.
                    refreshHandler.sendEmptyMessageDelayed(1, 60000);
                }
            };
        } else {
            // Removing the pending message before queuing a new one keeps exactly one message 1
            // queued. Calling this twice restarts the 60-second wait instead of doubling the rate.
            refreshHandler.removeMessages(1);
        }
        refreshHandler.sendEmptyMessageDelayed(1, 60000);
    }

    @Override
    public void onOrderListLoaded(List<WorkerWaitTakePageRequestBean.ListBean> list) {
        // Reopening canLocate first lets a later pull start a new request even if the rest of this
        // method fails.
        canLocate = true;
        // The old interval must be disposed before startCountdown replaces the field; otherwise
        // the old subscription would keep ticking with no way to cancel it.
        cancelRefreshTimer();
        // The marked entries are positions in the old list, so they are cleared before the data is
        // replaced.
        orderAdapter.getNeedRefresh().clear();
        binding.refreshLayout.finishRefresh(true);
        try {
            // list.size() throws on a null list, but the catch keeps that from reaching the null
            // check below.
            Log.e("check_data_length", list.size() + "");
            Log.e("check_data", new Gson().toJson(list));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (list == null || list.size() == 0) {
            orderAdapter.setNewData(null);
        } else {
            orderAdapter.setNewData(list);
        }
        // The 60-second full rebind runs only for a non-empty list when the worker's display
        // status is 3; in every other case any queued tick is dropped.
        if (orderAdapter.getData().size() > 0 && workerInfo != null && workerInfo.getAppTimeConsumingDisplayStatus() == 3) {
            startRefreshHandler();
        } else if (refreshHandler != null && refreshHandler.hasMessages(1)) {
            refreshHandler.removeMessages(1);
        }
        RoutePlanManager.INSTANCE.refreshRoutePlan();
        hideLocationTip();
        startCountdown();
        // Publishes the row count so other screens can show how many orders are waiting.
        LiveDataBus.get().with("getTakeOrderNumber", Integer.class).setValue(orderAdapter == null ? 0 : orderAdapter.getData().size());
    }

    public final void hideLocationTip() {
        // The tip stays visible until UserSession holds a location.
        if (UserSession.INSTANCE.getInstance().getLocation() != null) {
            binding.locationTip.setVisibility(View.GONE);
        }
    }

    public final void startCountdown() {
        // Ticks once per second and calls refreshVisibleItems on the main thread, because it
        // touches views.
        refreshTimer = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        refreshVisibleItems();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    public final void refreshVisibleItems() {
        // Only rows on screen are rebound. For example, with rows 2 to 5 visible and marked keys
        // {1, 3, 7}, only row 3 gets notifyItemChanged. The cast relies on the installed manager
        // being a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.orderRecycler.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (orderAdapter.getData().size() > 0 && orderAdapter.getNeedRefresh().size() > 0) {
            for (int i = 0; i < orderAdapter.getNeedRefresh().size(); i++) {
                // getNeedRefresh is read by index through keyAt, and each key is taken as an
                // adapter position.
                int key = orderAdapter.getNeedRefresh().keyAt(i);
                Log.e("aaaa", key + "bb");
                if (key >= firstVisibleItemPosition && key <= lastVisibleItemPosition) {
                    orderAdapter.notifyItemChanged(key);
                }
            }
        }
    }

    @Override
    public void onAccuracyChecked(boolean accurate) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped before any child id is checked.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_grab_order:
                WorkerWaitTakePageRequestBean.ListBean itemBean = orderAdapter.getItem(position);
                if (itemBean != null) {
                    // The creation type is read from the same position as the order number, so
                    // both values describe one row.
                    grabPresenter.takeOrder(itemBean.getOrderNo(), ((WorkerWaitTakePageRequestBean.ListBean)orderAdapter.getData().get(position)).getOrderCreationType());
                }
                break;

            case R.id.lin_grabbing_large:
                // Guards against a stale position after rows were removed; photo rows with no
                // image URL do nothing.
                if (orderAdapter.getData() == null || orderAdapter.getData().size() <= position) {
                    return;
                }
                if (TextUtils.isEmpty(orderAdapter.getItem(position).getPhotoOrderImg())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DocumentsImageOrderActivity.class);
                intent.putExtra("save", true);//是否保存
                intent.putExtra("imageUrl", orderAdapter.getItem(position).getPhotoOrderImg());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBindingReady(FragmentGrabbingBinding viewBinding) {
        super.onBindingReady(viewBinding);
        // Makes this fragment the receiver of RoutePlanManager callbacks as soon as the binding
        // exists.
        RoutePlanManager.INSTANCE.setCallback(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void afterViewsReady() {
        super.afterViewsReady();
        // The check prevents a double registration, which EventBus rejects, if views are rebuilt
        // while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Restores the last chosen sort so the first request uses it.
        sortType = Hawk.get("sortType", 1);
        refreshScanOrderVisibility();
        ((SimpleItemAnimator) binding.orderRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        /**
         * 滑动状态改变
         */
        binding.orderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading pauses while the list is dragged or settling and resumes when it
                // stops; failures are only printed so scrolling is not interrupted.
                isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        if (getContext() != null) { //重新开始加载图片
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    try {
                        if (getContext() != null) { //暂停加载图片
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        //抢单的接口回调
        grabPresenter = new OrderTakePresenter((BaseCoreActivity) getActivity());
        // The presenter reports results back through the WaitTakeView callbacks implemented here.
        grabPresenter.setView(this);
        //定位更新的接口回调
        LocationTracker.getInstance().setTrackingListener(this);
        // The adapter gets this fragment as its grab listener, so the adapter's grab callbacks
        // arrive in setOnGrabbingOrder.
        orderAdapter = new GrabbingOrderAdapter(this);
        //如果空就显示空布局
        View errorLayout = LayoutInflater.from(getActivity()).inflate(R.layout.error_layout, null);
        ((ImageView) errorLayout.findViewById(R.id.iv_load_exception)).setImageResource(R.mipmap.icon_order_data_empty);
        ((TextView) errorLayout.findViewById(R.id.tv_load_exception)).setText(getString(R.string.empty_order_message));
        // The inflated empty layout replaces the default icon and message with order-specific
        // ones.
        orderAdapter.setEmptyView(errorLayout);//设置了空布局
        binding.orderRecycler.setLayoutManager(new CustomLayoutManager(getActivity()));
        binding.orderRecycler.setAdapter(orderAdapter);

        RoutePlanManager.INSTANCE.loadOrderStatus();
        binding.menuButton.setOnClickListener(this);
        binding.pullButton.setOnClickListener(this);
        binding.scanButton.setOnClickListener(this);
        binding.scanIcon.setOnClickListener(this);
        //下拉刷新组件
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setHeaderTriggerRate(0.7f);
        binding.refreshLayout.setReboundDuration(100);
        binding.refreshLayout.setDragRate(0.8f);
        //下拉刷新的接口回调
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull never loads the list directly; it goes through requestLocationRefresh,
                // which checks permission and the stored location first.
                requestLocationRefresh();
            }
        });
        //去上线的按钮点击
        binding.goOnlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveDataBus.get().with("goOnline", Boolean.class).setValue(true);
            }
        });
        binding.routePlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(RoutePlanActivity.class);
            }
        });
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        binding.openSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppSettings(getActivity(), 5);
            }
        });
        // Location starts last, so the adapter, presenter and listeners exist before the callbacks
        // that call reloadList can arrive.
        startLocationRefresh();
    }

    @Override
    public int getLayoutId() {
        // The three observers use the fragment as lifecycle owner, so they only deliver while it
        // is active.
        LiveDataBus.get()
                .with("showRoutePlan", Boolean.class)
                .observe(this, visible -> setRouteButtonVisible(visible));
        LiveDataBus.get()
                .with("showScan", Boolean.class)
                .observe(this, visible -> onShowScanChanged(visible));
        LiveDataBus.get()
                .with("sortType", Integer.class)
                .observe(this, type -> onSortTypeChanged(type));

        return R.layout.fragment_grabbing;
    }

    public void setMapMode(int mode) {
        this.mapMode = mode;
        // Changing the mode may release a refresh tip that was deferred while another mode was
        // shown.
        refreshIfVisible();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClick(View v) {
        // The menu dialog reports back to this fragment, for example through onItemUpdated when a
        // sort is chosen.
        if (R.id.menu_button == v.getId()) {
            DialogForHomeMenu dialogMore = new DialogForHomeMenu(requireActivity());
            dialogMore.setListener(this);
            dialogMore.show();
        } else if (R.id.pull_button == v.getId()) {
            if (AppUtils.isFastClick()) {
                return;
            }
            // A manual pull marks refreshType 1 and asks for permission without forcing, so a
            // missing permission is requested through the "requestLocation" bus key.
            refreshType = 1;
            requestLocationPermission(false);
        } else if (R.id.scan_button == v.getId() || R.id.scan_icon == v.getId()) {//跳转到扫描页面
            startActivity(new Intent(getActivity(), ScanAndInputGetOrderActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Stops the one-second timer, the 60-second message and EventBus delivery so none of them
        // reach the fragment after it is destroyed.
        super.onDestroy();
        cancelRefreshTimer();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(1);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //实现抢单的方法
    @Override
    public void setOnGrabbingOrder(String orderNo, int orderCreationType) {
        try {
            if (AppUtils.isFastClick()) {
                return;
            }
            // Nothing is taken while the list is empty.
            if (orderAdapter.getData() != null && orderAdapter.getData().size() > 0) {
                // Confirmation is asked when worker info is missing or its popup flag is 1; any
                // other flag value takes the order straight away.
                if (workerInfo == null || 1 == workerInfo.getUserGrabOrdersPopupFlag()) {
                    DialogMessageBean bean = createConfirmDialogBean("是否确认抢单？", "", "确认");
                    DialogFactory.getInstance().showMessageDialog(getActivity(), bean, new StartStopListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onStop() {
                            grabPresenter.takeOrder(orderNo, orderCreationType);
                        }
                    });
                } else {
                    grabPresenter.takeOrder(orderNo, orderCreationType);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        // Location needs the binding for the icon animation and fine-location permission; without
        // either it returns and starts nothing.
        if (binding == null) {
            return;
        }
        permissionChecker = new RxPermissions(this);
        if (!permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        if (rotateAnimation == null) {
            // Built once and reused, turning one full circle around the icon's center in 800 ms.
            rotateAnimation = new RotateAnimation(0, 360,   //从0度旋转到360度
                    Animation.RELATIVE_TO_SELF, 0.5f, //以自身中心为旋转轴心
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(800);//设置动画的持续时间
        }
        if (refreshType == 1) {
            binding.refreshIcon.startAnimation(rotateAnimation);
        } else if (refreshType == 2) {
        } else {
            binding.refreshIcon.startAnimation(rotateAnimation);
        }
        // Asks for a single fix; the result comes back through onLocationReceived.
        SingleLocationManager.getInstance().startOnceLocation(getActivity());
    }

    @Override
    public void onFirstFix(AMapLocation location) {
        // A null fix or one at exactly (0, 0) is ignored.
        if (location == null || location.getLongitude() == 0 && location.getLatitude() == 0) {
        } else {
            // When rows already exist, a first fix only rebinds them, because distances can now be
            // shown; an empty list is reloaded instead.
            if (orderAdapter != null && orderAdapter.getData() != null && orderAdapter.getData().size() != 0) {
                orderAdapter.notifyAllData();
                hideLocationTip();

            } else {
                reloadList();
            }
        }
    }

    @Override
    public void onLocationReceived(AMapLocation location) {
        hideLoading();
        // Error code 0 means the fix succeeded and the list reloads; any other code shows the
        // location tip.
        if (location.getErrorCode() == 0) {
            hideLocationTip();
            reloadList();
        } else {
            binding.locationTip.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestLocationPermission(boolean force) {
        permissionChecker = new RxPermissions(this);
        // Both coarse and fine location must be granted before a fix is requested.
        if (permissionChecker.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            // The forced call at startup only shows the tip; a non-forced call posts
            // "requestLocation" so an observer of that key can ask for permission.
            if (force) {
                binding.locationTip.setVisibility(View.VISIBLE);
            } else if (force && Hawk.get("refuseLocation", false)) {
                return;
            } else {
                LiveDataBus.get().with("requestLocation", Boolean.class).postValue(force);
            }
        }
    }

    public void reloadList() {
        if (binding == null) {
            return;
        }
        // Jumps to the top first so the refresh header is visible when autoRefresh pulls it down.
        if (orderAdapter.getData() != null && orderAdapter.getData().size() > 0) {
            //scrollToPosition 立即显示到指定的position位置
            binding.orderRecycler.scrollToPosition(0);
        }
        // Starts the refresh 100 ms later, which calls onRefresh and so requestLocationRefresh;
        // this is the only path from here to a new request.
        binding.refreshLayout.autoRefresh(100);
    }

    public final void refreshIfVisible() {
        try {
            // A deferred tip is hidden only in map mode 0 while resumed; otherwise
            // needShowRefreshTip stays set for a later call.
            if (mapMode == 0 && !isPaused && needShowRefreshTip) {
                hideRefreshTipDelayed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 延迟隐藏提示
     */
    public final void hideRefreshTipDelayed() {
        try {
            // Clearing the flag first means a second call while the delay is pending does not
            // queue another hide.
            needShowRefreshTip = false;
            binding.refreshTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.refreshTip.setVisibility(View.GONE);
                }
            }, 3000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onInsuranceResult(String state, String amount) {
        // Passes the result on, and showDepositOrInsurance decides which dialog, if any, appears.
        onVerifyState(state, amount);
        showDepositOrInsurance(state, amount);
    }

    @Override
    public void onSignAgreement() {
        openActivity(SignAgreementTipDialogActivity.class);
    }

    /**
     * 启动定位
     */
    public final void startLocationRefresh() {
        // The listener is set before requesting permission, so a fix started by startLocation is
        // delivered here.
        SingleLocationManager.getInstance().setLocationListener(this);
        requestLocationPermission(true);
    }

    public void requestLocationRefresh() {
        // Each early return that leaves the refresh header open calls finishRefresh(false) so it
        // does not keep spinning, including when a request is already running.
        if (!canLocate) {
            binding.refreshLayout.finishRefresh(false);
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        binding.refreshTip.setVisibility(View.GONE);
        boolean hasLocationPermission = getActivity().getPackageManager()
                .checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!hasLocationPermission) {
            binding.locationTip.setVisibility(View.VISIBLE);
            binding.refreshLayout.finishRefresh(false);
        } else {
            binding.locationTip.setVisibility(View.GONE);
            if (grabPresenter != null) {
                LatLng origPoint = UserSession.INSTANCE.getInstance().getLatLng();
                // A stored point at exactly (0, 0) counts as no location, and the refresh ends
                // without a request.
                if (origPoint != null && !(origPoint.latitude == 0 && origPoint.longitude == 0)) {
                    locateNow();
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            } else {
                binding.refreshLayout.finishRefresh(false);
            }
        }
    }

    public final void locateNow() {
        // Closing canLocate before the call blocks overlapping pulls until the presenter answers.
        canLocate = false;
        grabPresenter.loadWaitTakeOrders(sortType);
    }

    @Override
    public void onStopRefresh() {
        // Reopens requests when the presenter ends a load without delivering a list.
        canLocate = true;
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh(false);
    }

    public void setListVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        // Online state shows the refresh list; offline state hides it and shows the offline icon,
        // hint and panel together.
        binding.refreshLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.offlineIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.offlineHint.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.offlinePanel.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    //条目点击进入抢单详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Positions beyond the current data are ignored, and any exception while opening the
            // details is printed rather than thrown.
            if (orderAdapter.getData() == null || position >= orderAdapter.getData().size()) {
                return;
            }
            Intent intent = new Intent(getActivity(), OrderGrabbingDetailsActivity.class);
            intent.putExtra("orderNo", orderAdapter.getItem(position).getOrderNo());
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delItem(GrabbingEvent eventBean) {
        try {
            int what = eventBean.what;
            // Events with what 1 or -1 are ignored; any other value removes the order whose number
            // the event carries.
            if (what == 1) {

            } else if (what == -1) {

            } else {
                removeOrderByNo(eventBean.orderNo);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // The new-order tip setting is re-read on every resume, so a change made on another screen
        // takes effect at once.
        openNewOrderTip = Hawk.get("openNewOrderTip", true);
        refreshIfVisible();
        if (hasResumed) {
            SingleLocationManager.getInstance().setLocationListener(this);
        }
        // An auto refresh deferred while in the background runs once here, and the flag is cleared
        // first so it runs only once.
        if (pendingRefresh) {
            pendingRefresh = false;
            reloadList();
        }
        workerInfo = UserSession.INSTANCE.getInstance().getWorkerInfo();
        hasResumed = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // The location listener is dropped while paused and restored in onResume, so fixes do not
        // reach a hidden fragment.
        SingleLocationManager.getInstance().clearLocationListener();
    }

    /**
     * 订单数少于设置的数量时自动刷新列表，否则处理刷新提示
     */
    public void autoRefreshForCount(String status) {
        try {
            // The default of 5 is replaced by the worker's own setting when one exists, and a
            // value of 0 turns auto refresh off. For example, with a limit of 5 and 3 rows shown,
            // the list reloads at once in the foreground, or onResume reloads it later.
            int maxCount = 5;
            if (UserSession.INSTANCE.getInstance().getWorkerInfo() != null) {
                maxCount = UserSession.INSTANCE.getInstance().getWorkerInfo().getGrabSingleRefresh();
            }
            // 判断是否需要自动刷新接单
            if (maxCount != 0 && orderAdapter.getData().size() < maxCount && openNewOrderTip) {
                if (App.getInstance().isForeground()) {
                    reloadList();
                } else {
                    pendingRefresh = true;
                }
            } else if (isPaused || mapMode != 0) {
                needShowRefreshTip = true;
            } else {
                hideRefreshTipDelayed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 切换两组视图的显示状态
     */
    public void switchEmptyState(boolean value) {
        if (binding == null) {
            return;
        }
        // Exactly one of the two layouts is visible after each call.
        if (value) {
            binding.enabledLayout.setVisibility(View.VISIBLE);
            binding.disabledLayout.setVisibility(View.GONE);
        } else {
            binding.enabledLayout.setVisibility(View.GONE);
            binding.disabledLayout.setVisibility(View.VISIBLE);
        }
    }
}

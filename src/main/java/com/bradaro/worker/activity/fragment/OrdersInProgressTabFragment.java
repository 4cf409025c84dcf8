/*
 * Lists the orders of one status, passed in its arguments, by fetching them through
 * OrderStatusPresenter, which is given this fragment as its view, and showing the sorted result in
 * a RecyclerView with an empty-state layout. Reloads come from pull-to-refresh, lifecycle and
 * visibility changes, and LiveDataBus messages keyed by status or sort type. The shared resumed,
 * userVisible, refreshRequested and refreshing flags decide whether a reload goes ahead. Once a
 * list is shown, a single CountDownTimer lowers per-order countdowns every second and redraws only
 * the visible rows while scrolling is idle. Row actions take an order, confirm pickup or confirm
 * delivery, sometimes through a proof dialog that stores the pending order for onImageUploaded;
 * the success callbacks remove the row and post tab counts and tab switches on the bus.
 */
package com.bradaro.worker.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.DocumentsImageOrderActivity;
import com.bradaro.worker.activity.HelpBuySubmitActivity;
import com.bradaro.worker.activity.OrderTabDetailsActivity;
import com.bradaro.worker.activity.OrderTabDetailsDoneActivity;
import com.bradaro.worker.activity.RoutePlanActivity;
import com.bradaro.worker.adapter.OrdersInProgressAdapter;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.OrderInProgressResponse;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.databinding.FragmentOrdersTabBinding;
import com.bradaro.worker.listener.ItemSelectionListener;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.DialogForPhoneList;
import com.bradaro.worker.view.dialog.DialogForOrderDone;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import worker.view.OrderProgressView;

import app.dialog.DialogFactory;

import app.location.LocationUpdateListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.presenter.OrderStatusPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.session.UserSession;

import app.util.LiveDataBus;
import app.util.OrderSorter;
import app.util.RoutePlanManager;
import app.util.SoundPlayer;

import app.watermark.WatermarkHelper;

/**
 * 首页待收件，派件Tab
 */
public class OrdersInProgressTabFragment extends BaseFragment<FragmentOrdersTabBinding> implements ItemSelectionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderProgressView, LocationUpdateListener {

    /**
     * Set from the arguments in afterViewsReady; it names this tab's own LiveDataBus channel,
     * picks the sort, empty text and click target, and is sent to the presenter on every fetch.
     * Without arguments it stays empty, no status switch matches, and the countdown, empty-state
     * text and item click do nothing.
     */
    public String status = "";
    public OrdersInProgressAdapter orderAdapter;
    public OrderStatusPresenter orderPresenter;
    /**
     * Beans the countdown timer lowers on each tick; set to null when a response has no orders, so
     * the timer then finds nothing to update.
     */
    public List<OrderListBean> orderList;
    /**
     * Order number saved when a proof or confirm dialog opens and read back when it closes;
     * pendingPosition is set only on the pickup-proof path.
     */
    public String pendingOrderNo;
    public int  pendingPosition;
    public boolean pickupProofMode;// true 为揽件凭证，false 为送达凭证
    public DialogForOrderDone orderDoneDialog;

    public boolean listLoaded = false;// 列表已成功加载
    /**
     * Compared with the clock in onItemUnselected so that automatic actions run at most once every
     * 4000 ms.
     */
    public long lastActionTime;// 上次自动操作的时间
    /**
     * Read again from the Hawk key autoDw on every onResume, even a skipped one; only
     * onItemUnselected reads it.
     */
    public boolean autoDownload = false;

    /**
     * Puts the status in the arguments bundle so it survives fragment recreation; afterViewsReady
     * reads it back under the same "status" key.
     */
    public static OrdersInProgressTabFragment newInstance(String type) {
        OrdersInProgressTabFragment taskInorderFragmrnt = new OrdersInProgressTabFragment();
        Bundle arg = new Bundle();
        arg.putString("status", type);
        taskInorderFragmrnt.setArguments(arg);
        return taskInorderFragmrnt;
    }

    /**
     * One timer per fragment: both start methods return early while it is non-null, onFinish
     * clears it before starting a new one, and onDestroy cancels and clears it.
     */
    public CountDownTimer countdownTimer;
    /**
     * Set from the "canScroll" bus message; together with scrollIdle it must be true before a
     * timer tick redraws rows.
     */
    public boolean canScroll = true;
    public boolean scrollIdle = true;

    private void setCanScroll(Boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public int getLayoutId() {
        // Observers are registered with the fragment as lifecycle owner; the sort handlers compare
        // status only when a message arrives.
        LiveDataBus.get().with("canScroll", Boolean.class).observe(this, this::setCanScroll);
        LiveDataBus.get().with("showRoutePlan", Boolean.class).observe(this, this::setRoutePlanVisible);

        // 监听派件、揽件列表的排序条件
        LiveDataBus.get().with("disSortType", Integer.class).observe(this, this::onDistributionSortChanged);
        LiveDataBus.get().with("pickSortType", Integer.class).observe(this, this::onPickupSortChanged);
        return R.layout.fragment_orders_tab;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // 获取想要展示的状态列表
        if (getArguments() != null) {
            // The key is always present when the fragment is built with newInstance.
            status = getArguments().getString("status");
        }
        // 监听tab item选择的通知，来更新数据
        LiveDataBus.get().with(status, Boolean.class).observe(this, this::onTabVisibilityChanged);
        // The refresh message carries a status string, and only the tab whose status matches
        // reloads, after the same 800 ms delay used for tab switches.
        LiveDataBus.get().with("RefreshOrder", String.class).observe(this, this::onRefreshOrderRequested);

        // Only pull-down refresh is enabled; the trigger rate, rebound duration and drag rate set
        // how the header responds to the pull.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setHeaderTriggerRate(0.7f);
        binding.refreshLayout.setReboundDuration(100);
        binding.refreshLayout.setDragRate(0.8f);

        // The host activity is cast to BaseCoreActivity here, so a host of any other type throws
        // ClassCastException.
        orderPresenter = new OrderStatusPresenter((BaseCoreActivity) getActivity(), this);
        // 设置滚动监听器
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 更新 scrollIdle 标志
                scrollIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动停止
                    try {
                        // A Glide failure, for example while the fragment is detaching, is printed
                        // rather than allowed to escape the scroll callback.
                        if (getContext() != null) Glide.with(getContext()).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    try {
                        if (getContext() != null) Glide.with(getContext()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 刷新，拉取订单数据
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing refreshing first lets reloadIfReady pass its refreshing check, so a
                // manual pull fetches whenever the fragment is resumed and the visibility rule
                // allows it.
                refreshing = false;
                reloadIfReady();
            }
        });

        // 去往路线规划页面
        binding.routePlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RoutePlanActivity.class);
            }
        });

        // 去定位当前位置，并回到最上方
        binding.locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top first; startLocating then spins the locate icon and triggers
                // autoRefresh, which scrolls again and reloads.
                binding.recyclerView.smoothScrollToPosition(0);
                startLocating();
            }
        });

        // 设置数据适配器
        orderAdapter = new OrdersInProgressAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(orderAdapter);

        // 订单子项点击事件
        orderAdapter.setOnItemChildClickListener(this);
        // 订单项目点击事件
        orderAdapter.setOnItemClickListener(this);
    }

    private void setRoutePlanVisible(Boolean b) {
        if (binding != null) {
            binding.routePlanLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 派件列表排序条件变化时刷新
     */
    private void onDistributionSortChanged(Integer updatedStatus) {
        // Only the DISTRIBUTION tab reacts to delivery sort changes, and the sort value itself is
        // ignored: scrollToTop triggers autoRefresh, and the fresh response is sorted again in
        // showOrderProgress.
        if (binding != null && status.equals("DISTRIBUTION")) {
            scrollToTop();
        }
    }
    /**
     * 揽件列表排序条件变化时刷新
     */
    private void onPickupSortChanged(Integer updatedStatus) {
        // Every tab other than DISTRIBUTION treats itself as a pickup list and reacts to pickup
        // sort changes.
        if (binding != null && !status.equals("DISTRIBUTION")) {
            scrollToTop();
        }
    }
    private void onTabVisibilityChanged(Boolean isVisible) {
        // refreshing is cleared at once even when isVisible is false; only a true value fetches,
        // 800 ms later, and nothing is posted when there is no view.
        refreshing = false;
        // 延迟800毫秒后再刷新数据
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.postDelayed(() -> {
                if (isVisible) {
                    reloadData();
                }
            }, 800);
        }
    }
    // 收到刷新通知，状态与当前页相同时刷新
    private void onRefreshOrderRequested(String status) {
        refreshing = false;
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.postDelayed(() -> {
                // The parameter shadows the field, so this.status is needed to compare against the
                // tab's own status.
                if (status.equals(this.status)) {
                    reloadData();
                }
            }, 800);
        }
    }
    public  void scrollToTop(){
        scrollTopAndStopRefresh();
    }
    @Override
    public void showProgress(int position,String radius,String status) {
        // 状态为3时移除订单，否则更新为揽件中并记录开始揽件的时间
        try {
            // Status "3" drops the row; any other status marks the row PICKING, stamps the current
            // time in milliseconds and stores the radius. A stale position past the end of the
            // data throws, and the exception is printed and swallowed.
            if("3".equals(status)){
                removeOrderAt(position);
            }else {
                orderAdapter.getData().get(position).setTimePicking("" + System.currentTimeMillis());
                orderAdapter.getData().get(position).setExpressStatus("PICKING");
                orderAdapter.getData().get(position).setRangeRadius(radius);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除相应的订单
     * @param position 要remove的position
     */
    public void removeOrderAt(int position) {
        // The row is removed only when the position is in range, but the empty-state check and
        // both bus messages run either way. The DISTRIBUTION message reaches the delivery tab's
        // onTabVisibilityChanged observer, which reloads it.
        RoutePlanManager.INSTANCE.loadOrderStatus();
        if(orderAdapter.getData()!=null && orderAdapter.getData().size()>position) {
            orderAdapter.remove(position);
        }
        if (orderAdapter.getData().size() == 0) {
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            updateEmptyState();
        } else {
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
        }
        LiveDataBus.get().with("changeTabNum", Integer.class).setValue(1);
        LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
    }

    /**
     * 凭证对话框确认后，提交揽件或送达
     * @param code 填写的内容
     */
    @Override
    public void onImageUploaded(String code) {
        // pickupProofMode was set when the dialog opened; the pickup path also passes the saved
        // row position, while delivery is confirmed by order number alone.
        if(pickupProofMode) {
            orderPresenter.confirmPickup(pendingOrderNo, code, pendingPosition);
        } else {
            orderPresenter.confirmDelivery(pendingOrderNo, code);
        }
    }

    /**
     * 列表有数据时启动Timer来更新UI
     */
    public final void startCountdownIfNeeded() {
        // The loop always breaks on its first pass, so this just starts one timer when the list is
        // non-empty; statuses other than the three listed never start one.
        if (countdownTimer != null) return;

        switch (status) {
            case "WAIT_PICKUP":
            case "PICKING":
            case "DISTRIBUTION":
                if (orderList != null && orderList.size() > 0) {
                    for (OrderListBean o : orderList) {
                        startCountdown();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * 开启计时器，更新UI
     */
    public final void startCountdown() {
        if (countdownTimer != null) return;

        // Runs for 24 * 3600 * 24 * 1000 = 2,073,600,000 ms, which is 24 days, ticking every 1000
        // ms; onFinish starts a new timer, so ticking goes on until onDestroy.
        countdownTimer = new CountDownTimer(24 * 3600 * 24 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                switch (status) {
                    case "WAIT_PICKUP":
                    case "PICKING": // 待收件和揽件中都更新揽件倒计时
                        if (orderList != null && orderList.size() > 0) {
                            for (OrderListBean o : orderList) {
                                // Only beans with flag 1 count down, by 1 per tick, so "120"
                                // becomes "119" a second later; the values are kept as strings and
                                // parsed on every tick.
                                if (1 == o.getCountdownTimeFlag()) {
                                    o.setPickUpCountdownTime(String.valueOf(Long.parseLong(o.getPickUpCountdownTime()) - 1));
                                }
                            }
                        }
                        break;
                    case "DISTRIBUTION":
                        if (orderList != null && orderList.size() > 0) {
                            for (OrderListBean o : orderList) {
                                if (1 == o.getCountdownTimeFlag()) {
                                    o.setDistributionCountdownTime(String.valueOf(Long.parseLong(o.getDistributionCountdownTime()) - 1));
                                }
                            }
                        }
                        break;
                }
                // Redraws only the visible range with the "update" payload so the adapter can
                // rebind partially; for example, first visible 2 and last visible 6 give 6 + 1 - 2
                // = 5 rows starting at 2.
                if (orderAdapter != null && canScroll && scrollIdle) {
                    // 获取当前显示的第一个可见项位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    if (orderAdapter.getData().size() > 0) {
                        orderAdapter.notifyItemRangeChanged(firstVisibleItemPosition,
                                lastVisibleItemPosition + 1 - firstVisibleItemPosition, "update");
                    }
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field lets the guard in startCountdown pass, so a new 24-day timer
                // starts at once.
                countdownTimer.cancel();
                countdownTimer = null;
                startCountdown(); // 重新启动定时器
            }
        }.start();
    }

    public final void reloadData() {
        if (binding != null && orderPresenter != null) {
            // Fetches without the flag checks in reloadIfReady and without showing or finishing
            // the refresh header.
            orderPresenter.updateExpressStatus(status);
        }
    }

    /**
     * resumed is set in onResume and cleared in onDestroyView; refreshRequested is set by the
     * first fetch in reloadIfReady; refreshing is set when a list response arrives and blocks
     * reloads until a pull, tab message, refresh message or locate clears it.
     */
    public boolean resumed = false;
    public boolean refreshRequested = false;
    public boolean userVisible = false;
    public boolean refreshing = false;
    public RotateAnimation animation = null;

    // 满足条件时拉取订单数据，否则结束刷新
    public final void reloadIfReady() {
        if (binding == null) return;
        if (orderPresenter == null) {
            binding.refreshLayout.finishRefresh();
            return;
        }

        // The first fetch after resume needs only resumed, because refreshRequested starts false;
        // after that the tab must also be visible, and any blocked case still ends the header
        // animation.
        if (!resumed || (refreshRequested && !userVisible) || refreshing) {
            binding.refreshLayout.finishRefresh();
            return;
        }

        // From here on, a tab that is not visible finishes the refresh instead of fetching.
        refreshRequested = true;
        orderPresenter.updateExpressStatus(status);
    }

    public final void scrollTopAndStopRefresh() {
        if (binding == null || orderPresenter == null) {
            return;
        }
        // Scrolls only when there are rows, but autoRefresh always runs; its onRefresh clears
        // refreshing and goes through reloadIfReady.
        if (orderAdapter.getData() != null && orderAdapter.getData().size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
        // 触发自动刷新
        binding.refreshLayout.autoRefresh();
    }

    public final void reloadOnVisible() {
        // Uses the same gate as reloadIfReady, then goes through autoRefresh so the header shows
        // while the fetch runs.
        if (!resumed || (refreshRequested && !userVisible) || refreshing) {
            return;
        }
        scrollTopAndStopRefresh();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only a view tagged "1" triggers the order action; other tags ignore the tap.
            case R.id.click_order_seek: // tag为1时执行订单操作
                if (view.getTag() != null && "1".equals(view.getTag().toString())) {
                    onItemSelected(position);
                }
                break;
            case R.id.tel:
                // 调出拨打电话的选择框
                DialogForPhoneList dialog = new DialogForPhoneList(requireActivity());
                dialog.show();
                dialog.showOrderPhones(orderAdapter.getData().get(position));
                break;
            case R.id.image_url:
                // Opens the order photo, with save set to true, in DocumentsImageOrderActivity.
                Intent intent1 = new Intent(getContext(), DocumentsImageOrderActivity.class);
                intent1.putExtra("imageUrl", orderAdapter.getData().get(position).getPhotoOrderImg());
                intent1.putExtra("save", true);
                startActivity(intent1);
                break;
        }
    }

    public void updateEmptyState() {
        switch (status) {
            case "WAIT_PICKUP":
            case "PICKING":
                binding.emptyLayout.emptyImage.setImageResource(R.drawable.iv_no_data);
                // When offline, the pickup and delivery tabs show the same offline text resource.
                if (UserSession.INSTANCE.getInstance().isOnline()) {
                    binding.emptyLayout.emptyText.setText(getString(R.string.no_new_orders_notice));
                } else {
                    binding.emptyLayout.emptyText.setText(getString(R.string.no_new_orders_notice_kg));
                }
                break;
            case "DISTRIBUTION":
                binding.emptyLayout.emptyImage.setImageResource(R.drawable.iv_no_data);
                if (UserSession.INSTANCE.getInstance().isOnline()) {
                    binding.emptyLayout.emptyText.setText(getString(R.string.no_delivery_orders_notice));
                } else {
                    binding.emptyLayout.emptyText.setText(getString(R.string.no_new_orders_notice_kg));
                }
                break;
        }
    }

    @Override
    public void showOrderProgress(OrderInProgressResponse response) {
        // 更新总订单量
        LiveDataBus.get().with("tabOrderNum").setValue(new int[]{response.getWaitPickupCount(), response.getDistributionCount()});
        binding.refreshLayout.finishRefresh(true);
        // Setting refreshing here makes the next resume or visibility change skip reloading until
        // something clears the flag.
        refreshing = true;
        if (response.getList() == null || response.getList().size() == 0) {
            // The list is cleared, but a running timer is not cancelled; it keeps ticking over a
            // null list.
            orderList = null;
            orderAdapter.setNewData(null);
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            updateEmptyState();
        } else {
            // Only when online is the list sorted, shown and the timer started; offline only the
            // empty text changes, and the previous rows and empty-layout visibility stay as they
            // were.
            if (UserSession.INSTANCE.getInstance().isOnline()) {
                binding.emptyLayout.getRoot().setVisibility(View.GONE);
                if (status.equals("DISTRIBUTION")) {
                    // 根据自定义排序规则排序
                    orderList = OrderSorter.INSTANCE.sortByDisType(response.getList());
                } else {
                    orderList = OrderSorter.INSTANCE.sortByPickType(response.getList());
                }
                orderAdapter.setNewData(orderList);
                startCountdownIfNeeded();
                listLoaded = true;
            } else {
                binding.emptyLayout.emptyText.setText(getString(R.string.no_new_orders_notice_kg));
                return;
            }
        }
    }

    /**
     * Makes the same text choice as updateEmptyState, but checks offline first and leaves the
     * image alone; every status other than DISTRIBUTION gets the new-orders text.
     */
    public void updateActionText() {
        if (binding == null) return;
        if (!UserSession.INSTANCE.getInstance().isOnline()) {
            binding.emptyLayout.emptyText.setText(getString(R.string.no_new_orders_notice_kg));
        } else if (status.equals("DISTRIBUTION")) {
            binding.emptyLayout.emptyText.setText(getString(R.string.no_delivery_orders_notice));
        } else {
            binding.emptyLayout.emptyText.setText(getString(R.string.no_new_orders_notice));
        }
    }

    @Override
    public void onProgressUpdate(int position) {
        // Called after a successful take; removing the row also refreshes route status and tab
        // counts in removeOrderAt.
        showToast("取单成功");
        // 取单成功后，移除对应item，更新列表
        removeOrderAt(position);
    }

    public void startLocating() {
        if (binding == null) return;
        refreshing = false;
        // Without fine-location permission it returns silently, with no animation and no refresh,
        // although refreshing has already been cleared.
        if (!new RxPermissions(this).isGranted("android.permission.ACCESS_FINE_LOCATION")) return;
        if (animation == null) {
            // Spins 0 to 360 degrees around the icon centre over 800 ms; it is created once and
            // reused on later taps.
            animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(800);
        }
        binding.locateIcon.startAnimation(animation);
        scrollTopAndStopRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The onResume that follows a returning activity result then returns early, so coming back
        // from the image flow does not reload the list or change resumed.
        skipNextResume = true;

        WatermarkHelper.INSTANCE.handleImageResultWithAddress(requestCode, resultCode, data, orderPresenter, this, (BaseCoreActivity) getActivity());
    }

    public final void showOrderDoneDialog() {
        // The dialog is built once with the current cost and pickupProofMode; later calls only
        // pass productCost through showFee.
        if (orderDoneDialog == null) {
            orderDoneDialog = new DialogForOrderDone(getContext(), this, productCost, pickupProofMode);
        } else {
            orderDoneDialog.showFee(productCost);
        }
        orderDoneDialog.show();
    }
    public String productCost;
    public boolean skipNextResume;


    @Override
    public void onProgressStep(int requestCode) {
        // Only request code 1410 opens the dialog; other codes are ignored.
        if (requestCode == 1410) {
            showOrderDoneDialog();
        }
    }

    /**
     * 点击订单进入详情
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A -1 position passes this size check and then redraws all rows instead of opening
        // details.
        if (orderAdapter == null || binding == null || orderAdapter.getData() == null || position >= orderAdapter.getData().size()) {
            return;
        }
        if (position == -1) {
            orderAdapter.notifyDataSetChanged();
            return;
        }
        if (orderAdapter.getData().get(position) == null) return;

        // Waiting and delivery rows open the live detail screen and received or canceled rows open
        // the finished one; PICKING and other statuses do nothing on tap.
        switch (status) {
            case "WAIT_PICKUP":
            case "DISTRIBUTION":
                Intent intent = new Intent(getContext(), OrderTabDetailsActivity.class);
                intent.putExtra("orderNo", orderAdapter.getData().get(position).getOrderNo());
                startActivity(intent);
                break;
            case "RECEIVED":
            case "CANCELED":
                Intent intent2 = new Intent(getContext(), OrderTabDetailsDoneActivity.class);
                intent2.putExtra("orderNo", orderAdapter.getData().get(position).getOrderNo());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the list and binding after the fragment is
        // destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With resumed false, reloads wait until the next onResume sets it again.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoDownload = Hawk.get("autoDw", false);
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }

        resumed = true;
        reloadOnVisible();
    }

    /**
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        reloadOnVisible();
    }

    @Override
    public void onOrderProgressEmpty() {
        // Ends the header as failed; refreshing is not set, so later reloads are not blocked.
        binding.refreshLayout.finishRefresh(false);
    }

    // 点击位置
    @Override
    public void onItemSelected(int position) {
        // The switch below uses the order's own expressStatus, not the tab status, so one tab can
        // handle rows in different stages.
        if (position < 0 || position >= orderAdapter.getData().size()) return;

        OrderListBean order = orderAdapter.getData().get(position);
        if (order == null) return;

        switch (order.getExpressStatus()) {
            case "WAIT_PICKUP": // 待收件状态
                orderPresenter.takeOrder(order.getOrderNo(), position);
                break;
            case "PICKING": // 正在揽件状态类型
                if (order.getOrderCreationType() == 4) { // 代购单跳转到提交页面
                    Intent intent = new Intent(getActivity(), HelpBuySubmitActivity.class);
                    intent.putExtra("orderNo", order.getOrderNo());
                    intent.putExtra("orderId", order.getId());
                    startActivity(intent);
                } else {// 非代购单判断是否需要揽件凭证
                    // Pickup proof flag "1" opens the proof dialog and remembers the order and
                    // position for onImageUploaded. Otherwise pickup is confirmed with an empty
                    // code.
                    if ("1".equals(order.getPickupProveFlag())) {// 需要上传揽件凭证
                        pendingOrderNo = order.getOrderNo();
                        pickupProofMode = true;
                        pendingPosition = position;
                        showOrderDoneDialog();
                    } else {
                        // No proof is needed, so pickup is confirmed right away with an empty code
                        // and the row position.
                        orderPresenter.confirmPickup(order.getOrderNo(), "", position);
                    }
                }
                break;

            case "DISTRIBUTION": // 正在派件状态
                // productCost is set before any dialog opens, so showOrderDoneDialog and the fee
                // dialog show this order's cost, or an empty one for other types.
                boolean switchSecondDis = false;
                if (order.getOrderCreationType() == 4) { // 代购单记录商品费用
                    productCost = order.getExpressOrderHelpBuyDetailDt().getProductCost();
                } else {
                    productCost = "";
                }

                // Any proof flag other than 2 opens the photo dialog in delivery mode;
                // onImageUploaded later confirms delivery for pendingOrderNo.
                if (order.getDistributionProveFlag() != 2) { // 需要拍照
                    pickupProofMode = false;
                    pendingOrderNo = order.getOrderNo();
                    showOrderDoneDialog(); // 弹出拍照对话框
                } else {// 不需要拍照
                    if (order.getOrderCreationType() == 4) { // 代购单
                        // For creation type 4, delivery is confirmed with an empty code from the
                        // fee dialog listener's onStop callback.
                        DialogFactory.getInstance().showPurchaseFeeDialog(getActivity(), productCost, new StartStopListener() {
                            @Override
                            public void onStart() {}
                            @Override
                            public void onStop() {
                                orderPresenter.confirmDelivery(order.getOrderNo(), "");
                            }
                        });
                    } else { // 非代购单，判断是否开启送达二次确认
                        pickupProofMode = false;
                        pendingOrderNo = order.getOrderNo();
                        try {
                            // A missing key or a failed read leaves switchSecondDis false, so
                            // delivery is confirmed without asking again.
                            switchSecondDis = Hawk.get("switchSecondDis", false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (switchSecondDis) {
                            DialogMessageBean messageBean = DialogFactory.getInstance().createDialogBean(getActivity(), "是否确认送达？", "", "取消", "确认");
                            DialogFactory.getInstance().showMessageDialog(getActivity(), messageBean, new StartStopListener() {
                                @Override
                                public void onStart() {}
                                @Override
                                public void onStop() {
                                    // Reads pendingOrderNo when the callback runs, not when the
                                    // dialog opened.
                                    orderPresenter.confirmDelivery(pendingOrderNo, "");
                                }
                            });
                        } else {
                            orderPresenter.confirmDelivery(order.getOrderNo(),"");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showProgressMessage(String orderNo) {
        // Tells the RECEIVED tab to reload and sends tab index 2 on both changeItem and
        // changeTabNum before removing the delivered row here.
        LiveDataBus.get().with("RECEIVED", Boolean.class).setValue(true);
        MutableLiveData<Object> changeItem = LiveDataBus.get().with("changeItem");
        Integer tabIndex = 2;
        changeItem.setValue(tabIndex);
        LiveDataBus.get().with("changeTabNum", Integer.class).setValue(tabIndex);
        RoutePlanManager.INSTANCE.loadOrderStatus();
        showToast("送达成功");
        int position = 0;
        try {
            // 查找送达订单在列表中的位置
            while (true) {
                if (position >= orderAdapter.getData().size()) {
                    position = -1;
                    break;
                }
                if (orderNo.equals(orderAdapter.getData().get(position).getOrderNo())) {
                    break;
                }
                position++;
            }
            if (position > -1) {
                if (orderAdapter.getData().get(position) != null && orderAdapter.getData().get(position).isHaveToAddr()) {
                    // The receiver notice goes out only for rows with a destination address and
                    // when at least one of the Hawk switches for SMS or sound is on.
                    boolean smartSms = Hawk.get("smartSms", false);
                    boolean smartSound = Hawk.get("smartSound", false);
                    if (smartSms || smartSound) {
                        orderPresenter.notifyReceiver(smartSms, smartSound, orderNo, orderAdapter.getData().get(position).getToPhone(),
                                orderAdapter.getData().get(position).getToName());
                    }
                }
                orderAdapter.remove(position);
                if (orderAdapter.getData().size() == 0) {
                    binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    updateEmptyState();
                    return;
                }
                binding.emptyLayout.getRoot().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemUnselected(int position) {
        // Runs only when autoDownload is on and at least 4000 ms have passed: last action at
        // 10,000 and call at 13,500 gives 3,500 and is skipped, while a call at 14,000 runs.
        if (autoDownload && System.currentTimeMillis() - lastActionTime >= 4000) {
            lastActionTime = System.currentTimeMillis();
            onItemSelected(position);
            SoundPlayer.play(9);
        }
    }

    @Override
    public void onLocationUpdate(AMapLocation aMapLocation) {
    }
}

/*
 * Shows one status tab of a paged order list fetched through OrderListPresenter, which calls back
 * into the ExpressPageView methods here with each page or failure. Every reload of page one goes
 * through refreshIfVisible, which runs only while resumed and userVisible are true and dataLoaded
 * is false, so lifecycle, visibility, pull-to-refresh and LiveDataBus events share one guarded
 * path. Load-more pages are appended, and pageNo advances only when a page arrives. For pickup and
 * delivery tabs a one-second timer counts down per-order strings and redraws visible rows.
 */
package com.bradaro.worker.activity.fragment;

import app.util.LiveDataBus;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationUpdateListener;
import app.presenter.OrderListPresenter;
import app.watermark.WatermarkHelper;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.DocumentsImageOrderActivity;
import com.bradaro.worker.activity.OrderTabDetailsActivity;
import com.bradaro.worker.activity.OrderTabDetailsDoneActivity;
import com.bradaro.worker.adapter.OrdersAdapter;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.ExpressOrderAppListPageBean;
import com.bradaro.worker.bean.ExpressOrderAppListPageRequestBean;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.databinding.FragmentOrdersTabBinding;
import com.bradaro.worker.listener.ItemSelectionListener;

import java.util.List;

import worker.view.ExpressPageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class OrdersTabFragment extends BaseFragment<FragmentOrdersTabBinding> implements ItemSelectionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, ExpressPageView, LocationUpdateListener {

    /* 接口参数 */
    public ExpressOrderAppListPageBean requestBean;
    /**
     * Created in afterViewsReady, so it is null before then; refreshIfVisible checks this before
     * loading.
     */
    public OrderListPresenter presenter;
    /* 页码与每页数量 */
    public int pageNo = 1;
    /**
     * Sent as the request page size and used by updateLoadMoreState to decide whether more pages
     * exist.
     */
    public int pageSize = 10;
    /* 订单状态 */
    public String status = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result, the presenter and this view to WatermarkHelper, which gets the
        // activity cast to BaseCoreActivity.
        this.resultReceived = true;
        WatermarkHelper.INSTANCE.handleImageResultWithAddress(requestCode, resultCode, data, presenter, this, (BaseCoreActivity) getActivity());
    }

    /* 适配器与数据、刷新控制 */
    public OrdersAdapter adapter;
    /**
     * Holds the first page after a refresh, and later pages are appended to it; the countdown
     * timer walks this list.
     */
    public List<OrderListBean> orderList;
    /**
     * True once page one has loaded, which blocks further automatic reloads until something clears
     * it.
     */
    public boolean dataLoaded;
    /**
     * Set when a finished-order detail screen is opened; refreshIfVisible consumes it once instead
     * of reloading.
     */
    public boolean skipNextRefresh;
    public int refreshDelay = 1000;
    /* 可见性与可滚动控制 */
    public boolean userVisible;
    /**
     * Updated from the "canScroll" LiveDataBus channel; together with scrollIdle it decides
     * whether a timer tick redraws rows.
     */
    public boolean canScroll = true;
    /* 状态标志 */
    public boolean resultReceived;
    /**
     * Set in onResume and cleared in onDestroyView; one of the two conditions refreshIfVisible
     * requires.
     */
    public boolean resumed;

    /* 当前待派单订单号 */
    public String pendingOrderNo;

    /**
     * True only while the list is in SCROLL_STATE_IDLE, so rows are not redrawn mid-scroll.
     */
    public boolean scrollIdle = true;
    /**
     * A single shared timer; non-null means counting is already running, so no second one is
     * created.
     */
    public CountDownTimer countdownTimer;

    /**
     * Stores the status under the "status" argument key, which afterViewsReady reads back.
     */
    public static OrdersTabFragment newInstance(String statusValue) {
        OrdersTabFragment fragment = new OrdersTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", statusValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 页面参数初始化
     */
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        // With no arguments, status stays the empty string, which matches none of the status cases
        // below.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }

        // Any value posted on the channel named after this tab's status clears dataLoaded, so the
        // next resume or visibility change reloads page one.
        LiveDataBus.get().with(status, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                dataLoaded = false;
            }
        });

        presenter = new OrderListPresenter((BaseCoreActivity) getActivity(), this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests are paused while dragging or settling and resumed once idle, so
                // images load only when the list stops.
                scrollIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        // The request carries the tab status and page size; its page number is changed later by
        // refreshIfVisible and loadNextPage.
        requestBean = new ExpressOrderAppListPageBean();
        requestBean.setExpressStatus(status);
        requestBean.setPageNo(1);
        requestBean.setPageSize(pageSize);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing both flags means a pull always reaches the load in refreshIfVisible, as
                // long as the tab is resumed and visible.
                dataLoaded = false;
                skipNextRefresh = false;
                refreshIfVisible();
            }
        });

        adapter = new OrdersAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Fires when the adapter reaches the end of the list, asking the presenter for the next
        // page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, binding.recyclerView);
    }

    /**
     * 布局ID提供与可滚动监听
     */
    @Override
    public int getLayoutId() {
        // The observer is registered here, not in afterViewsReady, and is tied to this fragment's
        // lifecycle.
        LiveDataBus.get().with("canScroll", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                canScroll = b;
            }
        });
        return R.layout.fragment_orders_tab;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against this fragment after it is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags means a recreated view reloads page one once it is resumed and
        // visible again.
        resumed = false;
        dataLoaded = false;
    }

    /**
     * 页面恢复刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment resumed, then reloads if it is also visible and not yet loaded.
        resumed = true;
        refreshIfVisible();
    }

    /**
     * 页面可见性刷新数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility before checking, because refreshIfVisible reads userVisible.
        this.userVisible = isVisibleToUser;
        refreshIfVisible();
    }

    @Override
    public void onProgressStep(int type) {
        if (type == 1410) {
            doNothing();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The image click opens the viewer with the row's photo URL and a save flag.
        switch (view.getId()) {
            case R.id.itemImageOrderImg:
                Intent intent = new Intent(getContext(), DocumentsImageOrderActivity.class);
                intent.putExtra("imageUrl", ((OrderListBean) this.adapter.getData().get(position)).getPhotoOrderImg());
                intent.putExtra("save", true);
                startActivity(intent);
                break;
            case R.id.itemPickupBtn:
                // The pickup button acts only when its tag is "1"; other tags or a null tag are
                // ignored.
                if (view.getTag() != null && "1".equals(view.getTag().toString())) {
                    onItemSelected(position);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Guards against stale positions beyond the current data.
        if (position >= adapter.getData().size()) return;
        OrderListBean data = adapter.getData().get(position);
        if (data == null) return;
        switch (data.getExpressStatus()) {
            case "DISTRIBUTION":
                // Orders with flag 2 are submitted at once with an empty code. Otherwise the order
                // number is kept in pendingOrderNo for onImageUploaded.
                if (data.getDistributionProveFlag() == 2) {
                    presenter.confirmDelivery(data.getOrderNo(), "");
                    break;
                }
                pendingOrderNo = data.getOrderNo();
                doNothing();
                break;
        }
    }

    @Override
    public void onItemUnselected(int position) {

    }

    @Override
    public void showProgress(int position, String rangeRadius, String message) {
        // Marks the row as PICKING and stores its radius; a bad position is caught and printed,
        // leaving the data unchanged.
        try {
            adapter.getData().get(position).setExpressStatus("PICKING");
            adapter.getData().get(position).setRangeRadius(rangeRadius);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressUpdate(int position) {
        // After the toast, clearing dataLoaded makes refreshIfVisible reload page one.
        showToast("取单成功");
        dataLoaded = false;
        refreshIfVisible();
    }

    @Override
    public void onImageUploaded(String orderNo) {
        // Uses the order number kept by onItemSelected as the first argument and the received
        // value as the second.
        presenter.confirmDelivery(pendingOrderNo, orderNo);
    }

    @Override
    public void onExpressPageRefresh(boolean refresh) {
        // Ends the matching UI state as failed: the pull-to-refresh spinner for a refresh,
        // otherwise the load-more footer.
        if (refresh) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void loadExpressPage(ExpressOrderAppListPageRequestBean requestBean, boolean refresh) {
        // A refresh replaces the list and marks data loaded even when it is empty, so an empty
        // result is not retried automatically.
        if (refresh) {
            binding.refreshLayout.finishRefresh(true);
            dataLoaded = true;
            if (requestBean.getList() == null || requestBean.getList().size() == 0) {
                orderList = null;
                adapter.setNewData(null);
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                // Statuses not listed keep whatever text the empty view already had.
                switch (status) {
                    case "WAIT_PICKUP":
                    case "PICKING":
                        binding.emptyView.emptyText.setText("暂无待取单的订单！");
                        break;
                    case "DISTRIBUTION":
                        binding.emptyView.emptyText.setText("暂无配送中的订单！");
                        break;
                    case "RECEIVED":
                        binding.emptyView.emptyText.setText("暂无已完成的订单！");
                        break;
                    case "CANCELED":
                        binding.emptyView.emptyText.setText("暂无已取消的订单！");
                        break;
                }
                return;
            } else {
                binding.emptyView.getRoot().setVisibility(View.GONE);
            }
            orderList = requestBean.getList();
            adapter.setNewData(orderList);
            // Resets the page counter, since this response is page one.
            pageNo = 1;
            updateLoadMoreState(requestBean);
            startCountdownIfNeeded();
        } else {
            // A load-more response is appended only if non-empty, but pageNo still advances so the
            // end check moves on.
            if (requestBean.getList() != null && requestBean.getList().size() != 0) {
                orderList.addAll(requestBean.getList());
            }
            // pageNo counts pages received; after page two arrives it becomes 2, and a failed load
            // leaves it unchanged so the same page is requested again.
            pageNo++;
            updateLoadMoreState(requestBean);
            startCountdownIfNeeded();
        }
    }

    public final void startCountdownIfNeeded() {
        // Starts the timer once for active statuses when the list has at least one order; the loop
        // exits on its first entry, so at most one timer starts.
        if (countdownTimer == null) {
            switch (status) {
                case "WAIT_PICKUP":
                case "PICKING":
                case "DISTRIBUTION":
                    if (orderList != null && orderList.size() > 0) {
                        for (OrderListBean bean : orderList) {
                            startCountdown();
                            break;
                        }
                    }
                    break;
            }
        }
    }

    public final void startCountdown() {
        if (countdownTimer == null) {
            /* 每秒将倒计时减一，结束后重新开始 */
            countdownTimer = new CountDownTimer(24 * 60 * 60 * 1000 * 24, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick lowers by one the countdown string of every order whose countdown
                    // flag is 1; pickup tabs use the pickup time and the delivery tab the delivery
                    // time.
                    switch (status) {
                        case "WAIT_PICKUP":
                        case "PICKING":
                            if (orderList != null && orderList.size() > 0) {
                                for (OrderListBean bean : orderList) {
                                    if (1 == bean.getCountdownTimeFlag()) {
                                        bean.setPickUpCountdownTime((Long.parseLong(bean.getPickUpCountdownTime()) - 1) + "");
                                    }
                                }
                            }
                            break;
                        case "DISTRIBUTION":
                            if (orderList != null && orderList.size() > 0) {
                                for (OrderListBean bean : orderList) {
                                    if (1 == bean.getCountdownTimeFlag()) {
                                        bean.setDistributionCountdownTime((Long.parseLong(bean.getDistributionCountdownTime()) - 1) + "");
                                    }
                                }
                            }
                            break;
                    }
                    // Only visible rows are notified, with the "update" payload, and only when
                    // scrolling is allowed and the list is idle.
                    if (adapter != null && canScroll && scrollIdle) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                        // This is last minus first plus one. With rows 3..7 visible it notifies 5
                        // rows starting at 3. If no row is visible, nothing is notified.
                        int itemCount = mLayoutManager.findLastVisibleItemPosition() - firstVisibleItem + 1;
                        if (firstVisibleItem != RecyclerView.NO_POSITION && itemCount > 0) {
                            adapter.notifyItemRangeChanged(firstVisibleItem, itemCount, "update");
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Clears the field before restarting, because startCountdown creates a timer
                    // only when it is null.
                    countdownTimer.cancel();
                    countdownTimer = null;
                    startCountdown();
                }
            };
            countdownTimer.start();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // PICKING and unlisted statuses have no case, so clicking their rows does nothing.
        if (this.adapter.getData() == null) return;
        if (position >= this.adapter.getData().size()) return;
        switch (status) {
            case "WAIT_PICKUP":
            case "DISTRIBUTION":
                Intent intent = new Intent(getContext(), OrderTabDetailsActivity.class);
                intent.putExtra("orderNo", this.adapter.getItem(position).getOrderNo());
                startActivity(intent);
                break;
            case "RECEIVED":
            case "CANCELED":
                Intent intent1 = new Intent(getContext(), OrderTabDetailsDoneActivity.class);
                // Returning from a finished-order detail screen should not trigger a reload, so
                // the next refresh attempt is skipped.
                skipNextRefresh = true;
                intent1.putExtra("orderNo", this.adapter.getItem(position).getOrderNo());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onLocationUpdate(AMapLocation location) {

    }

    @Override
    public void showProgressMessage(String orderNo) {
        // Posts 2 on the "changeItem" channel; LiveData.setValue must be called on the main
        // thread.
        LiveDataBus.get().with("changeItem").setValue(2);
    }

    public final void updateLoadMoreState(ExpressOrderAppListPageRequestBean requestBean) {
        // With total 25 and pageSize 10: at pageNo 2, 25 > 20 leaves loading open; at pageNo 3, 25
        // > 30 is false and ends loading.
        if (requestBean.getTotal() > pageNo * pageSize) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    public final void loadNextPage() {
        // Requests the page after the last one received, but pageNo itself changes only in
        // loadExpressPage when that page arrives.
        requestBean.setPageNo(pageNo + 1);
        presenter.loadOrderList(requestBean, false);
    }

    public final void refreshIfVisible() {
        // Loads only when resumed, visible and not yet loaded; any missing condition leaves the
        // list as it is.
        if (!resumed || !userVisible || dataLoaded) {
            return;
        }
        if (binding == null || requestBean == null || presenter == null) {
            return;
        }
        // The skip flag is consumed only when a reload would otherwise run, so it cancels exactly
        // one reload.
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }
        // Shows the refresh spinner and resets the shared request to page one before asking for a
        // refresh load.
        binding.refreshLayout.autoRefresh();
        requestBean.setPageNo(1);
        presenter.loadOrderList(requestBean, true);
    }

    public final void doNothing() {
        // no-op
    }

}

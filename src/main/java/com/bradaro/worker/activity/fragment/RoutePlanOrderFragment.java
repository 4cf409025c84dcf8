/*
 * Shows a route plan's orders for one status tab, given through newInstance arguments, and lets
 * the courier take, pick up or deliver each order from its row. A presenter fills the list through
 * showOrders or showOrderProgress and reports results through the OrderProgressView callbacks.
 * Those callbacks patch or remove rows, post tab changes on LiveDataBus and notify the host's
 * RouteEventListener. Pickups and deliveries that need an image share one dialog: onItemSelected
 * stores orderNo, useProveFlag and pendingPosition before showing it, and onImageUploaded reads
 * them to choose confirmPickup or confirmDelivery. A countdown timer keeps redrawing the visible
 * rows while the list is idle and scrolling is allowed.
 */
package com.bradaro.worker.activity.fragment;

import app.util.LiveDataBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogFactory;
import app.presenter.OrderStatusPresenter;
import app.watermark.WatermarkHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.DocumentsImageOrderActivity;
import com.bradaro.worker.activity.HelpBuySubmitActivity;
import com.bradaro.worker.activity.OrderTabDetailsActivity;
import com.bradaro.worker.activity.OrderTabDetailsDoneActivity;
import com.bradaro.worker.adapter.OrderInRoutePlanAdapter;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.OrderInProgressResponse;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.databinding.FragmentRouteOrderListBinding;
import com.bradaro.worker.listener.ItemSelectionListener;
import com.bradaro.worker.listener.RouteEventListener;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.dialog.DialogForOrderDone;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import worker.view.OrderProgressView;

public class RoutePlanOrderFragment extends BaseFragment<FragmentRouteOrderListBinding> implements ItemSelectionListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderProgressView {

    public OrderInRoutePlanAdapter adapter;
    public OrderStatusPresenter presenter;
    /**
     * status is the tab's status string, replaced by the argument in afterViewsReady. It picks the
     * empty-state text, whether the timer starts and which screen a row click opens. orderNo and
     * productCost describe the order currently being acted on.
     */
    public String orderNo, status = "", productCost;
    /**
     * True when the dialog flow confirms a pickup and false for a delivery; onImageUploaded
     * branches on it.
     */
    public boolean useProveFlag;
    public List<OrderListBean> orders;
    public DialogForOrderDone orderDoneDialog;
    /**
     * Null until startRefreshTimer runs. Non-null means a timer is active, which keeps
     * startTimerIfNeeded and startRefreshTimer from starting a second one.
     */
    public CountDownTimer refreshTimer;
    public boolean dataLoaded, viewVisible, requested, activityResultPending;
    /**
     * Set in onAttach only when the host implements RouteEventListener; otherwise it stays null
     * and every route-change call is skipped.
     */
    public RouteEventListener callback;
    /**
     * Row index of the pickup that waits for an image, stored by onItemSelected for
     * onImageUploaded.
     */
    public int pendingPosition;

    /**
     * The status goes into the argument bundle so afterViewsReady reads it back, including when
     * Android recreates the fragment from its arguments.
     */
    public static RoutePlanOrderFragment newInstance(String status) {
        RoutePlanOrderFragment fragment = new RoutePlanOrderFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Subscribes to the canScroll bus key for this fragment's lifecycle. Each value lands in
        // canScroll, which the refresh timer checks before redrawing.
        LiveDataBus.get().with("canScroll", Boolean.class).observe(this, this::setCanScroll);
        return R.layout.fragment_route_order_list;
    }

    /**
     * A timer tick redraws rows only when both flags are true. scrollIdle follows the RecyclerView
     * scroll state.
     */
    public boolean canScroll = true;
    public boolean scrollIdle = true;

    private void setCanScroll(Boolean b) {
        canScroll = b;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        if (getArguments() != null) status = getArguments().getString("status");
        presenter = new OrderStatusPresenter((BaseCoreActivity) getActivity(), this);
        binding.b.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list is dragged or settling and resume once it is
                // idle, so image loads do not run during scrolling. Failures are only printed.
                scrollIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // The adapter receives this fragment as its ItemSelectionListener, and both click
        // listeners also route back here.
        adapter = new OrderInRoutePlanAdapter(this);
        binding.b.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.b.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Only this path sets dataLoaded; showOrderProgress fills the list the same way but leaves
     * dataLoaded untouched.
     */
    public void showOrders(List<OrderListBean> orderListBeans) {
        requested = true;
        // A null or empty list clears the adapter and shows the empty view, with a message for the
        // DISTRIBUTION, PICKING or WAIT_PICKUP tab. Other statuses keep whatever text the view
        // already had.
        if (orderListBeans == null || orderListBeans.size() == 0) {
            orders = null;
            adapter.setNewData(null);
            binding.a.getRoot().setVisibility(View.VISIBLE);
            switch (status) {
                case "DISTRIBUTION":
                    binding.a.c.setText("暂无配送中的订单！");
                    break;
                case "PICKING":
                case "WAIT_PICKUP":
                    binding.a.c.setText("暂无待取单的订单！");
                    break;
            }
        } else {
            binding.a.getRoot().setVisibility(View.GONE);
            orders = orderListBeans;
            adapter.setNewData(orderListBeans);
            // The refresh timer is started only once real rows arrive.
            startTimerIfNeeded();
            dataLoaded = true;
        }
    }

    @Override
    public void showOrderProgress(OrderInProgressResponse orderInProgressResponse) {
        // Same empty handling as showOrders, with messages for CANCELED and RECEIVED as well;
        // requested is not set here.
        if (orderInProgressResponse.getList() == null || orderInProgressResponse.getList().size() == 0) {
            orders = null;
            adapter.setNewData(null);
            binding.a.getRoot().setVisibility(View.VISIBLE);
            switch (status) {
                case "CANCELED":
                    binding.a.c.setText("暂无已取消的订单！");
                    break;
                case "RECEIVED":
                    binding.a.c.setText("暂无已完成的订单！");
                    break;
                case "DISTRIBUTION":
                    binding.a.c.setText("暂无配送中的订单！");
                    break;
                case "PICKING":
                case "WAIT_PICKUP":
                    binding.a.c.setText("暂无待取单的订单！");
                    break;
            }
        } else {
            binding.a.getRoot().setVisibility(View.GONE);
            orders = orderInProgressResponse.getList();
            adapter.setNewData(orders);
            startTimerIfNeeded();
        }
    }



    @Override
    @SuppressLint("NonConstantResourceId")
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.button:
                // The row button acts only when its tag is "1"; a missing or different tag ignores
                // the tap.
                if (view.getTag() == null || !"1".equals(view.getTag().toString())) return;
                onItemSelected(position);
                break;
            case R.id.imageView5:
                // Opens the order's photo on its own screen, passing the image URL and save set to
                // true.
                Intent intent = new Intent(getContext(), DocumentsImageOrderActivity.class);
                intent.putExtra("imageUrl", this.adapter.getData().get(position).getPhotoOrderImg());
                intent.putExtra("save", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgress(int position, String rangeRadius, String timePicking) {
        try {
            // Updates the row in place: timePicking becomes the current epoch time in milliseconds
            // as a string, status becomes PICKING and the radius is stored. A bad position only
            // prints the exception.
            adapter.getData().get(position).setTimePicking(System.currentTimeMillis() + "");
            adapter.getData().get(position).setExpressStatus("PICKING");
            adapter.getData().get(position).setRangeRadius(rangeRadius);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageUploaded(String path) {
        // Chooses the presenter call from the flags stored by onItemSelected. A pickup also passes
        // the stored pendingPosition.
        if (useProveFlag) {
            presenter.confirmPickup(orderNo, path, pendingPosition);
        } else {
            presenter.confirmDelivery(orderNo, path);
        }
    }

    @Override
    public void onProgressUpdate(int position) {
        // Shows the pickup-success toast and notifies the route listener. The row is removed only
        // if the index still exists in the data, and then 1 is posted to changeTabNum and true to
        // DISTRIBUTION on the bus.
        showToast("取单成功");
        if (callback != null) {
            callback.onRouteChanged();
        }
        if (this.adapter.getData() != null && this.adapter.getData().size() > position) {
            this.adapter.remove(position);
        }
        LiveDataBus.get().with("changeTabNum", Integer.class).setValue(1);
        LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewVisible = false;
    }

    @Override
    public void onProgressStep(int event) {
        // Only event 1410 opens the done dialog; every other event is ignored.
        if (event == 1410) showDoneDialog();
    }

    @Override
    public void onItemSelected(int position) {
        // Positions outside the adapter's list and null rows are ignored.
        if (position < 0 || position >= adapter.getData().size()) return;
        OrderListBean item = adapter.getData().get(position);
        if (item == null) return;
        // Dispatches on the row's own express status, not on the tab status.
        switch (item.getExpressStatus()) {
            case "DISTRIBUTION":
                boolean hasHelpBuy = false;
                // Creation type 4 is handled as a help-buy order, and its product cost is read
                // from the help-buy detail for the fee dialogs. Other orders reset productCost to
                // an empty string.
                if (item.getOrderCreationType() == 4) {
                    hasHelpBuy = true;
                    productCost = item.getExpressOrderHelpBuyDetailDt().getProductCost();
                } else {
                    productCost = "";
                    hasHelpBuy = false;
                }

                // When distributionProveFlag is 2, delivery is confirmed with an empty image path.
                // Help-buy orders first show the purchase fee dialog and confirm in its onStop;
                // others confirm at once. Any other flag goes through the done dialog with
                // useProveFlag false.
                if (item.getDistributionProveFlag() == 2) {
                    if (hasHelpBuy) {
                        DialogFactory.getInstance().showPurchaseFeeDialog(getActivity(), productCost, new StartStopListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {
                                presenter.confirmDelivery(item.getOrderNo(), "");
                            }
                        });
                    } else {
                        useProveFlag = false;
                        orderNo = item.getOrderNo();
                        presenter.confirmDelivery(item.getOrderNo(), "");
                    }
                } else {
                    useProveFlag = false;
                    orderNo = item.getOrderNo();
                    showDoneDialog();
                }
                break;
            case "PICKING":
                // Help-buy pickups open their own submit screen with orderNo and id. A
                // pickupProveFlag of "1" goes through the done dialog. Otherwise the pickup is
                // confirmed directly with an empty path.
                if (item.getOrderCreationType() == 4) {
                    Intent intent = new Intent(getActivity(), HelpBuySubmitActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    intent.putExtra("orderId", item.getId());
                    startActivity(intent);
                } else if ("1".equals(item.getPickupProveFlag())) {
                    orderNo = item.getOrderNo();
                    useProveFlag = true;
                    // The position is kept so onImageUploaded can pass it to confirmPickup after the
                    // photo is taken.
                    pendingPosition = position;
                    showDoneDialog();
                } else {
                    presenter.confirmPickup(item.getOrderNo(), "", position);
                }
                break;
            case "WAIT_PICKUP":
                // Waiting orders are taken by the presenter with their order number and row
                // position.
                presenter.takeOrder(item.getOrderNo(), position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemUnselected(int position) {

    }

    @Override
    public void onOrderProgressEmpty() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RouteEventListener) {
            callback = (RouteEventListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks; because onFinish restarts the timer, it would
        // otherwise keep running after the fragment is destroyed.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WatermarkHelper gets the presenter and this view so it can handle the captured image
        // result.
        activityResultPending = true;
        WatermarkHelper.INSTANCE.handleImageResult(requestCode, resultCode, data, presenter, this);
    }

    @Override
    public void showProgressMessage(String orderNo) {
        // Posts true to RECEIVED, 2 to changeItem and 2 to changeTabNum, then notifies the route
        // listener.
        LiveDataBus.get().with("RECEIVED", Boolean.class).setValue(true);
        LiveDataBus.get().with("changeItem").setValue(2);
        LiveDataBus.get().with("changeTabNum", Integer.class).setValue(2);
        if (callback != null) {
            callback.onRouteChanged();
        }
        try {
            int index = -1;
            // The row is looked up by orderNo because no position is passed in. For example, with
            // three rows and orderNo matching the last one, index becomes 2 and only that row is
            // removed.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (orderNo.equals(adapter.getData().get(i).getOrderNo())) {
                    index = i;
                    break;
                }
            }

            if (index > -1) {
                // The receiver is notified only if the order has a destination address and at
                // least one of the Hawk values smartSms or smartSound is true; both default to
                // false. A found row is removed either way, and any exception is printed and
                // swallowed.
                if (adapter.getData().get(index) != null && adapter.getData().get(index).isHaveToAddr()) {
                    boolean isSmartSMS = Hawk.get("smartSms", false);
                    boolean isSmartVoice = Hawk.get("smartSound", false);
                    if (isSmartSMS || isSmartVoice)
                        presenter.notifyReceiver(isSmartSMS, isSmartVoice, orderNo, adapter.getData().get(index).getToPhone(), adapter.getData().get(index).getToName());
                }
                adapter.remove(index);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are ignored before the adapter or binding exist and past the end of the list. A
        // position of -1 only redraws the whole list.
        if (this.adapter == null || binding == null || this.adapter.getData() == null || position >= this.adapter.getData().size())
            return;
        if (position == -1) {
            this.adapter.notifyDataSetChanged();
            return;
        }
        if (this.adapter.getData().get(position) == null) return;
        OrderListBean item = (OrderListBean) this.adapter.getData().get(position);
        Intent intent;
        // The tab status picks the screen. CANCELED and RECEIVED open the finished-order details,
        // DISTRIBUTION and WAIT_PICKUP open the active details, and any other status, PICKING
        // included, opens nothing.
        switch (status) {
            case "CANCELED":
            case "RECEIVED":
                intent = new Intent(getContext(), OrderTabDetailsDoneActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
                break;
            case "DISTRIBUTION":
            case "WAIT_PICKUP":
                intent = new Intent(getContext(), OrderTabDetailsActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                startActivity(intent);
                break;
        }
    }

    public final void showDoneDialog() {
        // The dialog is built once with the current productCost and useProveFlag. Later calls
        // reuse it and refresh only the fee.
        if (orderDoneDialog == null) {
            orderDoneDialog = new DialogForOrderDone(getContext(), this, productCost, useProveFlag);
        } else {
            orderDoneDialog.showFee(productCost);
        }
        orderDoneDialog.show();
    }

    public final void startTimerIfNeeded() {
        // Runs only for the DISTRIBUTION, PICKING and WAIT_PICKUP tabs with a non-empty list and
        // no timer yet. The loop breaks after its first element, so startRefreshTimer is called
        // once.
        if (refreshTimer == null) {
            switch (status) {
                case "DISTRIBUTION":
                case "PICKING":
                case "WAIT_PICKUP":
                    if (orders != null && orders.size() > 0) for (OrderListBean order : orders) {
                        startRefreshTimer();
                        break;
                    }
                default:
                    break;
            }
        }
    }


    // Redraws the visible rows once a second while the list is idle
    public final void startRefreshTimer() {
        if (refreshTimer == null) {
            // Ticks every 1000 ms over a long fixed span. onFinish clears and restarts the timer,
            // so ticks continue until onDestroy cancels it.
            refreshTimer = new CountDownTimer(2073600000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    switch (status) {
                        case "RECEIVED":
                            break;
                        case "PICKING":
                            break;
                        case "DISTRIBUTION":
                            break;
                        default:
                            break;
                    }
                    // Also needs canScroll from the bus. Only the visible range is notified, with
                    // the update payload so the adapter can do a partial bind; for example first 3
                    // and last 7 give notifyItemRangeChanged(3, 5, "update").
                    if (adapter != null && canScroll && scrollIdle) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.b.getLayoutManager();
                        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                        if (adapter.getData().size() > 0)
                            adapter.notifyItemRangeChanged(firstItem, lastItem - firstItem + 1, "update");
                    }
                }

                @Override
                public void onFinish() {
                    refreshTimer.cancel();
                    refreshTimer = null;
                    startRefreshTimer();
                }
            }.start();
        }
    }
}

/*
 * Shows one status's order history as a paged list with pull-to-refresh, filtered by the "status"
 * argument and by the begin and end times the host activity supplies. A refresh starts from
 * scrollToTop, which calls autoRefresh; the refresh listener then calls refreshOrders, which asks
 * the presenter for page 1. Paging starts from the adapter's load-more listener through
 * requestNextPage. The presenter reports back through loadExpressPage on success and
 * onExpressPageRefresh on failure. The flags resumed, visibleToUser and dataLoaded decide whether
 * a refresh may run, and the "refreshHistory" bus event clears dataLoaded so that the list
 * reloads.
 */
package com.bradaro.worker.activity.fragment;

import app.presenter.OrderListPresenter;
import app.util.AppUtils;
import app.util.LiveDataBus;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.OrderTabDetailsDoneActivity;
import com.bradaro.worker.adapter.OrdersHistoryAdapter;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.ExpressOrderAppListPageBean;
import com.bradaro.worker.bean.ExpressOrderAppListPageRequestBean;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.databinding.FragmentOrdersHistoryBinding;
import com.bradaro.worker.listener.TimeRangeProvider;

import java.util.List;

import worker.view.ExpressPageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class OrdersHistoryFragment extends BaseFragment<FragmentOrdersHistoryBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, ExpressPageView {
    /**
     * Set in onAttach by casting the host context, so a host that does not implement
     * TimeRangeProvider fails on attach; it is read for the time range on each refresh.
     */
    public TimeRangeProvider tabListener;
    public OrderListPresenter presenter;
    /**
     * Last page already shown. It is reset to 1 by a non-empty refresh and raised by one after
     * each load-more response.
     */
    public int pageNo = 1;
    public final int pageSize = 10;
    public List<OrderListBean> orderList;
    /**
     * Set by every page response. While it is true, scrollToTop does nothing and refreshOrders
     * only closes the header, until a pull or the bus event clears it.
     */
    public boolean dataLoaded;
    /**
     * Set in onResume and not cleared anywhere in this class.
     */
    public boolean resumed;
    public boolean visibleToUser;

    public OrdersHistoryAdapter orderAdapter;
    /**
     * One request object reused for every call; after setup only the page number and time range
     * change.
     */
    public ExpressOrderAppListPageBean queryBean;
    /**
     * Replaced in afterViewsReady by the "status" argument. It picks the empty-state text and
     * decides whether tapping a row opens details.
     */
    public String statusFilter = "";

    public static OrdersHistoryFragment newInstance(String status) {
        OrdersHistoryFragment fragment = new OrdersHistoryFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles a page result. A refresh with no rows clears the adapter and shows the empty layout,
     * a refresh with rows replaces the data, and a load-more appends rows and advances pageNo.
     */
    @Override
    public void loadExpressPage(ExpressOrderAppListPageRequestBean bean, boolean isRefresh) {
        dataLoaded = true;
        if (isRefresh) {
            binding.refreshLayout.finishRefresh(true);
            if (bean.getList() == null || bean.getList().size() == 0) {
                orderList = null;
                orderAdapter.setNewData(null);
                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                // Only these two filters set a message; any other filter keeps the layout's own
                // text.
                switch (statusFilter) {
                    case "RECEIVED":
                        binding.emptyLayout.tvEmpty.setText("暂无已完成的订单！");
                        break;
                    case "CANCELED":
                        binding.emptyLayout.tvEmpty.setText("暂无已取消的订单！");
                        break;
                }
            } else {
                binding.emptyLayout.getRoot().setVisibility(View.GONE);
                orderList = bean.getList();
                orderAdapter.setNewData(orderList);
                pageNo = 1;
                updateLoadMoreState(bean);
            }
        } else {
            if (bean.getList() != null && bean.getList().size() != 0) {
                // orderList is the same list handed to the adapter on refresh, so appending through
                // the adapter also appends to orderList and shows the inserted rows. After an empty
                // refresh orderList stays null while the adapter keeps its own list.
                orderAdapter.addData(bean.getList());
            }
            // Advances even when the page came back empty, so the next load-more asks for the page
            // after it.
            pageNo++;
            updateLoadMoreState(bean);
        }
    }

    @Override
    public void showProgress(int code, String msg, String orderNo) {

    }

    @Override
    public void onImageUploaded(String msg) {

    }

    @Override
    public void showProgressMessage(String msg) {

    }

    @Override
    public void onExpressPageRefresh(boolean isRefreshing) {
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            orderAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_copy_order:
                AppUtils.copyToClipboardWithToast(getActivity(), ((OrderListBean) orderAdapter.getData().get(position)).getOrderNo());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The observer is tied to this fragment's lifecycle. Clearing dataLoaded lets scrollToTop
        // reload, but only if the fragment is currently resumed and visible.
        LiveDataBus.get().with("refreshHistory", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dataLoaded = false;
                scrollToTop();
            }
        });
        return R.layout.fragment_orders_history;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The presenter needs the host cast to BaseCoreActivity; getActivity() must be that type.
        presenter = new OrderListPresenter((BaseCoreActivity) getActivity(), this);

        if (getArguments() != null) {
            statusFilter = getArguments().getString("status");
        }
        // Pauses Glide image loads while the list is dragged or flung and resumes them when it
        // stops; any exception is printed and ignored.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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
                    case RecyclerView.SCROLL_STATE_DRAGGING:  //滑动
                    case RecyclerView.SCROLL_STATE_SETTLING: //惯性滑动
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

        queryBean = new ExpressOrderAppListPageBean();
        queryBean.setExpressStatus(statusFilter);
        queryBean.setPageNo(1);
        queryBean.setPageSize(pageSize);
        // Paging is driven by the adapter's load-more listener instead, so the layout's own footer
        // stays off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setHeaderTriggerRate(0.7f);
        binding.refreshLayout.setReboundDuration(100);
        binding.refreshLayout.setDragRate(0.8f);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without clearing the flag, a manual pull after the first load would hit the
                // dataLoaded gate and only close the header.
                dataLoaded = false;
                refreshOrders();
            }
        });

        //设置 Adapter
        orderAdapter = new OrdersHistoryAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemClickListener(this);
        // Fires when the list nears its end; requestNextPage is the only path that asks for pages
        // past the first.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestNextPage();
            }
        }, binding.recyclerView);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_copy_order:
                        AppUtils.copyToClipboardWithToast(getContext(), ((OrderListBean) orderAdapter.getData().get(position)).getOrderNo());
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        tabListener = (TimeRangeProvider) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Together with setUserVisibleHint, this is why the first load waits until the fragment is
        // both resumed and visible, in either order.
        scrollToTop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            scrollToTop();
        }
    }

    public final void updateLoadMoreState(ExpressOrderAppListPageRequestBean bean) {
        // Worked example with total 25 and pageSize 10: after page 1 25 > 10 and after page 2 25 >
        // 20, so more can load; after page 3 25 > 30 fails and paging ends. With total 20, paging
        // ends after page 2 with no empty third request.
        if (bean.getTotal() > pageNo * pageSize) {
            orderAdapter.loadMoreComplete();
        } else {
            orderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onProgressStep(int position) {
    }

    public final void requestNextPage() {
        // pageNo only moves forward in loadExpressPage, so a failed load-more asks for the same page
        // again.
        queryBean.setPageNo(pageNo + 1);
        // false routes the response to the append branch of loadExpressPage.
        presenter.loadOrderList(queryBean, false);
    }

    public final void refreshOrders() {
        if (binding == null) {
            return;
        }
        // Each gated exit still calls finishRefresh so that the header started by a pull or
        // autoRefresh does not keep spinning.
        if (!resumed || !visibleToUser || dataLoaded) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        if (queryBean == null || presenter == null) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        // Always restarts at page 1 and reads the time range fresh, so a changed range in the host
        // applies on the next refresh.
        queryBean.setPageNo(1);
        queryBean.setBeginTime(tabListener.getStartTime());
        queryBean.setEndTime(tabListener.getEndTime());
        presenter.loadOrderList(queryBean, true);
    }

    @Override
    public void onProgressUpdate(int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a position outside the current data.
        if (orderAdapter.getData() == null || position >= orderAdapter.getData().size())
            return;
        // Only completed and canceled lists open the detail screen, passing the tapped row's order
        // number.
        switch (statusFilter) {
            case "RECEIVED":
            case "CANCELED":
                Intent intent = new Intent(getContext(), OrderTabDetailsDoneActivity.class);
                intent.putExtra("orderNo", orderAdapter.getItem(position).getOrderNo());
                startActivity(intent);
                break;
        }
    }

    /**
     * 支持回到顶部的刷新
     */
    public void scrollToTop() {
        if (binding == null) {
            return;
        }
        // Same gate as refreshOrders, so an autoRefresh fired from here is one that will actually
        // issue a request.
        if (!resumed || !visibleToUser || dataLoaded || queryBean == null || presenter == null) {
            return;
        }
        if (orderAdapter.getData() != null && orderAdapter.getData().size() > 0) {
            binding.recyclerView.scrollToPosition(0);
        }
        // Animates the header and fires the OnRefreshListener, which clears dataLoaded and calls
        // refreshOrders.
        binding.refreshLayout.autoRefresh();
    }
}

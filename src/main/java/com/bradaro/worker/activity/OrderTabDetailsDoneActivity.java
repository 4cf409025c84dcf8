/*
 * Loads one order's details by the "orderNo" intent extra through OrderInfoPresenter, which
 * answers through the OrderDetailView callbacks. initPresenter runs before the load call because
 * the presenter is used at once. Load errors show a toast and trigger at most one new request.
 * checkAmount asks for order text, which comes back as a toast.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.databinding.ActivityOrderTabDetailsDoneBinding;

import app.presenter.OrderInfoPresenter;

import worker.view.OrderDetailView;

public class OrderTabDetailsDoneActivity extends ProductBaseActivity<ActivityOrderTabDetailsDoneBinding> implements OrderDetailView {
    public OrderInfoPresenter presenter;
    public ExpressOrderAppDetailRequestBean orderDetail;
    public String orderNo;
    private boolean retried;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_order_tab_details_done;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        initPresenter();
        orderNo = getIntent().getStringExtra("orderNo");
        // A missing or empty orderNo skips the request, so the detail view stays unfilled.
        if (!TextUtils.isEmpty(orderNo))
            presenter.loadOrderDetail(orderNo);
        binding.toolbarLayout.toolbarTitle.setText("订单详情");
        binding.toolbarLayout.toolbarBack.setOnClickListener(v -> finish());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(ExpressOrderAppDetailRequestBean detailRequestBean) {
        Log.e("fsdfds", "bbt1");

        if (detailRequestBean == null) {
            return;
        }
        this.orderDetail = detailRequestBean;
        String status = detailRequestBean.getExpressStatus();
        // A null status, like other statuses, leaves titleText as is.
        switch (status == null ? "" : status) {
            case "RECEIVED":
                binding.titleText.setVisibility(View.VISIBLE);
                break;
            case "CANCELED":
                binding.titleText.setVisibility(View.GONE);

                break;
        }

        // Fills the detail view for every status, including ones the switch ignores.
        binding.doneDetailsView.setValue(detailRequestBean);

    }


    @Override
    public void onLoadError(String msg) {
        showToast(msg);
        // Retries once after an error, so a persistent failure does not repeat toast and request.
        if (!retried) {
            // The flag is never reset, so each activity instance retries at most once in its
            // lifetime.
            retried = true;
            presenter.loadOrderDetail(orderNo);
        }

    }


    @Override
    public void onOrderTextLoaded(String text) {
        showToast(text);
    }

    /**
     * The view argument is not read; the text comes back through onOrderTextLoaded.
     */
    public void checkAmount(View view) {
        presenter.loadOrderText(orderNo);
    }

    public final void initPresenter() {
        presenter = new OrderInfoPresenter(this);
        presenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

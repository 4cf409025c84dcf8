/*
 * Loads one order by its "orderNo" intent extra and renders it as a cancellation notice. The
 * activity registers itself as the presenter's view. showOrderDetail renders a loaded order, and
 * showError shows binding.m, which reloads the same order number when tapped. Rendering hides
 * binding.n and binding.m and closes the screen when there is no logged-in user info. It then
 * shows one of g, h, f or e according to the resolved order type, and shows the cancel income row
 * only for a nonzero amount. clickIKnow just closes the screen.
 */
package com.bradaro.worker.activity;

import app.presenter.OrderDetailPresenter;
import app.session.UserSession;
import app.util.AppUtils;
import app.util.OrderTextFormatter;
import worker.view.OrderCancelView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.databinding.ActivityCancelOrderBinding;

public class OrderCancelTipActivity extends ProductBaseActivity<ActivityCancelOrderBinding> implements OrderCancelView {

    public String orderNo;
    public ExpressOrderAppDetailRequestBean orderDetail;

    public OrderDetailPresenter presenter;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_cancel_order;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.state_bar_color;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        presenter = new OrderDetailPresenter(this);
        presenter.setView(this);

        // A missing or empty extra starts no load, so n and m keep their layout state.
        orderNo = getIntent().getStringExtra("orderNo");
        if(!TextUtils.isEmpty(orderNo)){
            presenter.loadOrderDetail(orderNo);
        }
    }

    @Override
    public void showOrderDetail(ExpressOrderAppDetailRequestBean orderDetail) {
        binding.n.setVisibility(View.GONE);
        binding.m.setVisibility(View.GONE);
        this.orderDetail = orderDetail;

        // This check runs after the views are hidden and the detail is stored, so those changes
        // happen even when the screen then closes.
        if(UserSession.INSTANCE.getInstance().getUserInfo() == null){
            finish();
            return;
        }

        binding.l.setValue(orderDetail);

        // Types 1, 2, 3 and 4 each show exactly one of g, h, f and e and hide the other three. Any
        // other value leaves their visibility unchanged.
        int orderType = OrderTextFormatter.INSTANCE.resolveOrderType(orderDetail.getOrderCreationType(), orderDetail.getHelpBuyType());
        switch (orderType){
            case 1:
                binding.g.setVisibility(View.VISIBLE);
                binding.g.setValue(orderDetail);

                binding.h.setVisibility(View.GONE);
                binding.f.setVisibility(View.GONE);
                binding.e.setVisibility(View.GONE);
                break;
            case 4:
                binding.g.setVisibility(View.GONE);
                binding.h.setVisibility(View.GONE);
                binding.f.setVisibility(View.GONE);
                binding.e.setVisibility(View.VISIBLE);
                binding.e.setValue(orderDetail);
                break;
            case 2:
                binding.g.setVisibility(View.GONE);
                binding.h.setVisibility(View.VISIBLE);
                binding.h.setValue(orderDetail);

                binding.f.setVisibility(View.GONE);
                binding.e.setVisibility(View.GONE);
                break;
            case 3:
                binding.g.setVisibility(View.GONE);
                binding.h.setVisibility(View.GONE);
                binding.f.setVisibility(View.VISIBLE);
                binding.f.setValue(orderDetail);
                binding.e.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        binding.d.setTagData(orderDetail);
        // An empty amount or "0" hides j. For example, "1500" shows j with p set to the formatted
        // amount. A value that is not an integer string, such as "12.50", makes parseLong throw
        // NumberFormatException.
        if(TextUtils.isEmpty(orderDetail.getCancelWorkerIncomeAmount())
                || Long.parseLong(orderDetail.getCancelWorkerIncomeAmount()) == 0){
            binding.j.setVisibility(View.GONE);
        } else {
            binding.j.setVisibility(View.VISIBLE);
            binding.p.setText(AppUtils.formatCentsString(orderDetail.getCancelWorkerIncomeAmount()));
        }

        // Appointment type 1 gets the yellow tag, and every other value gets the blue one.
        if(orderDetail.getAppointmentType() == 1){
            binding.o.setBackgroundResource(R.drawable.tag_order_yellow);
        } else {
            binding.o.setBackgroundResource(R.drawable.tag_order_bule);
        }
    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    public void clickIKnow(View view) {
        finish();
    }

    @Override
    public void showError(String message, int code) {
        binding.n.setVisibility(View.GONE);
        binding.m.setVisibility(View.VISIBLE);
        binding.m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows n again before reloading. m stays visible until the next callback hides
                // it.
                binding.n.setVisibility(View.VISIBLE);
                presenter.loadOrderDetail(orderNo);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

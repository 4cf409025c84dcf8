/*
 * Shows the deposit top-up page: on start it asks DepositPresenter for deposit details, fills in
 * the balance and the amount owed, formats the user's phone and wires both payment views to this
 * activity. The chosen pay method is mirrored to both views. Paying asks the presenter to prepare
 * a recharge, hands the prepaid result to AlipayHelper or WxPayHelper, and sets pendingRefresh so
 * onResume calls presenter.reset when the user returns. onRechargePaid, or a new intent with type
 * "pay", swaps the form for the success layout.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.presenter.DepositPresenter;
import app.session.UserSession;
import app.util.AlipayHelper;
import app.util.AppUtils;
import app.util.WxPayHelper;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.PayMethod;
import com.bradaro.worker.bean.WorkerDepositDetailBean;
import com.bradaro.worker.bean.WorkerDepositDetailRequestBean;
import com.bradaro.worker.databinding.ActivityDepositAmountBinding;
import com.bradaro.worker.listener.PaymentPageListener;

import worker.view.DepositView;

/**
 * @Des 充值 与支付保证金的页面
 */
public class DepositAmountActivity extends ProductBaseActivity<ActivityDepositAmountBinding> implements DepositView, PaymentPageListener {

    public DepositPresenter presenter;

    /**
     * Alipay is the default; both payment views are kept in step through onPayMethodSelected.
     */
    public PayMethod selectedPayMethod = PayMethod.Alipay;

    public int pageNo = 1;
    public int pageSize = 10;

    /**
     * Set once a payment helper has been launched and cleared by onRechargePaid; while it is true,
     * every onResume calls presenter.reset.
     */
    public boolean pendingRefresh;
    public String arrearsDeposit;
    public WorkerDepositDetailBean depositDetail;

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        initPresenter();

        binding.titleLayout.titleTextView.setText("保证金充值");

        // pageNo is set twice, ending as 1, with a page size of 10.
        depositDetail = new WorkerDepositDetailBean();
        depositDetail.setPageNo(pageNo);
        depositDetail.setPageSize(pageSize);
        depositDetail.setPageNo(1);

        presenter.loadDepositDetail(depositDetail, true);

        // phone stays null when no user info is loaded.
        if (UserSession.INSTANCE.getInstance().getUserInfo() != null) {
            phone = UserSession.INSTANCE.getInstance().getUserInfo().getPhone();
        }
        // Only an 11-character number is split 3-4-4, for example "12345678901" becomes "123 4567
        // 8901"; anything else leaves phoneTextView unchanged.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            // 不处理
        } else {
            String formatPhone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
            binding.phoneTextView.setText(formatPhone);
        }
        binding.firstPaymentView.setOnPaymentPageListener(this);
        binding.secondPaymentView.setOnPaymentPageListener(this);

        //默认支付宝
        binding.firstPaymentView.setSelPayMethod(selectedPayMethod);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDepositDetailLoaded(WorkerDepositDetailRequestBean workerDepositDetailRequestBean, boolean refresh) {
        this.deposit = workerDepositDetailRequestBean.getDeposit();
        this.arrearsDeposit = workerDepositDetailRequestBean.getArrearsDeposit();

        // An empty deposit is shown as "0"; an empty arrears value leaves both texts unchanged.
        if (TextUtils.isEmpty(this.deposit)) {
            this.deposit = "0";
        }

        if (TextUtils.isEmpty(this.arrearsDeposit)) {
            // 暂不处理
        } else {
            binding.arrearsTextView.setText(AppUtils.formatCentsString(this.arrearsDeposit) + "元");
            binding.depositTipTextView.setText("当前保证金余额为" + AppUtils.formatCentsString(this.deposit) + "元，还需充值保证金" + AppUtils.formatCentsString(this.arrearsDeposit) + "元。");
        }
    }

    public String deposit;

    public String phone;


    public final void initPresenter() {
        presenter = new DepositPresenter(this);
        presenter.setView(this);
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_deposit_amount;
    }

    /**
     * Called by either payment view; writes the choice back to both so their selections stay the
     * same.
     */
    @Override
    public void onPayMethodSelected(@NonNull PayMethod payMethod) {
        selectedPayMethod = payMethod;
        binding.firstPaymentView.setSelPayMethod(payMethod);
        binding.secondPaymentView.setSelPayMethod(payMethod);
    }

    /**
     * Runs when the activity is reached again with a new intent: type "pay" shows the success
     * layout, and anything else shows the recharge form again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //获取新的intent
        String type = intent.getStringExtra("type");

        if (!TextUtils.isEmpty(type) && "pay".equals(type)) {
            binding.rechargeLayout.setVisibility(View.GONE);
            binding.paySuccessLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rechargeLayout.setVisibility(View.VISIBLE);
            binding.paySuccessLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRechargePrepaid(String channelType, String prePaidResult) {
        // Any channel text other than Alipay's goes to WxPayHelper.
        if (PayMethod.Alipay.getMethodText().equals(channelType)) {
            AlipayHelper.INSTANCE.pay(this, prePaidResult);
        } else {
            WxPayHelper.INSTANCE.pay(this, prePaidResult);
        }
        pendingRefresh = true;
    }

    @Override
    public void onRechargePaid() {
        pendingRefresh = false;
        binding.rechargeLayout.setVisibility(View.GONE);
        binding.paySuccessLayout.setVisibility(View.VISIBLE);
    }

    public void onPaySuccessClick(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            presenter.reset();
        }
    }

    /**
     * Sends the currently selected method's text, which is Alipay unless changed, whatever this
     * handler's name.
     */
    public void onWXPayClick(View view) {
        presenter.prepareRecharge(selectedPayMethod.getMethodText());
    }

}

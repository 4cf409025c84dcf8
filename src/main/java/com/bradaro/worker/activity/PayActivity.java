/*
 * Runs the payment screen for ten payment kinds, chosen by the "type" extra, and lets the worker
 * pay by balance, Alipay or WeChat Pay. afterViewsReady reads the extras and requests wallet info,
 * and the wallet observer then picks the default channel. onPayClick sends a prepay call to the
 * view model for the current payType. The prepay observer stores tradeNo and workId, then either
 * checks the result at once (balance) or opens the payment app and sets refreshPending so that
 * onResume checks the result later. A success order number goes to handlePaySuccess, which opens
 * PaySuccessActivity, posts bus signals and finishes.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.AlipayHelper;
import app.util.WxPayHelper;
import app.util.LiveDataBus;
import app.util.SoundPlayer;
import app.util.RoutePlanManager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.session.UserSession;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductViewModelBaseActivity;
import com.bradaro.worker.bean.CloseWeb;
import com.bradaro.worker.bean.EventCheck;
import com.bradaro.worker.bean.PayMethod;
import com.bradaro.worker.bean.WorkerWalletInfoRequestBean;
import com.bradaro.worker.databinding.ActivityPayInsuranceBinding;
import com.bradaro.worker.view.CusPayItemView;
import com.bradaro.worker.viewModel.PayInsuranceViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付Activity
 */
public class PayActivity extends ProductViewModelBaseActivity<PayInsuranceViewModel, ActivityPayInsuranceBinding> {
    private String planType, activityNo;
    private String insurancePlanId;
    /**
     * Shown through AppUtils.formatCents and compared against balance in the wallet observer; it
     * is also sent as a string amount for types 1, 3 and 4.
     */
    private long payAmount;
    private long balance;
    private int payType;
    /**
     * True only while a payment app has been opened and no success has arrived; onResume then
     * calls submitPayRequest each time the screen returns.
     */
    private boolean refreshPending;
    /**
     * tradeNo and workId are overwritten by every prepay result and then reused by
     * submitPayRequest; orderNo comes from the intent, and type 4 also refreshes it from the
     * prepay result.
     */
    private String tradeNo, workId, orderNo, faceCode;
    private String prePaidResult;
    private String jumpUrl;

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // When the extras are missing, the amount is 1 and the type is 1, so the insurance
        // branches are used.
        payAmount = getIntent().getLongExtra("payAmount", 1);
        payType = getIntent().getIntExtra("type", 1);
        if (payType == 10) {
            binding.balancePayItem.setVisibility(View.GONE);
        }
        workId = getIntent().getStringExtra("workId");
        orderNo = getIntent().getStringExtra("orderNo");
        jumpUrl = getIntent().getStringExtra("jumpUrl");
        faceCode = getIntent().getStringExtra("faceCode");
        activityNo = getIntent().getStringExtra("activityNo");
        planType = getIntent().getStringExtra("planType");
        insurancePlanId = getIntent().getStringExtra("insurancePlanId");
        binding.titleBar.titleText.setText("支付方式");
        // onPayClick needs the user info to choose the WeChat channel and stops early without it,
        // so the info is loaded in advance here.
        if (UserSession.INSTANCE.getInstance().getUserInfo() == null) {
            viewModel.loadUserInfo();
        }
        // The response reaches the walletInfo observer, which sets the balance tip and the default
        // channel.
        viewModel.loadWalletInfo();
        binding.balancePayItem.setClickPayItem(this::selectBalancePay);
        binding.balancePayItem.setClickPayItem(this::selectBalancePay);
        binding.alipayItem.setClickPayItem(this::selectAlipay);
        binding.wxPayItem.setClickPayItem(this::selectWxPay);
    }

    @Override
    public PayInsuranceViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PayInsuranceViewModel.class);
    }

    /**
     * Clears refreshPending first so a later onResume does not query the result again. Each switch
     * branch ends in finish(), so this screen closes once PaySuccessActivity has started.
     */
    public void handlePaySuccess(String orderNo) {
        refreshPending = false;
        //支付完成后关闭web
        if (!TextUtils.isEmpty(jumpUrl)) {
            EventBus.getDefault().post(new CloseWeb());
        }
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("jumpUrl", jumpUrl);
        startActivity(intent);
        switch (payType) {
            case 2:
            case 4:
                RoutePlanManager.INSTANCE.loadOrderStatus();
                LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
                LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
                // postValue delivers on the main thread later, while the setValue calls above
                // deliver immediately.
                LiveDataBus.get().with("finishOrder", Boolean.class).postValue(true);
                SoundPlayer.play(5);
                finish();
                break;
            case 3:
                RoutePlanManager.INSTANCE.loadOrderStatus();
                LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
                LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
                LiveDataBus.get().with("RECEIVED", Boolean.class).setValue(true);
                LiveDataBus.get().with("forceReceipt", Boolean.class).setValue(true);
                finish();
                break;
            case 6:
                /**支付成功退出*/
                LiveDataBus.get().with("payActivityCallBack", Boolean.class).setValue(true);
                finish();
                break;
            case 8:
                /***申诉支付*/
                LiveDataBus.get().with("refresh_appeal", String.class).setValue("1");
                finish();
                break;
            default:
                finish();
        }
    }

    /**
     * 选中微信支付
     */
    public void selectWxPay() {
        binding.wxPayItem.setToSelect(true);
        binding.balancePayItem.setToSelect(false);
        binding.alipayItem.setToSelect(false);
    }

    /**
     * 选中支付宝方式
     */
    public void selectAlipay() {
        binding.wxPayItem.setToSelect(false);
        binding.alipayItem.setToSelect(true);
        binding.balancePayItem.setToSelect(false);
    }

    /**
     * 选中余额支付
     */
    public void selectBalancePay() {
        binding.balancePayItem.setToSelect(true);
        binding.alipayItem.setToSelect(false);
        binding.wxPayItem.setToSelect(false);
    }

    /**
     * If user info is missing, this only loads it and returns, so the worker must tap again. The
     * channel falls through to WeChat whenever neither balance nor Alipay is selected.
     */
    public void onPayClick(View view) {
        if (UserSession.INSTANCE.getInstance().getUserInfo() == null) {
            viewModel.loadUserInfo();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("platformType", "ANDROID");
        params.put("clientType", "WORKER_APP");
        if (binding.balancePayItem.getIsSelect()) {
            //余额支付
            params.put("channelTypeEnum", PayMethod.BalancePay.getMethodText());
        } else if (binding.alipayItem.getIsSelect()) {
            //支付宝支付
            params.put("channelTypeEnum", PayMethod.Alipay.getMethodText());
        } else {
            //微信支付
            if (UserSession.INSTANCE.getInstance().getUserInfo().getPaymentMethod() == 1) {
                params.put("channelTypeEnum", "wxpay2");
            } else {
                params.put("channelTypeEnum", PayMethod.WxPay.getMethodText());
            }
        }
        if (payType == 1) {
            // Empty strings are stored as null values, which HashMap accepts.
            params.put("planType", TextUtils.isEmpty(planType) ? null : planType);
            params.put("insurancePlanId", TextUtils.isEmpty(insurancePlanId) ? null : insurancePlanId);
            params.put("insuranceAmount", payAmount + "");
            viewModel.payInsurance(params);
        } else if (payType == 2) {
            params.put("orderNo", orderNo);
            viewModel.payOpenShop(params);
        } else if (payType == 3) {
            params.put("orderNo", orderNo);
            params.put("amount", payAmount + "");
            viewModel.payTransferOrder(params);
        } else if (payType == 4) {
            params.put("orderNo", orderNo);
            params.put("faceToFaceCode", faceCode);
            params.put("amount", payAmount + "");
            viewModel.payFaceToFace(params);
        } else if (payType == 5) {
            viewModel.payWithdrawRecharge(params);
        } else if (payType == 6) {
            params.put("activityNo", activityNo);
            viewModel.payActivityFee(params);
        } else if (payType == 7) {
            viewModel.payRecharge(params);
        } else if (payType == 8) {
            params.put("businessNo", orderNo);
            viewModel.payAppeal(params);
        } else if (payType == 9) {
            viewModel.payDeposit(params);
        } else if (payType == 10) {
            viewModel.payTemporaryInsurance(params);
        }
    }

    /**
     * Queries the outcome of the last prepay using its tradeNo and toWorkerId; only type 4 adds
     * orderNo. An unknown payType sends nothing.
     */
    private void submitPayRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("tradeNo", tradeNo);
        params.put("toWorkerId", workId);
        switch (payType) {
            case 1:
                viewModel.checkInsurancePayResult(params);
                break;
            case 2:
                viewModel.checkOpenShopPayResult(params);
                break;
            case 3:
                viewModel.checkTransferOrderPayResult(params);
                break;
            case 4:
                params.put("orderNo", orderNo);
                viewModel.checkFaceToFacePayResult(params);
                break;
            case 5:
                viewModel.checkWithdrawRechargePayResult(params);
                break;
            case 6:
                viewModel.checkActivityFeePayResult(params);
                break;
            case 7:
                viewModel.checkRechargePayResult(params);
                break;
            case 8:
                viewModel.checkAppealPayResult(params);
                break;
            case 9:
                viewModel.checkDepositPayResult(params);
                break;
            case 10:
                viewModel.checkTemporaryInsurancePayResult(params);
                break;
            default:
                break;
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.walletInfo.observe(this, new Observer<WorkerWalletInfoRequestBean>() {
            @Override
            public void onChanged(WorkerWalletInfoRequestBean workerWalletInfoRequestBean) {
                // The amount text is set before parsing, so it still shows if the balance string
                // fails to parse.
                binding.payAmountText.setText(AppUtils.formatCents(payAmount));
                try {
                    // On a parse failure the catch sets balance to 0 and leaves the tip and
                    // selections untouched.
                    balance = Long.parseLong(workerWalletInfoRequestBean.getBalanceAmount());
                    binding.balancePayItem.setTipContent("余额总计：¥" + AppUtils.formatCents(balance));
                    // Example: if payAmount is 5000 and balance is 8000 with type 1, balance is
                    // preselected. If balance is 3000, balance is disabled and Alipay is
                    // preselected. If payAmount is 0, balance is the only clickable channel.
                    if (payAmount == 0) {
                        binding.balancePayItem.setCanClick(true);
                        binding.wxPayItem.setCanClick(false);
                        binding.alipayItem.setCanClick(false);
                        binding.balancePayItem.setClickable(true);
                        binding.balancePayItem.setToSelect(true);
                        binding.wxPayItem.setToSelect(false);
                        binding.alipayItem.setToSelect(false);
                    } else if (balance >= payAmount && payType != 10) {
                        binding.balancePayItem.setCanClick(true);
                        binding.balancePayItem.setClickable(true);
                        binding.balancePayItem.setToSelect(true);
                        binding.wxPayItem.setToSelect(false);
                        binding.alipayItem.setToSelect(false);
                    } else {
                        binding.balancePayItem.setCanClick(false);
                        binding.balancePayItem.setClickable(false);
                        binding.balancePayItem.setToSelect(false);
                        binding.wxPayItem.setToSelect(false);
                        binding.alipayItem.setToSelect(true);
                    }
                } catch (Exception e) {
                    balance = 0;
                    e.printStackTrace();
                }
            }
        });
        viewModel.prePayResult.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> params) {
                tradeNo = params.get("tradeNo");
                // Replaces the workId taken from the intent with the worker id returned by the
                // prepay call.
                workId = params.get("toWorkerId");
                if (payType == 4) {
                    orderNo = params.get("orderNo");
                }
                if (binding.balancePayItem.getIsSelect()) {
                    //余额支付
                    submitPayRequest();
                    refreshPending = false;
                } else if (binding.alipayItem.getIsSelect()) {
                    //支付宝支付
                    prePaidResult = params.get("prePaidResult");
                    AlipayHelper.INSTANCE.pay(PayActivity.this, prePaidResult);
                    // Returning from the Alipay app fires onResume, which uses this flag to check
                    // the result.
                    refreshPending = true;
                } else {
                    //微信支付
                    prePaidResult = params.get("prePaidResult");
                    WxPayHelper.INSTANCE.pay(PayActivity.this, prePaidResult);
                    refreshPending = true;
                }
            }
        });
        viewModel.paySuccessOrderNo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                handlePaySuccess(s);
            }
        });

        // This completion path finishes without opening PaySuccessActivity.
        viewModel.transferOrderResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderStatusEnum) {
                LiveDataBus.get().with("finishOrder", Boolean.class).postValue(true);
                showToast("转单已成功");
                LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
                LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
                finish();
            }
        });
        viewModel.closePage.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These posts run on every destroy, including back navigation and closePage, not only
        // after a successful payment.
        if (payType == 2 || payType == 3 || payType == 4) {
            EventBus.getDefault().post(new EventCheck("1"));
        } else if (payType == 1 || payType == 5) {
            EventBus.getDefault().post(new EventCheck("2"));
        }
        if (payType == 6 || payType == 1 || payType == 10) {
            LiveDataBus.get().with("PAY_CALL_BACK", Boolean.class).setValue(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // False on the first resume, so no check runs before any prepay.
        if (refreshPending) {
            submitPayRequest();
        }
    }

    @Override
    public int getDefaultRequestCode() {
        super.getDefaultRequestCode();
        return R.layout.activity_pay_insurance;
    }
}

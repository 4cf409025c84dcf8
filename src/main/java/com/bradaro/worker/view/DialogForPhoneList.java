/*
 * A bottom sheet that shows the phone contacts of an order in three rows: sender, customer and
 * receiver. showExpressPhones and showOrderPhones fill the rows from two different order beans
 * using the same rules. A row is made visible only when its phone is not empty. Each phone row
 * gets this dialog as its ActionListener so the row can close the sheet through onAction. The
 * receiver row is also set up for SMS.
 */
package com.bradaro.worker.view;

import app.util.DensityHelper;
import app.util.IntentRouter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.bean.PhoneItemBean;
import com.bradaro.worker.databinding.CustomPhoneListDialogBinding;
import com.bradaro.worker.listener.ActionListener;

import java.util.Objects;

public class DialogForPhoneList extends BottomSheetDialog implements ActionListener {

    public Activity activity;
    public CustomPhoneListDialogBinding binding;

    public DialogForPhoneList(@NonNull Activity context) {
        super(context);
        this.activity = context;
        initView();
        initExtras();
    }

    @Override
    public void onAction() {
        // Called back by the phone rows that received this dialog as their ActionListener.
        dismiss();
    }

    public final void initExtras() {

    }

    public final void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.custom_phone_list_dialog, null);
        this.setContentView(contentView);
        binding = DataBindingUtil.bind(contentView);
        // Opens help center without dismissing, unlike the close button.
        binding.helpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentRouter.openHelpCenter(getContext());
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The sheet container exists only after setContentView. The peek height is 320 scaled by
        // DensityHelper.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight((int) (320f * DensityHelper.getScale()));
        ((View) contentView.getParent()).setBackgroundColor(activity.getResources().getColor(R.color.dialog_bg));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so such a phone leaves its row as the
     * layout defines it. This method only ever sets visibility to VISIBLE, so a row shown by an
     * earlier call stays visible. The first PhoneItemBean argument pairs with its row: 1 for
     * sender, 2 for customer, 3 for receiver.
     */
    public void showExpressPhones(ExpressOrderAppDetailRequestBean expressOrder) {
        if (!TextUtils.isEmpty(expressOrder.getFromPhone())) {
            binding.senderPhone.setVisibility(View.VISIBLE);
            binding.senderPhone.bindPhone(new PhoneItemBean(1, expressOrder.getFromPhone()), this);
        }

        if (!TextUtils.isEmpty(expressOrder.getCustomerPhone())) {
            binding.customerPhone.setVisibility(View.VISIBLE);
            binding.customerPhone.bindPhone(new PhoneItemBean(2, expressOrder.getCustomerPhone()), this);
        }

        if (!TextUtils.isEmpty(expressOrder.getToPhone())) {
            binding.receiverPhone.setVisibility(View.VISIBLE);
            // The receiver row is marked done only when the status is exactly "RECEIVED".
            // Objects.equals gives false for a null status instead of throwing.
            binding.receiverPhone.setDone(Objects.equals(expressOrder.getExpressStatus(), "RECEIVED"));
            binding.receiverPhone.bindPhone(new PhoneItemBean(3, expressOrder.getToPhone()), this);
            // Express orders pass getToNameForSms as the SMS name, while showOrderPhones passes
            // getToName.
            binding.receiverPhone.bindSms(activity, expressOrder.getOrderNo(), expressOrder.getToNameForSms());
        }
    }

    /**
     * Fills the rows the same way from a list-item bean, but never sets the receiver done flag.
     */
    public void showOrderPhones(OrderListBean orderListBean) {
        if (!TextUtils.isEmpty(orderListBean.getFromPhone())) {
            binding.senderPhone.setVisibility(View.VISIBLE);
            binding.senderPhone.bindPhone(new PhoneItemBean(1, orderListBean.getFromPhone()), this);
        }

        if (!TextUtils.isEmpty(orderListBean.getCustomerPhone())) {
            binding.customerPhone.setVisibility(View.VISIBLE);
            binding.customerPhone.bindPhone(new PhoneItemBean(2, orderListBean.getCustomerPhone()), this);
        }

        if (!TextUtils.isEmpty(orderListBean.getToPhone())) {
            binding.receiverPhone.setVisibility(View.VISIBLE);
            binding.receiverPhone.bindPhone(new PhoneItemBean(3, orderListBean.getToPhone()), this);
            binding.receiverPhone.bindSms(activity, orderListBean.getOrderNo(), orderListBean.getToName());
        }
    }
}

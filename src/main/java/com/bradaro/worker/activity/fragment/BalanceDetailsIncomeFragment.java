/*
 * Shows the details of one income wallet entry. newInstance packs the bean into the arguments
 * under "workerWalletDetailInfoRequestBean", and afterViewsReady reads it back and fills the
 * views. The click listener on r calls copyOrderNo, which copies the text that afterViewsReady put
 * into j. The pickup and drop-off addresses are each built by joining up to three parts.
 */
package com.bradaro.worker.activity.fragment;

import app.util.AppUtils;
import app.util.DateUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.databinding.FragmentBalanceDetailsIncomeBinding;

/**
 * 司机收益
 */
public class BalanceDetailsIncomeFragment extends BaseFragment<FragmentBalanceDetailsIncomeBinding> {

    /**
     * Hold the joined addresses. They start empty and are only assigned or appended to inside
     * afterViewsReady.
     */
    public String fromAddressText = "";
    public String toAddressText = "";
    public WorkerWalletDetailInfoRequestBean walletDetailInfo;

    public static BalanceDetailsIncomeFragment newInstance(WorkerWalletDetailInfoRequestBean orderInfo) {
        BalanceDetailsIncomeFragment fragment = new BalanceDetailsIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("workerWalletDetailInfoRequestBean", orderInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        if (getArguments() != null) {
            walletDetailInfo = (WorkerWalletDetailInfoRequestBean) getArguments().getSerializable("workerWalletDetailInfoRequestBean");
        }
        if (walletDetailInfo == null) return;
        binding.a.setText("+ " + AppUtils.formatCentsString(walletDetailInfo.getIncomeTotalFee()));
        binding.p.setText(walletDetailInfo.getTitle());

        // Joins the three parts with no separator and skips empty or null ones: "A", "B", "C"
        // gives "ABC". An empty first part with "B" and "C" gives "BC", because appending then
        // starts from the initial empty string. The view is only written when the result is
        // non-empty.
        String fromAddress = walletDetailInfo.getFromAddress();
        String fromAddressDetail = walletDetailInfo.getFromAddressDetail();
        String fromAddressExtra = walletDetailInfo.getFromAddressExtra();
        if (!TextUtils.isEmpty(fromAddress)) fromAddressText = fromAddress;
        if (!TextUtils.isEmpty(fromAddressDetail)) fromAddressText += fromAddressDetail;
        if (!TextUtils.isEmpty(fromAddressExtra)) fromAddressText += fromAddressExtra;
        if (!TextUtils.isEmpty(fromAddressText)) binding.e.setText(fromAddressText);

        String toAddress = walletDetailInfo.getToAddress();
        String toAddressDetail = walletDetailInfo.getToAddressDetail();
        String toAddressExtra = walletDetailInfo.getToAddressExtra();
        if (!TextUtils.isEmpty(toAddress)) toAddressText = toAddress;
        if (!TextUtils.isEmpty(toAddressDetail)) toAddressText += toAddressDetail;
        if (!TextUtils.isEmpty(toAddressExtra)) toAddressText += toAddressExtra;
        if (!TextUtils.isEmpty(toAddressText)) binding.q.setText(toAddressText);

        // Only order types 1 and 4 get a label; any other type leaves k unchanged.
        if (walletDetailInfo.getOrderType() == 1) binding.k.setText("同城配送");
        if (walletDetailInfo.getOrderType() == 4) binding.k.setText("帮买订单");
        if (!TextUtils.isEmpty(walletDetailInfo.getOrderNo())) binding.j.setText(walletDetailInfo.getOrderNo());
        if (!TextUtils.isEmpty(walletDetailInfo.getTimeComplete())) binding.o.setText(DateUtil.formatDateTimeString(walletDetailInfo.getTimeComplete()));
        // The remark block is only made visible here, never hidden, so without a remark it keeps
        // the visibility the layout gives it.
        if (!TextUtils.isEmpty(walletDetailInfo.getRemark())) {
            binding.b.setVisibility(View.VISIBLE);
            binding.s.setText(walletDetailInfo.getRemark());
        }

        binding.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyOrderNo();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_details_income;
    }


    /**
     * Copies whatever text j holds at click time. That is the order number only if one was present
     * when the views were filled.
     */
    public void copyOrderNo() {
        AppUtils.copyToClipboardWithToast(getActivity(), binding.j.getText().toString());
    }

}

/*
 * Shows the details of one insurance wallet entry. newInstance stores the bean and a businessType
 * in the arguments, and afterViewsReady reads both back and fills the views, choosing income or
 * expense styling by businessType. The click listener on m copies the order number shown in n
 * through copyOrderNo.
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
import com.bradaro.worker.databinding.FragmentBalanceDetailsInsuranceBinding;

public class BalanceDetailsInsuranceFragment extends BaseFragment<FragmentBalanceDetailsInsuranceBinding> {

    public WorkerWalletDetailInfoRequestBean walletDetailInfo;
    public int businessType;

    public static BalanceDetailsInsuranceFragment newInstance(int businessType, WorkerWalletDetailInfoRequestBean orderInfo) {
        BalanceDetailsInsuranceFragment fragment = new BalanceDetailsInsuranceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("workerWalletDetailInfoRequestBean", orderInfo);
        bundle.putInt("businessType", businessType);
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
        // Read only after the null check, and 0 when the key is absent; 0 and every value other
        // than 24 take the expense branch.
        businessType = getArguments().getInt("businessType", 0);
        binding.a.setText("- " + AppUtils.formatCentsString(walletDetailInfo.getInsuranceAmount()));
        binding.l.setText(walletDetailInfo.getTitle());
        binding.n.setText(walletDetailInfo.getOrderNo());
        binding.o.setText(DateUtil.formatDateTimeString(walletDetailInfo.getCreateTime()));


        // Type 24 is styled as income with a plus prefix. Its time label is the last two
        // characters of the title plus a fixed suffix, so a title ending in "XY" gives "XY"
        // followed by that suffix. A title shorter than two characters makes substring throw.
        if (businessType == 24) {
            binding.a.setTextColor(getResources().getColor(R.color.app_color_confirm));
            binding.j.setTextColor(getResources().getColor(R.color.app_color_confirm));
            binding.f.setImageResource(R.drawable.icon_income);
            binding.o.setText(DateUtil.formatDateTimeString(walletDetailInfo.getCreateTime()));
            binding.h.setText(walletDetailInfo.getTitle().substring(walletDetailInfo.getTitle().length() - 2) + "时间：");
            binding.a.setText("+ " + AppUtils.formatCentsString(walletDetailInfo.getInsuranceAmount()));
        } else {
            binding.f.setImageResource(R.drawable.icon_spending);
            binding.a.setTextColor(getResources().getColor(R.color.text_expense_red));
            binding.o.setText(DateUtil.formatDateTimeString(walletDetailInfo.getCreateTime()));
            binding.j.setTextColor(getResources().getColor(R.color.text_expense_red));
            binding.h.setText("交易时间：");
            // The amount is parsed as a long and its sign dropped before formatting, so "-1500"
            // and "1500" both reach formatCents as 1500 behind the minus prefix. A non-numeric
            // amount makes parseLong throw NumberFormatException.
            binding.a.setText("- " + AppUtils.formatCents(Math.abs(Long.parseLong(walletDetailInfo.getInsuranceAmount()))));
        }

        binding.m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyOrderNo();
            }
        });

        // The remark block is both shown and hidden here, so its visibility always follows whether
        // a remark exists.
        if (!TextUtils.isEmpty(walletDetailInfo.getRemark())) {
            binding.e.setVisibility(View.VISIBLE);
            binding.g.setText(walletDetailInfo.getRemark());
        } else {
            binding.e.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_details_insurance;
    }

    public void copyOrderNo() {
        AppUtils.copyToClipboardWithToast(getActivity(), binding.n.getText().toString());
    }


}

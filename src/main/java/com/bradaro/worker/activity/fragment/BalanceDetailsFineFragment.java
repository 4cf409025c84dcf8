/*
 * Shows the details of one penalty wallet entry: after the views are ready it reads a
 * WorkerWalletDetailInfoRequestBean from the fragment arguments and copies its fields into the
 * bound views, choosing which order fields to fill by penalty type. The caller must put the bean
 * into the arguments under the key "workerWalletDetailInfoRequestBean", because this class has no
 * factory method that does it.
 */
package com.bradaro.worker.activity.fragment;

import app.util.AppUtils;
import app.util.DateUtil;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.databinding.FragmentBalanceDetailsFineBinding;

/**
 * 罚款
 */
public class BalanceDetailsFineFragment extends BaseFragment<FragmentBalanceDetailsFineBinding> {

    /**
     * Filled from the arguments in afterViewsReady. It stays null, and nothing is shown, when the
     * arguments or that key are missing.
     */
    public WorkerWalletDetailInfoRequestBean walletDetailInfo;


    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        if (getArguments() != null) {
            walletDetailInfo = (WorkerWalletDetailInfoRequestBean) getArguments().getSerializable("workerWalletDetailInfoRequestBean");
        }
        if (walletDetailInfo == null) return;
        binding.a.setText("- " + AppUtils.formatCentsString(walletDetailInfo.getPenaltyAmount()));
        binding.t.setText(walletDetailInfo.getTitle());
        if (!TextUtils.isEmpty(walletDetailInfo.getRemark())) binding.n.setText(walletDetailInfo.getRemark());
        // Penalty type 2 only makes m visible. Type 1 hides m and fills the order fields, each one
        // only when its value is non-empty. Any other type leaves m and the order fields as the
        // layout defines them.
        if (walletDetailInfo.getPenaltyType() == 2) {
            binding.m.setVisibility(View.VISIBLE);
        } else if (walletDetailInfo.getPenaltyType() == 1) {
            binding.m.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(walletDetailInfo.getOrderFromAddress())) binding.e.setText(walletDetailInfo.getOrderFromAddress());
            if (!TextUtils.isEmpty(walletDetailInfo.getOrderToAddress())) binding.u.setText(walletDetailInfo.getOrderToAddress());
            if (walletDetailInfo.getOrderType() == 1) binding.l.setText("同城配送");
            if (!TextUtils.isEmpty(walletDetailInfo.getOrderNo())) binding.k.setText(walletDetailInfo.getOrderNo());
            if (!TextUtils.isEmpty(walletDetailInfo.getOrderCompleteTime())) {
                binding.j.setText(DateUtil.formatDateTimeString(walletDetailInfo.getOrderCompleteTime()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_details_fine;
    }

}

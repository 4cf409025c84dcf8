/*
 * Shows the amount and title of one reward wallet entry, read from the fragment arguments under
 * "workerWalletDetailInfoRequestBean". With no arguments, or no bean under that key, nothing is
 * filled.
 */
package com.bradaro.worker.activity.fragment;

import app.util.AppUtils;

import android.annotation.SuppressLint;

import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.databinding.FragmentBalanceDetailsRewardBinding;

/**
 * 奖励
 */
public class BalanceDetailsRewardFragment extends BaseFragment<FragmentBalanceDetailsRewardBinding> {
    public WorkerWalletDetailInfoRequestBean walletDetailInfo;

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        if (getArguments() != null) {
            walletDetailInfo = (WorkerWalletDetailInfoRequestBean) getArguments().getSerializable("workerWalletDetailInfoRequestBean");
        }
        if (walletDetailInfo == null) return;
        // The amount comes from the penalty amount field and is shown with a plus prefix.
        binding.a.setText("+ " + AppUtils.formatCentsString(walletDetailInfo.getPenaltyAmount()));
        binding.e.setText(walletDetailInfo.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_details_reward;
    }
}

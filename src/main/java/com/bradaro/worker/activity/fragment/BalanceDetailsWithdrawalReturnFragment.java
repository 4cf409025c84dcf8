/*
 * Shows the details of a withdrawal that was sent back to the wallet: the returned amount with a
 * plus sign, the title, the return time and the withdrawal number. A copy button puts that number
 * on the clipboard. The detail bean travels through the arguments set by newInstance and is read
 * back in afterViewsReady.
 */
package com.bradaro.worker.activity.fragment;

import app.util.AppUtils;
import app.util.DateUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.databinding.FragmentBalanceDetailsWithdrawalReturnBinding;

public class BalanceDetailsWithdrawalReturnFragment
    extends BaseFragment<FragmentBalanceDetailsWithdrawalReturnBinding> {

  public WorkerWalletDetailInfoRequestBean walletDetail;

  public static BalanceDetailsWithdrawalReturnFragment newInstance(
      WorkerWalletDetailInfoRequestBean workerWalletDetailInfoRequestBean) {
    BalanceDetailsWithdrawalReturnFragment fragment =
        new BalanceDetailsWithdrawalReturnFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("workerWalletDetailInfoRequestBean",
        workerWalletDetailInfoRequestBean);
    fragment.setArguments(bundle);
    return fragment;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void afterViewsReady() {
    super.afterViewsReady();
    if (getArguments() != null)
      walletDetail = (WorkerWalletDetailInfoRequestBean) getArguments()
          .getSerializable("workerWalletDetailInfoRequestBean");
    // Without a bean nothing is filled, and the copy button gets no listener.
    if (walletDetail == null) return;

    //提现退回金额
    binding.tvAmount.setText(
        "+ " + AppUtils.formatCentsString(walletDetail.getAmount()));
    //提现类型
    binding.tvTitle.setText(walletDetail.getTitle());
    //退回时间
    binding.tvRejectTime.setText(
        DateUtil.formatDateTimeString(walletDetail.getRejectTime()));
    //提现单号
    binding.tvWithdrawNo.setText(walletDetail.getWithDrawNo());
    binding.tvCopy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        copyWithdrawNo();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_balance_details_withdrawal_return;
  }

  /**
   * Copies whatever the number view currently shows, which is the text set from getWithDrawNo in
   * afterViewsReady.
   */
  public void copyWithdrawNo(){
    AppUtils.copyToClipboardWithToast(getActivity(),binding.tvWithdrawNo.getText().toString());
  }

}

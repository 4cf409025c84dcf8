/*
 * Shows the details of one withdrawal from the worker's wallet. newInstance packs the detail bean
 * and a bond flag into the fragment arguments, and afterViewsReady reads them back. It then fills
 * the amount, title, account, number and times, and, when records exist, hands them to an adapter
 * that draws the progress list. Nothing is drawn if the bean is missing from the arguments.
 */
package com.bradaro.worker.activity.fragment;

import app.util.AppUtils;
import app.util.DateUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradaro.worker.R;
import com.bradaro.worker.adapter.BalanceDetailsWithdrawalAdapter;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.databinding.FragmentBalanceDetailsWithdrawalBinding;

public class BalanceDetailsWithdrawalFragment
    extends BaseFragment<FragmentBalanceDetailsWithdrawalBinding> {

  public boolean isBond;
  public WorkerWalletDetailInfoRequestBean walletDetail;

  /**
   * Values go into the arguments Bundle rather than fields, so they survive the framework
   * recreating the fragment. The bean has to be Serializable to fit in the Bundle.
   */
  public static BalanceDetailsWithdrawalFragment newInstance(
      WorkerWalletDetailInfoRequestBean workerWalletDetailInfoRequestBean,
      boolean isBond) {
    BalanceDetailsWithdrawalFragment balanceDetailsWithdrawalFragment =
        new BalanceDetailsWithdrawalFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("workerWalletDetailInfoRequestBean",
        workerWalletDetailInfoRequestBean);
    bundle.putBoolean("isBond", isBond);
    balanceDetailsWithdrawalFragment.setArguments(bundle);
    return balanceDetailsWithdrawalFragment;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void afterViewsReady() {
    super.afterViewsReady();
    if (getArguments() != null) {
      walletDetail = (WorkerWalletDetailInfoRequestBean) getArguments()
          .getSerializable("workerWalletDetailInfoRequestBean");
      isBond = getArguments().getBoolean("isBond", false);
    }
    // A missing bean leaves every view at its layout defaults and attaches no adapter.
    if (walletDetail == null) return;

    //提现金额
    binding.tvAmount.setText(
        "- " + AppUtils.formatCentsString(walletDetail.getAmount()));
    //提现类型
    binding.tvTitle.setText(walletDetail.getTitle());
    //提现账户
    binding.tvAccount.setText(walletDetail.getWithDrawAccount());
    //申请时间
    binding.tvApplyTime.setText(
        DateUtil.formatDateTimeString(walletDetail.getWithDrawTime()));
    //提现单号
    binding.tvWithdrawNo.setText(walletDetail.getWithDrawNo());
    //提现提示
    if (!TextUtils.isEmpty(walletDetail.getRemark()) && walletDetail.getWithdrawStatus() == 4) {
      // The remark row appears only when a remark is present and the withdrawal status is 4. Any
      // other status hides the row even if a remark exists.
      binding.tvRemark.setText(walletDetail.getRemark());
      binding.layoutRemark.setVisibility(View.VISIBLE);
    } else {
      binding.layoutRemark.setVisibility(View.GONE);
    }

    //提现到账时间
    if (TextUtils.isEmpty(walletDetail.getWithDrawDoneTime())){
      // With no done time, both the label and the value are hidden, so the row never shows an
      // empty time.
      binding.tvDoneTimeLabel.setVisibility(View.GONE);
      binding.tvDoneTime.setVisibility(View.GONE);
    }else {
      binding.tvDoneTimeLabel.setVisibility(View.VISIBLE);
      binding.tvDoneTime.setVisibility(View.VISIBLE);
      binding.tvDoneTime.setText(
          DateUtil.formatDateTimeString(walletDetail.getWithDrawDoneTime()));
    }

    // An absent or empty record list ends here, leaving the recycler view without an adapter.
    if (walletDetail.getRecords() == null ||
        walletDetail.getRecords().size() == 0)
      return;

    //填充进度条
    walletDetail.getRecords()
        .get(0)
        .setWithdrawStatus(walletDetail.getWithdrawStatus());
    // The first record is given the overall withdrawal status before the adapter sees the list, so
    // the first row carries the status of the whole withdrawal. The adapter also receives the
    // whole bean alongside the records.
    BalanceDetailsWithdrawalAdapter adapter =
        new BalanceDetailsWithdrawalAdapter(walletDetail);
    adapter.addData(walletDetail.getRecords());
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setAdapter(adapter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_balance_details_withdrawal;
  }
}

/*
 * Shows the details of one wallet entry whose layout depends on a businessType code. newInstance
 * stores the code and the bean in the arguments, and afterViewsReady reads them back and stops
 * early when either is missing. A switch then picks the icon, colours, sign, time label and the
 * source of the time and amount for the code. After it, the shared fields are filled: remark,
 * title, order number and the deposit and balance line. The click listener on p calls copyOrderNo,
 * which copies the order number put into q.
 */
package com.bradaro.worker.activity.fragment;

import app.util.AppUtils;
import app.util.DateUtil;
import app.util.TextStyler;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.databinding.FragmentBalanceDetailsPublicBinding;

public class BalanceDetailsPublicFragment extends BaseFragment<FragmentBalanceDetailsPublicBinding> {

    public WorkerWalletDetailInfoRequestBean walletDetailInfo;
    public int businessType;

    public static BalanceDetailsPublicFragment newInstance(int businessType, WorkerWalletDetailInfoRequestBean orderInfo) {
        BalanceDetailsPublicFragment fragment = new BalanceDetailsPublicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("businessType", businessType);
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
        businessType = getArguments().getInt("businessType", 0);
        // A missing key yields 0, which ends setup before any field is filled, including the title
        // and order number.
        if (businessType == 0) return;
        // Within each case the order of setText calls matters: where a case writes h twice, the
        // later text is the one that stays.
        switch (businessType) {
            // These codes show as expenses. The time label is the last two title characters plus a
            // fixed suffix, so a title ending in "XY" gives "XY" then the suffix. The amount is
            // parsed as a long with its sign dropped, so "-800" is formatted as 800 behind the
            // minus prefix. A title shorter than two characters or a non-numeric amount throws.
            case 16:
            case 17:
            case 20:
            case 21:
            case 23:
            case 26:
            case 27:
                binding.f.setImageResource(R.drawable.icon_spending);
                binding.a.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.r.setText(DateUtil.formatDateTimeString(walletDetailInfo.getHappenTime()));
                binding.j.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.h.setText(walletDetailInfo.getTitle().substring(walletDetailInfo.getTitle().length() - 2) + "时间：");
                binding.a.setText("- " + AppUtils.formatCents(Math.abs(Long.parseLong(walletDetailInfo.getHappenAmount()))));
                break;
            // Expense codes. Code 10 reads the happen amount and happen time under its own label,
            // while 3, 7 and 25 read the penalty amount and penalty time under a shared label. The
            // amount string goes to formatCentsString unparsed.
            case 3:
            case 7:
            case 10:
            case 25:
                binding.f.setImageResource(R.drawable.icon_spending);
                binding.a.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.j.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.a.setText("- " + AppUtils.formatCentsString(businessType == 10 ? walletDetailInfo.getHappenAmount() : walletDetailInfo.getPenaltyAmount()));
                binding.h.setText(businessType == 10 ? "转单时间：" : "惩罚时间：");
                binding.r.setText(DateUtil.formatDateTimeString(businessType == 10 ? walletDetailInfo.getHappenTime() : walletDetailInfo.getPenaltyTime()));
                break;
            // Income codes that also reveal n and m and put the activity number into m. The
            // title-based label written first is replaced by the fixed label written after it.
            case 34:
            case 33:
                binding.a.setTextColor(getResources().getColor(R.color.app_color_confirm));
                binding.j.setTextColor(getResources().getColor(R.color.app_color_confirm));
                binding.f.setImageResource(R.drawable.icon_income);
                binding.r.setText(DateUtil.formatDateTimeString(walletDetailInfo.getHappenTime()));
                binding.h.setText(walletDetailInfo.getTitle().substring(walletDetailInfo.getTitle().length() - 2) + "时间：");
                binding.a.setText("+ " + AppUtils.formatCentsString(walletDetailInfo.getHappenAmount()));
                binding.n.setVisibility(View.VISIBLE);
                binding.m.setVisibility(View.VISIBLE);
                binding.h.setText("奖励时间：");
                binding.m.setText(walletDetailInfo.getActivityNo());
                break;
            // Income codes that read the happen amount and happen time, with the label built from
            // the last two title characters as in the first expense group.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 18:
            case 19:
            case 22:
            case 40:
                binding.a.setTextColor(getResources().getColor(R.color.app_color_confirm));
                binding.j.setTextColor(getResources().getColor(R.color.app_color_confirm));
                binding.f.setImageResource(R.drawable.icon_income);
                binding.r.setText(DateUtil.formatDateTimeString(walletDetailInfo.getHappenTime()));
                binding.h.setText(walletDetailInfo.getTitle().substring(walletDetailInfo.getTitle().length() - 2) + "时间：");
                binding.a.setText("+ " + AppUtils.formatCentsString(walletDetailInfo.getHappenAmount()));
                break;
            // Expense codes with a fixed label. The amount is parsed and its sign dropped, as in
            // the first expense group.
            case 36:
            case 37:
            case 41:
            case 38:
            case 39:
            case 42:
                binding.f.setImageResource(R.drawable.icon_spending);
                binding.a.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.r.setText(DateUtil.formatDateTimeString(walletDetailInfo.getHappenTime()));
                binding.j.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.h.setText("扣款时间：");
                binding.a.setText("- " + AppUtils.formatCents(Math.abs(Long.parseLong(walletDetailInfo.getHappenAmount()))));
                break;
            // Expense that reveals the activity number in m. The fixed label written last replaces
            // the title-based one, but the title must still have at least two characters for the
            // substring.
            case 35:
                binding.f.setImageResource(R.drawable.icon_spending);
                binding.a.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.r.setText(DateUtil.formatDateTimeString(walletDetailInfo.getHappenTime()));
                binding.j.setTextColor(getResources().getColor(R.color.text_expense_red));
                binding.h.setText(walletDetailInfo.getTitle().substring(walletDetailInfo.getTitle().length() - 2) + "时间：");
                binding.a.setText("- " + AppUtils.formatCents(Math.abs(Long.parseLong(walletDetailInfo.getHappenAmount()))));
                binding.n.setVisibility(View.VISIBLE);
                binding.m.setVisibility(View.VISIBLE);
                binding.m.setText(walletDetailInfo.getActivityNo());
                binding.h.setText("交易时间：");
                break;
            // Every code not listed above is treated as income, except 0, which returned earlier.
            // Codes 5 and 6 use the penalty time and penalty amount under a fixed label; all
            // others use the back time and the plain amount field.
            default:
                binding.a.setTextColor(getResources().getColor(R.color.app_color_confirm));
                binding.j.setTextColor(getResources().getColor(R.color.app_color_confirm));
                binding.f.setImageResource(R.drawable.icon_income);
                if (businessType == 5 || businessType == 6) {
                    binding.h.setText("奖励时间：");
                    binding.r.setText(DateUtil.formatDateTimeString(walletDetailInfo.getPenaltyTime()));
                    binding.a.setText("+ " + AppUtils.formatCentsString(walletDetailInfo.getPenaltyAmount()));
                } else {
                    binding.h.setText("退回时间：");
                    binding.r.setText(DateUtil.formatDateTimeString(walletDetailInfo.getBackTime()));
                    binding.a.setText("+ " + AppUtils.formatCentsString(walletDetailInfo.getAmount()));
                }
                break;
        }

        if (TextUtils.isEmpty(walletDetailInfo.getRemark())) {
            binding.e.setVisibility(View.GONE);
        } else {
            binding.e.setVisibility(View.VISIBLE);
            binding.g.setText(walletDetailInfo.getRemark());
        }

        // Code 25 always shows a fixed title; every other code shows the bean's title.
        binding.l.setText(businessType == 25 ? "装备检测惩罚" : walletDetailInfo.getTitle());
        binding.q.setText(walletDetailInfo.getOrderNo());
        binding.p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyOrderNo();
            }
        });
        // The deposit and balance line is shown when either value is non-empty, and TextStyler
        // receives the balance first and the deposit second. It is never hidden here, so without
        // either value it keeps the layout's visibility.
        if(!TextUtils.isEmpty(walletDetailInfo.getDepositAmount()) || !TextUtils.isEmpty(walletDetailInfo.getBalanceAmount())) {
            binding.o.setVisibility(View.VISIBLE);
            TextStyler.setDepositAndBalanceText(binding.o, walletDetailInfo.getBalanceAmount(), walletDetailInfo.getDepositAmount());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_details_public;
    }


    /**
     * Copies the text in q at click time, which afterViewsReady set to the order number.
     */
    public void copyOrderNo() {
        AppUtils.copyToClipboardWithToast(getActivity(), binding.q.getText().toString());
    }
}

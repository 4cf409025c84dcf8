/*
 * Shows the details of one wallet entry. afterViewsReady reads isBond, id and businessType from
 * the intent and asks WalletDetailPresenter to load the entry. onDetailLoaded then picks a
 * fragment from isBond and businessType and puts it in the view pager. The toolbar appeal button
 * stays hidden until the loaded entry allows an appeal. When tapped, it opens
 * FineAppealSubmitActivity with the loaded penalty data. A "refresh_appeal" event on LiveDataBus
 * hides the button again.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import app.presenter.WalletDetailPresenter;
import app.util.LiveDataBus;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bradaro.worker.activity.fragment.BalanceDetailsIncomeFragment;
import com.bradaro.worker.activity.fragment.BalanceDetailsInsuranceFragment;
import com.bradaro.worker.activity.fragment.BalanceDetailsPublicFragment;
import com.bradaro.worker.activity.fragment.BalanceDetailsWithdrawalFragment;
import com.bradaro.worker.activity.fragment.BalanceDetailsWithdrawalReturnFragment;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.FineCanAppealBean;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import com.bradaro.worker.databinding.ActivityBalanceListDetailsBinding;
import com.bradaro.worker.view.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import worker.view.WalletDetailView;

/**
 * @Description: 收入明细详情
 */
public class BalanceListDetailsActivity extends ProductBaseActivity<ActivityBalanceListDetailsBinding> implements WalletDetailView {

    public String id;
    public List<Fragment> fragments = new ArrayList<>();
    public MyFragmentPagerAdapter adapter;
    public WalletDetailPresenter presenter;
    public int businessType;
    public WorkerWalletDetailInfoRequestBean detailInfo;
    public boolean fromAppeal;
    public boolean isBond;

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The presenter has to exist before loadDetail is called further down.
        initPresenter();
        isBond = getIntent().getBooleanExtra("isBond", false);
        binding.toolbarLayout.titleText.setText(isBond ? "提现详情" : "余额详情");
        binding.toolbarLayout.appealButton.setText("去申诉");
        binding.toolbarLayout.appealButton.setTextColor(getResources().getColor(R.color.text_expense_red));
        // INVISIBLE keeps the button's space in the toolbar while it cannot be tapped.
        binding.toolbarLayout.appealButton.setVisibility(View.INVISIBLE);
        binding.toolbarLayout.appealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detailInfo is set in onDetailLoaded, which is also the only place that shows
                // this button, so a click always sees loaded data.
                Intent intent = new Intent(BalanceListDetailsActivity.this, FineAppealSubmitActivity.class);
                FineCanAppealBean bean = new FineCanAppealBean();
                bean.setPenaltyBaseType(businessType);
                bean.setPenaltyAmount(detailInfo.getPenaltyAmount());
                // The penalty time goes on as the numeric string it came in; FineAppealSubmitActivity
                // parses it, so a non-numeric value throws NumberFormatException there.
                bean.setPenaltyTime(detailInfo.getPenaltyTime());
                bean.setOrderNo(detailInfo.getOrderNo());
                bean.setRemark(detailInfo.getRemark());
                bean.setPenaltyId(detailInfo.getPenaltyId());
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        fromAppeal = getIntent().getBooleanExtra("fromAppeal", false);
        id = getIntent().getStringExtra("id");
        businessType = getIntent().getIntExtra("businessType", 0);
        // Without an id nothing is loaded, and the pager stays empty.
        if (!TextUtils.isEmpty(id)) {
            // a deposit (bond) detail is its process; loadDetail takes the wallet detail for true
            presenter.loadDetail(id, !isBond);
        }
    }

    @Override
    public int getDefaultRequestCode() {
        // The observer is bound to this activity's lifecycle, and any value posted hides the
        // appeal button.
        LiveDataBus.get().with("refresh_appeal", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.toolbarLayout.appealButton.setVisibility(View.INVISIBLE);
            }
        });
        return R.layout.activity_balance_list_details;
    }

    /**
     * Passes this activity to the presenter both as the constructor argument and as the attached
     * view.
     */
    public final void initPresenter() {
        presenter = new WalletDetailPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void onDetailLoaded(WorkerWalletDetailInfoRequestBean bean) {
        // Clearing the list first keeps a repeated load from stacking a second fragment.
        fragments.clear();
        this.detailInfo = bean;
        if (isBond) {
            // Bond entries always get the withdrawal fragment with the flag set to true, whatever
            // businessType is.
            fragments.add(BalanceDetailsWithdrawalFragment.newInstance(bean, true));
        } else {
            switch (businessType) {
                // Types 5, 6 and 8 use the shared fragment without any appeal check.
                case 5:
                case 6:
                case 8:
                    fragments.add(BalanceDetailsPublicFragment.newInstance(businessType, bean));
                    break;
                case 9:
                case 24:
                    fragments.add(BalanceDetailsInsuranceFragment.newInstance(businessType, bean));
                    break;
                case 4:
                    fragments.add(BalanceDetailsWithdrawalReturnFragment.newInstance(bean));
                    break;
                case 2:
                    fragments.add(BalanceDetailsWithdrawalFragment.newInstance(bean, false));
                    break;
                case 1:
                    fragments.add(BalanceDetailsIncomeFragment.newInstance(bean));
                    break;
                case 3:
                case 7:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 25:
                case 26:
                case 27:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                    // These types may be appealed against
                    if (bean.getIsCanAppeal() != null && bean.getIsCanAppeal() == 1) {
                        binding.toolbarLayout.appealButton.setVisibility(View.VISIBLE);
                    }
                    fragments.add(BalanceDetailsPublicFragment.newInstance(businessType, bean));
                    break;
                default:
                    // For an unlisted type, e.g. 28, the method returns before any adapter is set,
                    // so the pager shows nothing even though detailInfo was stored.
                    return;
            }
        }
        // A new adapter wraps the same fragments list on each load.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
    }
}

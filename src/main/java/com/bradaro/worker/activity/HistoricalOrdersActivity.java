/*
 * Shows historical orders as three tabs, all, received and canceled, each backed by its own
 * HistoricalOrdersFragment in a ViewPager that is linked to an XTabLayout.
 */
package com.bradaro.worker.activity;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.HistoricalOrdersFragment;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityHistoricalOrdersBinding;
import com.bradaro.worker.view.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoricalOrdersActivity extends ProductBaseActivity<ActivityHistoricalOrdersBinding> {

    public List<Fragment> fragments;
    public List<String> titles;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_historical_orders;
    }



    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.toolbarLayout.titleView.setText(getString(R.string.history_orders_title));
        // The lists are created only when absent; the titles and fragments below are appended to
        // them.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.add(getString(R.string.history_tab_all));
        titles.add(getString(R.string.history_tab_received));
        titles.add(getString(R.string.history_tab_canceled));
        // One fragment is made per title, so the adapter's two lists line up by index: three
        // titles give fragments 0 to 2.
        for (int i = 0, l = titles.size(); i < l; i++) {
            fragments.add(new HistoricalOrdersFragment());
        }
        // Matches the three titles, so all tabs fit on screen at once.
        binding.tabLayout.setxTabDisplayNum(3);
        MyFragmentPagerAdapter commonFragment = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(commonFragment);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Selecting a tab moves the pager to the same position; unselect and reselect do nothing.
        binding.tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }
}

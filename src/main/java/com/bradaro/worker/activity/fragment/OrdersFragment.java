/*
 * Hosts the order tabs and a location refresh bar. afterViewsReady builds four child fragments
 * with their titles, wires them to the view pager and tab layout, and keeps the location bar only
 * on the first two tabs. getLayoutId subscribes to three LiveDataBus channels that switch the page
 * and update the badge counts on the first two tabs. A refresh tap checks location permissions,
 * spins the refresh icon and asks SingleLocationManager for one fix, whose result returns through
 * onLocationAvailable.
 */
package com.bradaro.worker.activity.fragment;

import app.util.LiveDataBus;
import app.location.LocationCallback;
import app.location.SingleLocationManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.databinding.FragmentOrdersBinding;
import com.bradaro.worker.view.MyLazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends BaseFragment<FragmentOrdersBinding>
		implements LocationCallback {
	/**
	 * Set when a refresh starts and cleared by the first result. Location results that arrive
	 * without a user refresh therefore produce no toast.
	 */
	public boolean locating = false;

	@Override
	public void onBindingReady(FragmentOrdersBinding binding) {
		super.onBindingReady(binding);
		
		// 设置标题栏高度和状态栏一样高
		ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
		// Makes the spacer view as tall as the status bar, so the content starts below it.
		layoutParams.height = ImmersionBar.getStatusBarHeight(this);
		binding.statusBarView.setLayoutParams(layoutParams);
	}

	public RotateAnimation refreshAnimation;


	public void startLocationRefresh() {
		// Called from a click, so the view may already be gone; without a binding there is nothing
		// to animate.
		if (binding == null) return;
		// 检查权限
		if(!(getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
				getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			// Both coarse and fine permission are required. If either is missing, false is posted
			// on requestLocation and no location request is made.
			LiveDataBus.get().with("requestLocation", Boolean.class)
					.postValue(false);
			return;
		}

		if (refreshAnimation == null) {
			// One full 800 ms turn around the icon's centre, built once and reused. It plays once
			// per refresh because no repeat count is set.
			refreshAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			refreshAnimation.setDuration(800);
		}
		locating = true;
		binding.ivRefresh.startAnimation(refreshAnimation);
		SingleLocationManager.getInstance().startOnceLocation(getContext());
	}

	@Override
	public void onLocationAvailable(AMapLocation location) {
		try {
			// Drops results not asked for by startLocationRefresh, and clears the flag so any
			// further result is ignored too.
			if (!locating) return;
			locating = false;
			// A null location, or one at exactly latitude 0 and longitude 0, counts as a failure.
			if (location == null || location.getLatitude() == 0 && location.getLongitude() == 0) {
				showToast("位置获取失败，多走动试试");
			} else {
				showToast("刷新定位成功");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public List<Fragment> fragments;
	public List<String> titles;

	@Override
	public void afterViewsReady() {
		super.afterViewsReady();
		binding.locationBar.setVisibility(View.VISIBLE);

		binding.btnRefreshLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startLocationRefresh();
			}
		});

		// Lists are kept across view recreation and are emptied before the adds below.
		if (null == fragments)
			fragments = new ArrayList<>();
		if (null == titles)
			titles = new ArrayList<>();
		fragments.clear();
		titles.clear();
		titles.add(getString(R.string.being_delivered));
		titles.add(getString(R.string.already_received));
		titles.add(getString(R.string.normal_refund));
		titles.add(getString(R.string.abnormal_refund));
		// Titles and fragments pair by index. The first two tabs use OrdersInProgressTabFragment
		// with WAIT_PICKUP and DISTRIBUTION; the last two use OrdersTabFragment with RECEIVED and
		// CANCELED.
		fragments.add(OrdersInProgressTabFragment.newInstance("WAIT_PICKUP"));
		fragments.add(OrdersInProgressTabFragment.newInstance("DISTRIBUTION"));
		fragments.add(OrdersTabFragment.newInstance("RECEIVED"));
		fragments.add(OrdersTabFragment.newInstance("CANCELED"));
		binding.tabLayout.setxTabDisplayNum(4);
		MyLazyFragmentPagerAdapter staticFragmentPagerAdapter = new MyLazyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
		binding.viewPager.setAdapter(staticFragmentPagerAdapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		//设置指定Item自定义View
		binding.tabLayout.getTabAt(0).setCustomView(R.layout.tab_item);
		binding.tabLayout.getTabAt(1).setCustomView(R.layout.tab_item);
		binding.tabLayout.getTabAt(2).setCustomView(R.layout.tab_item);
		binding.tabLayout.getTabAt(3).setCustomView(R.layout.tab_item);

		//设置标签选中回调
		binding.tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(XTabLayout.Tab tab) {
				binding.viewPager.setCurrentItem(tab.getPosition());
				// bottomLine gets true only for tabs 2 and 3, and the location bar shows only for
				// tabs 0 and 1. For example, selecting tab 2 posts true and hides the bar.
				LiveDataBus.get().with("bottomLine").setValue(tab.getPosition() != 0 && tab.getPosition() != 1);
				binding.locationBar.setVisibility(tab.getPosition() == 0 || tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
				((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT_BOLD);
			}

			@Override
			public void onTabUnselected(XTabLayout.Tab tab) {
				((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT);
			}

			@Override
			public void onTabReselected(XTabLayout.Tab tab) {

			}
		});
		((TextView) binding.tabLayout.getTabAt(0).getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT_BOLD);
	}

	@Override
	public int getLayoutId() {
		// Observers are registered here with this fragment as the lifecycle owner. Each one checks
		// binding first, because the view may not exist when a value arrives.
		LiveDataBus.get().with("changeItem", Integer.class)
				.observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer currentPosition) {
				if (binding == null) return;
				binding.viewPager.setCurrentItem(currentPosition);
			}
		});

		LiveDataBus.get().with("tabOrderNum", int[].class)
				.observe(this, new Observer<int[]>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onChanged(int[] ints) {
				if (binding == null || ints == null) return;
				XTabLayout tabLayout = binding.tabLayout;
				// The array needs at least two entries: ints[0] goes to the first tab's badge and
				// ints[1] to the second. A count of zero or less hides that badge; for example,
				// {3, 0} shows 3 on the first tab and hides the second.
				if (tabLayout.getTabAt(0) == null) return;
				if (binding.tabLayout.getTabAt(0).getCustomView() == null) return;
				TextView num =
						binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.badge);
				num.setText("" + ints[0]);
				TextView deliverNum =
						binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.badge);
				deliverNum.setText("" + ints[1]);
				num.setVisibility(ints[0] > 0 ? View.VISIBLE : View.GONE);
				deliverNum.setVisibility(ints[1] > 0 ? View.VISIBLE : View.GONE);
			}
		});

		LiveDataBus.get().with("changeTabNum", Integer.class).observe(
				this, new Observer<Integer>() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onChanged(Integer integer) {
				if (binding == null || integer == null) return;
				XTabLayout tabLayout = binding.tabLayout;
				if (tabLayout.getTabAt(0) == null) return;
				if (binding.tabLayout.getTabAt(0).getCustomView() == null) return;
				// A value of 1 moves one order from the first tab's count to the second, so badges
				// 3 and 2 become 2 and 3. Any other value lowers the second tab's count by one.
				// Badge text that is not a number makes parseInt throw, which is caught and logged
				// below.
				TextView received =
						binding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.badge);
				try {
					if (integer == 1) {
						TextView deliver =
								binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.badge);
						int delivernum = Integer.parseInt(deliver.getText().toString()) - 1;
						deliver.setText(delivernum + "");
						deliver.setVisibility(delivernum > 0 ? View.VISIBLE : View.GONE);
						int receivedNum = Integer.parseInt(received.getText().toString()) + 1;
						received.setText(receivedNum + "");
						received.setVisibility(receivedNum > 0 ? View.VISIBLE : View.GONE);
					} else {
						int receivedNum = Integer.parseInt(received.getText().toString()) - 1;
						received.setText(receivedNum + "");
						received.setVisibility(receivedNum > 0 ? View.VISIBLE : View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return R.layout.fragment_orders;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The callback is removed while paused and set again in onResume, so onLocationAvailable
		// only runs while this fragment is resumed.
		SingleLocationManager.getInstance().clearCallback();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			SingleLocationManager.getInstance().setCallback(this);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
}

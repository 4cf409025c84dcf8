/*
 * Lists historical orders. afterViewsReady fills an adapter with five default-constructed
 * HistoricalOrdersBean entries in a vertical layout. Tapping any row opens OrderDetailsActivity
 * regardless of which row it was.
 */
package com.bradaro.worker.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.OrderDetailsActivity;
import com.bradaro.worker.adapter.HistoricalOrdersAdapter;
import com.bradaro.worker.base.BaseFragment;
import com.bradaro.worker.bean.HistoricalOrdersBean;
import com.bradaro.worker.databinding.FragmentHistoricalOrdersBinding;

import java.util.ArrayList;

public class HistoricalOrdersFragment extends BaseFragment<FragmentHistoricalOrdersBinding> implements
		BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
	public HistoricalOrdersAdapter adapter;
	public ArrayList<HistoricalOrdersBean> orders;

	@Override
	public void afterViewsReady() {
		super.afterViewsReady();
		// The list is rebuilt on each call, so a freshly created view always starts with exactly
		// five entries.
		orders = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			HistoricalOrdersBean historicalOrdersBean = new HistoricalOrdersBean();
			orders.add(historicalOrdersBean);
		}
		adapter = new HistoricalOrdersAdapter();
		adapter.addData(orders);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setAdapter(adapter);
		// Both row clicks and child-view clicks are routed to this fragment's handlers.
		adapter.setOnItemChildClickListener(this);
		adapter.setOnItemClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_historical_orders;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		view.getId();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		openActivity(OrderDetailsActivity.class);
	}


}

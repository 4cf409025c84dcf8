/*
 * Each outer item is a list of cells, shown as a nested vertical list through
 * TeamDataNumGroupAdapter.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.TeamRightDataBean;

import java.util.List;

public class TeamDataRightAdapter extends BaseQuickAdapter<List<TeamRightDataBean>, BaseViewHolder> {

    public TeamDataRightAdapter(@Nullable List<List<TeamRightDataBean>> data) {
        super(R.layout.item_team_data_right_group, data);
    }

    @Override
    public void convert(BaseViewHolder helper, List<TeamRightDataBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.item_team_data_right_data_recycler_view);
        // A new inner adapter and layout manager are created on every bind, so a recycled group
        // shows only its current list.
        TeamDataNumGroupAdapter teamDataNumGroupAdapter = new TeamDataNumGroupAdapter(item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(teamDataNumGroupAdapter);
    }
}

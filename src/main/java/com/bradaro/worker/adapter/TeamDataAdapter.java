/*
 * Shows each team's name above a nested vertical list of its members, which TeamMemberAdapter
 * draws.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.TeamData;

import java.util.List;

public class TeamDataAdapter extends BaseQuickAdapter<TeamData, BaseViewHolder> {

    public TeamDataAdapter(@Nullable List<TeamData> data) {
        super(R.layout.item_team_adapter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData item) {
        helper.setText(R.id.item_team_name, item.getTeamName());
        RecyclerView recyclerView = ( RecyclerView ) helper.getView(R.id.item_team_RV);
        // Each bind creates a new layout manager and a new member adapter, so a recycled row drops
        // the previous team's members.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        recyclerView.setAdapter(new TeamMemberAdapter(item.getMembers()));
    }
}

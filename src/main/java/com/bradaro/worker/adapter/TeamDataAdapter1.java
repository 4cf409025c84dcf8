/*
 * Inflates item_team_adapter1 for each team. convert binds no data, so every row shows only the
 * layout's own fixed content.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.TeamData;

import java.util.List;

public class TeamDataAdapter1 extends BaseQuickAdapter<TeamData, BaseViewHolder> {

    public TeamDataAdapter1(@Nullable List<TeamData> data) {
        super(R.layout.item_team_adapter1, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData item) {
    }
}

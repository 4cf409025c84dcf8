package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

/**
 * The members of one team, one text row per member, nested inside TeamDataAdapter's rows.
 */
public class TeamMemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeamMemberAdapter(@Nullable List<String> data) {
        // Each item is one member text, shown as given. BaseQuickAdapter takes a null list as
        // empty.
        super(R.layout.item_team_data_num_group_view1, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The member string is shown exactly as given.
        helper.setText(R.id.item_team_data_right_data, item);
    }
}

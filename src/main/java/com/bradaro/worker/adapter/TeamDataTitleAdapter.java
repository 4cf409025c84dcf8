/*
 * Shows each title string in the view1 layout that TeamDataNumGroupAdapter uses for type 1 cells,
 * so titles and those cells share one look.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

public class TeamDataTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeamDataTitleAdapter(@Nullable List<String> data) {
        super(R.layout.item_team_data_num_group_view1, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_team_data_right_data, item);
    }
}

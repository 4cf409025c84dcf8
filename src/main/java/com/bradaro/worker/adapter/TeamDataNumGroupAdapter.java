/*
 * A multi-type cell adapter: type 1 uses the view1 layout, and types 2 and 3 share the view2
 * layout. Each bean's getItemType chooses the branch in convert.
 */
package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.TeamRightDataBean;

import java.util.List;

public class TeamDataNumGroupAdapter extends BaseMultiItemQuickAdapter<TeamRightDataBean, BaseViewHolder> {

    public TeamDataNumGroupAdapter(List<TeamRightDataBean> list){
        super(list);
        addItemType(1, R.layout.item_team_data_num_group_view1);
        addItemType(2, R.layout.item_team_data_num_group_view2);
        addItemType(3, R.layout.item_team_data_num_group_view2);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamRightDataBean item) {
        switch (item.getItemType()) {
            // Type 1 sets only the text and keeps the layout's own colour.
            case 1:
                helper.setText(R.id.item_team_data_right_data, item.getData());
                break;
            case 2:
            case 3:
                helper.setText(R.id.item_team_data_num_group_view2_first, item.getData());
                // Types 2 and 3 share one layout, so the colour is set on every bind to stop a
                // recycled cell keeping the wrong one: red for 3 and orange for 2.
                helper.setTextColor(R.id.item_team_data_num_group_view2_first,
                        mContext.getResources().getColor(item.getItemType() == 3 ?
                                R.color.text_red:
                                R.color.text_orange));
                break;
        }
    }
}

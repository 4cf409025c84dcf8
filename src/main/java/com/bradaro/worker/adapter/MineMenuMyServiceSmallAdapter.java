/*
 * Shows each small service menu entry as its title and icon, with a line on some rows.
 */
package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.MineItem;

import java.util.List;

public class MineMenuMyServiceSmallAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {
    public MineMenuMyServiceSmallAdapter(List<MineItem> data) {
        super(R.layout.item_mine_menu_my_service_small, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineItem item) {

        // Because setGone shows the view when the flag is true, the line is visible only at
        // positions 0, 4, 8 and so on, and hidden elsewhere.
        helper.setText(R.id.title, item.getTitle())
                .setImageResource(R.id.icon, item.getResourcesId())
                .setGone(R.id.line, helper.getLayoutPosition() % 4 == 0);

    }
}

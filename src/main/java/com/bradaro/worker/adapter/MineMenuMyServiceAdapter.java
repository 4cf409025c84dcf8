/*
 * Shows each service menu entry as its title and icon. Nothing else is bound, and no click targets
 * are registered per row.
 */
package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.MineItem;

import java.util.List;

public class MineMenuMyServiceAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {

    public MineMenuMyServiceAdapter(List<MineItem> data) {
        super(R.layout.item_mine_menu_my_service, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineItem item) {

        helper.setText(R.id.title, item.getTitle())
                .setImageResource(R.id.icon, item.getResourcesId());

    }
}

/*
 * Menu list with a title and icon per entry, and a red dot on the two entries flagged through
 * changeNotify.
 */
package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.MineItem;

import java.util.List;

public class MineMenuMoreAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {
    boolean haveRule, haveNotify;

    public MineMenuMoreAdapter(List<MineItem> data) {
        super(R.layout.item_mine_menu_more, data);
    }

    /**
     * Stores both flags and redraws every row so the red dots update.
     */
    public void changeNotify(boolean haveRule, boolean haveNotify) {
        this.haveNotify = haveNotify;
        this.haveRule = haveRule;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, MineItem item) {

        helper.setText(R.id.title, item.getTitle())
                .setImageResource(R.id.icon, item.getResourcesId())
                .setGone(R.id.line, helper.getLayoutPosition() % 4 == 0);

        // The dot shows only when the title matches and its flag is set; other rows hide it, so
        // reused rows are cleared.
        if (item.getTitle().equals("规则中心") && haveRule) {
            helper.setGone(R.id.red_icon, true);
        } else if (item.getTitle().equals("通知中心") && haveNotify) {
            helper.setGone(R.id.red_icon, true);
        } else {
            helper.setGone(R.id.red_icon, false);
        }

    }
}

/*
 * Renders a sectioned menu: headers show the section title, and items show a title and icon. A red
 * dot marks the entries matched by the two flags that changeNotify sets.
 */
package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.MineItemSection;

import java.util.List;

public class MineAdapter extends BaseSectionQuickAdapter<MineItemSection, BaseViewHolder> {
    boolean haveRule, haveNotify;

    public MineAdapter(List<MineItemSection> data) {
        super(R.layout.item_header_mine, R.layout.item_mine, data);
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
    public void convert(BaseViewHolder helper, MineItemSection item) {
        helper.setText(R.id.title, item.t.getTitle())
                .setImageResource(R.id.icon, item.t.getResourcesId());
        // The money view is visible only on the item whose title equals this string.
        helper.setGone(R.id.money, item.t.getTitle().equals("队长钱包"));

        // Each of the two titles shows the dot only while its flag is set. Every other row hides
        // it, so reused rows are cleared.
        if (item.t.getTitle().equals("规则中心") && haveRule) {
            helper.setGone(R.id.red_icon, true);
        } else if (item.t.getTitle().equals("通知中心") && haveNotify) {
            helper.setGone(R.id.red_icon, true);
        } else {
            helper.setGone(R.id.red_icon, false);
        }

    }

    @Override
    public void convertHead(BaseViewHolder helper, MineItemSection item) {
        // The divider shows on every header except one whose text equals the first entry's header,
        // so the top section has none.
        helper.setText(R.id.insurance_detail_title, item.header)
                .setGone(R.id.divider, !getData().get(0).header.equals(item.header));

    }

}

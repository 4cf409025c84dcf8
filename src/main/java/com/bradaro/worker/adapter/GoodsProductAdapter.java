/*
 * Lists the goods lines of an order in a layout chosen by the caller, showing the name, the count
 * prefixed with X and the price prefixed with the yuan sign, each left blank when empty.
 */
package com.bradaro.worker.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.GoodsProductBean;

import java.util.List;

/**
 * 商品项目 Adapter
 */
public class GoodsProductAdapter extends BaseQuickAdapter<GoodsProductBean.Item, BaseViewHolder> {

    public GoodsProductAdapter(int layoutResId, @Nullable List<GoodsProductBean.Item> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsProductBean.Item item) {
        // The divider shows on every row except the one whose layout position equals the last data
        // index. With 3 items, position 2 hides it. Layout position counts header rows too.
        helper.setText(R.id.order_product_name, item.getName())
                .setText(R.id.order_product_count, TextUtils.isEmpty(item.getCount()) ? "" : "X" + item.getCount())
                .setText(R.id.order_product_price, TextUtils.isEmpty(item.getPrice()) ? "" : "¥" + item.getPrice())
                .setGone(R.id.order_product_line, !(helper.getLayoutPosition() == mData.size() - 1));
    }
}

/*
 * Draws floor chips from each bean's selected flag. A selected chip gets an orange background with
 * white text, any other chip a gray background with dark text. This adapter does no click
 * handling, so the caller must change the flags and notify the adapter.
 */
package com.bradaro.worker.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.SelectFloorBean;

public class SelectFloorAdapter extends BaseQuickAdapter<SelectFloorBean, SelectFloorAdapter.ViewHolder> {

    public SelectFloorAdapter() {
        super(R.layout.item_select_floor);
    }

    @Override
    public void convert(ViewHolder helper, SelectFloorBean item) {
        helper.floor.setText(item.getFloor());
        // The background and the text colour are set on every bind, so a recycled chip never keeps
        // the previous item's selection look.
        helper.floor.setBackground(item.isSelected() ? mContext.getDrawable(R.drawable.shape_orange_corner) : mContext.getDrawable(R.drawable.shape_gray_special_corner));
        helper.floor.setTextColor(item.isSelected() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.textColorDark));
    }

    /**
     * Public static with a View constructor so that BaseQuickAdapter can create it by reflection.
     */
    public static class ViewHolder extends BaseViewHolder {

        private final TextView floor;

        public ViewHolder(View view) {
            super(view);
            floor = ( TextView ) view.findViewById(R.id.tv_floor);
        }
    }
}

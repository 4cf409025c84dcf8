/*
 * Fills tv_car_info_name with each string of the list, in a row layout chosen by the caller.
 */
package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

public class DialogCarInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout passed in must contain a tv_car_info_name view, since convert writes only there.
     */
    public DialogCarInfoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_car_info_name, item);
    }
}

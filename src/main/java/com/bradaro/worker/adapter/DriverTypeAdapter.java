/*
 * Shows each transport mode's name in the tv_content view of a row layout chosen by the caller.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.ModeOfTransportationBean;

import java.util.List;

public class DriverTypeAdapter extends BaseQuickAdapter<ModeOfTransportationBean, BaseViewHolder> {

    /**
     * bindLayout must contain tv_content. A null list is accepted by the base adapter and treated
     * as empty.
     */
    public DriverTypeAdapter(int bindLayout, @Nullable List<ModeOfTransportationBean> data) {
        super(bindLayout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ModeOfTransportationBean item) {
        helper.setText(R.id.tv_content,item.getName());
    }
}

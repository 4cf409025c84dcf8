package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.TimeOfAppointmentBean;

/**
 * One cell per appointment slot, showing the slot's time text. Starts empty; the fragment adds the
 * slots with addData.
 */
public class TimeOfAppointmentAdapter extends BaseQuickAdapter<TimeOfAppointmentBean, BaseViewHolder> {

    /**
     * Each cell inflates item_time_of_appointment; the slot list starts empty and grows only
     * through addData.
     */
    public TimeOfAppointmentAdapter() {
        super(R.layout.item_time_of_appointment);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeOfAppointmentBean item) {
        // Cells are reused across slots, so every bound view must be set again here.
        helper.setText(R.id.tv_time, item.getTime());
    }
}

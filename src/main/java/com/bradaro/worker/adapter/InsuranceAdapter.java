/*
 * Lists insurance rules, each with a serial number, title and text. An emergency phone number goes
 * on a call button that only the first row shows.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.InsuranceRuleBean;

import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter<InsuranceRuleBean, BaseViewHolder> {
    /**
     * Shown on the call button until setSosPhone replaces it.
     */
    private String sosPhone = "4000-000-000";

    public InsuranceAdapter(@Nullable List<InsuranceRuleBean> data) {
        super(R.layout.item_insurance, data);
    }

    public void setSosPhone(String sosPhone) {
        this.sosPhone = sosPhone;
        // Rebinds every row so the new number appears.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, InsuranceRuleBean item) {
        // Registers the button for child clicks, so taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.call_sos_phone_btn);
        // The serial number is layout position plus one, so the first row reads 1. The button's
        // visibility flag is true only at position 0.
        helper.setText(R.id.insurance_detail_title, item.getTitle())
                .setText(R.id.insurance_detail_content, item.getRule())
                .setText(R.id.insurance_detail_serial_number, helper.getLayoutPosition() + 1 + "")
                .setText(R.id.call_sos_phone_btn, sosPhone)
                .setGone(R.id.call_sos_phone_btn, helper.getLayoutPosition() == 0);
    }

}

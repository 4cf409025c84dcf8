/*
 * Shows each rule string from the supplied list in the rule view of item_check_worker_rule, one
 * row per string.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

public class CheckWorkerRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CheckWorkerRuleAdapter(@Nullable List<String> data) {
        super(R.layout.item_check_worker_rule, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.rule,item);
    }
}

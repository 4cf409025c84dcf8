/*
 * Lists check entries: it numbers each row from 1, starts a countdown for it, and registers the
 * row's layout view for child-click events.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.CheckWorkerBean;
import com.bradaro.worker.view.CountDownTimerView;

import java.util.List;

public class CheckTimeAdapter extends BaseQuickAdapter<CheckWorkerBean, BaseViewHolder> {

    public CheckTimeAdapter(@Nullable List<CheckWorkerBean> data) {
        super(R.layout.item_check_time, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckWorkerBean item) {
        helper.addOnClickListener(R.id.layout);
        // Layout position is zero-based, so the first row shows 1.
        helper.setText(R.id.checkNumber,""+(helper.getLayoutPosition()+1));
        CountDownTimerView countDownTimerView = helper.getView(R.id.countDownTimerView);
        // The remaining time is getCountDown minus getCurrentTime from the same bean. If current
        // time is past the countdown, the value passed is negative.
        countDownTimerView.setCountDownTime(item.getCountDown() - item.getCurrentTime());
    }
}

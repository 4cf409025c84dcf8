/*
 * Shows one team's bill: the team name and four subsidy or penalty amounts. Each amount goes
 * through AppUtils.formatCents and gets "元" appended.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.TeamBillBean;

import java.util.List;

public class TeamBillAdapter extends BaseQuickAdapter<TeamBillBean, BaseViewHolder> {


    public TeamBillAdapter(@Nullable List<TeamBillBean> data) {
        super(R.layout.item_team_bill, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamBillBean item) {

        // The empty-data text is hidden when all four amounts are 0 and visible when any of them
        // is non-zero. For example, 0, 0, 0 and 100 leave it visible.
        helper
                .setText(R.id.item_team_name, item.getTeamName())
                .setText(R.id.item_captain_complete_subsidy, AppUtils.formatCents(item.getCaptainCompleteSubsidy()) + "元")
                .setText(R.id.item_mem_complete_subsidy, AppUtils.formatCents(item.getMemCompleteSubsidy()) + "元")
                .setText(R.id.item_mem_complete_subsidy_captain, AppUtils.formatCents(item.getMemCompleteCaptainSubsidy()) + "元")
                .setText(R.id.item_mem_complete_subsidy_captain_penalty, AppUtils.formatCents(item.getMemOverTimeCaptainPenalty()) + "元")
                .setGone(R.id.item_team_null_data_text, item.getCaptainCompleteSubsidy() == 0 && item.getMemCompleteSubsidy() == 0 && item.getMemCompleteCaptainSubsidy() == 0
                        && item.getMemOverTimeCaptainPenalty() == 0);
    }
}

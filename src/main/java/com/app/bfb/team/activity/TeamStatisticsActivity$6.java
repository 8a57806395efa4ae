package com.app.bfb.team.activity;

import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.TeamDividendInfo;

import unnamed.RequestCallback;
import unnamed.ToastUtils;

/**
 * Callback for the dividend info request. The loading dialog is dismissed on every outcome.
 */
class TeamStatisticsActivity$6 implements RequestCallback<BasicResult<TeamDividendInfo>> {
    final TeamStatisticsActivity this$0;

    TeamStatisticsActivity$6(TeamStatisticsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(BasicResult<TeamDividendInfo> result) {
        this.this$0.loadingDialog.dismiss();
        if (result.meta.code == 200) {
            this.this$0.dividendInfo = result.results;
            // 0 and 8 are View.VISIBLE and View.GONE. The icon shows only when showReport is true.
            this.this$0.centCommissionView.setVisibility(this.this$0.dividendInfo.showReport ? 0 : 8);
            return;
        }
        // Non-200 codes keep the previous dividendInfo and only toast the server message.
        ToastUtils.show(result.meta.msg);
    }

    @Override
    public void onFailure(String msg) {
        this.this$0.loadingDialog.dismiss();
        ToastUtils.show(msg);
    }
}

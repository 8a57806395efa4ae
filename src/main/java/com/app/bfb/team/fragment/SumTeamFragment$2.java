package com.app.bfb.team.fragment;

import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.TeamSummaryInfo;
import com.app.bfb.team.widget.dialog.TeamManagementWeChatDialog;

import unnamed.RequestCallback;
import unnamed.ToastUtils;

/**
 * Callback for the team summary request. Success opens a TeamManagementWeChatDialog built from the
 * fresh summary.
 */
class SumTeamFragment$2 implements RequestCallback<BasicResult<TeamSummaryInfo>> {
    final SumTeamFragment this$0;

    SumTeamFragment$2(SumTeamFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(BasicResult<TeamSummaryInfo> result) {
        this.this$0.loadingDialog.dismiss();
        if (result.meta.code == 200) {
            // summaryInfo is stored first, so the fragment and the dialog hold the same result.
            this.this$0.summaryInfo = result.results;
            new TeamManagementWeChatDialog(this.this$0.activity, this.this$0.summaryInfo).show();
            return;
        }
        // Non-200 codes and failures open no dialog; they only show a toast.
        ToastUtils.show(result.meta.msg);
    }

    @Override
    public void onFailure(String msg) {
        this.this$0.loadingDialog.dismiss();
        ToastUtils.show(msg);
    }
}

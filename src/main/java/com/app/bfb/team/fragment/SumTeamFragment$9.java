package com.app.bfb.team.fragment;

import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.SumTeamSummaryInfo;

import unnamed.RequestCallback;
import unnamed.ToastUtils;

/**
 * Callback for the summary load. The loading dialog and refreshLayout are finished on both success
 * and failure, so neither stays active.
 */
class SumTeamFragment$9 implements RequestCallback<BasicResult<SumTeamSummaryInfo>> {
    final SumTeamFragment this$0;

    SumTeamFragment$9(SumTeamFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(BasicResult<SumTeamSummaryInfo> result) {
        this.this$0.loadingDialog.dismiss();
        this.this$0.refreshLayout.finishRefresh(0);
        if (result.meta.code == 200) {
            // hasLoaded is set only on code 200. A rejected or failed load leaves it, and
            // sumSummaryInfo, unchanged.
            this.this$0.hasLoaded = true;
            this.this$0.sumSummaryInfo = result.results;
            this.this$0.updateSummaryViews();
            return;
        }
        ToastUtils.show(result.meta.msg);
    }

    @Override
    public void onFailure(String msg) {
        this.this$0.loadingDialog.dismiss();
        this.this$0.refreshLayout.finishRefresh(0);
        ToastUtils.show(msg);
    }
}

package com.app.bfb.team.fragment;

import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.SumTeamTipsInfo;

import unnamed.RequestCallback;
import unnamed.ToastUtils;

/**
 * Callback for the tips request. The loading dialog is dismissed whether the request succeeds or
 * fails.
 */
class SumTeamFragment$10 implements RequestCallback<BasicResult<SumTeamTipsInfo>> {
    final SumTeamFragment this$0;

    SumTeamFragment$10(SumTeamFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(BasicResult<SumTeamTipsInfo> result) {
        this.this$0.loadingDialog.dismiss();
        if (result.meta.code == 200) {
            // The tips are stored before showTips runs, so the fragment keeps the latest copy.
            this.this$0.tipsInfo = result.results;
            this.this$0.showTips(this.this$0.tipsInfo);
            return;
        }
        // Non-200 codes leave tipsInfo unchanged.
        ToastUtils.show(result.meta.msg);
    }

    @Override
    public void onFailure(String msg) {
        this.this$0.loadingDialog.dismiss();
        ToastUtils.show(msg);
    }
}

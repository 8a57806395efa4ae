/*
 * Shows team head counts and tips, and on a contact tap fetches the team summary to open a WeChat
 * dialog. It borrows the host activity's loadingDialog, so it must sit in a BaseActivity. Three
 * static callback classes each hold the fragment and update its fields and views on the main
 * thread. onResume loads counts and tips until a counts reply succeeds and sets hasLoaded, while
 * pull-to-refresh reloads only the counts.
 */
package com.app.bfb.team.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bfb.R;
import com.app.bfb.base.BaseActivity;
import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.SumTeamSummaryInfo;
import com.app.bfb.team.entities.SumTeamTipsInfo;
import com.app.bfb.team.entities.TeamSummaryInfo;
import com.app.bfb.team.widget.dialog.TeamManagementWeChatDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ApiClient;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

public class SumTeamFragment extends Fragment {
    /**
     * Saved in onCreateView so TeamSummaryCallback can build the dialog with it.
     */
    Activity activity;
    /**
     * The host activity's single dialog, shared with every other user of that activity's
     * loadingDialog.
     */
    Dialog loadingDialog;
    SmartRefreshLayout refreshLayout;
    /**
     * False until a counts reply has code 200. While it is false, every onResume shows the dialog
     * and repeats both the counts and the tips requests.
     */
    boolean hasLoaded;
    /**
     * Null until the first code 200 counts reply, and updateSummaryViews reads it, so that method
     * must run only after this field is set.
     */
    SumTeamSummaryInfo sumSummaryInfo;
    TeamSummaryInfo summaryInfo;
    SumTeamTipsInfo tipsInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sum_team, container, false);
        activity = getActivity();
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        loadingDialog = ((BaseActivity) activity).loadingDialog;
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // A pull reloads only the counts. SumSummaryCallback ends the refresh animation whether
        // the reply succeeds or fails.
        refreshLayout.setOnRefreshListener(layout -> loadSummary());
        view.findViewById(R.id.btn_contact).setOnClickListener(v -> {
            // Each tap sends a fresh summary request instead of reusing summaryInfo.
            loadingDialog.show();
            ApiClient.getInstance().request("GET", "team/summary", TeamSummaryInfo.class, new TeamSummaryCallback(this));
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run in order on ApiClient's single thread, counts first. Both callbacks
        // dismiss the same dialog, so it closes at the first reply.
        if (!hasLoaded) {
            loadingDialog.show();
            loadSummary();
            ApiClient.getInstance().request("GET", "team/tips", SumTeamTipsInfo.class, new TipsCallback(this));
        }
    }

    private void loadSummary() {
        ApiClient.getInstance().request("GET", "team/counts", SumTeamSummaryInfo.class, new SumSummaryCallback(this));
    }

    /**
     * Looks the id up under the fragment's root view on every call instead of keeping view
     * references.
     */
    private void setText(int id, String text) {
        ((TextView) getView().findViewById(id)).setText(text);
    }

    /**
     * Appends each count to a fixed label; e.g. a team_count of 12 shows the team-count label
     * followed by 12.
     */
    void updateSummaryViews() {
        setText(R.id.tv_team_count, "团队人数：" + sumSummaryInfo.team_count);
        setText(R.id.tv_direct_count, "直属成员：" + sumSummaryInfo.direct_count);
        setText(R.id.tv_today_count, "今日新增：" + sumSummaryInfo.today_count);
    }

    void showTips(SumTeamTipsInfo info) {
        setText(R.id.tv_tips, info.tips);
    }

    /**
     * Callback for the team summary request. Success opens a TeamManagementWeChatDialog built from the
     * fresh summary.
     */
    static class TeamSummaryCallback implements RequestCallback<BasicResult<TeamSummaryInfo>> {
        /**
         * Strong reference to the fragment, held until the reply is handled.
         */
        final SumTeamFragment fragment;

        TeamSummaryCallback(SumTeamFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BasicResult<TeamSummaryInfo> result) {
            // Dismissed before the code check, so the spinner ends on every reply.
            this.fragment.loadingDialog.dismiss();
            if (result.meta.code == 200) {
                // summaryInfo is stored first, so the fragment and the dialog hold the same result.
                this.fragment.summaryInfo = result.results;
                new TeamManagementWeChatDialog(this.fragment.activity, this.fragment.summaryInfo).show();
                return;
            }
            // Non-200 codes and failures open no dialog; they only show a toast.
            ToastUtils.show(result.meta.msg);
        }

        @Override
        public void onFailure(String msg) {
            this.fragment.loadingDialog.dismiss();
            ToastUtils.show(msg);
        }
    }

    /**
     * Callback for the summary load. The loading dialog and refreshLayout are finished on both success
     * and failure, so neither stays active.
     */
    static class SumSummaryCallback implements RequestCallback<BasicResult<SumTeamSummaryInfo>> {
        final SumTeamFragment fragment;

        SumSummaryCallback(SumTeamFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BasicResult<SumTeamSummaryInfo> result) {
            this.fragment.loadingDialog.dismiss();
            // finishRefresh(0) ends the pull animation with no delay. It runs even for the load
            // started in onResume.
            this.fragment.refreshLayout.finishRefresh(0);
            if (result.meta.code == 200) {
                // hasLoaded is set only on code 200. A rejected or failed load leaves it, and
                // sumSummaryInfo, unchanged.
                this.fragment.hasLoaded = true;
                this.fragment.sumSummaryInfo = result.results;
                // Runs after the field is set, because updateSummaryViews reads sumSummaryInfo.
                this.fragment.updateSummaryViews();
                return;
            }
            ToastUtils.show(result.meta.msg);
        }

        @Override
        public void onFailure(String msg) {
            this.fragment.loadingDialog.dismiss();
            this.fragment.refreshLayout.finishRefresh(0);
            ToastUtils.show(msg);
        }
    }

    /**
     * Callback for the tips request. The loading dialog is dismissed whether the request succeeds or
     * fails.
     */
    static class TipsCallback implements RequestCallback<BasicResult<SumTeamTipsInfo>> {
        final SumTeamFragment fragment;

        TipsCallback(SumTeamFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BasicResult<SumTeamTipsInfo> result) {
            this.fragment.loadingDialog.dismiss();
            if (result.meta.code == 200) {
                // The tips are stored before showTips runs, so the fragment keeps the latest copy.
                this.fragment.tipsInfo = result.results;
                this.fragment.showTips(this.fragment.tipsInfo);
                return;
            }
            // Non-200 codes leave tipsInfo unchanged.
            ToastUtils.show(result.meta.msg);
        }

        @Override
        public void onFailure(String msg) {
            this.fragment.loadingDialog.dismiss();
            ToastUtils.show(msg);
        }
    }
}

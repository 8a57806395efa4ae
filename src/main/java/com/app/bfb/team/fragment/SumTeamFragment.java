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
import com.app.bfb.team.entities.SumTeamSummaryInfo;
import com.app.bfb.team.entities.SumTeamTipsInfo;
import com.app.bfb.team.entities.TeamSummaryInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ApiClient;

public class SumTeamFragment extends Fragment {
    Activity activity;
    Dialog loadingDialog;
    SmartRefreshLayout refreshLayout;
    boolean hasLoaded;
    SumTeamSummaryInfo sumSummaryInfo;
    TeamSummaryInfo summaryInfo;
    SumTeamTipsInfo tipsInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sum_team, container, false);
        activity = getActivity();
        loadingDialog = ((BaseActivity) activity).loadingDialog;
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> loadSummary());
        view.findViewById(R.id.btn_contact).setOnClickListener(v -> {
            loadingDialog.show();
            ApiClient.getInstance().request("GET", "team/summary", TeamSummaryInfo.class, new SumTeamFragment$2(this));
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasLoaded) {
            loadingDialog.show();
            loadSummary();
            ApiClient.getInstance().request("GET", "team/tips", SumTeamTipsInfo.class, new SumTeamFragment$10(this));
        }
    }

    private void loadSummary() {
        ApiClient.getInstance().request("GET", "team/counts", SumTeamSummaryInfo.class, new SumTeamFragment$9(this));
    }

    private void setText(int id, String text) {
        ((TextView) getView().findViewById(id)).setText(text);
    }

    void updateSummaryViews() {
        setText(R.id.tv_team_count, "团队人数：" + sumSummaryInfo.team_count);
        setText(R.id.tv_direct_count, "直属成员：" + sumSummaryInfo.direct_count);
        setText(R.id.tv_today_count, "今日新增：" + sumSummaryInfo.today_count);
    }

    void showTips(SumTeamTipsInfo info) {
        setText(R.id.tv_tips, info.tips);
    }
}

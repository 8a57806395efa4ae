package com.app.bfb.team.activity;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose size changes with selection: 18 when selected, 16 otherwise.
 */
class TeamStatisticsActivity$4$1 extends SimplePagerTitleView {
    final TeamStatisticsActivity$4 this$1;

    TeamStatisticsActivity$4$1(TeamStatisticsActivity$4 this$1, Context context) {
        super(context);
        this.this$1 = this$1;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super runs first so the base selection handling still applies before the size change.
        super.onSelected(index, totalCount);
        setTextSize(18.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(16.0f);
    }
}

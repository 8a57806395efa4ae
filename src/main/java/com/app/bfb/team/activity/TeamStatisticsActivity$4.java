package com.app.bfb.team.activity;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.app.bfb.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class TeamStatisticsActivity$4 extends CommonNavigatorAdapter {
    private static final String[] titles = {"团队概况", "团队收益"};
    final TeamStatisticsActivity this$0;

    TeamStatisticsActivity$4(TeamStatisticsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TeamStatisticsActivity$4$1 titleView = new TeamStatisticsActivity$4$1(this, context);
        titleView.setText(titles[index]);
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color._FF0000));
        titleView.setNormalColor(ContextCompat.getColor(context, R.color._666666));
        titleView.setOnClickListener(new TeamStatisticsActivity$4$2(this, index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color._FF0000));
        return indicator;
    }
}

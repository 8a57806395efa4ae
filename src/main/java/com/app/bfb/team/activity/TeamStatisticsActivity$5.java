package com.app.bfb.team.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.bfb.team.fragment.ProfitTeamFragment;
import com.app.bfb.team.fragment.SumTeamFragment;

/**
 * Two pages. Index 0 is a SumTeamFragment, and every other index is a ProfitTeamFragment.
 */
class TeamStatisticsActivity$5 extends FragmentPagerAdapter {
    final TeamStatisticsActivity this$0;

    TeamStatisticsActivity$5(TeamStatisticsActivity this$0, FragmentManager manager) {
        super(manager);
        this.this$0 = this$0;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new SumTeamFragment();
        }
        return new ProfitTeamFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}

package com.app.bfb.team.activity;

import android.view.View;

/**
 * Click handler for tab title val$index. It moves viewPager to the page with that same index.
 */
class TeamStatisticsActivity$4$2 implements View.OnClickListener {
    final TeamStatisticsActivity$4 this$1;
    final int val$index;

    TeamStatisticsActivity$4$2(TeamStatisticsActivity$4 this$1, int i) {
        this.this$1 = this$1;
        this.val$index = i;
    }

    @Override
    public void onClick(View view) {
        this.this$1.this$0.viewPager.setCurrentItem(this.val$index);
    }
}

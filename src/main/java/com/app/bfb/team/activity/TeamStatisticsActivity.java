/*
 * Builds a two-tab team statistics screen in which a MagicIndicator title strip and a ViewPager
 * are bound together, so tapping a title or swiping a page keeps both in step. Page 0 holds a
 * SumTeamFragment and page 1 a ProfitTeamFragment, and the tab titles follow the same order. Once
 * the views are set up, a dividend-info request runs behind the activity's loading dialog. A
 * code-200 response is stored in dividendInfo and decides whether the commission report icon
 * shows. Tapping that icon later opens the stored url in a WebViewActivity.
 */
package com.app.bfb.team.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.bfb.R;
import com.app.bfb.base.BaseActivity;
import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.TeamDividendInfo;
import com.app.bfb.team.fragment.ProfitTeamFragment;
import com.app.bfb.team.fragment.SumTeamFragment;
import com.app.bfb.web_view.WebViewActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.ApiClient;
import unnamed.RequestCallback;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * Team statistics screen. Its two tabs page between a SumTeamFragment and a ProfitTeamFragment, and
 * it owns the commission report icon, whose visibility follows the dividend info.
 */
public class TeamStatisticsActivity extends BaseActivity {

    /**
     * Package-private so that the nested TitleClickListener can switch pages through its adapter's
     * activity reference.
     */
    ViewPager viewPager;
    ImageView centCommissionView;
    private SumTeamFragment sumTeamFragment;

    /**
     * Stays null until a dividend request returns code 200. Both the icon's visibility and its
     * click target are read from it.
     */
    TeamDividendInfo dividendInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar setup starts before super.onCreate. Light mode and the bar color are applied
        // only after setContentView, when the status bar view is looked up in the decor view.
        StatusBarUtils.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_statistics);

        StatusBarUtils.setLightMode(this, true);

        View resetView = StatusBarUtils.getStatusBarView(getWindow().getDecorView());
        if (resetView != null) {
            // The two-argument getColor that takes a theme exists only from API 23. Older devices
            // use the one-argument form, and there the bar gets a different color resource.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                resetView.setBackgroundColor(getResources().getColor(R.color._ffffff, null));
            } else {
                resetView.setBackgroundColor(getResources().getColor(R.color._000000));
            }
        }

        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeekTeamMemberActivity2.start(TeamStatisticsActivity.this, "1");
            }
        });

        centCommissionView = findViewById(R.id.iv_cent_commission);
        centCommissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the url of dividendInfo, which only a successful load assigns; the same
                // load also sets this icon's visibility.
                WebViewActivity.start(TeamStatisticsActivity.this, dividendInfo.url);
            }
        });

        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lets the two titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        // Binding forwards page scroll and selection events to the indicator, so its line and
        // title states follow swipes. Title taps go the other way through TitleClickListener.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Runs last, after centCommissionView has been found, because the success path sets that
        // view's visibility.
        loadDividendInfo();
    }

    private void loadDividendInfo() {
        // loadingDialog comes from BaseActivity and is dismissed in both callbacks, so success,
        // error code and failure each close it.
        loadingDialog.show();
        ApiClient.getInstance().getTeamDividendInfo(new RequestCallback<BasicResult<TeamDividendInfo>>() {
            @Override
            public void onSuccess(BasicResult<TeamDividendInfo> result) {
                loadingDialog.dismiss();
                // Only code 200 counts as success. Any other code leaves dividendInfo and the icon
                // unchanged and shows the server's message instead.
                if (result.meta.code == 200) {
                    dividendInfo = result.results;
                    centCommissionView.setVisibility(dividendInfo.showReport ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.show(result.meta.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                loadingDialog.dismiss();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Supplies one title per entry in titles. Its count and TabPagerAdapter's count of 2 must stay
     * equal, because the title at index i selects page i.
     */
    static class TabNavigatorAdapter extends CommonNavigatorAdapter {
        private static final String[] titles = {"团队概况", "团队收益"};
        final TeamStatisticsActivity activity;

        TabNavigatorAdapter(TeamStatisticsActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // Each title gets its own listener carrying its index, so a tap on the second title
            // calls setCurrentItem(1).
            TitleView titleView = new TitleView(this, context);
            titleView.setText(titles[index]);
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color._FF0000));
            titleView.setNormalColor(ContextCompat.getColor(context, R.color._666666));
            titleView.setOnClickListener(new TitleClickListener(this, index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The indicator line uses the same color resource as the selected title text.
            indicator.setColors(ContextCompat.getColor(context, R.color._FF0000));
            return indicator;
        }

        static class TitleView extends SimplePagerTitleView {
            final TabNavigatorAdapter adapter;

            TitleView(TabNavigatorAdapter adapter, Context context) {
                super(context);
                this.adapter = adapter;
            }

            /**
             * Selection enlarges the title to 18 and deselection returns it to 16; setTextSize
             * uses sp units. The superclass call first applies the selected or normal color.
             */
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                setTextSize(18.0f);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                setTextSize(16.0f);
            }
        }

        /**
         * Click handler for tab title index. It moves viewPager to the page with that same index.
         */
        static class TitleClickListener implements View.OnClickListener {
            final TabNavigatorAdapter adapter;
            final int index;

            TitleClickListener(TabNavigatorAdapter adapter, int index) {
                this.adapter = adapter;
                this.index = index;
            }

            @Override
            public void onClick(View view) {
                this.adapter.activity.viewPager.setCurrentItem(this.index);
            }
        }
    }

    static class TabPagerAdapter extends FragmentPagerAdapter {
        final TeamStatisticsActivity activity;

        TabPagerAdapter(TeamStatisticsActivity activity, FragmentManager manager) {
            super(manager);
            this.activity = activity;
        }

        /**
         * FragmentPagerAdapter calls this only when the manager does not already hold a fragment
         * for the position. Index 0 gives a SumTeamFragment, and every other index gives a
         * ProfitTeamFragment.
         */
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

    /**
     * Holds the same success and failure handling as the anonymous callback in loadDividendInfo.
     * It reaches the activity's dialog, icon and dividendInfo through its activity field.
     */
    static class DividendInfoCallback implements RequestCallback<BasicResult<TeamDividendInfo>> {
        final TeamStatisticsActivity activity;

        DividendInfoCallback(TeamStatisticsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(BasicResult<TeamDividendInfo> result) {
            // The dialog is dismissed before the code is checked, so it closes on both the success
            // branch and the error branch.
            this.activity.loadingDialog.dismiss();
            if (result.meta.code == 200) {
                this.activity.dividendInfo = result.results;
                // The icon shows only when showReport is true.
                this.activity.centCommissionView.setVisibility(this.activity.dividendInfo.showReport ? View.VISIBLE : View.GONE);
                return;
            }
            ToastUtils.show(result.meta.msg);
        }

        @Override
        public void onFailure(String msg) {
            this.activity.loadingDialog.dismiss();
            ToastUtils.show(msg);
        }
    }
}

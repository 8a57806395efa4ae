package com.app.bfb.team.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.app.bfb.R;
import com.app.bfb.base.BaseActivity;
import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.TeamDividendInfo;
import com.app.bfb.team.fragment.SumTeamFragment;
import com.app.bfb.web_view.WebViewActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ApiClient;
import unnamed.RequestCallback;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * Team statistics screen. Its two tabs page between a SumTeamFragment and a ProfitTeamFragment, and
 * it owns the commission report icon, whose visibility follows the dividend info.
 */
public class TeamStatisticsActivity extends BaseActivity {

    ViewPager viewPager;
    ImageView centCommissionView;
    private SumTeamFragment sumTeamFragment;

    TeamDividendInfo dividendInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so the status bar is already
        // transparent when the first layout is shown.
        StatusBarUtils.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_statistics);

        StatusBarUtils.setLightMode(this, true);

        // The status bar view may not be found; its background is recoloured only when it is.
        View resetView = StatusBarUtils.getStatusBarView(getWindow().getDecorView());
        if (resetView != null) {
            // The two-argument getColor exists only from API 23, so older releases use the
            // one-argument overload.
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

        // This is kept as a field so the dividend callback can show or hide the icon after the
        // request returns.
        centCommissionView = findViewById(R.id.iv_cent_commission);
        centCommissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(TeamStatisticsActivity.this, dividendInfo.url);
            }
        });

        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TeamStatisticsActivity$4(this));
        magicIndicator.setNavigator(commonNavigator);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TeamStatisticsActivity$5(this, getSupportFragmentManager()));
        ViewPagerHelper.bind(magicIndicator, viewPager);

        loadDividendInfo();
    }

    /**
     * The loading dialog is shown here, and both outcomes dismiss it. Code 200 stores the info and
     * shows the icon only when showReport is true. Any other code, or a failure, only shows a
     * toast.
     */
    private void loadDividendInfo() {
        loadingDialog.show();
        ApiClient.getInstance().getTeamDividendInfo(new RequestCallback<BasicResult<TeamDividendInfo>>() {
            @Override
            public void onSuccess(BasicResult<TeamDividendInfo> result) {
                loadingDialog.dismiss();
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

}

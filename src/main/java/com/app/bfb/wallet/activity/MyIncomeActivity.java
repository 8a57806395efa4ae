/*
 * Shows estimated income in four tabs (today, yesterday, this month, last month) as
 * MyIncomeFragment pages in a ViewPager, with a MagicIndicator tab strip kept in step with the
 * pager. The tab that opens first comes from the "position" extra given to start. The query button
 * opens a web page. Its URL comes from IncomePresenter on the first tap while a loading dialog is
 * shown, and is then cached in webUrl for later taps. Pages made by the adapter are kept in a
 * SparseArray keyed by tab index so they can be refreshed together.
 */
package com.app.bfb.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.bfb.R;
import com.app.bfb.base.BaseActivity;
import com.app.bfb.wallet.fragment.MyIncomeFragment;
import com.app.bfb.web_view.WebViewActivity;
import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import unnamed.IncomePresenter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class MyIncomeActivity extends BaseActivity {

    /**
     * The length of this array sets the tab count for both the navigator adapter and TabAdapter.
     * Its order sets the index passed to MyIncomeFragment.newInstance and the meaning of the
     * "position" extra.
     */
    private static final String[] titles = {"今日预估","昨日预估","本月预估","上月预估"};

    @BindView(R.id.mi_date)
    MagicIndicator mMIDate;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Filled only in TabAdapter.getItem, so it holds just the pages the adapter has created so
     * far.
     */
    private final SparseArray<MyIncomeFragment> fragments = new SparseArray<>();
    /**
     * Starts at 1 and is read through getTabIndex.
     */
    private int tabIndex = 1;
    /**
     * Stays null until the first successful fetch. After a failure it is still empty, so the next
     * tap fetches again.
     */
    private String webUrl;
    private final IncomePresenter presenter = new IncomePresenter();

    /**
     * position is a tab index from 0 to 3. For example, 2 opens the "本月预估" tab.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MyIncomeActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        // Binding must finish before initViews, which uses mMIDate and mViewPager.
        ButterKnife.bind(MyIncomeActivity.this);
        View statusBarView = StatusBarUtils.getStatusBarView(getWindow().getDecorView());
        if (statusBarView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarView.setBackgroundColor(getResources().getColor(R.color._ffffff, null));
            } else {
                statusBarView.setBackgroundColor(getResources().getColor(R.color._000000));
            }
        }
        StatusBarUtils.setLightMode(this, true);
        initViews();
    }

    @OnClick({R.id.iv_back, R.id.iv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_query:
                // The URL is fetched once and reused afterwards
                if (TextUtils.isEmpty(webUrl)) {
                    // fetchUrl also opens the page itself on success, so the first tap still
                    // reaches the web view once the URL arrives.
                    fetchUrl();
                } else {
                    WebViewActivity.start(MyIncomeActivity.this, webUrl);
                }
                break;
        }
    }

    private void initViews() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color._FF0000));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color._666666));
                // Taps on a title move the pager. The reverse direction, pager swipes moving the
                // indicator, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set next, not at the title's
                // text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(SizeUtils.dp2px(30f));
                // The same 3dp value sets both line height and corner radius, so the line gets
                // fully rounded ends.
                float size = SizeUtils.dp2px(3f);
                indicator.setLineHeight(size);
                indicator.setRoundRadius(size);
                indicator.setColors(ContextCompat.getColor(context, R.color._FF0000));
                return indicator;
            }
        });
        mMIDate.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMIDate, mViewPager);
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(tabAdapter);
        // A limit of titles.length - 1 = 3 means that from any of the four pages all the others
        // stay within range, so created pages are kept instead of being destroyed when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(titles.length - 1);
        int position = getIntent().getIntExtra("position", 0);
        // This runs after the adapter is set so the index can be applied. ViewPager clamps values
        // outside 0–3 to the nearest valid page.
        mViewPager.setCurrentItem(position);
    }

    private void refreshFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            // valueAt walks only the stored entries, so pages not yet created are skipped instead
            // of producing nulls.
            fragments.valueAt(i).refresh();
        }
    }

    class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // put replaces any earlier fragment stored for the same index, so the array keeps the
            // latest instance per tab.
            MyIncomeFragment fragment = MyIncomeFragment.newInstance(i);
            fragments.put(i, fragment);
            return fragment;
        }
    }

    public int getTabIndex() {
        return tabIndex;
    }

    private void fetchUrl() {
        loadingDialog.show();
        // handleResult dismisses the loading dialog for both SUCCESS and FAILURE results.
        presenter.requestQueryUrl(result -> handleResult(result));
    }

    private void handleResult(IncomePresenter.Result result) {
        loadingDialog.dismiss();
        switch (result.status) {
            case SUCCESS:
                // On SUCCESS, data carries the URL as a String. Caching it here makes later query
                // taps skip the request.
                webUrl = (String) result.data;
                WebViewActivity.start(MyIncomeActivity.this, webUrl);
                break;
            case FAILURE:
                ToastUtils.show(result.message);
                break;
        }
    }

}

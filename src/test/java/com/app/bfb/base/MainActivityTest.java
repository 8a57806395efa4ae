package com.app.bfb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.bfb.AppTest;
import com.app.bfb.R;
import com.app.bfb.team.activity.TeamStatisticsActivity;
import com.app.bfb.wallet.activity.ExtractHint;
import com.app.bfb.wallet.activity.ExtractRecordActivity;
import com.app.bfb.wallet.activity.MyIncomeActivity;
import com.app.bfb.web_view.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import server.StandInServer;

public class MainActivityTest extends AppTest {
    /**
     * Decor view of the MainActivity under test; it stays null until
     * startsOnMemberPageWithServerBalance runs.
     */
    private View page;

    /**
     * Taps a view of the page and returns the latest dialog Robolectric saw. Entries that start an
     * activity ignore the result, which may then be an older dialog.
     */
    private Dialog tapEntry(int id) {
        tap(page.findViewById(id));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Confirms the withdraw dialog and checks the result code carried to ExtractHint, which reads
     * 0 when the extra is missing. It then builds that activity from the same intent so its
     * buttons can be tapped.
     */
    private ExtractHint hint(int result) throws Exception {
        tap(tapEntry(R.id.tv_withdraw).findViewById(R.id.confirmTv));
        Intent intent = started(ExtractHint.class);
        assertEquals(result, intent.getIntExtra("result", 0));
        return Robolectric.buildActivity(ExtractHint.class, intent).setup().get();
    }

    @Test
    public void startsOnMemberPageWithServerBalance() throws Exception {
        page = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // The balance arrives from the server after setup, so the test waits for it instead of
        // reading it at once.
        await(() -> text(page, R.id.tv_balance).equals("128.50"));
        assertEquals(1, MainApplication.copyMobileSwitch);
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        startsOnMemberPageWithServerBalance();
        int[] periods = {R.id.tv_today_income, R.id.tv_yesterday_income, R.id.tv_month_income, R.id.tv_last_month_income};
        // Entries are tapped in the order of periods, so each must start MyIncomeActivity with its
        // own index as position: 0 for today up to 3 for last month.
        for (int position = 0; position < 4; position++) {
            tapEntry(periods[position]);
            assertEquals(position, started(MyIncomeActivity.class).getIntExtra("position", -1));
        }
        tapEntry(R.id.tv_team);
        started(TeamStatisticsActivity.class);
        View box = tapEntry(R.id.tv_withdraw).getWindow().getDecorView();
        assertEquals("张三128.50", text(box, R.id.hintName) + text(box, R.id.hintCount));
        tap(box.findViewById(R.id.cancelTv));
        assertFalse(box.isShown());
        // Cancel must not reach /wallet/withdraw, which would have zeroed the server balance.
        assertEquals("128.50", server.data.user.balance);
    }

    @Test
    public void withdrawalSucceedsOnceThenFailsWithNothingLeft() throws Exception {
        startsOnMemberPageWithServerBalance();
        ExtractHint hint = hint(ExtractHint.resultSuccess);
        tap(hint.findViewById(R.id.extractRecord));
        ViewGroup records = Robolectric.buildActivity(ExtractRecordActivity.class, started(ExtractRecordActivity.class)).setup().get()
                .findViewById(android.R.id.content);
        // The server's new record has days_ago 0, so it sorts first and is dated today. The stable
        // sort keeps it ahead of any older record also at 0.
        assertTrue(rows(records.getChildAt(0)).startsWith(server.today + "  ¥128.50\n"));
        tap(hint.findViewById(R.id.confirm));
        assertTrue(hint.isFinishing());

        await(() -> text(page, R.id.tv_balance).equals("0.00"));
        // With nothing left the server answers code 400, which must reach ExtractHint as the
        // failure result.
        hint = hint(ExtractHint.resultFailure);
        assertEquals(R.mipmap.img_extract_defeated, shadowOf(((ImageView) hint.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertEquals("提现申请失败", text(hint.getWindow().getDecorView(), R.id.stateTv));
        tap(hint.findViewById(R.id.back_btn));
        assertTrue(hint.isFinishing());
    }

    private MyIncomeActivity openIncome() throws Exception {
        // Pinning 2026-12-16 makes this month December and last month November, and keeps days_ago
        // 0 and 1 inside December.
        server.today = LocalDate.of(2026, 12, 16);
        MyIncomeActivity.start(Robolectric.setupActivity(MainActivity.class), 2);
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class, started(MyIncomeActivity.class)).setup().get();
        List<Fragment> pages = income.getSupportFragmentManager().getFragments();
        // Each page fetches its own period, so wait until every one shows an order count.
        await(() -> pages.stream().allMatch(fragment -> text(fragment.getView(), R.id.tv_order_count).length() > 0));
        return income;
    }

    @Test
    public void incomeOpensOnPositionWithEachPeriodAndTitleTapMovesPager() throws Exception {
        MyIncomeActivity income = openIncome();
        ViewPager pager = income.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // Indexed as today, yesterday, this month, last month, each as estimate then order count.
        // This month's 25.00 over 3 is today's 20.00 over 2 plus yesterday's 5.00 over 1, so no
        // other entry falls in December.
        String[] periods = {"20.00 2", "5.00 1", "25.00 3", "48.40 2"};
        for (Fragment fragment : income.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            assertEquals(periods[fragment.getArguments().getInt("index")], text(view, R.id.tv_estimate) + " " + text(view, R.id.tv_order_count));
        }
        ViewGroup titles = (ViewGroup) ((ViewGroup) income.findViewById(R.id.mi_date)).getChildAt(0);
        tap(titles.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        // Only the tapped title takes the selected color; the title of the page it left goes back
        // to the normal color.
        assertEquals(0xFFFF0000, ((TextView) titles.getChildAt(3)).getCurrentTextColor());
        assertEquals(0xFF666666, ((TextView) titles.getChildAt(2)).getCurrentTextColor());
    }

    @Test
    public void incomeQueryOpensUrlFetchedOnceAndAsksAgainAfterFailure() throws Exception {
        MyIncomeActivity income = openIncome();
        server.stop();
        tap(income.findViewById(R.id.iv_query));
        await(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        server = new StandInServer();
        tap(income.findViewById(R.id.iv_query));
        String url = started(WebViewActivity.class).getStringExtra("url");
        assertTrue(url.endsWith("/page/income-help.html"));
        // Changing the server's URL must not change what opens, so after one success the app
        // reuses the fetched URL without asking again.
        server.data.query_url = "/elsewhere";
        tap(income.findViewById(R.id.iv_query));
        assertEquals(url, started(WebViewActivity.class).getStringExtra("url"));
    }
}

package com.app.bfb.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bfb.AppTest;
import com.app.bfb.R;
import com.app.bfb.base.MainApplication;
import com.app.bfb.team.fragment.ProfitTeamFragment;
import com.app.bfb.team.fragment.SumTeamFragment;
import com.app.bfb.team.widget.dialog.TeamManagementWeChatDialog;
import com.app.bfb.web_view.WebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TeamStatisticsActivityTest extends AppTest {
    private TeamStatisticsActivity activity;

    /**
     * Waits until the loading dialog has closed, then returns the view of the first fragment of
     * the given class; findFirst().get() throws if there is none.
     */
    private View page(Class<?> fragment) throws Exception {
        activity = Robolectric.setupActivity(TeamStatisticsActivity.class);
        await(() -> !activity.loadingDialog.isShowing());
        return activity.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance).findFirst().get().getView();
    }

    @Test
    public void iconFollowsShowReportAndTitleTapMovesPager() throws Exception {
        page(SumTeamFragment.class);
        tap(activity.centCommissionView);
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("/page/dividend-report.html"));
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator)).getChildAt(0);
        tap(titles.getChildAt(1));
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The selected title grows to 18 while the others stay at 16.
        assertEquals(18f, ((TextView) titles.getChildAt(1)).getTextSize(), 0);
        assertEquals(16f, ((TextView) titles.getChildAt(0)).getTextSize(), 0);

        // A fresh activity must read showReport again and hide the icon.
        server.data.dividend.showReport = false;
        page(SumTeamFragment.class);
        assertEquals(View.GONE, activity.centCommissionView.getVisibility());
    }

    @Test
    public void profitPageAndSearchOfWholeTeamListMembers() throws Exception {
        // The server ranks members by profit, highest first: 128.00, 56.75, 35.20, 9.90.
        assertEquals("王五  ¥128.00\n李小龙  ¥56.75\n李四  ¥35.20\n赵六  ¥9.90\n", rows(page(ProfitTeamFragment.class)));
        tap(activity.findViewById(R.id.iv_search));
        SeekTeamMemberActivity2 search = Robolectric.buildActivity(SeekTeamMemberActivity2.class, started(SeekTeamMemberActivity2.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_keyword)).setText("李");
        tap(search.findViewById(R.id.btn_search));
        // Search keeps the server's list order, not profit order. Non-direct members are listed
        // too, and the server drops those unless the request carries type 1.
        assertEquals("李四  ¥35.20\n李小龙  ¥56.75\n", rows(search.findViewById(R.id.lv_members)));
    }

    @Test
    public void summaryShowsCountsAndTipsAndReloadsOnPull() throws Exception {
        View page = page(SumTeamFragment.class);
        // Tips and counts come from separate requests, so the test waits for both. The team count
        // is the size of the server's member list.
        await(() -> text(page, R.id.tv_tips).equals(server.data.team_tips) && text(page, R.id.tv_team_count).equals("团队人数：4"));
        assertEquals("直属成员：2今日新增：2", text(page, R.id.tv_direct_count) + text(page, R.id.tv_today_count));
        // Dropping one member and pulling to refresh must request the counts again, taking 4 to 3.
        server.data.team.remove(0);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        await(() -> text(page, R.id.tv_team_count).equals("团队人数：3"));
    }

    private View recommenderPanel() throws Exception {
        tap(page(SumTeamFragment.class).findViewById(R.id.btn_contact));
        await(() -> ShadowDialog.getLatestDialog() instanceof TeamManagementWeChatDialog);
        return ShadowDialog.getLatestDialog().findViewById(R.id.linear);
    }

    @Test
    public void recommenderDialogCopiesFullNumbersAndWeChat() throws Exception {
        View panel = recommenderPanel();
        // The server masks each number as its first three digits, four stars and its last four.
        assertEquals("138****5678139****5432", text(panel, R.id.recommendMobileTv) + text(panel, R.id.superiorRecommendMobileTv));
        int[] buttons = {R.id.copyMobile, R.id.copySupMobile, R.id.copyWeCate};
        // The full numbers cannot be read from the masked text, yet they are what the buttons must
        // put on the clipboard.
        String[] copied = {"13998765432", "13812345678", "zhang_wx88"};
        for (int i = 0; i < 3; i++) {
            // Reset so that each check sees only the toast from this tap.
            ShadowToast.reset();
            assertTrue(panel.findViewById(buttons[i]).isShown());
            tap(panel.findViewById(buttons[i]));
            assertEquals(copied[i], activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void recommenderDialogHidesCopiesAndClosesOnReleaseBelowPanel() throws Exception {
        server.data.copyMobileSwitch = 0;
        server.data.recommender.we_chat = "";
        // Setting -1 and running onCreate again makes the app fetch its config anew; waiting for 0
        // shows that the new value has arrived.
        MainApplication.copyMobileSwitch = -1;
        MainApplication.instance.onCreate();
        await(() -> MainApplication.copyMobileSwitch == 0);
        View panel = recommenderPanel();
        // With the switch at 0 and no WeChat id, none of the three copy buttons shows.
        for (int id : new int[] {R.id.copyMobile, R.id.copySupMobile, R.id.copyWeCate}) {
            assertFalse(panel.findViewById(id).isShown());
        }
        View root = (View) panel.getParent();
        // A release one pixel above the panel leaves the dialog open.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, panel.getLeft() + 1, panel.getTop() - 1, 0));
        assertTrue(root.isShown());
        // A release just below the panel closes it.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, panel.getLeft() + 1, panel.getBottom() + 1, 0));
        assertFalse(root.isShown());
    }
}

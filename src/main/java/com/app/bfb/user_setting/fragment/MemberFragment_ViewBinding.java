/*
 * Wires six views of the member layout to MemberFragment.onViewClicked and unwires them on unbind.
 * The constructor finds each view by id through Utils.findRequiredView, which throws if one is
 * missing, and sets a debouncing listener on it. Each listener passes the tapped view on
 * unchanged, so the id switch in onViewClicked picks the action.
 */
package com.app.bfb.user_setting.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.bfb.R;

public class MemberFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are live.
     */
    private MemberFragment target;
    /**
     * Kept so that unbind clears exactly the listeners this binding set.
     */
    private final View[] views = new View[6];

    public MemberFragment_ViewBinding(MemberFragment target, View source) {
        this.target = target;
        // The ids, listeners and views arrays line up by index. Adding a binding means adding to
        // all three, and the length of views, 6, drives the loop.
        int[] ids = {R.id.tv_today_income, R.id.tv_yesterday_income, R.id.tv_month_income, R.id.tv_last_month_income,
                R.id.tv_team, R.id.tv_withdraw};
        View.OnClickListener[] listeners = {new TodayIncomeListener(this, target),
                new YesterdayIncomeListener(this, target), new MonthIncomeListener(this, target),
                new LastMonthIncomeListener(this, target), new TeamListener(this, target),
                new WithdrawListener(this, target)};
        for (int i = 0; i < views.length; i++) {
            // The string names the bound method in the exception thrown when the id is not found
            // in source.
            views[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            views[i].setOnClickListener(listeners[i]);
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }

    /**
     * Forwards a click to MemberFragment.onViewClicked; ButterKnife's debouncing drops repeat taps
     * until the current click is handled.
     */
    static class TodayIncomeListener extends DebouncingOnClickListener {
        final MemberFragment_ViewBinding binding;
        final MemberFragment target;

        TodayIncomeListener(MemberFragment_ViewBinding binding, MemberFragment target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // The tapped view is tv_today_income, so onViewClicked starts MyIncomeActivity with
            // index 0.
            this.target.onViewClicked(view);
        }
    }

    /**
     * Forwards a click to MemberFragment.onViewClicked; ButterKnife's debouncing drops repeat taps
     * until the current click is handled.
     */
    static class YesterdayIncomeListener extends DebouncingOnClickListener {
        final MemberFragment_ViewBinding binding;
        final MemberFragment target;

        YesterdayIncomeListener(MemberFragment_ViewBinding binding, MemberFragment target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // The tapped view is tv_yesterday_income, so onViewClicked starts MyIncomeActivity
            // with index 1.
            this.target.onViewClicked(view);
        }
    }

    /**
     * Forwards a click to MemberFragment.onViewClicked; ButterKnife's debouncing drops repeat taps
     * until the current click is handled.
     */
    static class MonthIncomeListener extends DebouncingOnClickListener {
        final MemberFragment_ViewBinding binding;
        final MemberFragment target;

        MonthIncomeListener(MemberFragment_ViewBinding binding, MemberFragment target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // The tapped view is tv_month_income, so onViewClicked starts MyIncomeActivity with
            // index 2.
            this.target.onViewClicked(view);
        }
    }

    /**
     * Forwards a click to MemberFragment.onViewClicked; ButterKnife's debouncing drops repeat taps
     * until the current click is handled.
     */
    static class LastMonthIncomeListener extends DebouncingOnClickListener {
        final MemberFragment_ViewBinding binding;
        final MemberFragment target;

        LastMonthIncomeListener(MemberFragment_ViewBinding binding, MemberFragment target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // The tapped view is tv_last_month_income, so onViewClicked starts MyIncomeActivity
            // with index 3.
            this.target.onViewClicked(view);
        }
    }

    /**
     * Forwards a click to MemberFragment.onViewClicked; ButterKnife's debouncing drops repeat taps
     * until the current click is handled.
     */
    static class TeamListener extends DebouncingOnClickListener {
        final MemberFragment_ViewBinding binding;
        final MemberFragment target;

        TeamListener(MemberFragment_ViewBinding binding, MemberFragment target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // The tapped view is tv_team, so onViewClicked starts TeamStatisticsActivity.
            this.target.onViewClicked(view);
        }
    }

    /**
     * Forwards a click to MemberFragment.onViewClicked; ButterKnife's debouncing drops repeat taps
     * until the current click is handled.
     */
    static class WithdrawListener extends DebouncingOnClickListener {
        final MemberFragment_ViewBinding binding;
        final MemberFragment target;

        WithdrawListener(MemberFragment_ViewBinding binding, MemberFragment target) {
            this.binding = binding;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // The tapped view is tv_withdraw, so onViewClicked opens ConfirmAlipayDialog, but only
            // once memberInfo has loaded.
            this.target.onViewClicked(view);
        }
    }
}

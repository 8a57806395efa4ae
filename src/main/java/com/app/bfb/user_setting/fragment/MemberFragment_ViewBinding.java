package com.app.bfb.user_setting.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bfb.R;

public class MemberFragment_ViewBinding implements Unbinder {
    private MemberFragment target;
    private final View[] views = new View[6];

    public MemberFragment_ViewBinding(MemberFragment target, View source) {
        this.target = target;
        int[] ids = {R.id.tv_today_income, R.id.tv_yesterday_income, R.id.tv_month_income, R.id.tv_last_month_income,
                R.id.tv_team, R.id.tv_withdraw};
        View.OnClickListener[] listeners = {new MemberFragment_ViewBinding$14(this, target),
                new MemberFragment_ViewBinding$15(this, target), new MemberFragment_ViewBinding$16(this, target),
                new MemberFragment_ViewBinding$17(this, target), new MemberFragment_ViewBinding$18(this, target),
                new MemberFragment_ViewBinding$19(this, target)};
        for (int i = 0; i < views.length; i++) {
            views[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            views[i].setOnClickListener(listeners[i]);
        }
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}

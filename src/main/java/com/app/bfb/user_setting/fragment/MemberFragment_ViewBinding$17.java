package com.app.bfb.user_setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to MemberFragment.onViewClicked; ButterKnife's debouncing drops repeat taps
 * until the current click is handled.
 */
class MemberFragment_ViewBinding$17 extends DebouncingOnClickListener {
    final MemberFragment_ViewBinding binding;
    final MemberFragment target;

    MemberFragment_ViewBinding$17(MemberFragment_ViewBinding binding, MemberFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

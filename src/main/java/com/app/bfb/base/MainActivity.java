/*
 * Hosts MemberFragment in the window content. The add runs only on a fresh start, because after
 * recreation the fragment manager restores the fragment itself.
 */
package com.app.bfb.base;

import android.os.Bundle;

import com.app.bfb.user_setting.fragment.MemberFragment;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MemberFragment()).commit();
        }
    }
}

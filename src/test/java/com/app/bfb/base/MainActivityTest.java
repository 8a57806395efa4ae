package com.app.bfb.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.bfb.AppTest;
import com.app.bfb.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {
    @Test
    public void startsOnMemberPageWithServerBalance() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView balance = activity.findViewById(R.id.tv_balance);
        await(() -> balance.getText().length() > 0);
        assertEquals("128.50", balance.getText().toString());
        assertEquals(1, MainApplication.copyMobileSwitch);
    }
}

/*
 * Lists the wallet/records withdrawal records in a ListView built in code, and each row's text
 * comes from ExtractRecord.toString. The list stays empty until a code 200 reply arrives on the
 * main thread.
 */
package com.app.bfb.wallet.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.app.bfb.base.BaseActivity;
import com.app.bfb.wallet.entities.ExtractRecord;

import unnamed.ApiClient;

public class ExtractRecordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        ApiClient.getInstance().request("GET", "wallet/records", ApiClient.listOf(ExtractRecord.class), ApiClient.into(listView));
    }
}

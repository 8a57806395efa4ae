package com.app.bfb.wallet.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.app.bfb.base.BaseActivity;
import com.app.bfb.wallet.entities.ExtractRecord;

import unnamed.ApiClient;
import unnamed.ListViewCallback;

/** The member's withdrawal records, newest first, as the server orders them. */
public class ExtractRecordActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        ApiClient.getInstance().request("GET", "wallet/records", ApiClient.listOf(ExtractRecord.class), new ListViewCallback<>(listView));
    }
}

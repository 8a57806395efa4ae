package com.app.bfb.team.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.app.bfb.R;
import com.app.bfb.base.BaseActivity;
import com.app.bfb.team.entities.TeamMemberInfo;

import unnamed.ApiClient;
import unnamed.ListViewCallback;

/** Keyword search of team members; type "1" searches the whole team, any other type direct members. */
public class SeekTeamMemberActivity2 extends BaseActivity {
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SeekTeamMemberActivity2.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_team_member);
        EditText keywordEt = findViewById(R.id.et_keyword);
        findViewById(R.id.btn_search).setOnClickListener(v -> ApiClient.getInstance().request("GET",
                "team/search?type=" + Uri.encode(getIntent().getStringExtra("type")) + "&keyword=" + Uri.encode(keywordEt.getText().toString().trim()),
                ApiClient.listOf(TeamMemberInfo.class), new ListViewCallback<>(findViewById(R.id.lv_members))));
    }
}

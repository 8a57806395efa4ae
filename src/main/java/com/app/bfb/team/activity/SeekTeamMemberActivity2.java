/*
 * Searches team members by a type passed in the starting intent and a keyword the user types, then
 * lists the matches. start puts in the type extra that onCreate reads again on every search.
 */
package com.app.bfb.team.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.app.bfb.R;
import com.app.bfb.base.BaseActivity;
import com.app.bfb.team.entities.TeamMemberInfo;

import unnamed.ApiClient;

public class SeekTeamMemberActivity2 extends BaseActivity {
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, SeekTeamMemberActivity2.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_team_member);
        EditText keywordEt = findViewById(R.id.et_keyword);
        // Each tap sends a new request. The keyword is trimmed, and both values pass through
        // Uri.encode, so spaces or ampersands cannot break the query string. Row text comes from
        // TeamMemberInfo.toString.
        findViewById(R.id.btn_search).setOnClickListener(v -> ApiClient.getInstance().request("GET",
                "team/search?type=" + Uri.encode(getIntent().getStringExtra("type")) + "&keyword=" + Uri.encode(keywordEt.getText().toString().trim()),
                ApiClient.listOf(TeamMemberInfo.class), ApiClient.into(findViewById(R.id.lv_members))));
    }
}

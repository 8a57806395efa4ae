/*
 * Shows the team/profit member list in a ListView built in code, with no layout file.
 */
package com.app.bfb.team.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.bfb.team.entities.TeamMemberInfo;

import unnamed.ApiClient;

public class ProfitTeamFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        // The request is sent each time the view is created. The adapter is set later on the main
        // thread, so the list stays empty until a code 200 reply arrives.
        ApiClient.getInstance().request("GET", "team/profit", ApiClient.listOf(TeamMemberInfo.class), ApiClient.into(listView));
        return listView;
    }
}

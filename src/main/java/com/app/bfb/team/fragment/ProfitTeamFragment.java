package com.app.bfb.team.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.bfb.team.entities.TeamMemberInfo;

import unnamed.ApiClient;
import unnamed.ListViewCallback;

/** The team's members by profit, highest first, as the server sorts them. */
public class ProfitTeamFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        ApiClient.getInstance().request("GET", "team/profit", ApiClient.listOf(TeamMemberInfo.class), new ListViewCallback<>(listView));
        return listView;
    }
}

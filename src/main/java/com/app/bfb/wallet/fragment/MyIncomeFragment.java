/*
 * Shows the estimate and order count for one income period, chosen by an index argument.
 * newInstance stores the index in the arguments, and refresh reads it for every request, so create
 * the fragment only through newInstance.
 */
package com.app.bfb.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bfb.R;
import com.app.bfb.wallet.entities.IncomeInfo;

import unnamed.ApiClient;

public class MyIncomeFragment extends Fragment {
    private TextView estimateTv;
    private TextView orderCountTv;

    public static MyIncomeFragment newInstance(int index) {
        MyIncomeFragment fragment = new MyIncomeFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_income, container, false);
        estimateTv = view.findViewById(R.id.tv_estimate);
        orderCountTv = view.findViewById(R.id.tv_order_count);
        refresh();
        return view;
    }

    /**
     * Public so the host can request the data again. It writes to the views found in onCreateView,
     * so call it only after that has run.
     */
    public void refresh() {
        // getArguments() is set only by newInstance. e.g. an index of 2 requests
        // wallet/income?index=2.
        ApiClient.getInstance().request("GET", "wallet/income?index=" + getArguments().getInt("index"), IncomeInfo.class, ApiClient.onData((IncomeInfo info) -> {
            estimateTv.setText(info.estimate);
            // String.valueOf is needed because setText(int) would treat the count as a resource
            // id.
            orderCountTv.setText(String.valueOf(info.order_count));
        }));
    }
}

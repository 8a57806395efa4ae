package com.app.bfb.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.bfb.R;
import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.wallet.entities.IncomeInfo;

import unnamed.ApiClient;
import unnamed.RequestCallback;
import unnamed.ToastUtils;

/** One income period (0 today, 1 yesterday, 2 this month, 3 last month): estimate and order count. */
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_income, container, false);
        estimateTv = view.findViewById(R.id.tv_estimate);
        orderCountTv = view.findViewById(R.id.tv_order_count);
        refresh();
        return view;
    }

    public void refresh() {
        ApiClient.getInstance().request("GET", "wallet/income?index=" + getArguments().getInt("index"), IncomeInfo.class, new RequestCallback<BasicResult<IncomeInfo>>() {
            @Override
            public void onSuccess(BasicResult<IncomeInfo> result) {
                if (result.meta.code == 200) {
                    estimateTv.setText(result.results.estimate);
                    orderCountTv.setText(String.valueOf(result.results.order_count));
                } else {
                    ToastUtils.show(result.meta.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}

/*
 * Shows the member's balance and routes taps on the income, team and withdraw views.
 * ButterKnife.bind attaches MemberFragment_ViewBinding, whose listeners call onViewClicked, and
 * onDestroyView unbinds it. loadMemberInfo fills memberInfo and the balance. The withdraw flow
 * opens ConfirmAlipayDialog with that data, posts the withdrawal, shows the result page and
 * reloads the balance.
 */
package com.app.bfb.user_setting.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.bfb.R;
import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.activity.TeamStatisticsActivity;
import com.app.bfb.user_setting.entities.MemberInfo;
import com.app.bfb.user_setting.widget.dialog.ConfirmAlipayDialog;
import com.app.bfb.wallet.activity.ExtractHint;
import com.app.bfb.wallet.activity.MyIncomeActivity;

import unnamed.ApiClient;
import unnamed.DialogCallback;
import unnamed.RequestCallback;

public class MemberFragment extends Fragment {
    /**
     * Returned by bind. Call unbind once per bind, because a second call throws.
     */
    private Unbinder unbinder;
    private TextView balanceTv;
    /**
     * Null until the first member/info reply with code 200, so withdraw taps do nothing until
     * then.
     */
    private MemberInfo memberInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member, container, false);
        // ButterKnife looks up MemberFragment_ViewBinding by its name and constructs it, which
        // sets click listeners on the six views.
        unbinder = ButterKnife.bind(this, view);
        balanceTv = view.findViewById(R.id.tv_balance);
        // Called each time the view is created, so coming back to the fragment reloads the
        // balance.
        loadMemberInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadMemberInfo() {
        ApiClient.getInstance().request("GET", "member/info", MemberInfo.class, ApiClient.onData((MemberInfo info) -> {
            memberInfo = info;
            balanceTv.setText(info.balance);
        }));
    }

    /**
     * The index given to MyIncomeActivity.start follows the tapped view: today 0, yesterday 1,
     * month 2, last month 3.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today_income:
                MyIncomeActivity.start(getActivity(), 0);
                break;
            case R.id.tv_yesterday_income:
                MyIncomeActivity.start(getActivity(), 1);
                break;
            case R.id.tv_month_income:
                MyIncomeActivity.start(getActivity(), 2);
                break;
            case R.id.tv_last_month_income:
                MyIncomeActivity.start(getActivity(), 3);
                break;
            case R.id.tv_team:
                startActivity(new Intent(getActivity(), TeamStatisticsActivity.class));
                break;
            case R.id.tv_withdraw:
                if (memberInfo != null) {
                    new ConfirmAlipayDialog(getActivity(), withdrawCallback, memberInfo.alipay_name, memberInfo.balance).show();
                }
                break;
        }
    }

    /**
     * Set in a field initializer, so it exists before any tap can reach ConfirmAlipayDialog.
     */
    private final DialogCallback withdrawCallback = new DialogCallback() {
        @Override
        public void onCancel(Dialog dialog) {
            dialog.dismiss();
        }

        /** Asks the server to withdraw the balance; any reply but code 200, or none, is a failure. */
        @Override
        public void onConfirm(Dialog dialog) {
            dialog.dismiss();
            ApiClient.getInstance().request("POST", "wallet/withdraw", String.class, new RequestCallback<BasicResult<String>>() {
                @Override
                public void onSuccess(BasicResult<String> result) {
                    // A reply with any code shows the result page and reloads the data. A network
                    // failure shows only the failure page and leaves the balance as it was.
                    ExtractHint.start(getActivity(), result.meta.code == 200 ? ExtractHint.resultSuccess : ExtractHint.resultFailure);
                    // Reloads so that balance and memberInfo reflect the withdrawal.
                    loadMemberInfo();
                }

                @Override
                public void onFailure(String msg) {
                    ExtractHint.start(getActivity(), ExtractHint.resultFailure);
                }
            });
        }
    };
}

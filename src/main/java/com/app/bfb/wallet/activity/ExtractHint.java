/*
 * Shows the outcome of a withdrawal request on a full-screen page, using an int extra passed by
 * start. onCreate sets up the status bar, binds views and calls showResult. showResult changes the
 * layout's views only for the failure code. From this page the user can close it or open the
 * withdrawal record list.
 */
package com.app.bfb.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.bfb.R;
import com.app.bfb.base.BaseActivity;

import unnamed.StatusBarUtils;

public class ExtractHint extends BaseActivity {

    /**
     * Result codes carried in the "result" extra; showResult checks for exactly these two values.
     */
    public final static int resultSuccess = 1;
    public final static int resultFailure = 2;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Example: start(ctx, resultFailure) opens the page with the failure image and texts. The
     * extra key must match the one read in showResult.
     */
    public static void start(Context context, int result) {
        Intent intent = new Intent(context, ExtractHint.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // StatusBarUtils.init runs before super.onCreate, and the status bar view is looked up
        // only after setContentView and binding.
        StatusBarUtils.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extract_hint);
        ButterKnife.bind(this);
        StatusBarUtils.setLightMode(this, true);
        View statusBarView = StatusBarUtils.getStatusBarView(getWindow().getDecorView());
        if (statusBarView != null) {
            // The two-argument getColor with a null theme is available from API 23. Earlier
            // versions take the other branch, which also uses a different colour resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarView.setBackgroundColor(getResources().getColor(R.color._ffffff, null));
            } else {
                statusBarView.setBackgroundColor(getResources().getColor(R.color._000000));
            }
        }
        showResult();
    }

    private void showResult() {
        titleText.setText("提现");
        // A missing extra reads as resultFailure, so starting this page without start shows the
        // failure state. resultSuccess, like any value other than the two codes, leaves the views
        // as the layout inflated them.
        int result = getIntent().getIntExtra("result",resultFailure);
        switch (result){
            case resultSuccess:
                break;
            case resultFailure:
                img.setImageResource(R.mipmap.img_extract_defeated);
                stateTv.setText("提现申请失败");
                hint.setText("请稍后重试");
                break;
        }
    }

    @OnClick({R.id.back_btn, R.id.confirm, R.id.extractRecord})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.confirm:
                finish();
                break;
            // The record page is opened without finishing, so going back from it returns here.
            case R.id.extractRecord:
                intent = new Intent();
                intent.setClass(ExtractHint.this, ExtractRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

}

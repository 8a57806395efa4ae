/*
 * Shows a dialog with the team recommender's and the superior recommender's mobile number, avatar
 * and WeChat id, plus an optional tip, all read from the TeamSummaryInfo passed in at
 * construction. The views are bound after the layout is inflated. Each copy button is then shown
 * or hidden based on that data and a global switch. Tapping a copy button puts a value on the
 * clipboard: the two mobile buttons copy decrypted signed numbers, and the WeChat button copies
 * we_chat as it is. Releasing a touch outside the content panel closes the dialog.
 */
package com.app.bfb.team.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.bfb.R;
import com.app.bfb.base.MainApplication;
import com.app.bfb.team.entities.TeamSummaryInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import unnamed.BaseDialog;
import unnamed.ClipboardUtils;
import unnamed.EncryptUtils;
import unnamed.ToastUtils;

public class TeamManagementWeChatDialog extends BaseDialog {
    private Activity activity;
    private TeamSummaryInfo summaryInfo;

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.recommendImg)
    ImageView recommendImg;
    @BindView(R.id.recommendMobileTv)
    TextView recommendMobileTv;
    @BindView(R.id.superiorRecommendImg)
    ImageView superiorRecommendImg;
    @BindView(R.id.superiorRecommendMobileTv)
    TextView superiorRecommendMobileTv;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.weChatTv)
    TextView weChatTv;
    @BindView(R.id.copyWeCate)
    TextView copyWeCate;
    @BindView(R.id.copySupMobile)
    TextView copySupMobile;
    @BindView(R.id.copyMobile)
    TextView copyMobile;

    public TeamManagementWeChatDialog(Activity activity, TeamSummaryInfo summaryInfo) {
        super(activity);
        this.activity = activity;
        this.summaryInfo = summaryInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.team_wechat_dialog, null);
        setContentView(view);
        // Binding must come after inflation, because the field accesses below depend on it. Those
        // accesses also depend on the constructor having already stored summaryInfo.
        ButterKnife.bind(this, view);
        setCancelable(true);
        this.recommendMobileTv.setText(this.summaryInfo.recommend_mobile);
        this.superiorRecommendMobileTv.setText(this.summaryInfo.superior_recommend_mobile);
        // Both mobile copy buttons stay hidden unless MainApplication.copyMobileSwitch is 1. When
        // it is, each button shows only if its displayed number contains an asterisk and a signed
        // number is present.
        if (MainApplication.copyMobileSwitch == 1) {
            // The ids cross over: copySupMobile pairs with the recommender's number and copyMobile
            // with the superior recommender's. onViewClicked uses the same pairing.
            if (summaryInfo.recommend_mobile.contains("*") && !TextUtils.isEmpty(summaryInfo.signRecommendMobile)) {
                copySupMobile.setVisibility(View.VISIBLE);
            } else {
                copySupMobile.setVisibility(View.GONE);
            }
            if (summaryInfo.superior_recommend_mobile.contains("*") && !TextUtils.isEmpty(summaryInfo.signSuperiorRecommendMobile)) {
                copyMobile.setVisibility(View.VISIBLE);
            } else {
                copyMobile.setVisibility(View.GONE);
            }
        } else {
            copySupMobile.setVisibility(View.GONE);
            copyMobile.setVisibility(View.GONE);
        }
        // weChatTv is written only when we_chat is non-empty. Otherwise it keeps its layout text
        // and the copy button is hidden.
        if (TextUtils.isEmpty(this.summaryInfo.we_chat)) {
            copyWeCate.setVisibility(View.GONE);
        } else {
            copyWeCate.setVisibility(View.VISIBLE);
            weChatTv.setText(String.format("微信：%s", this.summaryInfo.we_chat));
        }

        // The same holder image shows while each avatar loads and stays if the load fails.
        Glide.with(this.recommendImg).load(this.summaryInfo.recommend_img).apply(new RequestOptions().placeholder(R.mipmap.ic_team_wechat_holder).error(R.mipmap.ic_team_wechat_holder)).into(this.recommendImg);
        Glide.with(this.superiorRecommendImg).load(this.summaryInfo.superior_recommend_img).apply(new RequestOptions().placeholder(R.mipmap.ic_team_wechat_holder).error(R.mipmap.ic_team_wechat_holder)).into(this.superiorRecommendImg);
        if (TextUtils.isEmpty(this.summaryInfo.tips)) {
            this.tvTips.setVisibility(View.GONE);
        } else {
            this.tvTips.setVisibility(View.VISIBLE);
            this.tvTips.setText(this.summaryInfo.tips);
        }
        // Dismiss when a touch is released outside the content panel
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getBottom, getLeft and getRight are relative to linear's parent, while the event
                // coordinates are relative to the touched root view. The test therefore holds only
                // while linear sits directly inside the inflated root.
                int bottom = linear.getBottom();
                int left = linear.getLeft();
                int right = linear.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                // Only touches below, left of or right of linear dismiss
                // the dialog; a touch above it does not. Every touch is consumed.
                if (event.getAction() == MotionEvent.ACTION_UP && (y > bottom || x < left || x > right)) {
                    TeamManagementWeChatDialog.this.dismiss();
                }
                return true;
            }
        });
    }

    @OnClick({R.id.copyWeCate, R.id.copyMobile, R.id.copySupMobile})
    public void onViewClicked(View v) {
        // Stays empty for any id not listed in the annotation, and nothing is copied in that case.
        String text = "";
        switch (v.getId()) {
            case R.id.copyMobile:
                // The clipboard gets the decrypted signed number, not the text shown in the
                // dialog.
                text = EncryptUtils.decrypt(summaryInfo.signSuperiorRecommendMobile);
                ClipboardUtils.copy(activity, text);
                ToastUtils.show("复制成功");
                break;
            case R.id.copySupMobile:
                text = EncryptUtils.decrypt(summaryInfo.signRecommendMobile);
                ClipboardUtils.copy(activity, text);
                ToastUtils.show("复制成功");
                break;
            case R.id.copyWeCate:
                // The WeChat id is copied without decryption, exactly as it is shown after the
                // prefix.
                text = summaryInfo.we_chat;
                ClipboardUtils.copy(activity, text);
                ToastUtils.show("复制成功");
                break;
            default:
                break;

        }
    }
}

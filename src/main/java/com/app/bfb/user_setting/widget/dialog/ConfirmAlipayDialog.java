/*
 * Shows a non-cancelable confirmation dialog with two caller-supplied texts and reports the user's
 * choice to a DialogCallback. The constructor stores the callback and texts. onCreate inflates the
 * layout, binds the views and fills them in. Button taps are forwarded to the callback, which
 * receives this dialog.
 */
package com.app.bfb.user_setting.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.bfb.R;

import unnamed.BaseDialog;
import unnamed.DialogCallback;

public class ConfirmAlipayDialog extends BaseDialog {
    @BindView(R.id.hintName)
    TextView nameTv;
    @BindView(R.id.hintCount)
    TextView hintCountTv;

    private DialogCallback callback;
    private String nameText;
    private String hintText;

    /**
     * The texts are only kept here and are written to the views in onCreate, since the bound views
     * do not exist until the layout is inflated.
     */
    public ConfirmAlipayDialog(@NonNull Context context, DialogCallback callback,
            String nameText, String hintText){
        super(context);
        this.callback = callback;
        this.nameText = nameText;
        this.hintText = hintText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.confirm_alipay_dialog,null);
        setContentView(layoutView);
        // Binding must come after setContentView and before bindTexts; otherwise both bound fields
        // stay null and bindTexts writes nothing.
        ButterKnife.bind(this, layoutView);
        // Back presses and outside taps do nothing, so only the two buttons can lead to the dialog
        // closing.
        setCancelable(false);
        bindTexts();
    }

    private void bindTexts() {
        if(nameTv != null){
            nameTv.setText(nameText);
        }
        if(hintCountTv != null){
            hintCountTv.setText(hintText);
        }
    }

    /**
     * The dialog never dismisses itself here; closing is left to the callback through the instance
     * it receives. With a null callback, taps do nothing and the dialog stays on screen.
     */
    @OnClick({R.id.cancelTv, R.id.confirmTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                if(callback != null){
                    callback.onCancel(this);
                }
                break;
            case R.id.confirmTv:
                if(callback != null){
                    callback.onConfirm(this);
                }
                break;
        }
    }
}

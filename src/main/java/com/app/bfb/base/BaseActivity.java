/*
 * Gives every activity that extends it a shared loadingDialog showing a spinner. The dialog is
 * built in onCreate, so subclasses and their fragments can use it only after super.onCreate has
 * run.
 */
package com.app.bfb.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new ProgressBar(this));
    }
}

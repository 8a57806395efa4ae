/*
 * Opens the url passed to start in a WebView that fills the window. start puts in the url extra
 * that onCreate loads, so launch this activity through start.
 */
package com.app.bfb.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.app.bfb.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

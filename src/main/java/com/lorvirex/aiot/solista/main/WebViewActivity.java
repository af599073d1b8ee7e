/*
 * Looks up the title bar and WebView with findViewById after super.onCreate has set the layout,
 * instead of using injected fields, and uses both only inside onCreate.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.webkit.WebView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

/**
 * Shows the page at the "param_url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // The WebView is only a local variable here, so this class keeps no reference to it after
        // onCreate returns.
        WebView mWebView = findViewById(R.id.web_view);
        mWebView.loadUrl(getIntent().getStringExtra("param_url"));
    }
}

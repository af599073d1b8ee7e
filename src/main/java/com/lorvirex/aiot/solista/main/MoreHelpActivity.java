/*
 * Help screen with one row that opens a web page inside the app. The row is shown only when the
 * device locale's language is "zh". A click opens WebViewActivity with a URL taken from string
 * resources, mode 0, a title and the click time.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

/**
 * 更多帮助
 */

public class MoreHelpActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    /**
     * Shown only for a "zh" locale; initData sets its visibility once, at creation.
     */
    @BindView(R.id.layout_tmall)
    LinearLayout tmallLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_servide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();


    }

    private void initData() {
        // Compares only the language code, so both "zh_CN" and "zh_TW" show the row, while "en"
        // hides it.
        if (getResources().getConfiguration().locale.getLanguage().equals("zh")) {
            tmallLayout.setVisibility(View.VISIBLE);
        } else {
            tmallLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_tmall})
    public void onViewClick(View view) {
        if (view.getId() == R.id.layout_tmall) {
            // Each extra key must match what WebViewActivity reads; the values come from resources
            // except the mode and the timestamp.
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("param_url", getResources().getString(R.string.tmall_url));
            i.putExtra("param_mode", 0);
            i.putExtra("title", getResources().getString(R.string.more_service));
            // Current wall-clock time in milliseconds at the moment of the click.
            i.putExtra("clickTime", System.currentTimeMillis());
            startActivity(i);
        }
    }


}

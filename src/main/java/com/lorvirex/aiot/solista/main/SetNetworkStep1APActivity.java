/*
 * Opens the access-point path of network setup. Confirm moves on to SetNetworkStep2ApActivity and
 * closes this screen. The help link opens WebViewActivity with a help page URL and a title, both
 * taken from string resources.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

public class SetNetworkStep1APActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_1_ap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
    }


    @OnClick({R.id.btn_comfirm, R.id.tv_help})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comfirm:
                startActivity(SetNetworkStep2ApActivity.class);
                finishActivity();
                break;
            // This branch does not close the screen, so leaving the web page returns here.
            case R.id.tv_help:
                Intent intent = new Intent(this, WebViewActivity.class);
                // WebViewActivity receives param_mode 0 and clickTime, which is the current
                // wall-clock time in milliseconds, alongside the URL and title. The access-point
                // screen uses its own URL resource.
                intent.putExtra("param_url", getResources().getString(R.string.d400_ap));
                intent.putExtra("param_mode", 0);
                intent.putExtra("title", getResources().getString(R.string.help_center));
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}

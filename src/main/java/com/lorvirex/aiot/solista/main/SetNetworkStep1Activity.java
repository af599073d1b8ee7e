/*
 * Opens the default path of network setup. Confirm moves on to SetNetworkStep2Activity and closes
 * this screen. The title bar's right action switches to SetNetworkStep1APActivity and also closes
 * this screen. The help link opens WebViewActivity with the same extras as the access-point
 * screen, apart from a different URL resource.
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

public class SetNetworkStep1Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // This is the only way from this path to the access-point path. The new screen is started
        // before this one is finished.
        mTitleBar.setRightOnClickListener(view -> {
            startActivity(new Intent(SetNetworkStep1Activity.this,SetNetworkStep1APActivity.class));
            finishActivity();
        });
    }


    @OnClick({R.id.btn_comfirm, R.id.tv_help})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comfirm:
                startActivity(SetNetworkStep2Activity.class);
                finishActivity();
                break;
            // This branch does not close the screen, so leaving the help page returns here.
            case R.id.tv_help:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Only this URL resource differs from the help link on the access-point screen.
                intent.putExtra("param_url", getResources().getString(R.string.d400_ez));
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

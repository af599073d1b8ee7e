/*
 * Shows the last screen of the network setup flow. When the launching intent carries a non-empty
 * "error" extra, it switches the tip and button text to a failure message, and its button opens
 * SetNetStep5Activity before closing this screen. Otherwise the button just closes the screen.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

public class SetNetStep4Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_comfirm)
    TextView mTvComfirm;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Stays "" until onCreate reads the extra. getStringExtra returns null when the extra is
     * absent, and TextUtils.isEmpty treats null as empty.
     */
    private String errorMsg = "";//错误信息
    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        errorMsg = getIntent().getStringExtra("error");
        if(!TextUtils.isEmpty(errorMsg)){
            mTvTips.setText("添加设备失败");
            mTvComfirm.setText("点击查看原因");
        }
    }


    @OnClick(R.id.btn_comfirm)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comfirm:
                if(!TextUtils.isEmpty(errorMsg)){
                    startActivity(SetNetStep5Activity.class);
                }

                // Reached on both paths, so this screen closes whether or not the error page was
                // opened.
                finishActivity();
                break;
            default:
                break;
        }

    }
}

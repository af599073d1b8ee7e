/*
 * Account security screen that shows the user's mobile number, or the email when no mobile is set,
 * with one row that opens ResetPwdActivity.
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
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class SafeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_safe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // The mobile number is preferred here, while ResetPwdActivity prefers the email when
        // choosing where to send a code.
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getMobile())) {
            mTvPhone.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());
        } else {
            mTvPhone.setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
        }
    }

    @OnClick(R.id.layout_modify_pwd)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_modify_pwd:
                // Password changes go through the code-based reset screen.
                startActivity(ResetPwdActivity.class);
                break;
            default:
                break;
        }
    }
}

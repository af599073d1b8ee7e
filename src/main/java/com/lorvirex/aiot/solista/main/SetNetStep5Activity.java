/*
 * Shows the setup-error layout that SetNetStep4Activity opens when an error was reported. Its
 * confirm button closes the screen.
 */
package com.lorvirex.aiot.solista.main;

import android.view.View;

import butterknife.OnClick;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

public class SetNetStep5Activity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_error;
    }


    @OnClick(R.id.btn_comfirm)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comfirm:
                finishActivity();
                break;
            default:
                break;
        }

    }
}

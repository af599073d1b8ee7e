/*
 * Shares one device, whose id arrives in the "devId" extra, with another account that the user
 * types in. The commit button trims the input and rejects an empty value with a toast. Otherwise
 * it calls the Tuya device-share API, scoped to Constant.homeId. A waiting dialog stays up until
 * the callback, which closes the screen on success, or dismisses the dialog and shows the error on
 * failure.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class AddShareActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_account)
    EditText mEtAccount;

    /**
     * A fixed country code sent with every share request; the screen offers no input for changing
     * it.
     */
    private String countryCode = "86";
    private String devId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // This is null if the launching intent has no "devId" extra, and the share list would then
        // hold a single null entry.
        devId = getIntent().getStringExtra("devId");
    }


    @OnClick({R.id.btn_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String account = mEtAccount.getText().toString().trim();
                // The check runs after trimming, so input made only of spaces is rejected too.
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }
                shareWithPhone(countryCode, account);
                break;
            default:
                break;
        }
    }

    private void shareWithPhone(String countryCode, String account) {
        showWaitingDialog(R.string.sharing, true);
        // The share call takes a list of device ids; only this screen's device is put in it.
        ArrayList<String> list = new ArrayList<>();
        list.add(devId);
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(Constant.homeId, countryCode, account, list,
                new ITuyaResultCallback<SharedUserInfoBean>() {
                    @Override
                    public void onSuccess(SharedUserInfoBean result) {
                        showOneToast(R.string.share_success);
                        finish();
                    }

                    @Override
                    public void onError(String code, String error) {
                        dismissWaitingDialog();
                        showOneToast(CommonUtils.getErrorStr(code, error));
                    }
                });
    }
}

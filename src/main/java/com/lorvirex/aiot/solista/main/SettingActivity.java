/*
 * Runs the settings screen: a push-notification switch, links to the about and account screens,
 * and logout. The switch first shows the locally stored "notify" value. getNotify then asks the
 * server for the push status and overwrites both the switch and the stored value. A user toggle
 * goes through saveNotify, which stores the value and sends it to the server. Logout signs out of
 * the Tuya user session and, whether that succeeds or fails, deletes the push alias, clears the
 * stored session data and restarts at the login screen in a fresh task.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.login.JYLoginActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.suke.widget.SwitchButton;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.umeng.message.PushAgent;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.switch_notify)
    SwitchButton mSwitchNotify;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // Defaults to true when no value is stored yet.
        mSwitchNotify.setChecked(PrefUtil.getDefault().getBoolean("notify", true));
        // The listener is attached only after the stored value is applied, so applying it cannot
        // reach saveNotify.
        initListener();
        getNotify();
    }

    @OnClick({R.id.layout_about, R.id.layout_account, R.id.tv_logout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_about:
                startActivity(AboutActivity.class);
                break;

            case R.id.tv_logout:
                PushAgent mPushAgent = PushAgent.getInstance(this);
                showWaitingDialog(R.string.logouting,true);
                // Both outcomes below run the same cleanup, so a failed server logout still logs
                // the user out locally.
                TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                    @Override
                    public void onSuccess() {
                     // The alias removal is asynchronous and its result is only logged; the rest
                     // of the cleanup does not wait for it.
                     mPushAgent.deleteAlias(Constant.aliasId, "TUYA_SMART", (success, message) -> {
                    Log.i("Jim","推送退出"+success+"--"+message);
                            });
                    dismissWaitingDialog();
                    // Overwrites the stored home id with 0, and the session, account and password
                    // with empty strings.
                    PrefUtil.getDefault().saveLong("homeId",0);
                    PrefUtil.getDefault().saveString("Session","");
                    PrefUtil.getDefault().saveString("Account","");
                    PrefUtil.getDefault().saveString("Pwd","");
                    Intent intent = new Intent(SettingActivity.this, JYLoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task,
                    // so back cannot return to the signed-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finishActivity();
                    }

                    @Override
                    public void onError(String code, String error) {
                        dismissWaitingDialog();
                        // Same cleanup as on success, with the alias result ignored.
                        mPushAgent.deleteAlias(Constant.aliasId, "TUYA_SMART", (success, message) -> {

                        });
                        PrefUtil.getDefault().saveLong("homeId",0);
                        PrefUtil.getDefault().saveString("Session","");
                        PrefUtil.getDefault().saveString("Account","");
                        PrefUtil.getDefault().saveString("Pwd","");
                        Intent intent = new Intent(SettingActivity.this, JYLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishActivity();
                    }
                });


                break;
            case R.id.layout_account:
                startActivity(SafeActivity.class);
                break;
            default:
                break;
        }
    }

    private void saveVoice(boolean isOpen) {
        PrefUtil.getDefault().saveBoolean("voice", isOpen);
    }

    private void saveNotify(boolean isOpen) {
        // The local value is saved before the request and kept even if the server call fails; a
        // failure only shows a toast.
        PrefUtil.getDefault().saveBoolean("notify", isOpen);
        TuyaHomeSdk.getPushInstance().setPushStatus(isOpen, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onError(String s, String s1) {
                showOneToast(CommonUtils.getErrorStr(s, s1));
            }

            @Override
            public void onSuccess(Boolean aBoolean) {

            }
        });
    }

    private void getNotify() {
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean pushStatusBean) {
                try {
                    Log.i("Jim","1");
                    // Only the string "1" counts as enabled, and a null bean gives false. A null
                    // flag throws inside the try, which leaves the switch and the stored value
                    // unchanged.
                    if (pushStatusBean!=null&&pushStatusBean.getIsPushEnable().equals("1")) {
                        mSwitchNotify.setChecked(true);
                        PrefUtil.getDefault().saveBoolean("notify", true);
                    } else {
                        mSwitchNotify.setChecked(false);
                        PrefUtil.getDefault().saveBoolean("notify", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String s, String s1) {
                showOneToast(CommonUtils.getErrorStr(s, s1));
            }
        });
    }

    private void initListener() {
        mSwitchNotify.setOnCheckedChangeListener((view, isChecked) -> saveNotify(isChecked));
    }
}

/*
 * Runs the account login screen. A click handler decides whether the typed account is an email
 * address or a phone number, then calls the matching SDK login with the country code held in
 * Constant. On success the session id is saved under the preference key "Session", and the main
 * screen replaces this one. The chosen country is shared through static fields of Constant:
 * onCreate derives its display name from the parsed country list, and onResume redisplays it on
 * return from other screens. A registration screen started from here that returns RESULT_OK also
 * leads straight to the main screen.
 */
package com.lorvirex.aiot.solista.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CountryBean;
import com.lorvirex.aiot.solista.main.CountryActivity;
import com.lorvirex.aiot.solista.main.ForgetPwdActivity;
import com.lorvirex.aiot.solista.main.MainActivity;
import com.lorvirex.aiot.solista.main.WebViewActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.utils.ParseUtils;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;

/**
 * @desc 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_country)
    TextView mTvCountry;

    private ArrayList<CountryBean> countryList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        // Resolves the display name for the current Constant.countryCode from the bundled list.
        // The name is stored back in Constant so other screens show the same one.
        countryList = (ArrayList<CountryBean>) JSON.parseArray(CommonUtils.getFromRaw(this), CountryBean.class);
        Constant.countryName = CommonUtils.getCountryName(this, countryList, Constant.countryCode);
        mTvCountry.setText(Constant.countryName);
    }

    /**
     * Single handler for five views. The binding class wires each of them to this method, and the
     * switch on view id picks the action.
     */
    @OnClick({R.id.tv_register, R.id.btn_login, R.id.tv_forget_pwd, R.id.layout_country, R.id.tv_pravicy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Request code 3. onActivityResult ignores the request code and treats any
                // RESULT_OK as a finished sign-up.
                startActivityForResult(RegisterActivity.class, 3);
                break;
            case R.id.btn_login:
                //登录
                String account = mEtAccount.getText().toString().trim();
                String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    showOneToast(getResources().getString(R.string.input_pwd));
                    return;
                }

                // Email is tested first. Otherwise only accounts that ParseUtils.isNumeric accepts
                // go to phone login, and the rest get the same toast as an empty account.
                if (ParseUtils.isEmail(account)) {
                    loginWithEmail(account, pwd);
                } else {
                    if (ParseUtils.isNumeric(account)) {
                        loginWithPhone(account, pwd);
                    } else {
                        showOneToast(getResources().getString(R.string.input_correct_account));
                    }
                }
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.layout_country:
                //选择国家
                Intent intent = new Intent(this, CountryActivity.class);
                // Request code 2. The returned result is not read for the country, because
                // onResume refreshes the label from Constant.countryName.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_pravicy:
                Intent i = new Intent(this, WebViewActivity.class);
                i.putExtra("param_url", getResources().getString(R.string.privacy_url));
                i.putExtra("param_mode", 0);
                i.putExtra("title", getResources().getString(R.string.privacy_notice));
                i.putExtra("clickTime", System.currentTimeMillis());
                // With a negative request code, Android starts the page but never delivers a
                // result back to onActivityResult.
                startActivityForResult(i, -1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only. RESULT_OK from any screen started for a result opens
        // the main screen and closes this one.
        switch (resultCode) {
            case RESULT_OK:
                //直接跳转首页
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redisplays Constant.countryName each time the screen comes to the front. A country
        // picked on another screen shows here without its result being read.
        mTvCountry.setText(Constant.countryName);
    }

    /**
     * 邮箱登录
     */
    private void loginWithEmail(String account, String pwd) {
        // Both callbacks dismiss the dialog, so success and failure each clear it.
        showWaitingDialog(getResources().getString(R.string.logining), true);
        TuyaHomeSdk.getUserInstance().loginWithEmail(Constant.countryCode, account, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // The session id is stored before switching screens, so later code finds it under
                // the key "Session".
                PrefUtil.getDefault().saveString("Session", user.getSid());
                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                // Email errors pass the code and message through CommonUtils.getErrorStr, whereas
                // the phone path below shows the raw message.
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

    /**
     * 手机号登录
     */
    private void loginWithPhone(String account, String pwd) {
        showWaitingDialog(getResources().getString(R.string.logining), true);
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(Constant.countryCode, account, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                PrefUtil.getDefault().saveString("Session", user.getSid());
                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                // Shows only the message text; the error code is dropped on this path.
                showOneToast(error);
            }
        });
    }

}

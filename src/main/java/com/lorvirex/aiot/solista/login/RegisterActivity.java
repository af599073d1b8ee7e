/*
 * Runs the sign-up screen. The user picks a country, requests a verification code for an email
 * address or a phone number, then registers with account, code and password through the SDK user
 * instance. bSendSms and mCountDownTimer together gate code requests: a request clears the flag, a
 * failure restores it at once, and a success starts a 60-second countdown whose end restores it. A
 * successful registration saves the session id under "Session", sets RESULT_OK and finishes. The
 * calling login screen takes that result as its signal to open the main screen.
 */
package com.lorvirex.aiot.solista.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.main.CountryActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.utils.ParseUtils;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_country)
    TextView mTvCountry;

    /**
     * At most one countdown runs at a time. It is cancelled in onDestroy so no tick touches mTvSms
     * after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * True when a new code request may be sent. It is false from the moment a request starts until
     * that request fails or the countdown ends.
     */
    private boolean bSendSms = true;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from updating views of a destroyed
        // activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_register, R.id.tv_sms, R.id.layout_country})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                //注册
                String account = mEtAccount.getText().toString();
                String code = mEtSms.getText().toString();
                String pwd = mEtPwd.getText().toString();

                // The checks run in the order account, code, password, and the first empty field
                // produces the only toast.
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showOneToast(getResources().getString(R.string.input_sms));
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    showOneToast(getResources().getString(R.string.input_pwd));
                    return;
                }
                if (ParseUtils.isEmail(account)) {
                    registerWithEmail(account, pwd, code);
                } else {
                    if (ParseUtils.isNumeric(account)) {
                        registerWithPhone(account, pwd, code);
                    } else {
                        showOneToast(getResources().getString(R.string.input_correct_account));
                    }
                }
                break;
            case R.id.tv_sms:
                //获取验证码
                if(!bSendSms)
                    return;

                account = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }

                // Same classification as the register button: email first, then an account
                // accepted by ParseUtils.isNumeric, otherwise a toast without any request.
                if (ParseUtils.isEmail(account)) {
                    sendEmailSms(account);
                } else {
                    if (ParseUtils.isNumeric(account)) {
                        sendPhoneSms(account);
                    } else {
                        showOneToast(getResources().getString(R.string.input_correct_account));
                    }
                }
                break;
            case R.id.layout_country:
                //选择国家
                Intent intent = new Intent(this, CountryActivity.class);
                startActivityForResult(intent, 2);
                break;
        }
    }

    public void sendEmailSms(String account) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        // Cleared before the call, so repeated taps cannot send a second request while this one is
        // pending.
        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getRegisterEmailValidateCode(Constant.countryCode, account, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // Restored on failure, so the user can retry at once without waiting for a
                // countdown.
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, error));
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // On success the flag stays false until the countdown's onFinish.
                startSmsCountDownTimer();
            }
        });
    }

    private void startSmsCountDownTimer() {
        // Cancels any previous countdown, so two timers never write to mTvSms at once.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        // 60000 ms total with a tick every 1000 ms, so the label counts down once per second for
        // one minute.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division, e.g. 45600 ms left shows "45s".
                mTvSms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables code requests and swaps the countdown text for the resend label.
                bSendSms = true;
                mTvSms.setText(getResources().getString(R.string.resend));
            }
        };
        mCountDownTimer.start();
    }

    private void sendPhoneSms(String account) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getValidateCode(Constant.countryCode, account, new IValidateCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                startSmsCountDownTimer();
            }

            @Override
            public void onError(String code, String error) {
                bSendSms = true;
                dismissWaitingDialog();
                // Phone code errors show the raw message, while the email path formats them with
                // CommonUtils.getErrorStr.
                showOneToast(error);
            }
        });
    }

    private void registerWithEmail(String account, String pwd, String code) {
        showWaitingDialog(getResources().getString(R.string.registering), true);
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail(Constant.countryCode, account, pwd, code, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                showOneToast(getResources().getString(R.string.register_success));
                PrefUtil.getDefault().saveString("Session", user.getSid());
                // RESULT_OK tells the launching screen that an account now exists and that a
                // session id has been stored.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        });
    }

    private void registerWithPhone(String account, String pwd, String code) {
        showWaitingDialog(getResources().getString(R.string.registering), true);
        TuyaHomeSdk.getUserInstance().registerAccountWithPhone(Constant.countryCode, account, pwd, code, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // Same outcome as the email path: the session is saved, RESULT_OK is set, and the
                // screen finishes.
                PrefUtil.getDefault().saveString("Session", user.getSid());
                showOneToast(getResources().getString(R.string.register_success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. It refreshes the label from Constant.countryName, which
        // this screen never sets itself.
        switch (resultCode){
            case 1:
                mTvCountry.setText(Constant.countryName);
                break;
        }
    }
}

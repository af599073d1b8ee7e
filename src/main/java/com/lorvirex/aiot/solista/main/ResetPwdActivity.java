/*
 * Resets the signed-in user's password with a verification code sent to the account's email, or to
 * its mobile number when there is no email. The user is read once in onCreate. Text watchers on
 * both inputs enable the reset button only when the password has at least six characters and a
 * code has been entered. Asking for a code sets bSendSms to false and starts a 60-second countdown
 * when the request succeeds; the flag turns true again if the request fails or when the countdown
 * ends. A successful reset clears the saved session and restarts at the login screen in a fresh
 * task.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lorvirex.aiot.solista.login.JYLoginActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * 用 途：重置密码
 */

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.btn_reset)
    TextView mBtnReset;
    /**
     * True when a new code may be requested; false while a request is pending or the countdown is
     * running.
     */
    private boolean bSendSms = true;
    /**
     * At most one countdown runs at a time; it is replaced in startSmsCountDownTimer and cancelled
     * in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The user as read in onCreate; its email and mobile decide which code and reset calls are
     * used.
     */
    private User user;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        user = TuyaHomeSdk.getUserInstance().getUser();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from writing to views of a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, password "abc12" with code "1234" keeps the button grey and
                // unclickable, while "abc123" turns on the highlighted background and makes it
                // clickable.
                if (mEtPwd.getText().toString().length() >= 6 && mEtSms.getText().toString().length() > 0) {
                    mBtnReset.setBackgroundResource(R.drawable.shape_fbc300_r90);
                    mBtnReset.setClickable(true);
                } else {
                    mBtnReset.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnReset.setClickable(false);
                }
            }
        });

        // Both watchers run the same check, so editing either field updates the button.
        mEtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtPwd.getText().toString().length() >= 6 && mEtSms.getText().toString().length() > 0) {
                    mBtnReset.setBackgroundResource(R.drawable.shape_fbc300_r90);
                    mBtnReset.setClickable(true);
                } else {
                    mBtnReset.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnReset.setClickable(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_sms, R.id.btn_reset})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                // Taps while a request or countdown is active are ignored silently.
                if (bSendSms) {
                    // Email wins when both email and mobile are set.
                    if (!TextUtils.isEmpty(user.getEmail())) {
                        sendEmailSms(user.getEmail());
                    } else if (!TextUtils.isEmpty(user.getMobile())){
                        sendPhoneSms(user.getMobile());
                    } else {
                        // With neither email nor mobile, only a toast is shown and bSendSms stays
                        // true.
                        showOneToast(getResources().getString(R.string.input_correct_account));
                    }

                }
                break;
            case R.id.btn_reset:
                String sms = mEtSms.getText().toString();
                String pwd = mEtPwd.getText().toString();

                // These checks cover only empty input; the six-character rule lives only in the
                // watchers' button state.
                if (TextUtils.isEmpty(sms)) {
                    showOneToast(getResources().getString(R.string.input_sms));
                } else if (TextUtils.isEmpty(pwd)) {
                    showOneToast(getResources().getString(R.string.input_pwd));
                } else {
                    // Uses the same email-first order as the code request, so the reset goes to
                    // the channel the code was sent on; with neither email nor mobile, nothing
                    // happens.
                    if (!TextUtils.isEmpty(user.getEmail())) {
                        resetWithEmail(user.getEmail(), pwd, sms);
                    } else if (!TextUtils.isEmpty(user.getMobile())){
                        resetWithPhone(user.getMobile(), pwd, sms);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void startSmsCountDownTimer() {

        // The old timer is cancelled before a new one is made, so two timers never both write to
        // mTvSms.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Runs for 60 seconds total and ticks once per second.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 45300 ms left is shown as "45s".
                mTvSms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The code can be requested again once the countdown ends.
                bSendSms = true;
                mTvSms.setText(getResources().getString(R.string.resend));
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 邮箱获取验证码
     */
    public void sendEmailSms(String email) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        // The flag is cleared before the request goes out, so a second tap while it is pending is
        // ignored.
        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getEmailValidateCode(Constant.countryCode, email, new IValidateCallback() {
            @Override
            public void onError(String code, String error) {
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, error));
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                startSmsCountDownTimer();
            }
        });
    }

    /**
     * 手机号获取验证码
     */
    private void sendPhoneSms(String phone) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        // Drops everything up to and including the first "-", so "86-12345678" becomes "12345678";
        // with no "-", indexOf returns -1 and the whole string is kept.
        String mPhone = phone.substring(phone.indexOf("-") + 1);
        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getValidateCode(Constant.countryCode, mPhone, new IValidateCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                startSmsCountDownTimer();
            }

            @Override
            public void onError(String code, String error) {
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

    /**
     * 邮箱重置密码
     */
    private void resetWithEmail(String email, String pwd, String code) {
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        // This call takes the verification code before the new password.
        TuyaHomeSdk.getUserInstance().resetEmailPassword(Constant.countryCode, email, code, pwd, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                showOneToast(R.string.reset_success);
                // The stored "Session" value is set to empty before the login screen opens.
                PrefUtil.getDefault().saveString("Session", "");
                Intent intent = new Intent(ResetPwdActivity.this, JYLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                // pressing back on the login screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

    private void resetWithPhone(String phone, String pwd, String code) {
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        // Strips the prefix the same way as sendPhoneSms, so the reset uses the same number the
        // code was sent to.
        String mPhone = phone.substring(phone.indexOf("-") + 1);
        TuyaHomeSdk.getUserInstance().resetPhonePassword(Constant.countryCode, mPhone, code, pwd, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                showOneToast(R.string.reset_success);
                PrefUtil.getDefault().saveString("Session", "");
                Intent intent = new Intent(ResetPwdActivity.this, JYLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

}

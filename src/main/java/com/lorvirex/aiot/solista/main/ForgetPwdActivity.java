/*
 * Screen for resetting an account's password with a verification code, for an account that is
 * either an email address or a numeric phone number. Three text watchers turn the commit button on
 * only when the account is non-empty, the password has at least 6 characters and the code is
 * non-empty. Requesting a code sets bSendSms to false and, on success, starts a 60-second
 * countdown that re-enables resending; on failure resending is re-enabled at once. Commit sends
 * country code, account, code and new password to the Tuya user API and finishes the activity on
 * success. Constant.countryCode and Constant.countryName are shared static values read at each
 * request and on each resume.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.utils.ParseUtils;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.iv_pwd_state)
    ImageView mIvPwdState;
    @BindView(R.id.btn_register)
    TextView mBtnCommit;//注册按钮

    /**
     * True when a new code request is allowed; false from the moment a request starts until it
     * fails or the countdown finishes, which blocks taps on the code button.
     */
    private boolean bSendSms = true;
    /**
     * At most one countdown runs; startSmsCountDownTimer cancels any previous one before replacing
     * it.
     */
    private CountDownTimer mCountDownTimer;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_foreget_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the bound views are already set once super.onCreate returns, since the title bar
        // is used immediately.
        mTitleBar.leftExit(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to mTvSms after the activity is gone;
        // the null check covers the case where no code was ever requested.
        if (null != mCountDownTimer){
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // setOnClickListener makes a view clickable again, so this only disables the button if it
        // runs after the click listener is attached.
        mBtnCommit.setClickable(false);
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtAccount.getText().toString().length() > 0 && mEtPwd.getText().toString().length() >= 6 && mEtSms.getText().toString().length() > 0){
                    mBtnCommit.setBackgroundResource(R.drawable.shape_fbc300_r90);
                    mBtnCommit.setClickable(true);
                } else {
                    mBtnCommit.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnCommit.setClickable(false);
                }
            }
        });

        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the account watcher, so the button reflects all fields whichever
                // one changed last.
                if (mEtAccount.getText().toString().length() > 0 && mEtPwd.getText().toString().length() >= 6 && mEtSms.getText().toString().length() > 0){
                    mBtnCommit.setBackgroundResource(R.drawable.shape_fbc300_r90);
                    mBtnCommit.setClickable(true);
                } else {
                    mBtnCommit.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnCommit.setClickable(false);
                }
            }
        });

        mEtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-field rule again, which keeps the button state consistent when only
                // the code field is edited.
                if (mEtAccount.getText().toString().length() > 0 && mEtPwd.getText().toString().length() >= 6 && mEtSms.getText().toString().length() > 0){
                    mBtnCommit.setBackgroundResource(R.drawable.shape_fbc300_r90);
                    mBtnCommit.setClickable(true);
                } else {
                    mBtnCommit.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnCommit.setClickable(false);
                }
            }
        });
    }

    @OnClick({R.id.layout_country, R.id.tv_sms, R.id.btn_register, R.id.iv_pwd_state})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_country:
                // The country choice comes back through Constant and is shown again in onResume.
                startActivity(CountryActivity.class);
                break;
            case R.id.iv_pwd_state:
                // a bare password variation without the text class shows the password in plain text
                if (mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    mIvPwdState.setImageResource(R.drawable.ic_no_see);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvPwdState.setImageResource(R.drawable.ic_see);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // current text.
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                break;
            case R.id.tv_sms:
                    // Ignores taps while a request is in flight or the countdown is still running.
                    if (!bSendSms){
                        return;
                    }
                    String account = mEtAccount.getText().toString();
                    if (TextUtils.isEmpty(account)){
                        showOneToast(getResources().getString(R.string.input_correct_account));
                        return;
                    }
                    //判断邮箱或手机号
                    if (ParseUtils.isEmail(account)){
                        // Email is tested first; an account such as "13800000000" fails the email
                        // test and goes to the phone branch, while "abc" fails both tests and only
                        // shows the toast.
                        sendEmailSms(account);
                    } else if (ParseUtils.isNumeric(account)){
                        sendPhoneSms(account);
                    } else {
                        showOneToast(getResources().getString(R.string.input_correct_account));
                    }
                    break;
            case R.id.btn_register:
                    // The click handler rechecks only that each field is non-empty; the
                    // 6-character password rule is enforced solely through the button's clickable
                    // state.
                    String sAccount = mEtAccount.getText().toString();
                    String sSms = mEtSms.getText().toString();
                    String sPwd = mEtPwd.getText().toString();
                    if (TextUtils.isEmpty(sAccount)){
                        showOneToast(getResources().getString(R.string.input_correct_account));
                        return;
                    }
                    if (TextUtils.isEmpty(sSms)){
                        showOneToast(getResources().getString(R.string.input_sms));
                        return;
                    }
                    if (TextUtils.isEmpty(sPwd)){
                        showOneToast(getResources().getString(R.string.input_pwd));
                        return;
                    }
                    // The same email-then-numeric test as for code requests decides which reset
                    // call is made.
                    if (ParseUtils.isEmail(sAccount)){
                        resetWithEmail(sAccount, sPwd, sSms);
                    } else if (ParseUtils.isNumeric(sAccount)){
                        resetWithPhone(sAccount, sPwd, sSms);
                    } else {
                        showOneToast(getResources().getString(R.string.input_correct_account));
                    }
                    break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a country picked in CountryActivity shows up when this
        // screen returns to the front.
        mTvCountry.setText(Constant.countryName);
    }

    public void sendEmailSms(String account) {
        // The request uses whatever Constant.countryCode holds at this moment.
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getEmailValidateCode(Constant.countryCode, account, new IValidateCallback() {
            @Override
            public void onError(String code, String message) {
                // A failed request re-enables resending at once, with no countdown.
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, message));
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // bSendSms stays false here; only the countdown's onFinish sets it back to true.
                startSmsCountDownTimer();
            }
        });
    }//email获取验证码

    private void startSmsCountDownTimer() {
        if(null != mCountDownTimer){
            mCountDownTimer.cancel();
        }
        // Runs 60000 ms in ticks of 1000 ms.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42500 ms remaining displays as "42s".
                mTvSms.setText(millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                // Resending becomes possible again only when the full countdown ends.
                bSendSms = true;
                mTvSms.setText(getResources().getString(R.string.resend));
            }
        };
        mCountDownTimer.start();
    }

    private void sendPhoneSms(final String sAccount) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        bSendSms = false;
        // The phone variant of the code request; its success and error handling match
        // sendEmailSms.
        TuyaHomeSdk.getUserInstance().getValidateCode(Constant.countryCode,sAccount,new IValidateCallback(){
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

    private void resetWithEmail(String account, String pwd, String sms){
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        // The SDK receives the code before the password, the reverse of this method's parameter
        // order, so take care when changing either signature.
        TuyaHomeSdk.getUserInstance().resetEmailPassword(Constant.countryCode, account, sms, pwd, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // On success the screen closes with no message; on error it stays open so the user
                // can correct the input.
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

    private void resetWithPhone(String account, String pwd, String sms){
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        // Same argument order as the email variant: country code, account, code, then new
        // password.
        TuyaHomeSdk.getUserInstance().resetPhonePassword(Constant.countryCode, account, sms, pwd, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                // Errors are passed through CommonUtils.getErrorStr, which builds the toast text
                // from the SDK's code and message.
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

}

/*
 * Drives an account sign-up screen where the user enters an account (an email address or a phone
 * number), a password and a verification code, picks a country, and must tick an agreement box
 * before registering. initView reads the country list from the fragment arguments and adds text
 * watchers that enable the register button only when every field qualifies. Clicks go through
 * onViewClick, which picks the email or phone path of the TuyaHomeSdk user API, both for
 * requesting a code and for registering. The bSendSms flag and a 60-second CountDownTimer block a
 * second code request while one is pending or counting down. The shared static
 * Constant.countryCode and Constant.countryName carry the chosen country.
 */
package com.lorvirex.aiot.solista.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseFragment;
import com.lorvirex.aiot.solista.bean.CountryBean;
import com.lorvirex.aiot.solista.main.CountryActivity;
import com.lorvirex.aiot.solista.main.JYMainActivity;
import com.lorvirex.aiot.solista.main.WebViewActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.utils.ParseUtils;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.btn_register)
    TextView mBtnRegister;
    @BindView(R.id.iv_pwd_state)
    ImageView mIvPwdState;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Replaced in initView by the list passed under the "country" argument, so the empty list is
     * only what the field holds before that.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<>();
    /**
     * Holds the single resend countdown so a new one can cancel it and onDetach can stop it; it
     * stays null until the first code request succeeds.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * True while a code may be requested. It is cleared as a request starts and set back only when
     * the request fails or the countdown ends, so taps on the code label in between do nothing.
     */
    private boolean bSendSms = true;

    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the bound view fields,
     * which is why the timer callbacks test mTvSms for null.
     */
    Unbinder unbinder;

    /**
     * Runs after onCreateView has bound the views, so initView can use the fields here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        mTvCountry.setText(Constant.countryName);
    }

    /**
     * Starts with the register button not clickable, then resolves the name for
     * Constant.countryCode from the argument list and stores it back into Constant.countryName.
     * The arguments must hold a "country" entry; the cast assumes it is an ArrayList of
     * CountryBean.
     */
    private void initView() {
        mBtnRegister.setClickable(false);

        countryList = (ArrayList<CountryBean>) getArguments().getSerializable("country");
        Constant.countryName = CommonUtils.getCountryName(getActivity(), countryList, Constant.countryCode);
        mTvCountry.setText(Constant.countryName);

        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtAccount.getText().toString().length() <= 0) {
                    mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnRegister.setClickable(false);
                } else {
                    if (mEtPwd.getText().toString().length() < 6) {
                        mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                        mBtnRegister.setClickable(false);
                    } else {
                        if (mEtSms.getText().toString().length() > 0) {
                            mBtnRegister.setBackgroundResource(R.drawable.shape_fbc300_r90);
                            mBtnRegister.setClickable(true);
                        } else {
                            mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                            mBtnRegister.setClickable(false);
                        }
                    }
                }
            }
        });

        // Same check as the account watcher, so editing any one field re-evaluates all three.
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtAccount.getText().toString().length() <= 0) {
                    mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnRegister.setClickable(false);
                } else {
                    if (mEtPwd.getText().toString().length() < 6) {
                        mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                        mBtnRegister.setClickable(false);
                    } else {
                        if (mEtSms.getText().toString().length() > 0) {
                            mBtnRegister.setBackgroundResource(R.drawable.shape_fbc300_r90);
                            mBtnRegister.setClickable(true);
                        } else {
                            mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                            mBtnRegister.setClickable(false);
                        }
                    }
                }
            }
        });

        // Same check again, so clearing the code field disables the button at once.
        mEtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtAccount.getText().toString().length() <= 0) {
                    mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnRegister.setClickable(false);
                } else {
                    if (mEtPwd.getText().toString().length() < 6) {
                        mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                        mBtnRegister.setClickable(false);
                    } else {
                        if (mEtSms.getText().toString().length() > 0) {
                            mBtnRegister.setBackgroundResource(R.drawable.shape_fbc300_r90);
                            mBtnRegister.setClickable(true);
                        } else {
                            mBtnRegister.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                            mBtnRegister.setClickable(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Stops the countdown so its callbacks no longer run once the fragment leaves its
        // activity; onFinish calls getResources, which needs an attached fragment.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDetach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_jy;
    }

    /**
     * One handler for all six bound clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_register,
            R.id.iv_pwd_state,
            R.id.tv_sms,
            R.id.layout_country,
            R.id.tv_yonghu,
            R.id.tv_pravicy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // The agreement box is checked before any field, so with the box unchecked only
                // its message appears.
                if(!checkbox.isChecked()){
                    showOneToast("请同意《用户协议》和《隐私协议》");
                    return;
                }
                // Fields are tested in account, code, password order, and the first empty one
                // picks the message.
                String account = mEtAccount.getText().toString();
                String randomCode = mEtSms.getText().toString();
                String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }
                if (TextUtils.isEmpty(randomCode)) {
                    showOneToast(getResources().getString(R.string.input_sms));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showOneToast(getResources().getString(R.string.input_pwd));
                    return;
                }
                // An account that ParseUtils.isEmail accepts goes to registerWithEmail, one that
                // ParseUtils.isNumeric accepts goes to registerWithPhone, and one passing neither
                // test gets the invalid-account message.
                if (ParseUtils.isEmail(account)) {
                    registerWithEmail(account, pwd, randomCode);
                    return;
                } else if (ParseUtils.isNumeric(account)) {
                    registerWithPhone(account, pwd, randomCode);
                    return;
                }
                showOneToast(getResources().getString(R.string.input_correct_account));
                break;
            case R.id.iv_pwd_state:
                // Toggle between plain and masked password input
                if (mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    mIvPwdState.setImageResource(R.drawable.ic_no_see);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvPwdState.setImageResource(R.drawable.ic_see);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor after the last character once the input type has been switched,
                // so typing continues at the end.
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                break;
            case R.id.tv_sms:
                // Ignored while a code request is in flight or the countdown is running.
                if (!bSendSms) {
                    return;
                }

                // Uses the same email or phone split as registration, but only the account field
                // is needed.
                String sendSmsAc = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(sendSmsAc)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }
                if (ParseUtils.isEmail(sendSmsAc)) {
                    sendEmailSms(sendSmsAc);
                    return;
                } else if (ParseUtils.isNumeric(sendSmsAc)) {
                    sendPhoneSms(sendSmsAc);
                    return;
                }
                showOneToast(getResources().getString(R.string.input_correct_account));
                break;
            case R.id.layout_country:
                Intent intent = new Intent(getActivity(), CountryActivity.class);
                // Opens the country picker; when this screen resumes, onResume refreshes the label
                // from Constant.countryName.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_yonghu:
                // Both agreement links open WebViewActivity with the same extra keys, differing
                // only in the URL and title strings; clickTime carries the current time in
                // milliseconds.
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("param_url", getResources().getString(R.string.privacy_user_url));
                intent.putExtra("param_mode", 0);
                intent.putExtra("title", getResources().getString(R.string.privacy_user));
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivityForResult(intent, -1);
                break;
            case R.id.tv_pravicy:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("param_url", getResources().getString(R.string.privacy_url));
                intent.putExtra("param_mode", 0);
                intent.putExtra("title", getResources().getString(R.string.privacy_notice));
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivityForResult(intent, -1);
                break;
        }
    }

    /**
     * Requests an email registration code for Constant.countryCode. bSendSms is lowered before the
     * call. On error it is restored so the user can retry at once; on success the countdown keeps
     * it false until onFinish.
     */
    public void sendEmailSms(String account) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getRegisterEmailValidateCode(Constant.countryCode, account, new IResultCallback() {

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
     * Cancels any earlier timer first so only one countdown drives the label. A 60000 ms span with
     * 1000 ms ticks counts down from about 59s, then the label shows the resend text.
     */
    private void startSmsCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows "59s". The countdown outlives
                // a destroyed page view (its label is then null); a rebuilt view shows it again
                // from the next tick.
                if (mTvSms != null) {
                    mTvSms.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                // Re-enables code requests even when the view is gone, so a tap on a rebuilt view
                // works.
                bSendSms = true;
                if (mTvSms != null) {
                    mTvSms.setText(getResources().getString(R.string.resend));
                }
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Phone counterpart of sendEmailSms using getValidateCode; the flag, dialog and timer handling
     * match the email path.
     */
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
            public void onError(String s, String s1) {
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(s, s1));
            }
        });
    }

    /**
     * Registers with email, password and code. On success it stores the session id under "Session"
     * and finishes the hosting activity without starting another one.
     */
    private void registerWithEmail(String account, String pwd, String randomCode) {
        showWaitingDialog(getResources().getString(R.string.registering), true);
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail(Constant.countryCode, account, pwd, randomCode, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // The user left the screen while the request was pending: nothing to show.
                if (!isAdded()) {
                    return;
                }
                showOneToast(getResources().getString(R.string.register_success));
                PrefUtil.getDefault().saveString("Session", user.getSid());
                getActivity().finish();
            }

            @Override
            public void onError(String s, String s1) {
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(s, s1));
            }
        });
    }

    /**
     * Same request shape as registerWithEmail, but on success it saves the session id first and
     * opens JYMainActivity before finishing the current activity.
     */
    private void registerWithPhone(String account, String pwd, String randomCode) {
        showWaitingDialog(getResources().getString(R.string.registering), true);
        TuyaHomeSdk.getUserInstance().registerAccountWithPhone(Constant.countryCode, account, pwd, randomCode, new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                if (!isAdded()) {
                    return;
                }
                PrefUtil.getDefault().saveString("Session", user.getSid());
                showOneToast(getResources().getString(R.string.register_success));
                // The new screen is started before finish, while getActivity() still returns the
                // hosting activity.
                getActivity().startActivity(new Intent(getActivity(), JYMainActivity.class));
                getActivity().finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}

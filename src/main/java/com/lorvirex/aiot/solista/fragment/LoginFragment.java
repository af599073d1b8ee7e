/*
 * Runs the login form and enables the login button only when the account is non-empty and the
 * password has at least six characters. It signs in by email or by phone number through the home
 * SDK's user instance. On success it stores the session id and account in default preferences,
 * opens JYMainActivity and finishes the host activity. The region is shared through
 * Constant.countryCode, which is sent with each login, and Constant.countryName, which mTvCountry
 * shows and re-reads on every resume. Other taps open password recovery, the country picker and
 * the privacy and user-agreement web pages.
 */
package com.lorvirex.aiot.solista.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseFragment;
import com.lorvirex.aiot.solista.bean.CountryBean;
import com.lorvirex.aiot.solista.main.CountryActivity;
import com.lorvirex.aiot.solista.main.ForgetPwdActivity;
import com.lorvirex.aiot.solista.main.JYMainActivity;
import com.lorvirex.aiot.solista.main.WebViewActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.utils.ParseUtils;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.iv_pwd_state)
    ImageView mIvPwdState;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;

    /**
     * Replaced in initView by the list passed under the "country" argument, so the empty initial
     * list is never read.
     */
    private ArrayList<CountryBean> countryList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_jy;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Starts unclickable because both fields start empty; the text watchers below switch it on
        // and off.
        mBtnLogin.setClickable(false);
        // The fragment must be created with arguments holding a serializable list under "country";
        // with no arguments this line throws.
        countryList = (ArrayList<CountryBean>) getArguments().getSerializable("country");
        // Turns Constant.countryCode into a display name using the list and stores it globally, so
        // onResume can show it again later.
        Constant.countryName = CommonUtils.getCountryName(getActivity(), countryList, Constant.countryCode);
        mTvCountry.setText(Constant.countryName);
        // Both watchers run the same check, so editing either field re-evaluates the button.
        // Example: account "a" with a five-character password keeps the grey background and no
        // clicks; typing a sixth character switches to the highlighted background and makes the
        // button clickable.
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtAccount.getText().toString().length() > 0 && mEtPwd.getText().toString().length() >= 6) {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_fbc300_r90);
                    mBtnLogin.setClickable(true);
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnLogin.setClickable(false);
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
                if (mEtAccount.getText().toString().length() > 0 && mEtPwd.getText().toString().length() >= 6) {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_fbc300_r90);
                    mBtnLogin.setClickable(true);
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_e8e8e8_r90);
                    mBtnLogin.setClickable(false);
                }
            }
        });
    }


    /**
     * One handler serves all six bound views and tells them apart by view id.
     */
    @OnClick({R.id.iv_pwd_state,R.id.tv_forget_pwd, R.id.layout_country,R.id.btn_login,R.id.tv_pravicy,R.id.tv_yonghu})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_state:
                // Switches the password field between two input types and swaps the eye icon to
                // match.
                if (mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    mIvPwdState.setImageResource(R.drawable.ic_no_see);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvPwdState.setImageResource(R.drawable.ic_see);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back after the last character once the input type has changed.
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.layout_country:
                Intent intent = new Intent(getActivity(), CountryActivity.class);
                // When this screen returns, onResume re-reads Constant.countryName, so the label
                // follows the current shared value.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_login:
                // The account is trimmed but the password is not, so spaces in a password are sent
                // exactly as typed.
                String account = mEtAccount.getText().toString().trim();
                final String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                } else if (TextUtils.isEmpty(pwd)) {
                    showOneToast(getResources().getString(R.string.input_pwd));
                } else {
                    // Routes by the form of the account: an email address goes to email login and
                    // an all-digit string goes to phone login. Anything else gets the same toast
                    // as an empty account and no request is made.
                    if (ParseUtils.isEmail(account)) {
                        loginWithEmail(account,pwd);
                    } else if (ParseUtils.isNumeric(account)) {
                        loginWithPhone(account, pwd);
                    } else {
                        showOneToast(getResources().getString(R.string.input_correct_account));
                        return;
                    }
                }
                break;
            case R.id.tv_pravicy:
                Intent privacyIntent = new Intent(getActivity(), WebViewActivity.class);
                privacyIntent.putExtra("param_url", getResources().getString(R.string.privacy_url));
                privacyIntent.putExtra("param_mode", 0);
                privacyIntent.putExtra("title",getResources().getString(R.string.privacy_notice) );
                privacyIntent.putExtra("clickTime", System.currentTimeMillis());
                // Android delivers no result for a negative request code, so this works as a plain
                // start that carries the URL, mode, title and tap time extras.
                startActivityForResult(privacyIntent, -1);
                break;
            case R.id.tv_yonghu:
                Intent agreementIntent = new Intent(getActivity(), WebViewActivity.class);
                agreementIntent.putExtra("param_url", getResources().getString(R.string.privacy_user_url));
                agreementIntent.putExtra("param_mode", 0);
                agreementIntent.putExtra("title",getResources().getString(R.string.privacy_user) );
                agreementIntent.putExtra("clickTime", System.currentTimeMillis());
                startActivityForResult(agreementIntent, -1);
                break;
        }
    }

    /**
     * Shows the waiting dialog, then signs in with the current Constant.countryCode. Both
     * callbacks dismiss the dialog before doing anything else.
     */
    private void loginWithEmail(final String account, final String pwd){
        showWaitingDialog(getResources().getString(R.string.logining), true);
        TuyaHomeSdk.getUserInstance().loginWithEmail(Constant.countryCode, account, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // The user left the screen while the request was pending: nothing to open.
                if (!isAdded()) {
                    return;
                }
                // The SDK session id and the typed account are saved under "Session" and "Account"
                // before the main screen opens.
                PrefUtil.getDefault().saveString("Session", user.getSid());
                PrefUtil.getDefault().saveString("Account", account);
                startActivity(JYMainActivity.class);
                // Finishing the host activity takes the login screen off the back stack, so Back
                // from the main screen does not return here.
                getActivity().finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                // CommonUtils.getErrorStr builds the toast text from the SDK's error code and
                // message.
                showOneToast(CommonUtils.getErrorStr(code, error));
            }
        });
    }

    /**
     * Same flow as loginWithEmail but uses phone-and-password login; the account is the all-digit
     * string accepted in onViewClick.
     */
    private void loginWithPhone(final String account, final String pwd){
        showWaitingDialog(getResources().getString(R.string.logining), true);
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(Constant.countryCode, account, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // Same guard as the email path: a fragment that is no longer added has no activity
                // to start from or finish.
                if (!isAdded()) {
                    return;
                }
                PrefUtil.getDefault().saveString("Session", user.getSid());
                PrefUtil.getDefault().saveString("Account", account);
                startActivity(JYMainActivity.class);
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
    public void onResume() {
        super.onResume();
        // Re-reads the shared country name each time the screen comes back, for example after
        // CountryActivity closes.
        mTvCountry.setText(Constant.countryName);
    }
}

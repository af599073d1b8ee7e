/*
 * Collects the Wi-Fi name and password for AP-mode pairing, gets a Tuya activation token for
 * Constant.homeId, and passes all three to SetnetworkStep3ApActivity. Remembered passwords are
 * kept per SSID as one JSON map in the default preferences: loaded once in onCreate, prefilled by
 * initWifi and written back on confirm. Each onResume asks for a new token and fills the fields,
 * and the token's success callback fills them again. Confirm leaves the screen only once an SSID
 * is shown and a token has arrived.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.manager.MyWifiManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

import java.util.HashMap;
import java.util.Map;

public class SetNetworkStep2ApActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_wifi_name)
    TextView mEtWifiName;
    @BindView(R.id.et_wifi_pwd)
    EditText mEtWifiPwd;
    @BindView(R.id.iv_pwd_state)
    ImageView mIvPwdState;
    /**
     * SSID-to-password map; getWifiMap replaces it whole, and confirm adds to it and saves the
     * entire map, so a repeated SSID overwrites its earlier password.
     */
    private Map<String, String> wifiMap = new HashMap<>();
    /**
     * Null until the token callback succeeds; confirm checks it before leaving.
     */
    private String tuyaToken;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume's initWifi looks up a stored password, or the prefill would
        // find an empty map.
        getWifiMap();
        // Dismissed by the getToken callback on success and on failure alike.
        showWaitingDialog(R.string.loading, true);
        mTitleBar.leftExit(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches a fresh token; initWifi
        // fills the fields now and again once the token arrives.
        getToken();
        initWifi();
    }

    @OnClick({R.id.btn_confirm, R.id.iv_pwd_state})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(mEtWifiName.getText().toString())) {
                    showOneToast(R.string.connect_wifi);
                    return;
                }
                // Without a token the button retries the request and stays on this screen.
                if (TextUtils.isEmpty(tuyaToken)) {
                    showOneToast(R.string.get_token_fail);
                    getToken();
                    return;
                }
                // Saved before navigating, so the next visit prefills this SSID's password.
                wifiMap.put(mEtWifiName.getText().toString(), mEtWifiPwd.getText().toString());
                saveWifiMap(wifiMap);
                Intent intent = new Intent(SetNetworkStep2ApActivity.this, SetnetworkStep3ApActivity.class);
                intent.putExtra("wifiName", mEtWifiName.getText().toString());
                intent.putExtra("wifiPwd", mEtWifiPwd.getText().toString());
                intent.putExtra("token", tuyaToken);
                startActivity(intent);
                // Closes this screen so going back does not return to it.
                finishActivity();

                break;
            case R.id.iv_pwd_state:
                // toggles the password field between hidden and shown
                if (mEtWifiPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    // Each branch sets the input type the other branch tests for, so clicks
                    // alternate between the ic_no_see and ic_see icons.
                    mIvPwdState.setImageResource(R.drawable.ic_no_see);
                    mEtWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvPwdState.setImageResource(R.drawable.ic_see);
                    mEtWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text, e.g. position 8 for an 8-character
                // password.
                mEtWifiPwd.setSelection(this.mEtWifiPwd.getText().toString().length());
                break;
        }
    }

    private void initWifi() {
        // The SSID is reset on each call; if no password is stored for it, get returns null and
        // the password field is cleared.
        mEtWifiName.setText(MyWifiManager.getSSID(this));
        if (!TextUtils.isEmpty(mEtWifiName.getText().toString())) {
            String pwd = wifiMap.get(mEtWifiName.getText().toString());
            mEtWifiPwd.setText(pwd);
        }
    }

    private void getToken() {
        // The request is tied to Constant.homeId; both callbacks close the waiting dialog.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                dismissWaitingDialog();
                tuyaToken = token;
                // Fills the fields again once the token exists.
                initWifi();
            }

            @Override
            public void onFailure(String s, String s1) {
                dismissWaitingDialog();
                // Shows the second failure string; tuyaToken stays unset, so confirm keeps
                // retrying.
                showOneToast(s1);

            }
        });
    }

    private void saveWifiMap(Map<String, String> map) {
        // The whole map is stored as one JSON object, e.g. {"Home":"pw"}, under the key "WifiMap".
        String s = JSON.toJSONString(map);
        PrefUtil.getDefault().saveString("WifiMap", s);
    }

    private void getWifiMap() {
        // An empty stored string gives a fresh empty map; otherwise the JSON is parsed back into a
        // HashMap.
        String s = PrefUtil.getDefault().getString("WifiMap", "");
        if (TextUtils.isEmpty(s)) {
            wifiMap = new HashMap<>();
        } else {
            wifiMap = JSONObject.parseObject(s, HashMap.class);
        }
    }
}

/*
 * Collects the Wi-Fi name and password used for device pairing. Each time the screen resumes, it
 * asks the Tuya SDK for an activation token for Constant.homeId. On success it fills the name with
 * the phone's current SSID and the password from a locally saved SSID-to-password map. Confirm
 * needs a non-empty name and a token; it then stores the pair in the map, saves the map as JSON in
 * preferences, and passes name, password, type 1 and the token to SetNetworkStep3Activity. The map
 * is loaded in onCreate, before the first token callback reads it.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class SetNetworkStep2Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_wifi_name)
    EditText mEtWifiName;
    @BindView(R.id.et_wifi_pwd)
    EditText mEtWifiPwd;
    @BindView(R.id.iv_pwd_state)
    ImageView mIvPwdState;

    /**
     * Keyed by SSID, with the password as value, so saving the same SSID again overwrites its
     * earlier password. getWifiMap replaces the whole map.
     */
    private Map<String, String> wifiMap = new HashMap<>();//存放本地数据

    /**
     * Null until a token request succeeds. Confirm will not continue while it is empty.
     */
    private String tuyaToken;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //读取本地保存的wifi
        getWifiMap();
        mTitleBar.leftExit(this);
    }

    @Override
    protected void onResume() {
        // The token is requested on every resume. For example, returning from the system Wi-Fi
        // settings opened by ib_wifi fetches a new token, and the callback then re-reads the SSID
        // and its saved password.
        super.onResume();
        //获取token
        getToken();
    }


    @OnClick({R.id.btn_confirm, R.id.ib_wifi, R.id.iv_pwd_state})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Checked before the token, so a missing network name is reported first. An empty
                // password is allowed.
                if (TextUtils.isEmpty(mEtWifiName.getText().toString())) {
                    showOneToast(R.string.connect_wifi);
                    return;
                }
                // A missing token starts a new request and stops here; the user must tap confirm
                // again once the request succeeds.
                if (TextUtils.isEmpty(tuyaToken)) {
                    showOneToast(R.string.get_token_fail);
                    getToken();
                    return;
                }
                // The pair is saved before moving on, so the password is remembered whatever
                // happens in the next step.
                wifiMap.put(mEtWifiName.getText().toString(), mEtWifiPwd.getText().toString());
                saveWifiMap(wifiMap);
                Intent intent = new Intent(this, SetNetworkStep3Activity.class);
                intent.putExtra("wifiName", mEtWifiName.getText().toString());
                intent.putExtra("wifiPwd", mEtWifiPwd.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("token", tuyaToken);
                startActivity(intent);
                finishActivity();
                break;
            case R.id.ib_wifi:
                // This does not close the screen, so onResume runs again when the user comes back.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_pwd_state:
                // The test is for exactly TYPE_TEXT_VARIATION_PASSWORD, the value the else branch
                // writes, so taps alternate between the two types. Any other starting type goes
                // through the else branch first.
                if (mEtWifiPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    mIvPwdState.setImageResource(R.drawable.ic_no_see);
                    mEtWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mIvPwdState.setImageResource(R.drawable.ic_see);
                    mEtWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //移动光标到最后选中位置
                mEtWifiPwd.setSelection(mEtWifiPwd.getText().toString().length());
                break;
            default:
                break;
        }

    }

    /**
     * Runs only from the token success callback, so each new token overwrites both fields,
     * including anything the user typed. An empty SSID leaves the password field as it was. An
     * SSID with no entry in the map sets the password field from a null lookup.
     */
    private void initWifi() {
        mEtWifiName.setText(MyWifiManager.getSSID(this));
        if (!TextUtils.isEmpty(mEtWifiName.getText().toString())) {
            String pwd = wifiMap.get(mEtWifiName.getText().toString());
            mEtWifiPwd.setText(pwd);
        }
    }

    private void getToken() {
        showWaitingDialog(R.string.loading, true);
        // Callbacks run whenever the SDK answers. Every path closes the waiting dialog first.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                dismissWaitingDialog();
                tuyaToken = token;
                initWifi();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure tuyaToken keeps its earlier value, so a token from a previous resume
                // still lets confirm go ahead.
                dismissWaitingDialog();
                //获取token失败
                showOneToast(msg);
            }
        });
    }

    /**
     * 保存wifi列表到本地
     *
     * @param wifiMap
     */
    private void saveWifiMap(Map<String, String> wifiMap) {
        // Writes the whole map each time under the key WifiMap, which is the same key getWifiMap
        // reads.
        String data = JSON.toJSONString(wifiMap);
        PrefUtil.getDefault().saveString("WifiMap", data);
    }

    private void getWifiMap() {
        String data = PrefUtil.getDefault().getString("WifiMap", "");
        // A missing or empty preference gives a new empty map, so the first run starts with no
        // saved passwords.
        if (TextUtils.isEmpty(data)) {
            wifiMap = new HashMap<>();
        } else {
            // The stored JSON was written by saveWifiMap from SSID-to-password entries, so parsing
            // it as a HashMap gives back the same pairs.
            wifiMap = JSONObject.parseObject(data, HashMap.class);
        }
    }
}

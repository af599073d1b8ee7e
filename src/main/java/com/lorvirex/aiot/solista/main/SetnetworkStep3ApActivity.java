/*
 * Holds the AP-mode setup step. It keeps the Wi-Fi credentials and token from its intent and, when
 * confirm is tapped, checks which network the phone is on. If the SSID has the expected prefix, it
 * forwards the credentials, type 2 and the token to SetNetworkStep3Activity and closes. Otherwise
 * it opens the system Wi-Fi settings and stays open, so the user can switch networks and confirm
 * again.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.manager.MyWifiManager;

public class SetnetworkStep3ApActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    private String wifiName, wifiPwd;

    private String tuyaToken;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_3_ap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        wifiName = getIntent().getStringExtra("wifiName");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        tuyaToken = getIntent().getStringExtra("token");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.btn_comfirm)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comfirm:
                judgeWifi();
                break;
        }
    }

    private void judgeWifi() {
        String ssid = MyWifiManager.getSSID(this);
        // Only the SSID prefix is compared, and the comparison is case-sensitive.
        if (ssid.startsWith("SmartLife")) {
            Intent intent = new Intent(this, SetNetworkStep3Activity.class);
            intent.putExtra("wifiName", wifiName);
            intent.putExtra("wifiPwd", wifiPwd);
            intent.putExtra("type",2);
            intent.putExtra("token",tuyaToken);
            startActivity(intent);
            finishActivity();
        } else {
            // This screen is not finished here, so coming back from settings returns to it for
            // another confirm.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }
}

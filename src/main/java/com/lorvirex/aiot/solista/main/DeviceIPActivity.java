/*
 * Shows a device's id, IP address and MAC address. onCreate reads the id from the "devId" extra
 * and shows it at once. initData then asks the Tuya cloud API for the device record and fills the
 * IP and MAC text views from the reply.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;

import java.util.HashMap;
import java.util.Map;

public class DeviceIPActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_id)
    TextView mTvID;
    @BindView(R.id.tv_ip)
    TextView mTvIP;
    @BindView(R.id.tv_mac)
    TextView mTvMAC;


    private String devId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_ip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // devId must be set before initData, which sends it as the request parameter.
        devId=getIntent().getStringExtra("devId");
        mTitleBar.leftExit(this);
        mTvID.setText(devId);

        initData();

    }

    private void initData(){
        // Shown before the request; both callbacks dismiss it, so it closes on success and on
        // failure alike.
        showWaitingDialog(R.string.loading,true);
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("devId", devId);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.get", "1.0", requestData, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitingDialog();
                String json=result.toString();
                // The reply is read as JSON text into a map, and only its "ip" and "mac" keys are
                // used.
                HashMap<String,String> info=JSON.parseObject(json,HashMap.class);
                mTvIP.setText(info.get("ip"));
                mTvMAC.setText(info.get("mac"));

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissWaitingDialog();
                // On failure the server's message is shown to the user and the code plus message
                // are logged.
                showOneToast(errorMsg);
                Log.i("Sam","---"+errorCode+errorMsg);

            }
        });
    }
}

/*
 * Runs the device pairing with the Wi-Fi name, password, mode and token taken from the intent,
 * starting a Tuya activator in EZ mode for type 1 (the default) and AP mode otherwise. A
 * 100-second countdown drives the circular progress and the number shown beside it. On success the
 * device goes into Constant.deviceBean and SetNetStep4Activity opens with no extra; on error it
 * opens with the mapped message in the "error" extra. onDestroy cancels the timer and destroys the
 * activator.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.widget.CircularProgressView;
import com.lorvirex.aiot.solista.widget.RiseNumberTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class SetNetworkStep3Activity extends BaseActivity {

    @BindView(R.id.loadinView)
    CircularProgressView progressBar;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_progress)
    RiseNumberTextView mTvProgress;
    /**
     * Cancelled on success, before a restart and in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Created by the chosen setNetWork method; its own listeners stop it on error.
     */
    ITuyaActivator mTuyaActivator;
    String errorStr = "";
    /**
     * Created with the activity, so its delayed tasks run on the main thread.
     */
    Handler mHandler = new Handler();
    private String wifiName;
    private String wifiPwd;
    /**
     * 1 selects EZ mode; any other value selects AP mode.
     */
    private int type;
    private String tuyaToken;
    /**
     * Seconds: passed to the activator timeout and used for the 100,000 ms countdown.
     */
    private int outTime = 100;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // initData must fill the fields before setNetWork reads them.
        initData();
        setNetWork(type);
    }


    private void initData() {
        wifiName = getIntent().getStringExtra("wifiName");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        // A missing "type" extra defaults to 1, i.e. EZ mode.
        type = getIntent().getIntExtra("type", 1);
        tuyaToken = getIntent().getStringExtra("token");
        mTvProgress.setTextColor(Color.parseColor("#333333"));
    }

    private void setNetWork(int type) {
        startActivator(type);
    }

    private void startActivator(int type) {
        if (type == 1) {
            setNetWorkByEZ(tuyaToken);
        } else {
            setNetWorkByAP(tuyaToken);

        }

        // The countdown starts after the activator, whichever mode was chosen.
        startCountDownTimer();
    }

    private void setNetWorkByEZ(String token) {
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(SetNetworkStep3Activity.this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // The activator is stopped and the mapped message travels as the "error"
                        // extra. An unknown code falls back to the SDK's message.
                        mTuyaActivator.stop();
                        errorStr = getError(errorCode, errorMsg);
                        Intent intent = new Intent(SetNetworkStep3Activity.this, SetNetStep4Activity.class);
                        intent.putExtra("error", errorStr);
                        startActivity(intent);
                        finishActivity();
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        // The progress countdown stops before the screen moves on.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The paired device is shared through the static Constant.deviceBean.
                        Constant.deviceBean = devResp;
                        bindSuccess();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishActivity();
                            }
                        }, 3000);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        // Steps are only logged; the named cases take no action.
                        Log.i("Kai11", "进度:" + step + "--" + data.toString());
                        switch (step) {
                            case "device_find":
                                break;
                            case "device_bind_success":
                                break;
                            default:
                                break;
                        }
                    }
                })
        );
        mTuyaActivator.start();
    }

    private void setNetWorkByAP(String token) {
        Log.i("Kai", "start AP activator");
        // AP mode uses newActivator with TY_AP; the rest of the setup matches EZ mode.
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(SetNetworkStep3Activity.this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_AP)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        mTuyaActivator.stop();
                        errorStr = getError(errorCode, errorMsg);
                        Intent intent = new Intent(SetNetworkStep3Activity.this, SetNetStep4Activity.class);
                        intent.putExtra("error", errorStr);
                        startActivity(intent);
                        finishActivity();
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        Constant.deviceBean = devResp;
                        bindSuccess();
                        mHandler.postDelayed(()-> finishActivity(), 3000);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                    }
                })
        );
        mTuyaActivator.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and destroying the activator keeps ticks and callbacks from running
        // after the screen closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mTuyaActivator != null) {
            mTuyaActivator.onDestroy();
        }
        super.onDestroy();

    }

    private void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The total is outTime * 1000 = 100,000 ms, with a tick each 1000 ms.
        countDownTimer = new CountDownTimer(outTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is |secondsLeft - 100|; e.g. 73,000 ms left gives 73 s, so |73 - 100| =
                // 27, and the text shows the same number.
                progressBar.setProgress(Math.abs((int) ((millisUntilFinished / 1000) - 100)));
                mTvProgress.setText(String.valueOf(Math.abs((int) ((millisUntilFinished / 1000) - 100))));
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Opens the result screen without an "error" extra, which marks the success path.
     */
    final void bindSuccess() {
        startActivity(SetNetStep4Activity.class);
        finishActivity();
    }

    /**
     * Maps SDK error codes "1001" to "1006" to display messages. Any other code returns the SDK's
     * message.
     */
    final String getError(String errorCode, String errorMsg) {
        String error = errorMsg;
        switch (errorCode) {
            case "1001":
                error = "网络错误";
                break;
            case "1002":
                error = "配网设备激活接口调用失败，接口调用不成功";
                break;
            case "1003":
                error = "配网设备激活失败，设备找不到";
                break;
            case "1004":
                error = "token 获取失败";
                break;
            case "1005":
                error = "设备没有上线";
                break;
            case "1006":
                error = "配网超时";
                break;
            default:
                break;
        }
        return error;
    }

}

/*
 * Runs a repeating device-pairing cycle through the Tuya home SDK. getToken fetches the home's
 * device list and removes each device whose productId differs from one fixed value. It then
 * restarts the countdown, requests an activator token and starts EZ-mode pairing. Each EZ result,
 * error or success, schedules getToken again one second later, so every round that reaches the
 * SDK's result starts the next; a failed home or token request only shows a toast. The AP path,
 * reached through startActivator with a type other than 1, instead closes the screen on error or
 * moves on to SetNetStep4Activity on success.
 */
package com.lorvirex.aiot.solista.main;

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
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.CircularProgressView;
import com.lorvirex.aiot.solista.widget.RiseNumberTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class SetNetworkStep3TestActivity extends BaseActivity {

    @BindView(R.id.loadinView)
    CircularProgressView progressBar;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_progress)
    RiseNumberTextView mTvProgress;

    /**
     * Network credentials from the launching intent, passed into every activator build.
     */
    private String wifiName, wifiPwd;
    /**
     * type selects the mode in startActivator (1 means EZ, any other value AP); outTime is in
     * seconds and serves both as the SDK timeout and as the countdown length.
     */
    private int type, outTime = 30;
    /**
     * Current activator, replaced each round; the listeners' onError stops whatever instance this
     * field holds when the callback fires.
     */
    ITuyaActivator mTuyaActivator;
    CountDownTimer countDownTimer;
    /**
     * Created while the activity is constructed on the main thread, so the delayed restarts and
     * finish calls run on the UI thread; onDestroy removes all of them.
     */
    Handler mHandler = new Handler();
    /**
     * Seeded from the intent extra and overwritten by each successful token request in getDevice.
     */
    private String tuyaToken;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // initData must run first, because the credentials it reads are used by every pairing
        // start that getToken leads to.
        initData();
        getToken();
    }

    private void initData() {
        wifiName = getIntent().getStringExtra("wifiName");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        // A missing extra gives 1, which startActivator treats as EZ mode.
        type = getIntent().getIntExtra("type", 1);
        tuyaToken = getIntent().getStringExtra("token");
        mTvProgress.setTextColor(Color.parseColor("#333333"));
    }

    private void setNetWork(int type) {
        startActivator(type);
    }

    /**
     * Starts pairing with the stored token and then restarts the countdown, so the ring measures
     * the new attempt.
     */
    private void startActivator(int type) {
        if (type == 1) {
            setNetWorkByEZ(tuyaToken);
        } else {
            setNetWorkByAP(tuyaToken);
        }
        startCountDownTimer();
    }

    private void setNetWorkByEZ(String token) {
        // The previous cycle's activator is released before the new one replaces it.
        if (mTuyaActivator != null)
            mTuyaActivator.onDestroy();
        // Builds an EZ-mode multi activator from the intent credentials, the given token and
        // outTime as timeout; its listener drives the next round.
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String s, String s1) {
                        // Stops this attempt, then after 1 s runs getToken, which clears the
                        // devices and requests a new token before pairing again.
                        mTuyaActivator.stop();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getToken();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        // One restart after 1 s, as after an error.
                        mHandler.postDelayed(()->getToken(),1000);
                    }

                    @Override
                    public void onStep(String s, Object o) {
                        Log.i("Jim11", "进度:" + s + "--" + o.toString());
                        // Both matched step names only break, so a step produces nothing but the
                        // log line.
                        switch (s) {
                            case "device_find":
                                break;
                            case "device_bind_success":
                                break;
                        }

                    }
                }));
        mTuyaActivator.start();
    }

    private void setNetWorkByAP(String token) {
        // Logs only whether a token is present, never its value.
        Log.i("Jim","token:"+(token == null ? "null" : "***"));
        // Builds an AP-mode single activator with the same credentials, token and timeout.
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_AP)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String s, String s1) {
                        mTuyaActivator.stop();
                        // On any AP error the screen is closed rather than retried, and then a
                        // toast is chosen.
                        finishActivity();
                        Log.i("Jim11", "进度:" + s1);
                        // The exact message "out of time" maps to the out_of_time resource;
                        // anything else goes through CommonUtils.getErrorStr with both code and
                        // message.
                        switch (s1) {
                            case "out of time":
                                showOneToast(getString(R.string.out_of_time));
                                break;
                            default:
                                showOneToast(CommonUtils.getErrorStr(s, s1));
                                break;
                        }
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        // The countdown is cancelled so no further ticks update the views after
                        // success.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The paired device is kept in the static Constant.deviceBean, so it
                        // outlives this activity.
                        Constant.deviceBean = deviceBean;
                        bindSuccess();
                        // A second finishActivity is posted 3 s later; onDestroy removes it if the
                        // activity is destroyed first.
                        mHandler.postDelayed(() -> finishActivity(), 3000);
                    }

                    @Override
                    public void onStep(String s, Object o) {
                        Log.i("Jim11", "进度:" + s);
                        switch (s) {
                            case "device_find":
                                break;
                            case "device_bind_success":
                                break;
                        }

                    }
                }));
        mTuyaActivator.start();
    }

    @Override
    protected void onDestroy() {
        // Cancel the timer and the posted restarts and release the activator before
        // super.onDestroy, so no tick or restart reaches views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mTuyaActivator != null)
            mTuyaActivator.onDestroy();
        super.onDestroy();
    }

    /**
     * Cancels any running countdown before creating a new one, so only one timer updates the
     * views; every round calls this.
     */
    private void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Total outTime * 1000 ms with a tick each second: 30 s gives 30000 ms.
        countDownTimer = new CountDownTimer(outTime * 1000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                // The shown value is the elapsed part of outTime in percent.
                int progress = (int) ((outTime * 1000 - millisUntilFinished) * 100 / (outTime * 1000));
                // Example with outTime 30: 21000 ms left gives (30000 - 21000) * 100 / 30000 = 30;
                // the division is done in long and truncates before the int cast.
                progressBar.setProgress(progress);
                mTvProgress.setText(String.valueOf(progress));
            }

            // Nothing happens at the end: the ring keeps its last tick value, and pairing results
            // decide what follows.
            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Opens the next setup step and closes this one.
     */
    final void bindSuccess() {
        startActivity(SetNetStep4Activity.class);
        finishActivity();
    }

    /**
     * Set during the device scan when the last listed device is sent for removal; the first
     * removal callback that finds it set clears it and starts pairing, so pairing starts once per
     * round.
     */
    private boolean isRefresh = false;

    /**
     * Requests no token itself; it only starts getDevice, which ends in a token request.
     */
    final void getToken() {
        getDevice();

    }

    private void getDevice() {
        // Reads the home whose id is held in Constant.homeId; on failure only a toast is shown and
        // no round starts.
        TuyaHomeSdk.newHomeInstance(Constant.homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Example: devices [A, B, C] with only B carrying the fixed productId. A and C get
                // removal requests, and because C is last, isRefresh is set and pairing waits for
                // a removal callback. If C carried the fixed id instead, isRefresh stays false and
                // pairing starts right after the loop while A's removal is still pending.
                for (int i = 0; i < bean.getDeviceList().size(); i++) {
                    // Devices with this product id are kept; every other device gets a removal
                    // request.
                    if (!bean.getDeviceList().get(i).productId.equals("b2qexeugn5ke1xa1")) {
                        if (i == bean.getDeviceList().size() - 1) {
                            isRefresh = true;
                        }
                        TuyaHomeSdk.newDeviceInstance(bean.getDeviceList().get(i).devId).removeDevice(new IResultCallback() {
                            @Override
                            public void onError(String s, String s1) {
                                // A failed removal counts as done: the toast is shown and, when
                                // the flag is set, the round goes on as it does on success.
                                showOneToast(CommonUtils.getErrorStr(s, s1));
                                if (isRefresh) {
                                    isRefresh = false;
                                    // The timer restarts before the token request, so the ring
                                    // covers both the token wait and the pairing.
                                    startCountDownTimer();
                                    TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
                                        @Override
                                        public void onSuccess(String s) {
                                            dismissWaitingDialog();
                                            tuyaToken = s;
                                            // The new token replaces the intent one, and the
                                            // restart always uses EZ mode.
                                            setNetWorkByEZ(tuyaToken);
                                        }

                                        @Override
                                        public void onFailure(String s, String s1) {
                                            dismissWaitingDialog();
                                            showOneToast(s1);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (isRefresh) {
                                    isRefresh = false;
                                    startCountDownTimer();
                                    TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
                                        @Override
                                        public void onSuccess(String s) {
                                            dismissWaitingDialog();
                                            tuyaToken = s;
                                            setNetWorkByEZ(tuyaToken);
                                        }

                                        @Override
                                        public void onFailure(String s, String s1) {
                                            dismissWaitingDialog();
                                            showOneToast(s1);
                                        }
                                    });
                                }

                            }
                        });

                    }


                }

                // Reached right after the loop, before any removal has answered. False means no
                // removal callback will start the round, so it starts here; an empty device list
                // also ends up here.
                if (!isRefresh) {
                    startCountDownTimer();
                    TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
                        @Override
                        public void onSuccess(String s) {
                            dismissWaitingDialog();
                            tuyaToken = s;
                            setNetWorkByEZ(tuyaToken);
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            dismissWaitingDialog();
                            // On token failure only the message is shown, and nothing schedules
                            // another round.
                            showOneToast(s1);
                        }
                    });
                }
            }

            @Override
            public void onError(String s, String s1) {
                showOneToast(CommonUtils.getErrorStr(s, s1));
            }
        });
    }
}

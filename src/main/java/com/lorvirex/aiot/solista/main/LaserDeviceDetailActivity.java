/*
 * Shows the live status of one robot vacuum and sends it start, pause, dock and clock commands.
 * onCreate loads the device named by the "id" extra, picks the D900 or D400 command map from its
 * product id, and keeps the bean, product id and device handle in static Constant fields. The
 * command helpers and the handlers here read those fields. The device listener hands raw
 * data-point updates to CommandUtils.parseCommand, and EventBus subscribers update the views from
 * status beans on the main thread. D900 models get a clock command and count as offline unless an
 * OnlineBean arrives within five seconds; other models count as online at once.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ScreenUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CleanArea;
import com.lorvirex.aiot.solista.bean.CleanStatusBean;
import com.lorvirex.aiot.solista.bean.CleanSwtichBean;
import com.lorvirex.aiot.solista.bean.CleanTime;
import com.lorvirex.aiot.solista.bean.ElectricityBean;
import com.lorvirex.aiot.solista.bean.FaultBean;
import com.lorvirex.aiot.solista.bean.OnlineBean;
import com.lorvirex.aiot.solista.bean.WorkStatusBean;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.utils.HexTools;
import com.lorvirex.aiot.solista.widget.FaultDialog;
import com.lorvirex.aiot.solista.widget.MorePop;
import com.tuya.smart.android.sweeper.ITuyaCloudConfigCallback;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;
import com.tuya.smart.android.sweeper.bean.SweeperByteData;
import com.tuya.smart.android.sweeper.bean.SweeperDataBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects the extras "id" and "name", plus an optional "isShare" that defaults to false. Nearly
 * every handler branches on whether Constant.curPid is in D900List, because the two model families
 * use different status strings.
 */
public class LaserDeviceDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.layout_clean_model)
    LinearLayout cleanLayout;//设置开始暂停布局

    @BindView(R.id.tv_status)
    TextView mTvStatus;//工作状态

    @BindView(R.id.iv_power)
    ImageView mIvPower;//电池图标

    @BindView(R.id.iv_find_sta_state)
    ImageView mIvFindSta;//是否在找充电桩

    @BindView(R.id.iv_clean_mode)
    ImageView mIvCleanMode;//清洁模式显示图标

    @BindView(R.id.tv_clean_num)
    TextView mTvCleanArea;//清洁面积

    @BindView(R.id.tv_time_num)
    TextView mTvCleanTime;//清洁时间

    @BindView(R.id.tv_clean_mode)
    TextView mTvCleanModel;//清洁模式文字

    @BindView(R.id.layout_offline)
    LinearLayout offlineLayout;//离线布局
    /**
     * Device id from the "id" extra. It stays empty until initData runs, and the device listener,
     * the map screen and the control screen are all keyed on it.
     */
    private String devId = "";
    /**
     * Read from the "isShare" extra and only forwarded to MorePop.
     */
    private boolean isShare;

    /**
     * Handler on the creating thread that runs the delayed clock command; onDestroy clears it so
     * that command cannot run after the screen is gone.
     */
    private Handler mHandler = new Handler();
    private MorePop morePop;
    /**
     * Gates the title-bar menu. It is true at once for non-D900 models, and for D900 models only
     * after an OnlineBean arrives.
     */
    private boolean isOnline = false;
    /**
     * Last switch state reported by a CleanSwtichBean; it decides whether a tap on the clean
     * layout sends the off command or the open command.
     */
    private boolean isStarting;//开关是否是开始状态

    /**
     * A single five-second window: the interval equals the length, so onTick has nothing to do.
     * onFinish fires only if no OnlineBean cancelled the timer first, and it then closes the
     * loading dialog and shows the offline layout.
     */
    private CountDownTimer timer = new CountDownTimer(5 * 1000, 5 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismissWaitingDialog();
            setOnLineState(false);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product id of this bean picks the command map, so everything later that reads
        // Constant.commandMap depends on this choice being made first.
        Constant.deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(getIntent().getStringExtra("id"));
        Constant.curPid = Constant.deviceBean.productId;
        if (Constant.D900List.contains(Constant.curPid)) {
            Constant.initD900Map();
        } else {
            Constant.initD400Map();
        }
        // EventBus delivers only to registered subscribers, so registering here, before the device
        // listener and the clock command are set up, keeps this screen subscribed before any
        // device traffic begins.
        EventBus.getDefault().register(this);
        initData();
        registerDev();
        registerData();
        // Must follow registerDev, because the clock command is sent through Constant.mDevice,
        // which registerDev creates.
        getCommandMsg();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.acticity_device_detail;
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: unsubscribe, drop the listener on the shared
        // Constant.mDevice, then cancel pending work so that neither the delayed clock command nor
        // the timer's onFinish touches views after destruction.
        EventBus.getDefault().unregister(this);
        unregisterData();
        Constant.mDevice.unRegisterDevListener();
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    /**
     * layout_offline is bound here but has no case, so taps on the offline overlay reach default
     * and do nothing.
     */
    @OnClick({R.id.layout_clean_model, R.id.layout_find_sta, R.id.layout_ctrl, R.id.iv_map, R.id.layout_offline})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_map:
                Intent intentMap = new Intent(this, MapActivity.class);
                intentMap.putExtra("devId", devId);
                // Area and time are passed as the text currently displayed, which is whatever the
                // last CleanArea and CleanTime events set.
                intentMap.putExtra("area", mTvCleanArea.getText().toString());
                intentMap.putExtra("time", mTvCleanTime.getText().toString());
                startActivity(intentMap);
                break;
            case R.id.layout_find_sta:
                // Sends the method stored under FIND_STA in the model-specific command map chosen
                // in onCreate.
                CommandUtils.startClean(Constant.commandMap.get("FIND_STA").getMethod(), LaserDeviceDetailActivity.this, Constant.mDevice);
                break;
            case R.id.layout_ctrl:
                Intent intentCtrl = new Intent(this, ControlDeviceActivity.class);
                intentCtrl.putExtra("devId", devId);
                startActivity(intentCtrl);
                break;
            case R.id.layout_clean_model:
                // Toggles from the last reported switch state rather than flipping a local flag;
                // isStarting changes only when a CleanSwtichBean arrives.
                if (isStarting) {
                    CommandUtils.pushCleanSwtichOff(this, Constant.mDevice);
                } else {
                    CommandUtils.pushCleanSwtichOpen(this, Constant.mDevice);
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        devId = getIntent().getStringExtra("id");
        isShare = getIntent().getBooleanExtra("isShare", false);

        mTitlebar.setTitle(getIntent().getStringExtra("name"));
        mTitlebar.leftExit(this);
        // The more menu opens only while isOnline is true, and a fresh MorePop is built on each
        // tap from the current device id, name and share flag.
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline) {
                    morePop = new MorePop(LaserDeviceDetailActivity.this, devId, getIntent().getStringExtra("name"), isShare);
                    // Anchored below the title bar, shifted right to the screen width minus the
                    // pop_x_offset dimension, and raised 20 px.
                    morePop.showAsDropDown(mTitlebar, ScreenUtil.getRealWidth() - getResources().getDimensionPixelOffset(R.dimen.pop_x_offset), -20);
                }
            }
        });
    }


    private void registerDev() {
        // Creates the device handle and publishes it through Constant.mDevice, which the command
        // helpers, getState and onDestroy all use.
        Constant.mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        Constant.mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dps) {
                Log.i("Jim", "onDpUpdate---" + devId + "---" + dps);
                // The parameter shadows the field, so the outer instance is named explicitly;
                // updates for any other device id are dropped.
                if (devId.equals(LaserDeviceDetailActivity.this.devId)) {
                    CommandUtils.parseCommand(dps);
                }
            }

            @Override
            public void onRemoved(String s) {
                Log.i("Jim", "onRemoved----" + s);
                // Here s is compared with the field devId. If this device is removed, a toast is
                // shown and the screen closes.
                if (s.equals(devId)) {
                    showOneToast("设备被移除");
                    finishActivity();
                }
            }

            @Override
            public void onStatusChanged(String s, boolean b) {
                Log.i("Jim", "onStatusChanged----" + s + "----" + b);
            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {
                Log.i("Jim", "onNetworkStatusChanged----" + s + "-----" + b);

            }

            @Override
            public void onDevInfoUpdate(String s) {
                Log.i("Jim", "onDevInfoUpdate----" + s);
            }
        });
    }


    /**
     * Any OnlineBean counts as proof that the device is online. It stops the five-second timer
     * before onFinish can mark the device offline, then hides the offline layout and the loading
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOnlineState(OnlineBean bean) {
        if (timer != null) {
            timer.cancel();
        }
        setOnLineState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwtich(CleanSwtichBean bean) {
        // D900 models report the switch as a Boolean. Other models send a string in which "0"
        // means off and any other value means on.
        if (Constant.D900List.contains(Constant.curPid)) {
            if (!(Boolean) bean.getStatus()) {
                //开关正在关闭
                isStarting = false;
            } else {
                //开关正在开启
                isStarting = true;
            }
        } else {
            if (bean.getStatus().equals("0")) {
                //开关正在关闭
                isStarting = false;
            } else {
                //开关正在开启
                isStarting = true;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean bean) {
        // Icon buckets have strict lower bounds: 91 and up shows the full icon, 76–90 the 75 icon,
        // 26–75 the 25 icon, and 25 or less the 15 icon. For example, 90 shows battery_75 and 25
        // shows battery_15.
        int electricity = bean.getElectricity();
        Log.i("Jim", "电量-----" + electricity);
        if (electricity > 90) {
            mIvPower.setImageResource(R.drawable.battery_100);
        } else if (electricity > 75) {
            mIvPower.setImageResource(R.drawable.battery_75);
        } else if (electricity > 25) {
            mIvPower.setImageResource(R.drawable.battery_25);
        } else {
            mIvPower.setImageResource(R.drawable.battery_15);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanArea(CleanArea area) {
        // The value is shown as String.valueOf gives it, with no unit or rounding added.
        mTvCleanArea.setText(String.valueOf(area.getArea()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanTime(CleanTime time) {
        mTvCleanTime.setText(String.valueOf(time.getTime()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean bean) {
        //更新当前的工作状态
        Constant.workState = bean.getWorkStatus();
        // Icons are updated before the label text, and the raw state is also kept in the static
        // Constant.workState.
        setStatusImg(Constant.workState);
        // D900 sends mixed-case names, while other models send upper-case ones that partly use
        // other words (Standby vs HALTING, Docking vs FIND_STA). Both sets map onto the same
        // string resources, and anything unrecognised shows the unknown text.
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (bean.getWorkStatus()) {
                case "Sleep":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    break;
                case "Standby":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    break;
                case "Cleaning":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    break;
                case "Clean_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    break;
                case "Docking":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    break;
                case "Charging_Base":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    break;
                case "Charging_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    break;
                case "Charge_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    break;
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    break;
            }
        } else {
            switch (bean.getWorkStatus()) {
                case "SLEEP":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    break;
                case "HALTING":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    break;
                case "CLEANING":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    break;
                case "CLEAN_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    break;
                case "FIND_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    break;
                case "CHARGING_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    break;
                case "CHARGING_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    break;
                case "CHARG_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    break;
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean bean) {
        // For D900, an unknown mode leaves the label as it was. For other models, find_sta and the
        // literal string "null" also leave it untouched, while any other unknown value falls back
        // to the auto label. Mop appears only in the D900 branch.
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (bean.getCleanStatus()) {
                case "smart":
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "mop":
                    mTvCleanModel.setText(R.string.ctrl_clean_mop);
                    break;
                case "random":
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "wall_follow":
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "spiral":
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                default:
                    break;
            }
        } else {
            switch (bean.getCleanStatus()) {
                case "clean_auto":
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "clean_wall":
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "clean_random":
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "clean_spot":
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                case "find_sta":
                case "null":
                    break;
                default:
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean bean) {
        // Each FaultBean opens its own FaultDialog with the bean's fault text; earlier dialogs are
        // not dismissed here.
        FaultDialog faultDialog = new FaultDialog(this, bean.getFaultStr());
        faultDialog.show();
    }


    private void getCommandMsg() {
        initOnLine();
    }


    private void initOnLine() {
        if (Constant.D900List.contains(Constant.curPid)) {
            // The loading dialog stays until the timer finishes or an OnlineBean arrives, and
            // setOnLineState dismisses it in both cases.
            showWaitingDialog(R.string.loading, true);
            //D900需要设置时间戳
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Calendar cal = Calendar.getInstance();
                    String hour;
                    // In the morning HOUR is 0..11 and is padded to two digits, so midnight
                    // becomes "00".
                    if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                        hour = cal.get(Calendar.HOUR) < 10 ? "0" + String.valueOf(cal.get(Calendar.HOUR)) : String.valueOf(cal.get(Calendar.HOUR));
                    } else {
                        // In the afternoon HOUR is also 0..11, so adding 12 gives 12..23, which is
                        // always two digits.
                        hour = String.valueOf(cal.get(Calendar.HOUR) + 12);
                    }
                    String minute = cal.get(Calendar.MINUTE) < 10 ? "0" + String.valueOf(cal.get(Calendar.MINUTE)) : String.valueOf(cal.get(Calendar.MINUTE));
                    String second = cal.get(Calendar.SECOND) < 10 ? "0" + String.valueOf(cal.get(Calendar.SECOND)) : String.valueOf(cal.get(Calendar.SECOND));
                    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives
                    // Monday=1 through Saturday=6 and Sunday=0. The next line remaps 0 to 7.
                    String week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK) - 1);
                    // The digits are joined as week, HH, mm, ss and parsed as an int. Wednesday
                    // 09:05:07 gives "3090507", and Sunday 14:30:00 gives 7143000. The largest
                    // possible value, 7235959, fits easily.
                    int time = Integer.parseInt((week.equals("0") ? "7" : week) + hour + minute + second);
                    CommandUtils.setTime(time, LaserDeviceDetailActivity.this, Constant.mDevice);
                    // The five-second offline window starts only after the clock command has been
                    // handed to CommandUtils.
                    timer.start();
                }
            }, 100);
        } else {
            // Non-D900 models skip the clock command and the timer, so setOnLineState(false) is
            // never reached for them.
            isOnline = true;
        }
    }

    private void registerData() {
        // The sweeper channels open only after the cloud config for this device succeeds. A config
        // error is only logged, and nothing in this code tries again.
        TuyaHomeSdk.getSweeperInstance().initCloudConfig(devId, new ITuyaCloudConfigCallback() {
            @Override
            public void onConfigSuccess(String s) {
                Log.i("Jim11", "注册成功" + s);
                TuyaHomeSdk.getSweeperInstance().startConnectSweeperDataChannel(new ITuyaSweeperDataListener() {
                    @Override
                    public void onSweeperDataReceived(SweeperDataBean sweeperDataBean) {
                    }
                });
                TuyaHomeSdk.getSweeperInstance().startConnectSweeperByteDataChannel(new ITuyaSweeperByteDataListener() {
                    @Override
                    public void onSweeperByteData(SweeperByteData sweeperByteData) {
                        // Realtime byte packets are only logged, as a hex string.
                        Log.i("Jim11", "实时来数据了:" + HexTools.bytesToHexString(sweeperByteData.getData()));
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        Log.i("Jim11", "实时数据失败--" + s);
                    }
                });
            }

            @Override
            public void onConfigError(String s, String s1) {
                Log.i("Jim11", "注册失败" + s1);
            }
        });
    }


    private void setStatusImg(String str) {
        // Docking (D900) or FIND_STA (other models) shows lightning_ing_icon; every other state,
        // including unknown ones, shows the plain lightning icon.
        if (Constant.D900List.contains(Constant.curPid)) {
            // While cleaning, the mode icon becomes the pause icon, and in sleep it is left as it
            // was. Every other state restores the mode icon and label from
            // CommonUtils.getCurCleanModel(devId).
            switch (str) {
                case "Docking":
                    //找充电桩
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Cleaning":
                    //工作中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    break;
                case "Charging_Base":
                    //充电中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Charging_DC":
                    //充电中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Charge_Comp":
                    //充电完成
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Sleep":
                    //休眠中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "Standby":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Clean_Comp":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                default:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
            }
        } else {
            switch (str) {
                case "FIND_STA":
                    //找充电桩
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CLEANING":
                    //工作中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    break;
                case "CHARGING_STA":
                    //充电中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CHARGING_DC":
                    //充电中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CHARG_COMP":
                    //充电完成
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "SLEEP":
                    //休眠中
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "HALTING":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CLEAN_COMP":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                default:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
            }
        }
    }


    private void setCleanImg(String str) {
        // Sets the icon and the label together, so it overwrites any label getCleanStatus set
        // earlier. Unrecognised modes fall back to auto, and the mop icon exists only for D900.
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (str) {
                case "smart":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "random":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_random_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "wall_follow":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_wall_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "spiral":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_spot_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                case "mop":
                    mIvCleanMode.setImageResource(R.drawable.mop_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_mop);
                    break;
                default:
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
            }
        } else {
            switch (str) {
                case "clean_auto":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "clean_random":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_random_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "clean_wall":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_wall_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "clean_spot":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_spot_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                default:
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
            }
        }
    }

    private void unregisterData() {

    }


    private void setOnLineState(boolean b) {
        // Called by the timer with false and by an OnlineBean with true. It dismisses the loading
        // dialog either way, and any exception raised while touching the views is printed rather
        // than thrown.
        try {
            isOnline = b;
            dismissWaitingDialog();
            if (b) {
                offlineLayout.setVisibility(View.GONE);
            } else {
                offlineLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getState() {
        // Requests five data points by the dp ids held in the current command map. The callback
        // only reports an error as a toast and a success to the log; no values are read here.
        List<String> list = new ArrayList<>();
        list.add(Constant.commandMap.get("ELECTRICITY").getDp());
        list.add(Constant.commandMap.get("WORK_STATUS").getDp());
        list.add(Constant.commandMap.get("CLEAN_AREA").getDp());
        list.add(Constant.commandMap.get("CLEAN_TIME").getDp());
        list.add(Constant.commandMap.get("CLEAN_SWITCH").getDp());
        Constant.mDevice.getDpList(list, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                showOneToast("getDpError:" + code + "----" + error);
            }

            @Override
            public void onSuccess() {
                Log.i("Jim", "获取状态成功");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates the title, taking it from the returned "name" extra; any other
        // result leaves the title unchanged.
        if (resultCode == RESULT_OK) {
            mTitlebar.setTitle(data.getStringExtra("name"));
        }
    }
}

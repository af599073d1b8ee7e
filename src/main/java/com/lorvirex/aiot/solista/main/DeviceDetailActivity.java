/*
 * Shows one cleaning robot's live status (battery, work state, clean mode, cleaned area and time,
 * online state) and sends its start, stop and find-station commands. onCreate picks the model
 * table, registers for EventBus, creates the shared Constant.mDevice with a dp listener, opens the
 * transfer channel, and fills the views from the cached Constant.deviceBean dps. Dp updates are
 * handed to CommandUtils.parseCommand, and the EventBus beans this screen subscribes to update its
 * views on the main thread. For D900 models other than one listed pid, an online check sends the
 * phone's time and shows the offline layout if no OnlineBean arrives within 5 seconds. onDestroy
 * undoes the registrations, pending handler posts and the timer.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CleanArea;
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
import com.lorvirex.aiot.solista.widget.OTAUpdateDialog;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceDetailActivity extends BaseActivity {

    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_power)
    ImageView mIvPower;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_clean_mode)
    ImageView mIvCleanMode;
    /**
     * Bound to tv_clean_num, this shows the cleaned area; its current text is also passed to
     * MapActivity as "area".
     */
    @BindView(R.id.tv_clean_num)
    TextView mTvCleanArea;
    @BindView(R.id.tv_time_num)
    TextView mTvCleanTime;
    @BindView(R.id.tv_clean_mode)
    TextView mTvCleanModel;

    @BindView(R.id.layout_clean_model)
    LinearLayout cleanLayout;
    @BindView(R.id.layout_offline)
    LinearLayout offlineLayout;
    @BindView(R.id.layout_clean_area)
    RelativeLayout cleanAreaLayout;
    @BindView(R.id.iv_find_sta_state)
    ImageView mIvFindSta;


    /**
     * Read from the "isShare" intent extra; when true the OTA check is skipped, and the value is
     * forwarded to DeviceInfoActivity.
     */
    private boolean isShare;
    /**
     * Decides whether a tap on the clean-mode layout sends the switch-off or the switch-on
     * command. It is set from the cached CLEAN_SWITCH dp at start and from each CleanSwtichBean
     * afterwards.
     */
    private boolean isStarting;
    private String deviceName = "";
    private String devId = "";
    /**
     * Runs the delayed time-sync step in initOnLine; onDestroy clears its pending posts.
     */
    private Handler mHandler = new Handler();
    /**
     * Gates the title bar's right button. It becomes true at once for models without the online
     * check, otherwise only through setOnLineState.
     */
    private boolean isOnline = false;
    /**
     * The transfer channel, its connection callback and its data listener are kept in fields so
     * that unregisterData can detach the same instances it registered.
     */
    private ITuyaSingleTransfer singleTransfer;
    private ITuyaTransferCallback transferCallback;
    private ITuyaDataCallback<TransferDataBean> transferListener;


    @Override
    protected int getLayoutID() {
        return R.layout.acticity_device_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model-specific init is chosen by whether Constant.curPid is in D900List, and it runs
        // before every later step here that looks up Constant.commandMap.
        if (Constant.D900List.contains(Constant.curPid)) {
            Constant.initD900Map();
        } else {
            Constant.initD400Map();
        }
        // Registration comes before registerDev and registerData, so the subscriber methods below
        // are already in place when those updates start arriving.
        EventBus.getDefault().register(this);
        initData();
        registerDev();
        registerData();
        getCommandMsg();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the EventBus, the transfer channel and the device listener
        // are released. The delayed time-sync post and the 5 s timer are cancelled so that neither
        // touches this screen after it is gone.
        EventBus.getDefault().unregister(this);
        unregisterData();
        Constant.mDevice.unRegisterDevListener();
        Constant.mDevice.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * layout_offline is in the click list but reaches the default branch, so tapping it does
     * nothing here.
     */
    @OnClick({R.id.layout_clean_model, R.id.layout_find_sta, R.id.layout_ctrl, R.id.iv_map, R.id.layout_offline, R.id.iv_test})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                Intent intentMap = new Intent(this, MapActivity.class);
                intentMap.putExtra("devId", devId);
                intentMap.putExtra("area", mTvCleanArea.getText().toString());
                intentMap.putExtra("time", mTvCleanTime.getText().toString());
                startActivity(intentMap);
                break;
            case R.id.layout_clean_model:
                // The command depends on the last known switch state: while cleaning (isStarting
                // true) a tap sends switch-off, otherwise switch-on.
                if (isStarting) {
                    CommandUtils.pushCleanSwtichOff(this, Constant.mDevice);
                } else {
                    CommandUtils.pushCleanSwtichOpen(this, Constant.mDevice);
                }
                break;
            case R.id.layout_ctrl:
                Intent intentCtrl = new Intent(this, ControlDeviceActivity.class);
                intentCtrl.putExtra("devId", devId);
                startActivity(intentCtrl);
                break;
            case R.id.iv_test:
                Intent intentFeedback = new Intent(this, DeviceTestActivity.class);
                intentFeedback.putExtra("devId", devId);
                startActivity(intentFeedback);
                break;
            case R.id.layout_find_sta:
                // The find-station method name comes from the model table loaded in onCreate, so
                // D900 and D400 send whatever their table holds under "FIND_STA".
                CommandUtils.startClean(Constant.commandMap.get("FIND_STA").getMethod(), this, Constant.mDevice);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // The device id, share flag and name come from the "id", "isShare" and "name" extras;
        // devId then keys every SDK call on this screen.
        devId = getIntent().getStringExtra("id");
        isShare = getIntent().getBooleanExtra("isShare", false);
        deviceName = getIntent().getStringExtra("name");
        mTitlebar.setTitle(deviceName);
        mTitlebar.leftExit(this);
        // Models in D300List get no map entry and no area row, so only the cleaning time remains
        // visible.
        if (Constant.D300List.contains(Constant.curPid)) {
            mIvMap.setVisibility(View.GONE);
            cleanAreaLayout.setVisibility(View.GONE);
        }
        // The device info screen opens only while isOnline is true. It is started with request
        // code 1, and a RESULT_OK reply renames the title in onActivityResult.
        mTitlebar.setRightOnClickListener(v -> {
            if (isOnline) {
                Intent intentDev = new Intent(DeviceDetailActivity.this, DeviceInfoActivity.class);
                intentDev.putExtra("devId", devId);
                intentDev.putExtra("devName", deviceName);
                intentDev.putExtra("isShare", isShare);
                startActivityForResult(intentDev, 1);
            }
        });
    }

    private void registerDev() {
        // Replaces the process-wide Constant.mDevice, which other screens opened from here reach
        // through Constant rather than through the devId extra.
        Constant.mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        Constant.mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Updates for any other device id are ignored, so only this robot's dp strings
                // reach CommandUtils.parseCommand.
                if (devId.equals(DeviceDetailActivity.this.devId)) {
                    CommandUtils.parseCommand(dpStr);
                }
            }

            @Override
            public void onRemoved(String devId) {
                Log.i("Jim", "onRemoved----" + devId);
                // If this device is removed from the account, the screen closes. The other
                // callbacks below only log.
                if (devId.equals(DeviceDetailActivity.this.devId)) {
                    finishActivity();
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                Log.i("Jim", "onStatusChanged----" + devId + "----" + online);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                Log.i("Jim", "onNetworkStatusChanged----" + devId + "-----" + status);
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                Log.i("Jim", "onDevInfoUpdate----" + devId);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOnlineState(OnlineBean bean) {
        // Any OnlineBean counts as proof the device answered. Cancelling the 5 s timer stops
        // onFinish from later marking it offline.
        if (timer != null) {
            timer.cancel();
        }
        setOnLineState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwtich(CleanSwtichBean bean) {
        // D900 models report the switch as a boolean and are cast directly. Others report text,
        // where "0" means stopped and any other value, such as "1", means started.
        if (Constant.D900List.contains(Constant.curPid)) {
            if (!(boolean) bean.getStatus()) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        } else {
            if (bean.getStatus().equals("0")) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean bean) {
        initPower(bean.getElectricity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanArea(CleanArea area) {
        // The area is shown as received here, whereas getCommandMsg divides the cached raw value
        // by 10.
        mTvCleanArea.setText(String.valueOf(area.getArea()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanTime(CleanTime time) {
        mTvCleanTime.setText(String.valueOf(time.getTime()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean bean) {
        // The state string is also stored in Constant.workState so that code outside this activity
        // can read it.
        Constant.workState = bean.getWorkStatus();
        setWorkState(bean.getWorkStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean bean) {
        // Each FaultBean opens a new FaultDialog with the fault text, so repeated events show
        // repeated dialogs.
        new FaultDialog(this, bean.getFaultStr()).show();
    }

    /**
     * Thresholds are exclusive lower bounds: 91 to 100 shows battery_100, 61 to 90 battery_75, 21
     * to 60 battery_25, and 20 or below (including negatives) battery_15. For example 60 gives
     * battery_25 and 61 gives battery_75.
     */
    private void initPower(int power) {
        if (power > 90) {
            mIvPower.setImageResource(R.drawable.battery_100);
        } else if (power > 60) {
            mIvPower.setImageResource(R.drawable.battery_75);
        } else if (power > 20) {
            mIvPower.setImageResource(R.drawable.battery_25);
        } else {
            mIvPower.setImageResource(R.drawable.battery_15);
        }
    }

    /**
     * Same rule as getCleanSwtich but for the raw cached dp value. String.valueOf lets a
     * non-String value such as Integer 0 still match "0" on non-D900 models.
     */
    private void initCleanSwitch(Object status) {
        if (Constant.D900List.contains(Constant.curPid)) {
            if (!(boolean) status) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        } else {
            if (String.valueOf(status).equals("0")) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        }
    }

    /**
     * Fills the screen from the cached device dps when it opens. Any exception, such as a missing
     * map entry or a non-numeric battery value, skips the later fields; initOnLine and getOTAMsg
     * run either way.
     */
    private void getCommandMsg() {
        // The area dp is stored as a whole number that the screen divides by 10, so a raw 125 is
        // shown as "12.5". A missing dp becomes 0, shown as "0.0".
        float temp = 0;
        try {
            temp = Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_AREA").getDp()) == null ? 0 : Float.parseFloat(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_AREA").getDp())));
            mTvCleanArea.setText(String.valueOf(temp / 10));
            mTvCleanTime.setText(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_TIME").getDp())));
            // A missing work-status dp turns into the text "null" through String.valueOf, which
            // setWorkState handles in its default branch.
            setWorkState(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("WORK_STATUS").getDp())));

            initPower(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("ELECTRICITY").getDp()))));
            initCleanSwitch(Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_SWITCH").getDp()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initOnLine();
        getOTAMsg();
    }

    /**
     * The two model families use different state vocabularies: D900 sends mixed-case names such as
     * "Cleaning", others upper-case ones such as "CLEANING". Only the cleaning state shows the
     * pause icon, and only docking/FIND_STA shows the lightning_ing icon.
     */
    private void setWorkState(String work) {
        if (Constant.D900List.contains(Constant.curPid)) {
            // In this D900 branch the clean-mode label is also rewritten: "pause" while cleaning,
            // the auto label otherwise.
            switch (work) {
                //休眠
                case "Sleep":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                //待机
                case "Standby":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                //清扫中
                case "Cleaning":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.pause);
                    break;
                //清扫完成
                case "Clean_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                //寻找充电桩
                case "Docking":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                //充电桩
                case "Charging_Base":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                //充电器
                case "Charging_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                //充电完成
                case "Charge_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                //未知
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
            }
        } else {
            // Unlike the D900 branch, these cases leave mTvCleanModel's text untouched and change
            // only the status text and icons.
            switch (work) {
                //休眠
                case "SLEEP":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                //待机
                case "HALTING":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                //清扫中
                case "CLEANING":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                //清扫完成
                case "CLEAN_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                //寻找充电桩
                case "FIND_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    break;
                //充电桩
                case "CHARGING_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                //充电器
                case "CHARGING_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                //充电完成
                case "CHARG_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                //未知
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
            }
        }
    }

    private void initOnLine() {
        // D900 models, except the one pid compared here, get an active online check. The loading
        // dialog stays up until an OnlineBean or the timer's onFinish calls setOnLineState, which
        // dismisses it.
        if (Constant.D900List.contains(Constant.curPid) && !Constant.curPid.equals("jv9ee1wchzyirfdn")) {
            showWaitingDialog(R.string.loading, true);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Calendar calendar = Calendar.getInstance();
                    String hour;
                    // The time is built as day, hour, minute and second digits. In the morning the
                    // 12-hour HOUR value is zero-padded; in the afternoon 12 is added, so 3 PM
                    // gives "15" and 12:30 PM gives "12".
                    if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                        if (calendar.get(Calendar.HOUR) < 10) {
                            hour = "0" + String.valueOf(calendar.get(Calendar.HOUR));
                        } else {
                            hour = String.valueOf(calendar.get(Calendar.HOUR));
                        }
                    } else {
                        hour = String.valueOf(calendar.get(Calendar.HOUR) + 12);
                    }
                    String min;
                    if (calendar.get(Calendar.MINUTE) < 10) {
                        min = "0" + calendar.get(Calendar.MINUTE);
                    } else {
                        min = "" + calendar.get(Calendar.MINUTE);
                    }
                    String sec;
                    if (calendar.get(Calendar.SECOND) < 10) {
                        sec = "0" + calendar.get(Calendar.SECOND);
                    } else {
                        sec = "" + calendar.get(Calendar.SECOND);
                    }
                    // DAY_OF_WEEK runs 1 (Sunday) to 7. After subtracting 1, Sunday's 0 is
                    // replaced by 7. Monday 09:05:07 becomes "1" + "09" + "05" + "07", parsed as
                    // 1090507.
                    String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
                    CommandUtils.setTime(Integer.parseInt((week.equals("0") ? "7" : week) + hour + min + sec), DeviceDetailActivity.this, Constant.mDevice);
                    // The 5 s timer is started only after the time command is sent, so the offline
                    // verdict counts from that send.
                    timer.start();
                }
            }, 100);
        } else {
            // Models without the check are treated as online immediately, and the offline layout
            // is never shown for them.
            isOnline = true;
        }
    }

    private void registerData() {
        // Order matters: subscribe to the device, start the connection, then register the
        // callback. The data listener is attached only from onConnectSuccess.
        singleTransfer = TuyaHomeSdk.getTransferInstance();
        singleTransfer.subscribeDevice(devId);
        singleTransfer.startConnect();
        singleTransfer.registerTransferCallback(transferCallback = new ITuyaTransferCallback() {
            @Override
            public void onConnectSuccess() {
                singleTransfer.registerTransferDataListener(transferListener = new ITuyaDataCallback<TransferDataBean>() {
                    @Override
                    public void onSuccess(TransferDataBean transferDataBean) {
                        // Each payload is turned into a hex string and posted on EventBus as a
                        // plain String for any subscriber to decode.
                        Log.i("Jim1", "收到信息:" + HexTools.bytesToHexString(transferDataBean.getData()));
                        EventBus.getDefault().post(HexTools.bytesToHexString(transferDataBean.getData()));
                    }

                    @Override
                    public void onError(String s, String s1) {
                        Log.i("Jim1", "错误:" + s + "---" + s1);
                    }
                });
            }

            @Override
            public void onConnectError(String s, String s1) {
                // A connection failure is reported only as a toast with the second error string,
                // and no data listener is attached.
                showOneToast(s1);
            }
        });
    }

    private void unregisterData() {
        if (singleTransfer != null) {
            // The channel is shared by the process: this screen's callback and listener leave it.
            singleTransfer.unRegisterTransferCallback(transferCallback);
            singleTransfer.unRegisterTransferDataListener(transferListener);
            singleTransfer.stopConnect();
        }
    }

    /**
     * Updates only the two icons from a state string, using the same two vocabularies as
     * setWorkState. In idle or charging states the clean-mode icon and label follow the saved mode
     * from CommonUtils.getCurCleanModel. Sleep leaves the mode icon unchanged, and cleaning shows
     * pause.
     */
    private void setStatusImg(String status) {
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (status) {
                case "Sleep":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "Standby":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Cleaning":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    break;
                case "Clean_Comp":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Docking":
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Charging_Base":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Charging_DC":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "Charge_Comp":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                default:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
            }
        } else {
            switch (status) {
                case "SLEEP":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "HALTING":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CLEANING":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    break;
                case "CLEAN_COMP":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "FIND_STA":
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CHARGING_STA":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CHARGING_DC":
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case "CHARG_COMP":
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

    /**
     * Maps a saved clean-mode name to its icon and label. D900 names are smart, random,
     * wall_follow, spiral and mop, while other models use clean_auto, clean_random, clean_wall and
     * clean_spot. Any other name falls back to auto, and mop exists only in the D900 table.
     */
    private void setCleanImg(String clean) {
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (clean) {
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
            switch (clean) {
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


    /**
     * A single 5000 ms countdown with the tick interval equal to the total, so only onFinish does
     * any work. It is started from initOnLine and cancelled by getOnlineState and onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismissWaitingDialog();
            setOnLineState(false);
        }
    };

    /**
     * The parameter shadows the field and is copied into it, which enables or disables the title
     * bar's device-info button. The offline layout is hidden when online and shown when not.
     */
    private void setOnLineState(boolean isOnline) {
        try {
            this.isOnline = isOnline;
            dismissWaitingDialog();
            if (isOnline) {
                offlineLayout.setVisibility(View.GONE);
            } else {
                offlineLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getState() {
        ArrayList<String> list = new ArrayList<>();
        // Requests the dp list with an empty id list. Errors show a toast with the code and
        // message, and success only logs.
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
        // On RESULT_OK, data is read without a null check and must carry "name".
        if (resultCode == RESULT_OK) {
            deviceName = data.getStringExtra("name");
            mTitlebar.setTitle(deviceName);
        }
    }

    private void getOTAMsg() {
        // The OTA check runs only for the device owner, not for a shared device.
        if (!isShare) {
            ITuyaOta iTuyaOta = TuyaHomeSdk.newOTAInstance(devId);
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    // The loop stops at the first entry whose upgrade status is 1 or 2. Status 1
                    // opens an OTAUpdateDialog labelled as the Wi-Fi module when it is the first
                    // entry and as the MCU module otherwise; status 2 shows a toast. For example,
                    // with statuses [0, 1] the second entry opens the MCU dialog.
                    for (int i = 0; i < list.size(); i++) {
                        UpgradeInfoBean upgradeInfoBean = list.get(i);
                        String typeStr;
                        if (upgradeInfoBean.getUpgradeStatus() == 1) {
                            if (i == 0) {
                                typeStr = getResources().getString(R.string.wifi_module) + upgradeInfoBean.getDesc();
                            } else {
                                typeStr = getResources().getString(R.string.mcu_module) + upgradeInfoBean.getDesc();
                            }
                            new OTAUpdateDialog(DeviceDetailActivity.this, iTuyaOta, typeStr, upgradeInfoBean.getUpgradeType()).show();
                            break;
                        } else if (upgradeInfoBean.getUpgradeStatus() == 2) {
                            showOneToast(R.string.ota_tips2);
                            break;
                        }
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    // The waiting dialog is also dismissed here, so an OTA failure closes a
                    // loading dialog that initOnLine may have opened.
                    dismissWaitingDialog();
                    showOneToast(s1);
                }
            });
        }
    }

}

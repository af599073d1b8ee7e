/*
 * Shows one robot cleaner's live state and sends it control commands through the shared Tuya
 * device instance in Constant.mDevice. onCreate reads the intent extras, creates that instance and
 * registers a listener, and the listener hands this device's data-point updates to
 * CommandUtils.parseCommand. State changes reach the activity as EventBus beans, delivered on the
 * main thread, whose handlers update the labels and icons. getCommandMsg draws the first state
 * from Constant.deviceBean, checks faults and OTA info, asks for fresh data points and starts a 3
 * s online check. The fields isStarting, isShowArrow and isOnline carry state from the event
 * handlers to setOnline, which greys out or restores the controls.
 */
package com.lorvirex.aiot.solista.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CleanStatusBean;
import com.lorvirex.aiot.solista.bean.CleanSwtichBean;
import com.lorvirex.aiot.solista.bean.ElectricityBean;
import com.lorvirex.aiot.solista.bean.FaultBean;
import com.lorvirex.aiot.solista.bean.RemoveDeviceBean;
import com.lorvirex.aiot.solista.bean.WorkStatusBean;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.DragDownLayout;
import com.lorvirex.aiot.solista.widget.FaultDialog;
import com.lorvirex.aiot.solista.widget.OTAUpdateDialog;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc:设备详情
 */
public class JYDeviceDetailActivity extends BaseActivity {

    /**
     * 电量
     */
    @BindView(R.id.tv_power)
    TextView mTvPower;
    /**
     * 标题栏
     */
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    /**
     * 工作状态
     */
    @BindView(R.id.tv_work_state)
    TextView mTvWorkState;


    /**
     * initData passes the map, auto and charge areas to the drag-down drawer as its touchable
     * views.
     */
    @BindView(R.id.layout_map)
    LinearLayout mapLayout;
    @BindView(R.id.layout_auto)
    LinearLayout autoLayout;
    @BindView(R.id.layout_charge)
    LinearLayout chargeLayout;


    /**
     * 方向键-上键
     */
    @BindView(R.id.iv_up)
    ImageView mIvUp;

    /**
     * Back arrow key. Unlike the other three arrows it has a click listener that sends one
     * BACKWARD command per tap and no stop command.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * 方向键-左键
     */
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    /**
     * 方向键-右键
     */
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Charge key. setWorkIcon highlights it for WORK_STATE_RECHARGE, and tapping it sends the
     * FIND_STA clean command.
     */
    @BindView(R.id.iv_charge)
    ImageView mIvCharege;
    /**
     * 自动键
     */
    @BindView(R.id.iv_auto)
    ImageView mIvAuto;
    /**
     * 随机拖地
     */
    @BindView(R.id.iv_random)
    ImageView mIvRandom;
    /**
     * Spot key. setWorkIcon highlights it for WORK_STATE_SPOT; taps are handled on its surrounding
     * layout_spot.
     */
    @BindView(R.id.iv_spot)
    ImageView mIvSpot;
    /**
     * 沿墙清扫
     */
    @BindView(R.id.iv_wall)
    ImageView mIvWall;


    /**
     * 耗材
     */
    @BindView(R.id.iv_haocai)
    ImageView mIvHaocai;
    /**
     * 状态 暂停/开始 按钮
     */
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    //--------查找------------
    @BindView(R.id.iv_find)
    ImageView mIvFind;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    //--------更多------------
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    /**
     * 地图管理
     */
    @BindView(R.id.iv_map)
    ImageView mIvMap;

    //工作模式：回座充电 自动清扫 随机清扫 沿墙清扫 定点
    private final int WORK_STATE_RECHARGE = 1;
    /**
     * Together with WORK_STATE_RECHARGE, these codes are the cases setWorkIcon switches on. Any
     * other value, such as the -1 passed by callers, leaves every mode icon unselected.
     */
    private final int WORK_STATE_AUTO = 2;
    private final int WORK_STATE_RANDOM = 3;
    private final int WORK_STATE_WALL = 4;
    private final int WORK_STATE_SPOT = 5;
    /**
     * Starts from the intent's "name" extra and is replaced by the name DeviceInfoActivity returns
     * in onActivityResult.
     */
    private String deviceName = "";

    /**
     * 设备id
     */
    private String devId = "";
    /**
     * Read from the "isShare" extra, defaulting to false. When true, getOTAMsg skips the firmware
     * query; it is also forwarded to DeviceInfoActivity.
     */
    private boolean isShare;
    /**
     * Runs the delayed showAction. onDestroy removes all of its callbacks so that nothing posted
     * here runs after teardown.
     */
    private Handler mHandler = new Handler();
    /**
     * 标志是否正在扫地，true：正在扫地，false：待机 休眠
     */
    private boolean isStarting;
    /**
     * 标志是否展示方向键
     */
    private boolean isShowArrow = false;

    /**
     * Set by an electricity report (initPower) or an online status report, so it means "the
     * robot has shown it is online".
     */
    private boolean isOnline;
    /**
     * Made visible by setOnline(false) and hidden by setOnline(true).
     */
    @BindView(R.id.layout_offline)
    View offlineView;
    @BindView(R.id.tv_random)
    TextView mTvRandom;
    @BindView(R.id.tv_wall)
    TextView mTvWall;
    @BindView(R.id.tv_haocai)
    TextView mTvHaocai;
    @BindView(R.id.tv_spot)
    TextView mTvSpot;

    @BindView(R.id.tv_map)
    TextView mTvMap;
    @BindView(R.id.tv_auto)
    TextView mTvAuto;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    /**
     * Dropped down by showAction once for each package code, then slid back up by downTimer.
     */
    @BindView(R.id.drag_down_layout)
    DragDownLayout drawer;

    /**
     * Single 3 s countdown whose tick interval equals its length, so only onFinish matters. It
     * shows the online state only if an electricity report or an online status report came within
     * the window; otherwise the screen is drawn offline.
     */
    private CountDownTimer onlineTimer = new CountDownTimer(3000, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Both branches pass the field's value on. If no report came within the 3 s window,
            // isOnline is still false from construction and the controls are greyed.
            if (isOnline) {
                setOnline(true);
            } else {
                setOnline(false);
            }
        }
    };
    /**
     * Single 3 s countdown that showAction starts after dropping the drawer; onFinish slides the
     * drawer back up.
     */
    private CountDownTimer downTimer = new CountDownTimer(3000, 3000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            drawer.slideUp();
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_detail_jy;
    }

    @Override
    protected void onDestroy() {
        // The bus is unregistered and both timers and handler callbacks are cleared before the
        // device is torn down. This keeps subscribers, onFinish and showAction from touching views
        // once the activity is going away.
        EventBus.getDefault().unregister(this);
        if (onlineTimer != null) {
            onlineTimer.cancel();
        }
        downTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        // The listener added in registerDev is removed, then the shared instance created in
        // onCreate is destroyed.
        Constant.mDevice.unRegisterDevListener();
        Constant.mDevice.onDestroy();
        super.onDestroy();
    }


    /**
     * 接收开关机状态
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwtich(CleanSwtichBean bean) {
        // initCleanSwitch treats only a status that prints as "0" as stopped.
        initCleanSwitch(bean.getStatus());
    }
    /**
     * 接收电量状态
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean bean) {
        // Besides updating the label, initPower marks the robot online for onlineTimer.
        initPower(bean.getElectricity());
    }
    /**
     * 接收工作状态
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean bean) {
        // The static Constant.workState is stored before the label is redrawn, so it keeps the
        // same value as the screen.
        Constant.workState = bean.getWorkStatus();
        setWorkState(bean.getWorkStatus());
    }

    /**
     * 当前清扫模式：自动 随机 沿墙 定点 回座
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean bean) {
        setCleanState(bean.getCleanStatus());
        // For find_sta, clean_random or the literal text "null", the arrows keep their normal
        // icons (isShowArrow false). Any other mode, for example clean_auto, greys them. The flag
        // is kept in the field so that setOnline(true) can restore the same look.
        if(bean.getCleanStatus().equals("find_sta") || bean.getCleanStatus().equals("clean_random") || bean.getCleanStatus().equals("null")){
            isShowArrow = false;
            setArrow(isShowArrow);
        }else{
            isShowArrow = true;
            setArrow(isShowArrow);
        }
    }

    /**
     * 故障弹窗
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean bean) {
        // Each FaultBean opens its own new FaultDialog with the bean's text.
        FaultDialog faultDialog = new FaultDialog(JYDeviceDetailActivity.this, bean.getFaultStr());
        faultDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.initD400Map();
        EventBus.getDefault().register(this);
        // initData must run first because devId comes from the intent. The device instance is
        // created from that id, and registerDev and getCommandMsg both need Constant.mDevice.
        initData();
        Constant.mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        registerDev();
        getCommandMsg();
        initKeyboard();
    }

    /**
     * 获取数据
     */
    private void initData() {
        // onDpUpdate and onRemoved compare incoming device ids against this value.
        devId = getIntent().getStringExtra("id");
        isShare = getIntent().getBooleanExtra("isShare", false);
        deviceName = getIntent().getStringExtra("name");
        mTitleBar.setTitle(deviceName);
        mTitleBar.leftExit(this);
        ArrayList<View> views = new ArrayList<>();
        views.add(mapLayout);
        views.add(autoLayout);
        views.add(chargeLayout);
        // These three views are handed to the drawer via setTouchableIds.
        drawer.setTouchableIds(views);
    }

    /**
     * 内部点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_start, R.id.layout_spot, R.id.iv_up, R.id.iv_random, R.id.iv_wall, R.id.layout_map, R.id.iv_auto, R.id.iv_charge, R.id.layout_haocai, R.id.layout_more, R.id.layout_find})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start:
                // isStarting holds the last clean-switch report, so the button toggles: it sends
                // the off command while cleaning and the on command otherwise.
                if (isStarting) {
                    //发送关机指令
                    CommandUtils.pushCleanSwtichOff(this, Constant.mDevice);
                } else {
                    //发送开机指令
                    CommandUtils.pushCleanSwtichOpen(this, Constant.mDevice);
                }
                break;
            case R.id.layout_spot://定点模式
                //发送定点模式指令
                CommandUtils.startClean(Constant.commandMap.get("CLEAN_SOPT").getMethod(), this, Constant.mDevice);
                break;
            case R.id.iv_random://随机模式
                //发送随机模式指令
                CommandUtils.startClean(Constant.commandMap.get("CLEAN_RANDOM").getMethod(), this, Constant.mDevice);
                break;
            case R.id.iv_wall://沿墙模式
                //发送沿墙模式指令
                CommandUtils.startClean(Constant.commandMap.get("CLEAN_WALL").getMethod(), this, Constant.mDevice);
                break;
            case R.id.iv_auto://自动模式
                //发送自动模式指令
                CommandUtils.startClean(Constant.commandMap.get("CLEAN_AUTO").getMethod(), this, Constant.mDevice);
                break;
            case R.id.iv_charge://充电模式
                //发送充电模式指令
                CommandUtils.startClean(Constant.commandMap.get("FIND_STA").getMethod(), this, Constant.mDevice);
                break;
            case R.id.layout_haocai://耗材详情
                // Opens the consumables screen with no extras.
                startActivity(ConsumableActivity.class);
                break;
            case R.id.layout_map://地图管理
                Intent mapIntent = new Intent(this, MapActivity.class);
                // Only the device id is passed to the map screen.
                mapIntent.putExtra("devId", devId);
                startActivity(mapIntent);
                break;
            case R.id.layout_find:
                //发送寻找机器人指令
                HashMap<String, Object> map = new HashMap<>();
                // Builds a one-entry data-point map from the FIND_ROBOT dp id to true and pushes
                // it directly, not through startClean.
                map.put(Constant.commandMap.get("FIND_ROBOT").getDp(), true);
                CommandUtils.pushCommand(this, Constant.mDevice, map);
                break;
            case R.id.layout_more://更多模式
                Intent intent = new Intent(this, DeviceInfoActivity.class);
                intent.putExtra("devId", devId);
                intent.putExtra("devName", deviceName);
                intent.putExtra("isShare", isShare);
                // Request code 1. onActivityResult does not check the code; it only checks for
                // RESULT_OK.
                startActivityForResult(intent, 1);
                break;
            default:
                break;

        }
    }

    /**
     * 主键盘的方向键
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initKeyboard() {
        // Up, left and right are press-and-hold keys: ACTION_DOWN sends the direction and
        // ACTION_UP sends MOVE_STOP. Returning true consumes ACTION_DOWN so the rest of the
        // gesture comes back to this listener. ACTION_CANCEL and moves fall to default and send
        // nothing.
        mIvUp.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    CommandUtils.move(Constant.commandMap.get("FOWARD").getMethod(), JYDeviceDetailActivity.this, Constant.mDevice);
                    break;
                case MotionEvent.ACTION_UP:
                    CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), JYDeviceDetailActivity.this, Constant.mDevice);
                    break;
                default:
                    break;

            }
            return true;
        });
        // Tap-based: one BACKWARD command per click, with no matching MOVE_STOP.
        mIvBack.setOnClickListener(v -> {
            CommandUtils.move(Constant.commandMap.get("BACKWARD").getMethod(), JYDeviceDetailActivity.this, Constant.mDevice);
        });
        mIvLeft.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    CommandUtils.move(Constant.commandMap.get("LEFT").getMethod(), JYDeviceDetailActivity.this, Constant.mDevice);
                    break;
                case MotionEvent.ACTION_UP:
                    CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), JYDeviceDetailActivity.this, Constant.mDevice);
                    break;
                default:
                    break;

            }
            return true;
        });
        mIvRight.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    CommandUtils.move(Constant.commandMap.get("RIGHT").getMethod(), JYDeviceDetailActivity.this, Constant.mDevice);
                    break;
                case MotionEvent.ACTION_UP:
                    CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), JYDeviceDetailActivity.this, Constant.mDevice);
                    break;
                default:
                    break;

            }
            return true;
        });
    }

    /**
     * 注册设备监听
     */
    private void registerDev() {
        //注册设备事件监听
        Constant.mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Updates for other device ids are ignored. This device's raw data-point JSON
                // string goes to CommandUtils.parseCommand.
                if (devId.equals(JYDeviceDetailActivity.this.devId)) {
                    CommandUtils.parseCommand(dpStr);
                }
            }

            @Override
            public void onRemoved(String devId) {
                Log.i("Kai", "onRemoved----" + devId);
                // A RemoveDeviceBean is posted for any removed id before the id check. Only this
                // device's removal shows the toast and closes the screen.
                EventBus.getDefault().post(new RemoveDeviceBean());
                //当前设备被移除
                if (devId.equals(JYDeviceDetailActivity.this.devId)) {
                    showOneToast(getResources().getString(R.string.device_remove));
                    finishActivity();
                }
            }

            @Override

            public void onStatusChanged(String devId, boolean online) {
                Log.i("Kai", "onStatusChanged----" + devId + "----" + online);
                // Kept in the field too, so the online timer's later verdict follows this report.
                isOnline = online;
                // The new status is also applied at once, without waiting for onlineTimer.
                setOnline(online);

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                // Network and info changes are only logged and do not change the screen.
                Log.i("Kai", "onNetworkStatusChanged----" + devId + "-----" + status);
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                Log.i("Kai", "onDevInfoUpdate----" + devId);
            }
        });
    }

    private void initCleanSwitch(Object cleanSwtich) {
        // String.valueOf lets the status be a number, boolean or string. Only text exactly equal
        // to "0" means stopped; any other text, for example "1", shows the pause icon and marks
        // cleaning.
        if (String.valueOf(cleanSwtich).equals("0")) {
            mIvStart.setImageResource(R.drawable.ic_start);
            isStarting = false;
        } else {
            mIvStart.setImageResource(R.drawable.ic_pause);
            isStarting = true;
        }
    }

    private void initPower(int electricity) {
        // An electricity report is a sign of life that onlineTimer checks.
        isOnline = true;
        // For example, 85 shows "电量: 85%". The value is shown as received, with no range check.
        mTvPower.setText("电量: " + electricity + "%");

    }



    /**
     * 设置工作状态
     *
     * @param stateStr
     */
    private void setWorkState(String stateStr) {
        // The charging states also highlight the charge key, while CHARG_COMP and unknown values
        // clear every mode icon. SLEEP, HALTING, CLEANING and CLEAN_COMP leave the icons as the
        // last clean-status event set them. A missing dp read in getCommandMsg arrives as "null"
        // and shows the unknown text.
        switch (stateStr) {
            case "SLEEP":
                mTvWorkState.setText(R.string.clean_mode_sleep);
                break;
            case "HALTING":
                mTvWorkState.setText(R.string.clean_mode_wait);
                break;
            case "CLEANING":
                mTvWorkState.setText(R.string.clean_mode_cleaning);
                break;
            case "CLEAN_COMP":
                mTvWorkState.setText(R.string.clean_mode_clean_finsh);
                break;
            case "FIND_STA":
                mTvWorkState.setText(R.string.clean_mode_clean_find_sta);
                setWorkIcon(WORK_STATE_RECHARGE);
                break;
            case "CHARGING_STA":
                mTvWorkState.setText(R.string.clean_mode_clean_charging_sta);
                setWorkIcon(WORK_STATE_RECHARGE);
                break;
            case "CHARGING_DC":
                mTvWorkState.setText(R.string.clean_mode_clean_charging_dc);
                setWorkIcon(WORK_STATE_RECHARGE);
                break;
            case "CHARG_COMP":
                mTvWorkState.setText(R.string.clean_mode_clean_charging_finish);
                setWorkIcon(-1);
                break;
            default:
                mTvWorkState.setText(R.string.clean_mode_unkonwn);
                setWorkIcon(-1);
                break;
        }
    }

    /**
     * 设置中间清扫方式选择
     *
     * @param stateStr
     */
    private void setCleanState(String stateStr) {
        // Each known mode highlights its key; "null" and any unlisted mode clear all five.
        switch (stateStr) {
            case "clean_auto":
                setWorkIcon(WORK_STATE_AUTO);
                break;
            case "clean_random":
                setWorkIcon(WORK_STATE_RANDOM);
                break;
            case "clean_wall":
                setWorkIcon(WORK_STATE_WALL);
                break;
            case "clean_spot":
                setWorkIcon(WORK_STATE_SPOT);
                break;
            case "find_sta":
                setWorkIcon(WORK_STATE_RECHARGE);
                break;
            case "null":
                setWorkIcon(-1);
                break;
            default:
                setWorkIcon(-1);
                break;
        }
    }

    /**
     * 选择工作模式
     *
     * @param state
     */
    private void setWorkIcon(int state) {
        //全部清空
        mIvCharege.setImageResource(R.drawable.ic_recharge);
        // Resetting all five first means each call leaves exactly one mode icon highlighted, or
        // none for -1.
        mIvAuto.setImageResource(R.drawable.ic_auto);
        mIvRandom.setImageResource(R.drawable.ic_randon);
        mIvSpot.setImageResource(R.drawable.ic_spot);
        mIvWall.setImageResource(R.drawable.ic_wall);

        //然后选择位置
        switch (state) {
            case WORK_STATE_RECHARGE://充电
                mIvCharege.setImageResource(R.drawable.ic_recharge_select);
                break;
            case WORK_STATE_AUTO://自动
                mIvAuto.setImageResource(R.drawable.ic_auto_select);
                break;
            case WORK_STATE_RANDOM://随机
                mIvRandom.setImageResource(R.drawable.ic_randon_select);
                break;
            case WORK_STATE_WALL://沿墙
                mIvWall.setImageResource(R.drawable.ic_wall_select);
                break;
            case WORK_STATE_SPOT://定点
                mIvSpot.setImageResource(R.drawable.ic_spot_select);
                break;
            default:
                break;

        }
    }

    /**
     * 设置方向键图标，true 时置灰
     *
     * @param isShow
     */
    private void setArrow(boolean isShow) {
        // Only the icons change. The touch and click listeners on the arrows keep sending commands
        // whichever look is shown.
        if (isShow) {
            mIvUp.setImageResource(R.drawable.ic_dir_up_gray);
            mIvLeft.setImageResource(R.drawable.ic_dir_left_gray);
            mIvRight.setImageResource(R.drawable.ic_dir_right_gray);
            mIvBack.setImageResource(R.drawable.ic_dir_back_gray);
        } else {
            mIvUp.setImageResource(R.drawable.ic_dir_forward);
            mIvLeft.setImageResource(R.drawable.ic_dir_left);
            mIvRight.setImageResource(R.drawable.ic_dir_right);
            mIvBack.setImageResource(R.drawable.ic_dir_back);
        }
    }

    /**
     * 接收修改后的设备名称
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A RESULT_OK result is expected to carry a "name" extra,
        // which becomes the new title.
        if (resultCode == RESULT_OK) {
            deviceName = data.getStringExtra("name");
            mTitleBar.setTitle(deviceName);
        }
    }


    /**
     * 获取设备id的状态
     */
    private void getCommandMsg() {
        try {
            // showAction runs 1 s later on mHandler, after the layout is up.
            mHandler.postDelayed(() -> showAction(), 1000);
            //获取工作状态
            String work_status = String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("WORK_STATUS").getDp()));
            //设置工作状态
            setWorkState(work_status);
            //获取升级信息
            getOTAMsg();
            //获取故障信息
            String fault = CommandUtils.getMsgByFault(this, String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("FAULT").getDp())));
            // getMsgByFault turns the FAULT dp value into text. A dialog opens only when that text
            // differs from the fault_none string.
            if (!fault.equals(getResources().getString(R.string.fault_none))) {
                FaultDialog faultDialog = new FaultDialog(this, fault);
                faultDialog.show();
            }
            //获取设备各项状态

            List<String> list = new ArrayList<>();
            // Asks the device for these four data points. IResultCallback.onSuccess takes no
            // arguments, so it only confirms the request, not the values.
            list.add(Constant.commandMap.get("ELECTRICITY").getDp());
            list.add(Constant.commandMap.get("CLEAN_AUTO").getDp());
            list.add(Constant.commandMap.get("CLEAN_SWITCH").getDp());
            list.add(Constant.commandMap.get("WORK_STATUS").getDp());

            Constant.mDevice.getDpList(list, new IResultCallback() {
                @Override
                public void onError(String errCode, String errMsg) {
                    showOneToast("getDpError:" + errCode + "----" + errMsg);
                }

                @Override
                public void onSuccess() {

                    Log.i("Kai", "获取状态成功");
                }
            });
            // The 3 s online window counts from here. An electricity or online status report
            // within it makes onFinish show the online state.
            onlineTimer.start();

        } catch (Exception e) {
            // An exception in any step above skips the steps after it, so onlineTimer may not be
            // started and the screen keeps its initial look.
            e.printStackTrace();
        }
    }

    /**
     * 获取升级信息
     */
    private void getOTAMsg() {
        // Shared devices skip the firmware query entirely.
        if (!isShare) {
            //获取升级信息
            ITuyaOta iTuyaOta = TuyaHomeSdk.newOTAInstance(devId);
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    //存在 0 WIFI 1 MCU
                    for (int i = 0; i < list.size(); i++) {
                        // Index 0 is labelled as the WiFi module and every later index as MCU.
                        // Status 1 opens the update dialog and status 2 shows a toast; both stop
                        // the loop, and other statuses move on. For example, with statuses [0, 1]
                        // the second entry opens the dialog with the MCU label.
                        UpgradeInfoBean upgradeInfoBean = list.get(i);
                        if (upgradeInfoBean.getUpgradeStatus() == 1) {
                            //升级状态为 1 时展示升级对话框
                            String name;
                            if (i == 0) {
                                name = getResources().getString(R.string.wifi_module) + upgradeInfoBean.getDesc();
                            } else {
                                name = getResources().getString(R.string.mcu_module) + upgradeInfoBean.getDesc();
                            }
                            OTAUpdateDialog updateDialog = new OTAUpdateDialog(JYDeviceDetailActivity.this, iTuyaOta, name, upgradeInfoBean.getUpgradeType());
                            updateDialog.show();
                            return;
                        } else if (upgradeInfoBean.getUpgradeStatus() == 2) {
                            //升级状态为 2 时提示
                            showOneToast(R.string.ota_tips2);
                            return;
                        }

                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    // On failure, any waiting dialog is dismissed and the SDK's message text is
                    // shown as a toast.
                    dismissWaitingDialog();
                    showOneToast(s1);
                }
            });
        }
    }

    private void setOnline(boolean isOnline) {
        // Going online rebuilds the start icon from isStarting and the arrows from isShowArrow, so
        // states learned while offline are shown. The power and work-state labels cleared below
        // stay blank until the next report.
        if (isOnline) {
            offlineView.setVisibility(View.GONE);

            if (isStarting) {
                mIvStart.setImageResource(R.drawable.ic_pause);
            } else {
                mIvStart.setImageResource(R.drawable.ic_start);
            }
            mIvCharege.setAlpha(1.0f);
            mIvAuto.setAlpha(1.0f);
            mIvSpot.setAlpha(1.0f);
            mIvWall.setAlpha(1.0f);
            mIvRandom.setAlpha(1.0f);

            mIvMore.setAlpha(1.0f);
            mIvHaocai.setAlpha(1.0f);
            mIvMap.setAlpha(1.0f);
            mIvFind.setAlpha(1.0f);

            mTvRandom.setAlpha(1.0f);
            mTvWall.setAlpha(1.0f);
            mTvHaocai.setAlpha(1.0f);
            mTvSpot.setAlpha(1.0f);
            mTvFind.setAlpha(1.0f);

            mTvMore.setAlpha(1.0f);
            mTvMap.setAlpha(1.0f);
            mTvAuto.setAlpha(1.0f);
            mTvRecharge.setAlpha(1.0f);
            setArrow(isShowArrow);
        } else {
            offlineView.setVisibility(View.VISIBLE);
            // Going offline greys the start key and all four arrows whatever their state, and dims
            // the other controls to 30% alpha.
            mIvStart.setImageResource(R.drawable.ic_start_gray);
            mIvUp.setImageResource(R.drawable.ic_dir_up_gray);
            mIvBack.setImageResource(R.drawable.ic_dir_back_gray);
            mIvLeft.setImageResource(R.drawable.ic_dir_left_gray);
            mIvRight.setImageResource(R.drawable.ic_dir_right_gray);

            mIvCharege.setAlpha(0.3f);
            mIvAuto.setAlpha(0.3f);
            mIvSpot.setAlpha(0.3f);
            mIvWall.setAlpha(0.3f);
            mIvRandom.setAlpha(0.3f);

            mIvMore.setAlpha(0.3f);
            mIvHaocai.setAlpha(0.3f);
            mIvMap.setAlpha(0.3f);
            mIvFind.setAlpha(0.3f);
            mTvWorkState.setText(R.string.offline);
            mTvPower.setText("电量:--");

            mTvRandom.setAlpha(0.3f);
            mTvWall.setAlpha(0.3f);
            mTvHaocai.setAlpha(0.3f);
            mTvSpot.setAlpha(0.3f);
            mTvFind.setAlpha(0.3f);

            mTvMore.setAlpha(0.3f);
            mTvMap.setAlpha(0.3f);
            mTvAuto.setAlpha(0.3f);
            mTvRecharge.setAlpha(0.3f);
        }
    }


    private void showAction() {
        // The package code saved under "TOAST_VERSION" is compared with the current one. On the
        // first launch, or after the code changes, the drawer drops down, the new code is saved
        // and downTimer slides it up 3 s later. After that, later launches with the same code do
        // nothing here.
        String mToastContent = PrefUtil.getDefault().getString("TOAST_VERSION", "");
        String mPacketCode = CommonUtils.packageCode(this);
        if (!mPacketCode.equals(mToastContent)) {
            drawer.dropDown();
            PrefUtil.getDefault().saveString("TOAST_VERSION", mPacketCode);
            downTimer.start();
            return;
        }
    }


}

/*
 * Remote-control screen for a cleaning robot: four direction pads drive it while pressed, a start
 * button toggles cleaning, and a three-column grid of tiles starts cleaning modes, locates the
 * robot or the charging station, and opens pickers for fan, water and pressure. State comes first
 * from the cached dps in Constant.deviceBean through getState, then from EventBus events delivered
 * on the main thread. Every handler updates the shared fields (isStarting, curIndex, fanLevel,
 * waterLevel, hasWater, pressureState) and then rebuilds the whole tile list through
 * initCommandList. Whether Constant.curPid is in D900List or D300List decides how reported values
 * are parsed and which tiles appear. initRecyclerView has to run before getState, because every
 * rebuild pushes the list into mAdapter.
 */
package com.lorvirex.aiot.solista.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.CtrlDeviceAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.CleanStatusBean;
import com.lorvirex.aiot.solista.bean.CleanSwtichBean;
import com.lorvirex.aiot.solista.bean.CommandItem;
import com.lorvirex.aiot.solista.bean.FanStatusBean;
import com.lorvirex.aiot.solista.bean.PressureBean;
import com.lorvirex.aiot.solista.bean.WaterStatusBean;
import com.lorvirex.aiot.solista.bean.WorkStatusBean;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.PathOnTouchListener;
import com.lorvirex.aiot.solista.widget.WheelPickerDialog;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 控制设备界面
 */
public class ControlDeviceActivity extends BaseActivity {


    /**
     * These views are used directly after super.onCreate in onCreate, so the layout binding has to
     * be complete by the time it returns.
     */
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The four direction pads each get a PathOnTouchListener in setPath, built from the matching
     * point array below.
     */
    @BindView(R.id.btn_up)
    ImageView mIvUp;
    @BindView(R.id.btn_down)
    ImageView mIvDown;
    @BindView(R.id.btn_left)
    ImageView mIvLeft;
    @BindView(R.id.btn_right)
    ImageView mIvRight;
    /**
     * initCleanSwitch swaps this button's background between the start and pause drawables to
     * match isStarting.
     */
    @BindView(R.id.btn_start)
    ImageView mIvStart;
    /**
     * Receives a fresh tile list through setNewData on every rebuild, and supplies the tapped
     * CommandItem by position in the click listener.
     */
    CtrlDeviceAdapter mAdapter;
    /**
     * Each picker dialog is built on first use and then reused, so its listener and item array are
     * fixed at that first creation.
     */
    private WheelPickerDialog mWindPowerDialog;
    private WheelPickerDialog mWaterDialog;
    /**
     * Only one list instance is ever used: initCommandList clears and refills it in place, then
     * hands that same object back to the adapter.
     */
    private ArrayList<CommandItem> commandList = new ArrayList<>();
    /**
     * Index of the highlighted mode tile: 0 auto, 1 random, 2 spot, 3 wall, 4 find station, -1
     * none. Status handlers pass it back into initCommandList so that fan, water or pressure
     * updates keep the current highlight.
     */
    private int curIndex = -1;
    /**
     * Only 1 to 3 choose a fan icon; for any other value the fan tile is left out entirely.
     */
    private int fanLevel = 1;
    /**
     * Only used for D900 devices, and only 1 to 3 produce a water tile.
     */
    private int waterLevel = 1;
    /**
     * True while the device reports cleaning switched on. It decides both the start button's next
     * command and whether a mode tile stops cleaning or starts a new mode.
     */
    private boolean isStarting;
    // 水箱是否有水
    private boolean hasWater = false;
    // 加强拖地状态
    private boolean pressureState = false;
    /**
     * Picker for the mop pressure setting, created lazily like the two dialogs above.
     */
    private WheelPickerDialog mPressureDialog;

    /**
     * Point lists handed to PathOnTouchListener, one per direction image, where each inner pair is
     * an x,y vertex of that pad's touch outline.
     */
    private float[][] upPath = new float[][]{
            {27.966797f, 96.95703f}, {147.97046f, 230.90234f}, {205.97827f, 209.92578f},
            {260.95386f, 233.94922f}, {397.96436f, 93.91016f}, {281.94873f, 24.945312f}, {119.95532f, 28.929688f},
    };
    private float[][] downPath = new float[][]{
            {147.97046f, 16.914062f}, {3.9726562f, 160.9375f}, {123.97632f, 232.89062f},
            {212.96558f, 235.9375f}, {301.95483f, 222.92969f}, {397.96436f, 163.92578f}, {267.97412f, 12.9296875f},
            {209.96631f, 47.910156f}, {150.96973f, 16.914062f},
    };
    private float[][] rightPath = new float[][]{
            {12.9748535f, 161.92188f}, {36.968994f, 216.9414f}, {8.953857f, 264.9297f},
            {149.9524f, 405.90625f}, {218.9685f, 288.89453f}, {224.96704f, 148.91406f}, {145.96436f, 21.941406f},
            {8.953857f, 154.94922f},
    };
    private float[][] leftPath = new float[][]{
            {86.971924f, 14.910156f}, {31.963379f, 106.90234f}, {4.9699707f, 202.9375f},
            {79.98462f, 408.89453f}, {230.96973f, 281.92188f}, {196.95605f, 206.92188f}, {234.95776f, 161.92188f},
            {93.95923f, 21.941406f}
    };
    /**
     * Key under which the chosen cleaning mode is stored in Constant.cleanModeData.
     */
    private String devId;


    /**
     * EventBus is registered before the initial state is read, and the adapter is created before
     * getState, because getState's rebuilds call mAdapter.setNewData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mTitleBar.leftExit(this);

        // Read once here and used only when saving the selected cleaning mode.
        devId = getIntent().getStringExtra("devId");
        initRecyclerView();
        // 获取状态
        getState();
        // 手动
        setPath();
    }

    /**
     * Every pad sends its direction command on touch down and MOVE_STOP on touch up, so the robot
     * moves only while a pad is held. Each key has to be present in Constant.commandMap, or
     * getMethod is called on null.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setPath() {
        mIvUp.setOnTouchListener(new PathOnTouchListener(upPath) {
            @Override
            protected void onTouchDown() {
                CommandUtils.move(Constant.commandMap.get("FOWARD").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }

            @Override
            protected void onTouchUp() {
                CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }
        });
        mIvDown.setOnTouchListener(new PathOnTouchListener(downPath) {
            @Override
            protected void onTouchDown() {
                CommandUtils.move(Constant.commandMap.get("BACKWARD").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }

            @Override
            protected void onTouchUp() {
                CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }
        });
        mIvLeft.setOnTouchListener(new PathOnTouchListener(leftPath) {
            @Override
            protected void onTouchDown() {
                CommandUtils.move(Constant.commandMap.get("LEFT").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }

            @Override
            protected void onTouchUp() {
                CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }
        });
        mIvRight.setOnTouchListener(new PathOnTouchListener(rightPath) {
            @Override
            protected void onTouchDown() {
                CommandUtils.move(Constant.commandMap.get("RIGHT").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }

            @Override
            protected void onTouchUp() {
                CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }
        });
    }

    /**
     * Layout that provides every view bound above.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_ctrl_device;
    }

    /**
     * Unregisters to match the registration in onCreate; without this, EventBus would keep the
     * destroyed activity and keep calling its handlers.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwtich(CleanSwtichBean cleanSwtichBean) {

        // The status is passed on as an Object because its shape differs by product family;
        // initCleanSwitch converts it to a string.
        initCleanSwitch(cleanSwtichBean.getStatus());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWindPower(FanStatusBean fanStatusBean) {

        // Raw fan value from the event; initWindPower maps it to a level and rebuilds the tiles.
        initWindPower(fanStatusBean.getFanStatus());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterStatus(WaterStatusBean waterStatusBean) {
        // Ignored unless the current pid is in D900List; that check happens inside initWaterState.
        initWaterState(waterStatusBean.getWaterStatus());
    }

    /**
     * 加强拖地
     *
     * @param pressureBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPressureState(PressureBean pressureBean) {
        // The pressure value is a bit field that carries both the pressure flag and the
        // tank-has-water flag.
        initPressureState(pressureBean.getPressure());
    }

    /**
     * 清扫开关状态，更新开始/暂停按钮
     */
    private void initCleanSwitch(Object status) {
        // 开始/暂停
        if (Constant.D900List.contains(Constant.curPid)) {
            // D900 devices report a boolean. Boolean.valueOf is true only for "true" in any letter
            // case, so "false", "null" or any other text shows the start icon.
            if (!Boolean.valueOf(String.valueOf(status))) {
                mIvStart.setBackgroundResource(R.drawable.start_btn);
                isStarting = false;
            } else {
                mIvStart.setBackgroundResource(R.drawable.pause_btn);
                isStarting = true;
            }
        } else {
            // Other families report a code where only "0" means stopped; any other string,
            // including "null" for a missing dp, shows the pause icon.
            if (String.valueOf(status).equals("0")) {
                mIvStart.setBackgroundResource(R.drawable.start_btn);
                isStarting = false;
            } else {
                mIvStart.setBackgroundResource(R.drawable.pause_btn);
                isStarting = true;
            }
        }
    }

    /**
     * The start button is a toggle: it sends switch-off while cleaning is on and switch-open
     * otherwise. isStarting changes only when a clean-switch status comes back, not here.
     */
    @OnClick(R.id.btn_start)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (isStarting) {
                    CommandUtils.pushCleanSwtichOff(ControlDeviceActivity.this, Constant.mDevice);
                } else {
                    CommandUtils.pushCleanSwtichOpen(ControlDeviceActivity.this, Constant.mDevice);
                }
                break;
        }
    }

    /**
     * D900 reports "2", "3" or "4", and other families report names; both are mapped to levels 1
     * to 3. For example, "3" on a D900 gives fanLevel 2 and the fan_2 icon. Any unmatched value
     * leaves fanLevel as it was.
     */
    private void initWindPower(String windPower) {
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (windPower) {
                case "2":
                    fanLevel = 1;
                    break;
                case "3":
                    fanLevel = 2;
                    break;
                case "4":
                    fanLevel = 3;
                    break;
            }
        } else {
            switch (windPower) {
                case "FANHALTING":
                    fanLevel = 1;
                    break;
                case "FANNORAM":
                    fanLevel = 2;
                    break;
                case "FANMAX":
                    fanLevel = 3;
                    break;
            }
        }
        // Rebuilds with curIndex so the highlighted mode tile survives the fan update.
        initCommandList(commandList, curIndex);
    }

    /**
     * For pids outside D900List the value is ignored and no rebuild happens.
     */
    private void initWaterState(String status) {

        if (Constant.D900List.contains(Constant.curPid)) {
            // 水箱水量
            switch (status) {
                // Same "2" to "4" mapping as the D900 fan: for example "4" gives waterLevel 3, and
                // unmatched values keep the previous level.
                case "2":
                    waterLevel = 1;
                    break;
                case "3":
                    waterLevel = 2;
                    break;
                case "4":
                    waterLevel = 3;
                    break;
            }
            initCommandList(commandList, curIndex);
        }

    }

    /**
     * Only D900 devices use this. For example, status 3 sets both flags true, 2 gives pressure off
     * with water present, and 0 clears both.
     */
    private void initPressureState(int status) {
        // 加强拖地
        if (Constant.D900List.contains(Constant.curPid)) {


            // bit0：加强拖地开启
            if ((status & 0x01) == 0x01) {
                pressureState = true;
            } else {
                pressureState = false;
            }
            // bit1：水箱有水
            if ((status & 0x02) == 0x02) {
                hasWater = true;
            } else {
                hasWater = false;
            }
            // Rebuilt because hasWater and pressureState decide which of the last tiles appear.
            initCommandList(commandList, curIndex);
        }

    }


    private void initRecyclerView() {
        // Three columns, with spacing taken from the two dimension resources.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        RecyclerViewUtil.addSpaceByRes(mRecyclerView, gridLayoutManager, R.dimen.ctrl_grid_width, R.dimen.ctrl_grid_height);
        mAdapter = new CtrlDeviceAdapter();
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The first build highlights nothing; getState runs right after and sets the real index.
        initCommandList(commandList, -1);
        // Taps are dispatched by comparing the tile's name with string resources, so a tile's
        // label text has to match its resource exactly for it to do anything.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CtrlDeviceAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, CtrlDeviceAdapter.ViewHolder holder, int position) {
                CommandItem item = mAdapter.getItem(position);
                if (item.getName().equals(getResources().getString(R.string.ctrl_clean_auto))) {
                    // For each mode tile, a tap while cleaning only switches cleaning off; a tap
                    // while idle starts that mode and stores it for this device.
                    if (isStarting) {
                        CommandUtils.pushCleanSwtichOff(ControlDeviceActivity.this, Constant.mDevice);
                    } else {
                        CommandUtils.startClean(Constant.commandMap.get("CLEAN_AUTO").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                        // Records the mode under devId and then saves the whole map, so the choice
                        // persists per device.
                        Constant.cleanModeData.put(devId, Constant.commandMap.get("CLEAN_AUTO").getMethod());
                        CommonUtils.saveCleanModel(Constant.cleanModeData);
                    }
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_clean_random))) {
                    if (isStarting) {
                        CommandUtils.pushCleanSwtichOff(ControlDeviceActivity.this, Constant.mDevice);
                    } else {
                        CommandUtils.startClean(Constant.commandMap.get("CLEAN_RANDOM").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                        Constant.cleanModeData.put(devId, Constant.commandMap.get("CLEAN_RANDOM").getMethod());
                        CommonUtils.saveCleanModel(Constant.cleanModeData);
                    }
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_clean_spot))) {
                    if (isStarting) {
                        CommandUtils.pushCleanSwtichOff(ControlDeviceActivity.this, Constant.mDevice);
                    } else {
                        CommandUtils.startClean(Constant.commandMap.get("CLEAN_SOPT").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                        Constant.cleanModeData.put(devId, Constant.commandMap.get("CLEAN_SOPT").getMethod());
                        CommonUtils.saveCleanModel(Constant.cleanModeData);
                    }
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_clean_wall))) {
                    if (isStarting) {
                        CommandUtils.pushCleanSwtichOff(ControlDeviceActivity.this, Constant.mDevice);
                    } else {
                        CommandUtils.startClean(Constant.commandMap.get("CLEAN_WALL").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                        Constant.cleanModeData.put(devId, Constant.commandMap.get("CLEAN_WALL").getMethod());
                        CommonUtils.saveCleanModel(Constant.cleanModeData);
                    }
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_find_robbot))) {  //寻找
                    // Unlike the other tiles, this sets the FIND_ROBOT dp to true directly through
                    // pushCommand instead of sending a method.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(Constant.commandMap.get("FIND_ROBOT").getDp(), true);
                    CommandUtils.pushCommand(ControlDeviceActivity.this, Constant.mDevice, map);
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_find_sta))) {
                    // Not gated by isStarting and not stored in cleanModeData, unlike the four
                    // mode tiles.
                    CommandUtils.startClean(Constant.commandMap.get("FIND_STA").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (item.getName().equals(getResources().getString(R.string.fan_level))) {
                    // Opens a picker; the fan tile's icon changes only later, when a FanStatusBean
                    // arrives.
                    showFanDialog();
                } else if (item.getName().equals(getResources().getString(R.string.water_level))) {
                    showWaterDialog();
                } else if (item.getName().equals(getResources().getString(R.string.pressure_state))) {
                    showPressureDialog();
                }
            }
        });
    }


    /**
     * Sets curIndex first so later status rebuilds reuse the same highlight, then clears and
     * refills the shared list. For D900, with a non-special pid, index 2, fanLevel 3, hasWater
     * true, waterLevel 1 and pressureState false, the result is nine tiles: auto, random, spot
     * (pressed), wall, station, robot, fan_3, water_1 and pressure_close.
     */
    private ArrayList<CommandItem> initCommandList(ArrayList<CommandItem> list, int index) {
        curIndex = index;
        list.clear();
        if (Constant.D900List.contains(Constant.curPid)) {
            if (index == 0) {
                list.add(new CommandItem(R.drawable.clean_mode_auto_icon_press, getResources().getString(R.string.ctrl_clean_auto)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_auto_icon, getResources().getString(R.string.ctrl_clean_auto)));
            }
            if (index == 1) {
                list.add(new CommandItem(R.drawable.clean_mode_random_icon_press, getResources().getString(R.string.ctrl_clean_random)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_random_icon, getResources().getString(R.string.ctrl_clean_random)));
            }
            if (index == 2) {
                list.add(new CommandItem(R.drawable.clean_mode_spot_icon_press, getResources().getString(R.string.ctrl_clean_spot)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_spot_icon, getResources().getString(R.string.ctrl_clean_spot)));
            }
            if (index == 3) {
                list.add(new CommandItem(R.drawable.clean_mode_wall_icon_press, getResources().getString(R.string.ctrl_clean_wall)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_wall_icon, getResources().getString(R.string.ctrl_clean_wall)));
            }
            // Index 4 gives the station tile its charging icon instead of a pressed variant.
            if (index == 4) {
                list.add(new CommandItem(R.drawable.lightning_ing_icon, getResources().getString(R.string.ctrl_find_sta)));
            } else {
                list.add(new CommandItem(R.drawable.lightning_icon, getResources().getString(R.string.ctrl_find_sta)));
            }
            list.add(new CommandItem(R.drawable.find_robbot_icon, getResources().getString(R.string.ctrl_find_robbot)));
            switch (fanLevel) {
                case 1:
                    list.add(new CommandItem(R.drawable.fan_1_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 2:
                    list.add(new CommandItem(R.drawable.fan_2_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 3:
                    list.add(new CommandItem(R.drawable.fan_3_icon, getResources().getString(R.string.fan_level)));
                    break;
            }
            // The water tile appears here only when bit 1 of the pressure value reported water in
            // the tank.
            if (hasWater) {
                switch (waterLevel) {
                    case 1:
                        list.add(new CommandItem(R.drawable.water_1_icon, getResources().getString(R.string.water_level)));
                        break;
                    case 2:
                        list.add(new CommandItem(R.drawable.water_2_icon, getResources().getString(R.string.water_level)));
                        break;
                    case 3:
                        list.add(new CommandItem(R.drawable.water_3_icon, getResources().getString(R.string.water_level)));
                        break;
                }
            }
            // For the two pids named here a water item takes the place of the pressure item,
            // unless the tank's water item above is already shown.
            if (!Constant.curPid.equals("aaphkejk50gag4hn") && !Constant.curPid.equals("jv9ee1wchzyirfdn")) {
                if (pressureState) {
                    list.add(new CommandItem(R.drawable.pressure_open, getResources().getString(R.string.pressure_state)));
                } else {
                    list.add(new CommandItem(R.drawable.pressure_close, getResources().getString(R.string.pressure_state)));
                }
            } else if (!hasWater) {
                switch (waterLevel) {
                    case 1:
                        list.add(new CommandItem(R.drawable.water_1_icon, getResources().getString(R.string.water_level)));
                        break;
                    case 2:
                        list.add(new CommandItem(R.drawable.water_2_icon, getResources().getString(R.string.water_level)));
                        break;
                    case 3:
                        list.add(new CommandItem(R.drawable.water_3_icon, getResources().getString(R.string.water_level)));
                        break;
                }
            }

        } else if (Constant.D300List.contains(Constant.curPid)) {
            if (index == 0) {
                list.add(new CommandItem(R.drawable.clean_mode_auto_icon_press, getResources().getString(R.string.ctrl_clean_auto)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_auto_icon, getResources().getString(R.string.ctrl_clean_auto)));
            }
            if (index == 2) {
                list.add(new CommandItem(R.drawable.clean_mode_spot_icon_press, getResources().getString(R.string.ctrl_clean_spot)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_spot_icon, getResources().getString(R.string.ctrl_clean_spot)));
            }
            if (index == 3) {
                list.add(new CommandItem(R.drawable.clean_mode_wall_icon_press, getResources().getString(R.string.ctrl_clean_wall)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_wall_icon, getResources().getString(R.string.ctrl_clean_wall)));
            }
            if (index == 4) {
                list.add(new CommandItem(R.drawable.lightning_ing_icon, getResources().getString(R.string.ctrl_find_sta)));
            } else {
                list.add(new CommandItem(R.drawable.lightning_icon, getResources().getString(R.string.ctrl_find_sta)));
            }
            list.add(new CommandItem(R.drawable.find_robbot_icon, getResources().getString(R.string.ctrl_find_robbot)));
            switch (fanLevel) {
                case 1:
                    list.add(new CommandItem(R.drawable.fan_1_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 2:
                    list.add(new CommandItem(R.drawable.fan_2_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 3:
                    list.add(new CommandItem(R.drawable.fan_3_icon, getResources().getString(R.string.fan_level)));
                    break;
            }
        } else {
            if (index == 0) {
                list.add(new CommandItem(R.drawable.clean_mode_auto_icon_press, getResources().getString(R.string.ctrl_clean_auto)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_auto_icon, getResources().getString(R.string.ctrl_clean_auto)));
            }
            if (index == 1) {
                list.add(new CommandItem(R.drawable.clean_mode_random_icon_press, getResources().getString(R.string.ctrl_clean_random)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_random_icon, getResources().getString(R.string.ctrl_clean_random)));
            }
            if (index == 2) {
                list.add(new CommandItem(R.drawable.clean_mode_spot_icon_press, getResources().getString(R.string.ctrl_clean_spot)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_spot_icon, getResources().getString(R.string.ctrl_clean_spot)));
            }
            if (index == 3) {
                list.add(new CommandItem(R.drawable.clean_mode_wall_icon_press, getResources().getString(R.string.ctrl_clean_wall)));
            } else {
                list.add(new CommandItem(R.drawable.clean_mode_wall_icon, getResources().getString(R.string.ctrl_clean_wall)));
            }
            if (index == 4) {
                list.add(new CommandItem(R.drawable.lightning_ing_icon, getResources().getString(R.string.ctrl_find_sta)));
            } else {
                list.add(new CommandItem(R.drawable.lightning_icon, getResources().getString(R.string.ctrl_find_sta)));
            }
            list.add(new CommandItem(R.drawable.find_robbot_icon, getResources().getString(R.string.ctrl_find_robbot)));
            switch (fanLevel) {
                case 1:
                    list.add(new CommandItem(R.drawable.fan_1_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 2:
                    list.add(new CommandItem(R.drawable.fan_2_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 3:
                    list.add(new CommandItem(R.drawable.fan_3_icon, getResources().getString(R.string.fan_level)));
                    break;
            }
        }
        // The same list object is passed in on every call, so the adapter always holds commandList
        // itself.
        mAdapter.setNewData(list);
        return list;
    }

    /**
     * Reads the cached dps. String.valueOf turns an absent dp into "null", which each parser
     * treats as its default or unmatched case.
     */
    private void getState() {
        initCleanSwitch(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_SWITCH").getDp())));
        initWindPower(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("FAN_NORMAL").getDp())));
        // The CLEAN_WALL dp is the one read as the current mode, which setCleanState turns into a
        // tile index.
        setCleanState(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_WALL").getDp())));
        List<String> dpList = new ArrayList<>();
        // This pid is checked before the D900 branch, so it reads and requests only the water dp,
        // not pressure.
        if (Constant.curPid.equals("jv9ee1wchzyirfdn")) {
            initWaterState(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("WATER_NORNAL").getDp())));
            dpList.add(Constant.commandMap.get("WATER_NORNAL").getDp());
        } else if (Constant.D900List.contains(Constant.curPid)) {
            initWaterState(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("WATER_NORNAL").getDp())));
            // Integer.parseInt throws NumberFormatException if this dp is absent or not numeric,
            // for example "null".
            initPressureState(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("PRESSURE_STATE_OFF").getDp()))));

            dpList.add(Constant.commandMap.get("WATER_NORNAL").getDp());
            dpList.add(Constant.commandMap.get("PRESSURE_STATE_OPEN").getDp());
        }
        // A refresh is requested only when there are dps to fetch. An error shows as a toast,
        // while success is only logged and the callback reads no values.
        if (dpList.size() != 0) {
            Constant.mDevice.getDpList(dpList, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    showOneToast(CommonUtils.getErrorStr(code, error));
                }

                @Override
                public void onSuccess() {
                    Log.i("Jim", "获取状态成功");
                }
            });
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean cleanStatusBean) {
        // Applies each reported cleaning mode as soon as it arrives, through the same mapping used
        // at startup.
        setCleanState((cleanStatusBean.getCleanStatus()));
    }

    private void setCleanState(String cleanStatus) {
        //自动清扫 随机清扫 定点清扫 墙边清扫
        if (Constant.D900List.contains(Constant.curPid)) {
            // D900 mode names map to tile indices; for example "spiral" gives 2, which presses the
            // spot tile. "standby" and unknown names clear the highlight.
            switch (cleanStatus) {
                case "smart":
                    initCommandList(commandList, 0);
                    break;
                case "random":
                    initCommandList(commandList, 1);
                    break;
                case "spiral":
                    initCommandList(commandList, 2);
                    break;
                case "wall_follow":
                    initCommandList(commandList, 3);
                    break;
                case "chargego":
                    initCommandList(commandList, 4);
                    break;
                case "standby":
                    initCommandList(commandList, -1);
                    break;
                default:
                    initCommandList(commandList, -1);
                    break;
            }
        } else {
            switch (cleanStatus) {
                // "null" matches String.valueOf of a missing dp, so a device with no reported mode
                // gets no highlight.
                case "null":
                    initCommandList(commandList, -1);
                    break;
                case "clean_auto":
                    initCommandList(commandList, 0);
                    break;
                case "clean_random":
                    initCommandList(commandList, 1);
                    break;
                case "clean_spot":
                    initCommandList(commandList, 2);
                    break;
                case "clean_wall":
                    initCommandList(commandList, 3);
                    break;
                case "find_sta":
                    initCommandList(commandList, 4);
                    break;
                default:
                    initCommandList(commandList, -1);
                    break;
            }
        }


    }


    private void showFanDialog() {
        if (mWindPowerDialog == null) {
            // The wheel starts at position 1. The chosen text is matched against the first three
            // wind_power entries, which send FAN_STOP, FAN_NORMAL or FAN_MAX in that order.
            mWindPowerDialog = new WheelPickerDialog(this, R.string.select_wind_power, R.array.wind_power, 1, new WheelPickerDialog.OnSelectListener() {
                @Override
                public void select(String string) {

                    String[] windPowerArray = getResources().getStringArray(R.array.wind_power);
                    if (string.equals(windPowerArray[0])) {
                        CommandUtils.selectWindPower(Constant.commandMap.get("FAN_STOP").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                    } else if (string.equals(windPowerArray[1])) {
                        CommandUtils.selectWindPower(Constant.commandMap.get("FAN_NORMAL").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                    } else if (string.equals(windPowerArray[2])) {
                        CommandUtils.selectWindPower(Constant.commandMap.get("FAN_MAX").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                    }
                }
            });
        }
        mWindPowerDialog.show();
    }

    private void showWaterDialog() {
        if (mWaterDialog == null) {
            // Uses the same selection pattern as the fan picker: entries 0, 1 and 2 send
            // WATER_MIN, WATER_NORNAL or WATER_MAX, and the water tile waits for the device to
            // report the new level.
            mWaterDialog = new WheelPickerDialog(this, R.string.select_water, R.array.wind_power, 1, new WheelPickerDialog.OnSelectListener() {
                @Override
                public void select(String string) {
                    String[] windPowerArray = getResources().getStringArray(R.array.wind_power);
                    if (string.equals(windPowerArray[0])) {
                        CommandUtils.selectWater(Constant.commandMap.get("WATER_MIN").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                    } else if (string.equals(windPowerArray[1])) {
                        CommandUtils.selectWater(Constant.commandMap.get("WATER_NORNAL").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                    } else if (string.equals(windPowerArray[2])) {
                        CommandUtils.selectWater(Constant.commandMap.get("WATER_MAX").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                    }
                }
            });
        }
        mWaterDialog.show();
    }

    private void showPressureDialog() {
        if (mPressureDialog == null) {
            // Two choices: entry 0 sends PRESSURE_STATE_OPEN and entry 1 sends PRESSURE_STATE_OFF;
            // any other text sends nothing.
            mPressureDialog = new WheelPickerDialog(this, R.string.pressure_state, R.array.pressure_state_list, 1, (String string) -> {
                String[] pressureArray = getResources().getStringArray(R.array.pressure_state_list);
                if (string.equals(pressureArray[0])) {
                    CommandUtils.setPressureState(Constant.commandMap.get("PRESSURE_STATE_OPEN").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (string.equals(pressureArray[1])) {
                    CommandUtils.setPressureState(Constant.commandMap.get("PRESSURE_STATE_OFF").getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                }
            });
        }
        mPressureDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean bean) {
    }
}

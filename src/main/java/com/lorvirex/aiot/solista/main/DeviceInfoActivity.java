/*
 * Shows and edits the settings of one Tuya smart device, whose id, name and shared flag come from
 * the launching intent. When the device was shared to this user, the owner-only rows are hidden,
 * OTA queries are skipped, and deleting only drops the received share. Fan and water labels start
 * from the cached datapoints in Constant.deviceBean and then follow FanStatusBean and
 * WaterStatusBean events from EventBus. Their level indices seed the wheel pickers, whose choices
 * go out as commands through CommandUtils. Rename, remove and factory reset act on
 * Constant.mDevice, and firmware checks use a per-device OTA instance.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.FanStatusBean;
import com.lorvirex.aiot.solista.bean.RemoveDeviceBean;
import com.lorvirex.aiot.solista.bean.WaterStatusBean;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.CommonDialog;
import com.lorvirex.aiot.solista.widget.ModifyDialog;
import com.lorvirex.aiot.solista.widget.OTAUpdateDialog;
import com.lorvirex.aiot.solista.widget.WheelPickerDialog;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreate uses mTitleBar right after super.onCreate, so the bound views must be ready once the
 * base class's onCreate returns.
 */
public class DeviceInfoActivity extends BaseActivity {

    @BindView(R.id.layout_clean_record)
    LinearLayout cleanRecordLayout;
    @BindView(R.id.view_line)
    View lineView;
    @BindView(R.id.line_clean_record)
    View lineCleanRecord;
    @BindView(R.id.layout_ota)
    LinearLayout otaLayout;
    @BindView(R.id.line_ota)
    View lineOta;
    @BindView(R.id.layout_name)
    LinearLayout nameLayout;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_ota_version)
    TextView mTvOtaVersion;
    @BindView(R.id.tv_water_level)
    TextView mTvWaterLevel;
    @BindView(R.id.tv_fan_level)
    TextView mTvFanLevel;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_restore_factory)
    TextView mBtnRestore;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    /**
     * Tuya device id from the "devId" extra; it keys the OTA instance and is the only extra passed
     * to each child screen.
     */
    String devId;
    String name;
    @BindView(R.id.layout_share)
    LinearLayout mBtnShare;
    /**
     * Built in initData for devId and shared by the version label query, the OTA click and the
     * OTAUpdateDialog it opens.
     */
    private ITuyaOta iTuyaOta;
    /**
     * Created with the activity on the UI thread, so the restore timeout it posts runs on the main
     * thread and may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * True when the device was shared to this user: the owner-only rows are hidden, both OTA
     * queries return at once, and delete takes the share-removal path.
     */
    boolean isShare = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; if it stayed registered, the bus would keep
        // delivering status events to a destroyed screen and its views.
        EventBus.getDefault().register(this);
        mTitleBar.leftExit(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops a pending restore timeout so it cannot call finishActivity after the activity is
        // gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the handler writes to mTvFanLevel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWindPower(FanStatusBean event) {
        initWindPower(event.getFanStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterStatus(WaterStatusBean event) {
        initWaterState(event.getWaterStatus());
    }

    /**
     * A removal reported elsewhere closes this screen, since its device no longer exists for the
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRemove(RemoveDeviceBean event) {
        finishActivity();
    }

    /**
     * Order matters: isShare must be read before getUpdateVersion, which checks it, and iTuyaOta
     * must exist before that call or any OTA click.
     */
    private void initData() {
        devId = getIntent().getStringExtra("devId");
        name = getIntent().getStringExtra("devName");
        isShare = getIntent().getBooleanExtra("isShare", false);
        if (isShare) {
            nameLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            otaLayout.setVisibility(View.GONE);
            lineOta.setVisibility(View.GONE);
            mBtnRestore.setVisibility(View.GONE);
            mBtnShare.setVisibility(View.GONE);
        }

        mTvName.setText(name);
        iTuyaOta = TuyaHomeSdk.newOTAInstance(devId);
        getUpdateVersion();
        // The clean-record row and its divider are shown only when the current product id is in
        // D900List; otherwise they keep the visibility the layout gives them.
        if (Constant.D900List.contains(Constant.curPid)){
            cleanRecordLayout.setVisibility(View.VISIBLE);
            lineCleanRecord.setVisibility(View.VISIBLE);
        }

        //显示初始化设置的状态
        initWindPower(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("FAN_NORMAL").getDp())));
        // The datapoint is looked up by the dp id of the command entry; a missing value becomes
        // the string "null" through String.valueOf, which matches no case, so the label and level
        // keep their defaults.
        initWaterState(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("WATER_MIN").getDp())));
    }

    /**
     * One handler serves every clickable row and dispatches on the view id.
     */
    @OnClick({R.id.layout_fan, R.id.layout_water, R.id.layout_name, R.id.layout_ip, R.id.tv_delete
            , R.id.layout_restore_factory,R.id.layout_appointment, R.id.layout_share,R.id.layout_clean_record,R.id.layout_ota})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_fan:
                showFanDialog();
                break;
            case R.id.layout_water:
                showWaterDialog();
                break;
            case R.id.layout_name:
                // The name label changes only after the SDK confirms the rename, and that label is
                // what onBackPressed hands back as "name".
                ModifyDialog dialog = new ModifyDialog(this, R.string.modify_dev_name, new ModifyDialog.OnSelectListener() {
                    @Override
                    public void confirm(String content) {
                        showWaitingDialog(R.string.uploading, true);
                        Constant.mDevice.renameDevice(content, new IResultCallback() {
                            @Override
                            public void onError(String s, String s1) {
                                dismissWaitingDialog();
                                showOneToast(CommonUtils.getErrorStr(s, s1));
                            }

                            @Override
                            public void onSuccess() {
                                dismissWaitingDialog();
                                showOneToast(R.string.modify_success);
                                mTvName.setText(content);
                            }
                        });
                    }
                });
                dialog.show();
                break;
            case R.id.layout_ota:
                getOTAMsg();
                break;
            case R.id.layout_restore_factory:
                // The reset starts only after the user confirms in the dialog.
                CommonDialog restoreDialog = new CommonDialog(this, getResources().getString(R.string.restore_factory_title), () -> restoreFactory());
                restoreDialog.show();
                break;
            case R.id.tv_delete:
                // The device name is formatted into the confirmation text; both delete paths close
                // the screen only on success and stay open with an error toast on failure.
                CommonDialog deleteDialog = new CommonDialog(getActivity(), String.format(getActivity().getResources().getString(R.string.is_delete_device_2), name), () -> {
                    showWaitingDialog(R.string.deleting, true);
                    if (isShare) {
                        // For a shared device this only removes the received share from this
                        // user's list, leaving the device itself in place.
                        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, new IResultCallback() {
                            @Override
                            public void onError(String s, String s1) {
                                dismissWaitingDialog();
                                showOneToast(CommonUtils.getErrorStr(s, s1));
                            }

                            @Override
                            public void onSuccess() {
                                dismissWaitingDialog();
                                finishActivity();
                            }
                        });
                    } else {
                        Constant.mDevice.removeDevice(new IResultCallback() {
                            @Override
                            public void onError(String s, String s1) {
                                dismissWaitingDialog();
                                showOneToast(CommonUtils.getErrorStr(s, s1));
                            }

                            @Override
                            public void onSuccess() {
                                dismissWaitingDialog();
                                finishActivity();
                            }
                        });
                    }
                });
                deleteDialog.show();
                break;
            // Each child screen gets only devId and reads any other device state on its own.
            case R.id.layout_appointment:
                Intent intent = new Intent(this, AppointmentActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;
            case R.id.layout_share:
                intent = new Intent(this, ShareDeviceActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;
            case R.id.layout_ip:
                intent = new Intent(this, DeviceIPActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;
            case R.id.layout_clean_record:
                intent = new Intent(this, CleanRecordActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Walks the OTA list in order and stops at the first entry with status 1 or 2. Status 1 opens
     * an update dialog, labelled Wi-Fi module for index 0 and MCU module otherwise; status 2 shows
     * ota_tips2. If neither appears, no_ota_update is shown. Example: statuses [0, 1] skip index 0
     * and open the MCU dialog for index 1.
     */
    private void getOTAMsg() {
        if (!isShare) {
            showWaitingDialog(R.string.loading, true);
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    dismissWaitingDialog();
                    for (int i = 0; i < list.size(); i++) {
                        UpgradeInfoBean upgradeInfoBean = list.get(i);
                        if (upgradeInfoBean.getUpgradeStatus() == 1) {
                            String desc = "";
                            if (i == 0) {
                                desc = getResources().getString(R.string.wifi_module) + upgradeInfoBean.getDesc();
                            } else {
                                desc = getResources().getString(R.string.mcu_module) + upgradeInfoBean.getDesc();
                            }
                            OTAUpdateDialog dialog = new OTAUpdateDialog(DeviceInfoActivity.this, iTuyaOta, desc, upgradeInfoBean.getUpgradeType());
                            dialog.show();
                            return;
                        } else if (upgradeInfoBean.getUpgradeStatus() == 2) {
                            showOneToast(R.string.ota_tips2);
                            return;
                        }
                    }
                    showOneToast(R.string.no_ota_update);
                }

                @Override
                public void onFailure(String s, String s1) {
                    dismissWaitingDialog();
                    // Shows the SDK's message argument as it is, unlike the other failures, which
                    // go through CommonUtils.getErrorStr.
                    showOneToast(s1);
                }
            });
        }
    }

    /**
     * Fills the firmware version label without a waiting dialog when the screen opens; it never
     * shows an update dialog.
     */
    private void getUpdateVersion() {
        if (!isShare) {
            iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    // Reads the current version from the last list entry: the MCU module where
                    // there are two (getOTAMsg labels index 0 as the Wi-Fi module), the only
                    // module where there is one. An empty list leaves the text as it is.
                    if (!list.isEmpty()) {
                        mTvOtaVersion.setText(getResources().getString(R.string.cur_firmware_version) + list.get(list.size() - 1).getCurrentVersion());
                    }
                    // The first status 1 entry appends the new-version note to the current-version
                    // text, and the first status 2 entry replaces the whole text with ota_tips2.
                    // Example: two entries with statuses [1, 0] show the MCU version followed by
                    // three spaces and the note.
                    for (int i = 0; i < list.size(); i++) {
                        UpgradeInfoBean upgradeInfoBean = list.get(i);
                        if (upgradeInfoBean.getUpgradeStatus() == 1) {
                            mTvOtaVersion.setText(mTvOtaVersion.getText().toString() + "   " + getResources().getString(R.string.new_firmware_version));
                            break;
                        } else if (upgradeInfoBean.getUpgradeStatus() == 2) {
                            mTvOtaVersion.setText(getResources().getString(R.string.ota_tips2));
                            break;
                        }
                    }

                }

                @Override
                public void onFailure(String s, String s1) {
                    // On failure the label keeps its layout text and only a toast appears.
                    showOneToast(s1);
                }
            });
        }
    }

    /**
     * Returns the current name label as "name" with RESULT_OK so the caller can show a rename;
     * only this back path sets a result, and the finishActivity paths after delete or reset set
     * none here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("name", mTvName.getText().toString());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Restore timeout: ends the wait and closes the screen even if resetFactory never calls back.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            dismissWaitingDialog();
            finishActivity();
        }
    };

    private void restoreFactory() {
        showWaitingDialog(R.string.restoring, true);
        // 30 * 1000 ms is 30 seconds; the timeout is posted before the request so a reset with no
        // callback still ends the waiting dialog.
        mHandler.postDelayed(mRunnable, 30 * 1000);
        Constant.mDevice.resetFactory(new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                // Each callback cancels the timeout first, so the screen cannot close on its own
                // after an error toast, and a second finishActivity is not posted after success.
                mHandler.removeCallbacks(mRunnable);
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(s, s1));
            }

            @Override
            public void onSuccess() {
                mHandler.removeCallbacks(mRunnable);
                dismissWaitingDialog();
                finishActivity();
            }
        });
    }

    /**
     * Both pickers are built on first use and then reused; the current level is passed only when a
     * picker is built, so later status changes are not handed to an existing picker here.
     */
    private WheelPickerDialog mWindPowerDialog;
    private WheelPickerDialog mWaterDialog;
    /**
     * Index into the wind_power array from 0 to 2, set by initWindPower; waterLevel works the same
     * way for water_power and starts at 1.
     */
    private int fanLevel = 0;
    private int waterLevel = 1;

    /***
     * 选择风速
     */
    private void showFanDialog() {
        if (mWindPowerDialog == null) {
            // The picked text is compared with the array entries: index 0 sends FAN_STOP, 1 sends
            // FAN_NORMAL, 2 sends FAN_MAX, and any other text sends nothing. The label does not
            // change here; it waits for the next FanStatusBean event.
            mWindPowerDialog = new WheelPickerDialog(this, R.string.select_wind_power, R.array.wind_power, fanLevel, str -> {
                String[] data = DeviceInfoActivity.this.getResources().getStringArray(R.array.wind_power);
                if (str.equals(data[0])) {
                    CommandUtils.selectWindPower(Constant.commandMap.get("FAN_STOP").getMethod(), DeviceInfoActivity.this, Constant.mDevice);
                } else if (str.equals(data[1])) {
                    CommandUtils.selectWindPower(Constant.commandMap.get("FAN_NORMAL").getMethod(), DeviceInfoActivity.this, Constant.mDevice);
                } else if (str.equals(data[2])) {
                    CommandUtils.selectWindPower(Constant.commandMap.get("FAN_MAX").getMethod(), DeviceInfoActivity.this, Constant.mDevice);
                }
            });
        }
        mWindPowerDialog.show();
    }

    /***
     * 选择水量
     */
    private void showWaterDialog() {
        if (mWaterDialog == null) {
            // Same matching for water: index 0 sends WATER_MIN, 1 WATER_NORNAL and 2 WATER_MAX,
            // and the label waits for a WaterStatusBean event.
            mWaterDialog = new WheelPickerDialog(this, R.string.select_water, R.array.water_power, waterLevel, str -> {
                String[] data = DeviceInfoActivity.this.getResources().getStringArray(R.array.water_power);
                if (str.equals(data[0])) {
                    CommandUtils.selectWater(Constant.commandMap.get("WATER_MIN").getMethod(), DeviceInfoActivity.this, Constant.mDevice);
                } else if (str.equals(data[1])) {
                    CommandUtils.selectWater(Constant.commandMap.get("WATER_NORNAL").getMethod(), DeviceInfoActivity.this, Constant.mDevice);
                } else if (str.equals(data[2])) {
                    CommandUtils.selectWater(Constant.commandMap.get("WATER_MAX").getMethod(), DeviceInfoActivity.this, Constant.mDevice);
                }
            });
        }
        mWaterDialog.show();
    }

    /***
     * 设置风速状态
     * @param fanStatus
     */
    private void initWindPower(String fanStatus) {
        switch (fanStatus) {
            case "FANHALTING":
                mTvFanLevel.setText("静音");
                fanLevel = 0;
                break;
            case "FANNORAM":
                mTvFanLevel.setText("标准");
                fanLevel = 1;
                break;
            case "FANMAX":
                mTvFanLevel.setText("强力");
                fanLevel = 2;
                break;
        }

    }

    /***
     * 设置水量状态
     * @param water
     */
    private void initWaterState(String water) {
        switch (water) {
            case "water_small":
                mTvWaterLevel.setText("小水量");
                waterLevel = 0;
                break;
            case "water_auto":
                mTvWaterLevel.setText("中等水量");
                waterLevel = 1;
                break;
            case "water_big":
                mTvWaterLevel.setText("大水量");
                waterLevel = 2;
                break;
        }
    }


}

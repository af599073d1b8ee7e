/*
 * Lets the user create or edit a scheduled cleaning timer for a device: a 24-hour time picker
 * chooses the time, and eight checkable rows choose the weekdays, kept in step with a
 * seven-character repeat mask. When the intent carries a timeId, initData fills the picker and
 * checkboxes from the intent's time, repeat and dpId, and save updates that timer; otherwise save
 * adds a new one. Both paths go through the Tuya timer manager under the task name "task01". On
 * success they push a further command to the current device and close the screen. The right
 * title-bar button that triggers save is wired last in onCreate, after initData has read devId and
 * the edit fields.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AddAppointmentActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    /**
     * The checkboxes only display state; repeatStr is what gets sent, and onViewClick keeps the
     * two in step.
     */
    @BindView(R.id.iv_sunday_state)
    CheckBox mIvSunday;
    @BindView(R.id.iv_monday_state)
    CheckBox mIvMonday;
    @BindView(R.id.iv_tuesday_state)
    CheckBox mIvTuesday;
    @BindView(R.id.iv_wednesday_state)
    CheckBox mIvWednesday;
    @BindView(R.id.iv_thursday_state)
    CheckBox mIvThursday;
    @BindView(R.id.iv_friday_state)
    CheckBox mIvFriday;
    @BindView(R.id.iv_saturday_state)
    CheckBox mIvSaturday;
    /**
     * Never is the no-repeat option: any weekday tap unchecks it, and choosing it clears every
     * weekday.
     */
    @BindView(R.id.iv_never_state)
    CheckBox mIvNever;


    @BindView(R.id.timepicker)
    TimePicker mTimePicker;


    /**
     * Command attached to a new timer; initData fills it with the single entry "102" ->
     * "clean_auto".
     */
    private Map<String, Object> commandMap = new HashMap<>();

    /**
     * One character per day, with index 0 for Sunday through index 6 for Saturday, and '1' meaning
     * the timer repeats that day. For example, Monday and Friday give "0100010", and all zeros
     * means no weekday is selected.
     */
    private StringBuilder repeatStr = new StringBuilder("0000000");
    /**
     * "HH:mm" string; read from the intent when editing and rebuilt from the picker on save.
     */
    private String time = "";
    private String autoMode = "";
    /**
     * Id of the timer being edited; null or empty means save creates a new timer.
     */
    private String timeId;
    private String devId;
    /**
     * Data-point id used as the key in the edit payload; it is only set in edit mode.
     */
    private String dpId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_appointment;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();
        initTimePicker();
        mTitleBar.setRightOnClickListener(v -> AddAppointmentActivity.this.save());
    }


    /**
     * Runs before initTimePicker, so in edit mode the picker is already positioned when its
     * dividers are restyled.
     */
    private void initData() {
        // The auto-clean command is the only action; it feeds both the add map and, through
        // autoMode, the edit payload.
        commandMap.put("102", "clean_auto");
        autoMode = "clean_auto";
        devId = getIntent().getStringExtra("devId");

        // A non-empty timeId switches the screen to edit mode, and every edit field is then read
        // from the same intent.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("timeId"))) {
            timeId = getIntent().getStringExtra("timeId");
            time = getIntent().getStringExtra("time");
            repeatStr = new StringBuilder(getIntent().getStringExtra("repeat"));
            dpId = getIntent().getStringExtra("dpId");
            // The time must be "HH:mm": "08:05" splits into hour 8 and minute 5, while a value
            // without a colon makes timeStr[1] throw an index error.
            String[] timeStr = getIntent().getStringExtra("time").split(":");

            // setHour and setMinute exist from API 23; older devices use the older setters, which
            // take the same values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTimePicker.setHour(Integer.parseInt(timeStr[0]));
                mTimePicker.setMinute(Integer.parseInt(timeStr[1]));
            } else {
                mTimePicker.setCurrentHour(Integer.parseInt(timeStr[0]));
                mTimePicker.setCurrentMinute(Integer.parseInt(timeStr[1]));
            }
            // The checkboxes are set from the mask so that the screen matches the string save will
            // send.
            setRepeatState(repeatStr.toString());
        }

    }

    @OnClick({R.id.layout_sunday, R.id.layout_monday, R.id.layout_never, R.id.layout_saturday, R.id.layout_tuesday, R.id.layout_wednesday, R.id.layout_friday, R.id.layout_thursday})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_monday:
                // Choosing any weekday leaves the Never option.
                mIvNever.setChecked(false);
                if (mIvMonday.isChecked()) {
                    repeatStr.replace(1, 2, "0");
                } else {
                    repeatStr.replace(1, 2, "1");
                }
                mIvMonday.setChecked(!mIvMonday.isChecked());
                break;
            case R.id.layout_sunday:
                mIvNever.setChecked(false);
                if (mIvSunday.isChecked()) {
                    repeatStr.replace(0, 1, "0");
                } else {
                    repeatStr.replace(0, 1, "1");
                }
                mIvSunday.setChecked(!mIvSunday.isChecked());
                break;
            case R.id.layout_tuesday:
                mIvNever.setChecked(false);
                if (mIvTuesday.isChecked()) {
                    repeatStr.replace(2, 3, "0");
                } else {
                    repeatStr.replace(2, 3, "1");
                }
                mIvTuesday.setChecked(!mIvTuesday.isChecked());
                break;
            case R.id.layout_wednesday:
                mIvNever.setChecked(false);
                if (mIvWednesday.isChecked()) {
                    repeatStr.replace(3, 4, "0");
                } else {
                    repeatStr.replace(3, 4, "1");
                }
                mIvWednesday.setChecked(!mIvWednesday.isChecked());
                break;
            case R.id.layout_thursday:
                mIvNever.setChecked(false);
                if (mIvThursday.isChecked()) {
                    repeatStr.replace(4, 5, "0");
                } else {
                    repeatStr.replace(4, 5, "1");
                }
                mIvThursday.setChecked(!mIvThursday.isChecked());
                break;
            case R.id.layout_friday:
                mIvNever.setChecked(false);
                if (mIvFriday.isChecked()) {
                    repeatStr.replace(5, 6, "0");
                } else {
                    repeatStr.replace(5, 6, "1");
                }
                mIvFriday.setChecked(!mIvFriday.isChecked());
                break;
            case R.id.layout_saturday:
                mIvNever.setChecked(false);
                if (mIvSaturday.isChecked()) {
                    repeatStr.replace(6, 7, "0");
                } else {
                    repeatStr.replace(6, 7, "1");
                }
                mIvSaturday.setChecked(!mIvSaturday.isChecked());
                break;
            case R.id.layout_never:
                // Never clears all seven boxes and resets the mask to all zeros, so no stale
                // weekday bits survive.
                mIvSunday.setChecked(false);
                mIvMonday.setChecked(false);
                mIvTuesday.setChecked(false);
                mIvWednesday.setChecked(false);
                mIvThursday.setChecked(false);
                mIvFriday.setChecked(false);
                mIvSaturday.setChecked(false);

                mIvNever.setChecked(true);
                repeatStr = new StringBuilder("0000000");
                break;
        }
    }

    private void initTimePicker() {
        // The 24-hour display matches the "HH:mm" format that save sends.
        mTimePicker.setIs24HourView(true);
        Resources systemResources = Resources.getSystem();
        // Resolves the platform's internal ids of the hour and minute spinners at run time from
        // system resources, so their dividers can be restyled.
        int hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android");

        NumberPicker hourSpinner = mTimePicker.findViewById(hourNumberPickerId);
        NumberPicker minuteSpinner = mTimePicker.findViewById(minuteNumberPickerId);
        setNumberPickerDivider(hourSpinner);
        setNumberPickerDivider(minuteSpinner);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void save() {
        // No timeId means create a new timer; otherwise update the timer that timeId names.
        if (TextUtils.isEmpty(timeId)) {

            // Zero-padded "HH:mm", so 8:05 is sent as "08:05".
            time = String.format("%02d:%02d", mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());

            // The waiting dialog stays up until one of the two callbacks dismisses it.
            showWaitingDialog(getResources().getString(R.string.uploading), true);

            // Adds a timer under task "task01" for devId, with the repeat mask, the auto-clean
            // command map and the picked time.
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask("task01",
                    devId,
                    repeatStr.toString(),
                    commandMap,
                    time,

                    new IResultStatusCallback() {
                        @Override
                        public void onSuccess() {
                            HashMap<String, Object> map = new HashMap<>();
                            // After the timer is stored, "122" -> "1" is pushed to the device held
                            // in Constant.mDevice; the update path does the same.
                            map.put("122", "1");
                            CommandUtils.pushCommand(AddAppointmentActivity.this, Constant.mDevice, map);
                            dismissWaitingDialog();
                            showOneToast(R.string.add_success);
                            // finish runs only on success, so a failed save leaves the form open
                            // with the user's choices intact.
                            finish();
                        }

                        @Override
                        public void onError(String code, String error) {
                            // On failure the dialog is closed and the error is shown, and the
                            // screen stays open for another try.
                            dismissWaitingDialog();
                            showOneToast(error);
                            showOneToast(CommonUtils.getErrorStr(code, error));
                        }
                    }
            );
        } else {
            // Uses the same zero-padded format as the add path.
            time = String.format("%02d:%02d", mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
            // Builds one timer entry, for example [{"time":"08:05","dps":{"<dpId>":"clean_auto"}}],
            // using the dpId passed in at start.
            String edit = "[{\"time\":\"" + time + "\",\"dps\":{\"" + dpId + "\":\"" + autoMode + "\"}}]";
            showWaitingDialog(getResources().getString(R.string.uploading), true);
            // The update passes, in this order, the repeat mask, devId, timeId and the JSON
            // payload, under the same task name used when adding.
            TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask("task01", repeatStr.toString(), devId, timeId, edit, new IResultStatusCallback() {
                        @Override
                        public void onSuccess() {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("122", "1");
                            CommandUtils.pushCommand(AddAppointmentActivity.this, Constant.mDevice, map);
                            dismissWaitingDialog();
                            showOneToast(R.string.add_success);
                            finish();
                        }

                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            showOneToast(CommonUtils.getErrorStr(code, error));
                            Log.i("Jim", code + error);
                        }
                    }
            );

        }


    }


    /**
     * Replaces the picker's private mSelectionDivider drawable with a solid line_efefef color
     * through reflection. If the field is absent or inaccessible on this platform build, the
     * failure is logged and the default divider stays. With no children, the loop does not run and
     * the divider is left unchanged.
     */
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field selectionDividerField = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                selectionDividerField.setAccessible(true);
                selectionDividerField.set(numberPicker, new ColorDrawable(ContextCompat.getColor(this, R.color.line_efefef)));
                // invalidate forces a redraw so the new divider shows without waiting for another
                // layout pass.
                numberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }
        }
    }


    /**
     * Reads the mask one character at a time, from index 0 for Sunday to index 6 for Saturday, and
     * checks a box only for '1'. Any other character unchecks the box. For example, "1000001"
     * checks Sunday and Saturday. The mask needs at least seven characters or substring throws,
     * and the Never box is not touched here.
     */
    private void setRepeatState(String repeat) {
        if (repeat.substring(0, 1).equals("1")) {
            mIvSunday.setChecked(true);
        } else {
            mIvSunday.setChecked(false);
        }
        if (repeat.substring(1, 2).equals("1")) {
            mIvMonday.setChecked(true);
        } else {
            mIvMonday.setChecked(false);
        }
        if (repeat.substring(2, 3).equals("1")) {
            mIvTuesday.setChecked(true);
        } else {
            mIvTuesday.setChecked(false);
        }
        if (repeat.substring(3, 4).equals("1")) {
            mIvWednesday.setChecked(true);
        } else {
            mIvWednesday.setChecked(false);
        }
        if (repeat.substring(4, 5).equals("1")) {
            mIvThursday.setChecked(true);
        } else {
            mIvThursday.setChecked(false);
        }
        if (repeat.substring(5, 6).equals("1")) {
            mIvFriday.setChecked(true);
        } else {
            mIvFriday.setChecked(false);
        }
        if (repeat.substring(6, 7).equals("1")) {
            mIvSaturday.setChecked(true);
        } else {
            mIvSaturday.setChecked(false);
        }
    }


}

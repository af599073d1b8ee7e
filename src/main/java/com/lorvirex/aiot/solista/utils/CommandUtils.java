/*
 * Translates between the app's named robot commands and the device's numbered data points.
 * Outgoing, each sender finds the key's dp with dp(), wraps the value in a one-entry map and hands
 * it to pushCommand, which serialises it with fastjson and calls publishDps. Incoming,
 * parseCommand walks a report and posts one bean per recognised dp on the default EventBus. Both
 * directions read Constant.commandMap at call time, so a newly loaded table takes effect at once.
 */
package com.lorvirex.aiot.solista.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CleanArea;
import com.lorvirex.aiot.solista.bean.CleanStatusBean;
import com.lorvirex.aiot.solista.bean.CleanSwtichBean;
import com.lorvirex.aiot.solista.bean.CleanTime;
import com.lorvirex.aiot.solista.bean.CommandBean;
import com.lorvirex.aiot.solista.bean.ConsumableBean;
import com.lorvirex.aiot.solista.bean.ElectricityBean;
import com.lorvirex.aiot.solista.bean.FanStatusBean;
import com.lorvirex.aiot.solista.bean.FaultBean;
import com.lorvirex.aiot.solista.bean.OnlineBean;
import com.lorvirex.aiot.solista.bean.PressureBean;
import com.lorvirex.aiot.solista.bean.TestBean;
import com.lorvirex.aiot.solista.bean.WaterStatusBean;
import com.lorvirex.aiot.solista.bean.WorkStatusBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The data-point logic: commands of Constant.commandMap go out through publishDps, and reports come
 * back as the EventBus beans the screens subscribe to. A key's dp is the one the table loaded last
 * (Constant.initD900Map / initD400Map) gives it.
 */
public class CommandUtils {
    /**
     * The factory test dp (SingleTestActivity sends {"105": code}, the robot answers hex samples).
     */
    private static final String TEST_DP = "105";

    /**
     * Needs CLEAN_SWITCH_ON in the loaded table: the value sent is that entry's own method, not
     * one from the caller.
     */
    public static void pushCleanSwtichOpen(BaseActivity activity, ITuyaDevice device) {
        publish(activity, device, dp(Constant.CLEAN_SWITCH_ON), Constant.commandMap.get(Constant.CLEAN_SWITCH_ON).getMethod());
    }

    public static void pushCleanSwtichOff(BaseActivity activity, ITuyaDevice device) {
        publish(activity, device, dp(Constant.CLEAN_SWITCH_OFF), Constant.commandMap.get(Constant.CLEAN_SWITCH_OFF).getMethod());
    }

    /**
     * A clean mode, or find the station: the mode dp.
     */
    public static void startClean(Object method, BaseActivity activity, ITuyaDevice device) {
        // Only the dp comes from the table (that of CLEAN_AUTO); the caller's method is sent as
        // is.
        publish(activity, device, dp(Constant.CLEAN_AUTO), method);
    }

    public static void move(Object method, BaseActivity activity, ITuyaDevice device) {
        // Every direction goes to MOVE_STOP's dp; the method value alone tells them apart.
        publish(activity, device, dp(Constant.MOVE_STOP), method);
    }

    public static void selectWindPower(Object method, BaseActivity activity, ITuyaDevice device) {
        // As with move, the key only locates the dp: any fan level goes to FAN_NORMAL's dp,
        // whatever method holds, and the water and pressure setters below work the same way.
        publish(activity, device, dp(Constant.FAN_NORMAL), method);
    }

    public static void selectWater(Object method, BaseActivity activity, ITuyaDevice device) {
        publish(activity, device, dp(Constant.WATER_NORNAL), method);
    }

    public static void setPressureState(Object method, BaseActivity activity, ITuyaDevice device) {
        publish(activity, device, dp(Constant.PRESSURE_STATE_OPEN), method);
    }

    /**
     * The robot's clock, weekday + HHmmss as one number; the robot answers on the same dp.
     */
    public static void setTime(int time, BaseActivity activity, ITuyaDevice device) {
        // time is put in the map as an int, so the JSON holds it as a number, not quoted text.
        publish(activity, device, dp(Constant.TIME_SET), time);
    }

    public static void resetConsumable(BaseActivity activity, ITuyaDevice device, Map<String, Object> map) {
        // The map is sent as given, so its keys must already be dps; several resets can go in one
        // publish.
        pushCommand(activity, device, map);
    }

    public static void pushCommand(BaseActivity activity, ITuyaDevice device, Map<String, Object> map) {
        // onSuccess does nothing; only failures reach the user, as a toast showing the SDK message
        // or, when that is empty, its code.
        device.publishDps(JSON.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                activity.showOneToast(CommonUtils.getErrorStr(code, error));
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private static void publish(BaseActivity activity, ITuyaDevice device, String dp, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(dp, value);
        pushCommand(activity, device, map);
    }

    /**
     * The dp of a key in the loaded table, null when the table has no such key.
     */
    private static String dp(String key) {
        CommandBean bean = Constant.commandMap.get(key);
        return bean == null ? null : bean.getDp();
    }

    /**
     * Turns a report ({dp: value, ...}) into the beans the screens subscribe to.
     */
    public static void parseCommand(String dpStr) {
        // The if-chain below calls dp() for each entry, so matching follows whichever table is
        // loaded now. When two keys share a dp, the first branch wins, and a dp that matches no
        // branch is skipped.
        JSONObject dps = JSON.parseObject(dpStr);
        EventBus bus = EventBus.getDefault();
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            String dp = entry.getKey();
            // String.valueOf turns a JSON null into "null" and numbers or booleans into their
            // text, so every branch below parses text.
            String value = String.valueOf(entry.getValue());
            if (dp.equals(TEST_DP)) {
                bus.post(new TestBean(value));
            } else if (dp.equals(dp(Constant.WORK_STATUS))) {
                bus.post(new WorkStatusBean(value));
            } else if (dp.equals(dp(Constant.CLEAN_AREA))) {
                // The area is reported in tenths: 235 becomes 23.5f.
                bus.post(new CleanArea(Float.parseFloat(value) / 10f));
            } else if (dp.equals(dp(Constant.CLEAN_TIME))) {
                bus.post(new CleanTime(Integer.parseInt(value)));
            } else if (dp.equals(dp(Constant.ELECTRICITY))) {
                bus.post(new ElectricityBean(Integer.parseInt(value)));
            } else if (dp.equals(dp(Constant.CLEAN_SWITCH))) {
                // This bean gets the raw JSON value, not its text.
                bus.post(new CleanSwtichBean(entry.getValue()));
            } else if (dp.equals(dp(Constant.CLEAN_AUTO))) {
                bus.post(new CleanStatusBean(value));
            } else if (dp.equals(dp(Constant.FAN_NORMAL))) {
                bus.post(new FanStatusBean(value));
            } else if (dp.equals(dp(Constant.WATER_NORNAL))) {
                bus.post(new WaterStatusBean(value));
            } else if (dp.equals(dp(Constant.PRESSURE_STATE_OPEN))) {
                bus.post(new PressureBean(Integer.parseInt(value)));
            } else if (dp.equals(dp(Constant.BRUSH_LIFE))) {
                // The first argument, 1, 2 or 3, tells the BRUSH_LIFE, ROLL_BRUSH_LIFE and
                // HEPA_LIFE reports apart within one bean type.
                bus.post(new ConsumableBean(1, Integer.parseInt(value)));
            } else if (dp.equals(dp(Constant.ROLL_BRUSH_LIFE))) {
                bus.post(new ConsumableBean(2, Integer.parseInt(value)));
            } else if (dp.equals(dp(Constant.HEPA_LIFE))) {
                bus.post(new ConsumableBean(3, Integer.parseInt(value)));
            } else if (dp.equals(dp(Constant.TIME_SET))) {
                // Any report on the clock dp counts as a sign that the robot answered; its value
                // is not used.
                bus.post(new OnlineBean());
            } else if (dp.equals(dp(Constant.FAULT))) {
                // A report of no fault opens nothing.
                String fault = getMsgByFault(CommonUtils.appContext, value);
                // getMsgByFault gives fault_none for "0" and "null", and comparing texts filters
                // those out; a value of "3" gives fault_code formatted with 3, which is posted.
                if (!fault.equals(CommonUtils.appContext.getString(R.string.fault_none))) {
                    bus.post(new FaultBean(fault));
                }
            }
        }
    }

    /**
     * fault_none when the fault dp is 0 (or missing: "null"), else its code.
     */
    public static String getMsgByFault(Context context, String fault) {
        // Only the exact texts "null" and "0" count as no fault; anything else, even "00", is
        // formatted into fault_code.
        return "null".equals(fault) || "0".equals(fault) ? context.getString(R.string.fault_none)
                : context.getString(R.string.fault_code, fault);
    }

    /**
     * The name of the clean mode a timer sets; value is the timer's dps JSON, e.g. {"102":"clean_auto"}.
     */
    public static String getCleanModeName(Context context, String value) {
        // Only the first value of the object is read, so a timer's dps are expected to hold the
        // mode alone; an empty object makes next() throw NoSuchElementException.
        String mode = String.valueOf(JSON.parseObject(value).values().iterator().next());
        switch (mode) {
            // Two spellings lead to each name, e.g. "smart" and "clean_auto" both give
            // ctrl_clean_auto.
            case "clean_auto":
            case "smart":
                return context.getString(R.string.ctrl_clean_auto);
            case "clean_random":
            case "random":
                return context.getString(R.string.ctrl_clean_random);
            case "clean_wall":
            case "wall_follow":
                return context.getString(R.string.ctrl_clean_wall);
            case "clean_spot":
            case "spiral":
                return context.getString(R.string.ctrl_clean_spot);
            case "mop":
                return context.getString(R.string.ctrl_clean_mop);
            case "find_sta":
            case "chargego":
                return context.getString(R.string.ctrl_find_sta);
            default:
                // An unknown mode is shown as its raw text.
                return mode;
        }
    }
}

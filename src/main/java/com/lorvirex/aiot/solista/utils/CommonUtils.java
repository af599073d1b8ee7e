package com.lorvirex.aiot.solista.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.bean.CountryBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.umeng.message.PushAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class CommonUtils {
    private static final String CLEAN_MODE_DATA = "cleanModeData";
    /**
     * The application context, for the texts of reports (CommandUtils.parseCommand has no screen).
     */
    static Context appContext;

    /**
     * Called once by the Application, after PrefUtil.init: keeps the context and loads the clean
     * mode chosen per device (Constant.cleanModeData).
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        Constant.cleanModeData = JSON.parseObject(PrefUtil.getDefault().getString(CLEAN_MODE_DATA, "{}"),
                new TypeReference<HashMap<String, Object>>() {});
    }

    public static void saveCleanModel(HashMap<String, Object> cleanModeData) {
        PrefUtil.getDefault().saveString(CLEAN_MODE_DATA, JSON.toJSONString(cleanModeData));
    }

    /**
     * The clean mode last chosen for the device, "null" when none was.
     */
    public static String getCurCleanModel(String devId) {
        return String.valueOf(Constant.cleanModeData.get(devId));
    }

    /**
     * Registers with the push service by adding the signed-in user's alias, which logout deletes.
     * With no user signed in there is no alias to add.
     */
    public static void initUM(Application application) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return;
        }
        PushAgent pushAgent = PushAgent.getInstance(application);
        Constant.aliasId = user.getUid();
        pushAgent.addAlias(Constant.aliasId, "TUYA_SMART", (success, message) -> Log.i("Jim", "推送别名" + success + "--" + message));
    }

    /**
     * The repeat days of a timer in words; loops has 7 characters, Sunday first, '1' = repeat.
     */
    public static String getLooperMes(Context context, String loops) {
        if ("0000000".equals(loops)) {
            return context.getString(R.string.loop_once);
        }
        if ("1111111".equals(loops)) {
            return context.getString(R.string.loop_every_day);
        }
        int[] days = {R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday,
                R.string.thursday, R.string.friday, R.string.saturday};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            if (loops.charAt(i) == '1') {
                sb.append(sb.length() == 0 ? "" : " ").append(context.getString(days[i]));
            }
        }
        return sb.toString();
    }

    /**
     * The raw country list (JSON array) as text.
     */
    public static String getFromRaw(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.country)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    /**
     * The name of the country with this code in the phone's language, else the current name.
     */
    public static String getCountryName(Context context, List<CountryBean> list, String code) {
        for (CountryBean cb : list) {
            if (code.equals(cb.getCountry_code())) {
                return context.getResources().getConfiguration().locale.getCountry().equals("CN")
                        ? cb.getCountry_name_cn() : cb.getCountry_name_en();
            }
        }
        return Constant.countryName;
    }

    /**
     * The text to show for an SDK error: its message, or the code when there is none.
     */
    public static String getErrorStr(String code, String error) {
        return TextUtils.isEmpty(error) ? code : error;
    }

    /**
     * The app's version name ("" when it cannot be read).
     */
    public static String packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

/*
 * Keeps the app's shared keys, product ids, API names and mutable device state as static members,
 * and builds the table that turns logical command names into device ids and values. initPid fills
 * three product-id lists, and initD900Map or initD400Map clears commandMap and refills it for one
 * device family, so lookups reflect whichever of the two ran last. The lists stay null and the map
 * stays empty until these methods run, so callers must invoke them before reading. Fields such as
 * curPid, mDevice, deviceBean, homeId and workState are a single global copy that any caller can
 * read or overwrite.
 */
package com.lorvirex.aiot.solista;

import com.lorvirex.aiot.solista.bean.CommandBean;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;

public class Constant {
    public static final String SP_HOME_ID = "homeId";      //家庭id
    public static final String TOAST_VERSION = "TOAST_VERSION";
    public static final String ACCOUNT = "Account";
    public static final String PWD = "Pwd";
    public static final String SESSION = "Session";
    public static final String IS_AGREEMENT = "isAgreement";
    public static final String UMENG_ID = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String HOME_NAME = "独奏生活";
    public static final String PERMISSION_ILLUSTRATE = "permissionIllustrate";      //权限说明声明

    /**
     * Starts as an empty string and is not changed by this class.
     */
    public static String aliasId = "";

    /**
     * One map is shared by both device families; each init method clears and refills it. A key the
     * last init did not put returns null from get: for example, FAULT after initD900Map, or
     * TIME_SET after initD400Map.
     */
    public static HashMap<String, CommandBean> commandMap = new HashMap<>();
    /**
     * Has no initializer, so it stays null until other code assigns it.
     */
    public static HashMap<String, Object> cleanModeData;

    /**
     * Starts empty; nothing in this class updates it.
     */
    public static String workState = "";

    public static String curPid = "";
    /**
     * initPid puts D900_PID, G4503 and R3970 into D900List and D300_PID into D300List; D400_PID is
     * not added to any list here.
     */
    public static final String D900_PID = "yh2elfi6y0i4nhxr";
    public static final String D400_PID = "dqeewybnhn8yw76e";
    public static final String R3970 = "jv9ee1wchzyirfdn";
    public static final String G4503 = "aaphkejk50gag4hn";
    public static final String D300_PID = "atlyaqjs2fa2d1ml";

    /**
     * Null until some caller stores a device handle.
     */
    public static ITuyaDevice mDevice = null;

    public static DeviceBean deviceBean;

    /**
     * Starts at -1 before any home id is stored.
     */
    public static long homeId = -1;

    /**
     * These three lists are null until initPid runs. Each call then replaces them with new lists
     * instead of appending to the old ones.
     */
    public static ArrayList<String> D900List;
    public static ArrayList<String> D400List;
    public static ArrayList<String> D300List;

    /**
     * Creates fresh lists before adding ids, so repeated calls do not pile up entries from earlier
     * calls.
     */
    public static void initPid(){
        D900List = new ArrayList<>();
        D400List = new ArrayList<>();
        D300List = new ArrayList<>();

        D900List.add(D900_PID);
        D900List.add(G4503);
        D900List.add(G4503);
        D900List.add(R3970);

        D400List.add("oja8hhrroxf49xfj");
        D400List.add("rtdebismlys7htvk");
        D400List.add("sayafukjeqp9kupy");
        D400List.add("rqourfd28xbrxwhi");
        D400List.add("foedhswpzbdi0pgo");
        D400List.add("oja8hhrroxf49xfj");
        D400List.add("8x9wuxxd0iotar0c");
        D400List.add("ekomq1xehabzspll");
        D400List.add("tsvaoejppxdmmoye");
        D400List.add("wepvqxi4omd0uovn");
        D400List.add("wepvqxi4omd0uovn");
        D400List.add("wEdnSADziiNs1RY9");
        D400List.add("pdx48pylogdl7j0u");
        D400List.add("b2qexeugn5ke1xa1");

        D300List.add("s6m2rZr6oa4RccZG");
        D300List.add("iJScyk0c9Lx5Guha");
        D300List.add("j6wUila5MykirOYY");
        D300List.add("j6wUila5MykirOYY");
        D300List.add("a1fena3ekiix1tog");
        D300List.add("dj3dcgmwcoldbivb");
        D300List.add(D300_PID);
    }

    /**
     * Each entry pairs an id string with a value, and null is used where no fixed value is given.
     * Clearing first ensures that no entry left by initD400Map survives. For example, CLEAN_AUTO
     * here maps to ("3", "smart"), but after initD400Map it maps to ("102", "clean_auto").
     */
    public static void initD900Map(){
        commandMap.clear();
        commandMap.put(CLEAN_AREA, new CommandBean("16", null));

        commandMap.put(WORK_STATUS, new CommandBean("5", null));
        commandMap.put(CLEAN_AUTO, new CommandBean("3", "smart"));
        commandMap.put(CLEAN_RANDOM, new CommandBean("3", "random"));
        commandMap.put(CLEAN_WALL, new CommandBean("3", "wall_follow"));
        commandMap.put(CLEAN_SOPT, new CommandBean("3", "spiral"));

        commandMap.put(FAN_NORMAL, new CommandBean("14","3"));
        commandMap.put(FAN_STOP, new CommandBean("14","2"));
        commandMap.put(FAN_MAX, new CommandBean("14","4"));
        commandMap.put(MOVE_FOWARD, new CommandBean("4", "foward"));
        commandMap.put(MOVE_BACKWARD, new CommandBean("4", "backward"));
        commandMap.put(MOVE_LEFT, new CommandBean("4", "turn_left"));
        commandMap.put(MOVE_RIGHT, new CommandBean("4", "turn_right"));
        commandMap.put(MOVE_STOP, new CommandBean("4", "stop"));
        commandMap.put(ELECTRICITY, new CommandBean("6", null));
        commandMap.put(FIND_ROBOT, new CommandBean("13", null));

        commandMap.put(CLEAN_TIME, new CommandBean("17", null));
        commandMap.put(FIND_STA, new CommandBean("3", "chargego"));
        commandMap.put(TIME_SET, new CommandBean("106", null));

        // The switch values here are Boolean true and false, while initD400Map uses the strings
        // "1" and "0" for the same keys. A caller cannot assume one value type across families.
        commandMap.put(CLEAN_SWITCH, new CommandBean("2", null));
        commandMap.put(CLEAN_SWITCH_ON, new CommandBean("2", true));
        commandMap.put(CLEAN_SWITCH_OFF, new CommandBean("2", false));

        commandMap.put(CLEAN_MOP, new CommandBean("3", "mop"));

        commandMap.put(WATER_MIN, new CommandBean("101", "2"));
        commandMap.put(WATER_NORNAL, new CommandBean("101", "3"));
        commandMap.put(WATER_MAX, new CommandBean("101", "4"));

        commandMap.put(RESET_BRUSH, new CommandBean("10", true));
        commandMap.put(RESET_ROLL_BRUSH, new CommandBean("11", true));
        commandMap.put(RESET_HEPA, new CommandBean("12", true));

        // These values are Integers 1 and 0, unlike the String and Boolean values used elsewhere
        // in this map.
        commandMap.put(PRESSURE_STATE_OPEN, new CommandBean("107", 1));
        commandMap.put(PRESSURE_STATE_OFF, new CommandBean("107", 0));

        commandMap.put(BRUSH_LIFE, new CommandBean("7", null));
        commandMap.put(ROLL_BRUSH_LIFE, new CommandBean("8", null));
        commandMap.put(HEPA_LIFE, new CommandBean("9", null));
    }

    /**
     * Puts almost the same keys as initD900Map, with different ids and values. It adds FAULT and
     * leaves out TIME_SET, CLEAN_MOP and both PRESSURE_STATE keys.
     */
    public static void initD400Map(){
        commandMap.clear();
        commandMap.put(CLEAN_AREA, new CommandBean("14", null));

        commandMap.put(WORK_STATUS, new CommandBean("101", null));
        commandMap.put(CLEAN_AUTO, new CommandBean("102", "clean_auto"));
        commandMap.put(CLEAN_RANDOM, new CommandBean("102", "clean_random"));
        commandMap.put(CLEAN_WALL, new CommandBean("102", "clean_wall"));
        commandMap.put(CLEAN_SOPT, new CommandBean("102", "clean_spot"));

        // Fan levels here are text codes, whereas initD900Map uses the number strings "2" to "4".
        commandMap.put(FAN_NORMAL, new CommandBean("104","FANNORAM"));
        commandMap.put(FAN_STOP, new CommandBean("104","FANHALTING"));
        commandMap.put(FAN_MAX, new CommandBean("104","FANMAX"));

        commandMap.put(MOVE_FOWARD, new CommandBean("105", "MoveForward"));
        commandMap.put(MOVE_BACKWARD, new CommandBean("105", "MoveBackward"));
        commandMap.put(MOVE_LEFT, new CommandBean("105", "MoveLeft"));
        commandMap.put(MOVE_RIGHT, new CommandBean("105", "MoveRight"));
        commandMap.put(MOVE_STOP, new CommandBean("105", "stop"));

        commandMap.put(ELECTRICITY, new CommandBean("108", null));
        commandMap.put(FIND_ROBOT, new CommandBean("116", null));

        commandMap.put(CLEAN_TIME, new CommandBean("107", null));
        commandMap.put(FIND_STA, new CommandBean("102", "find_sta"));

        commandMap.put(CLEAN_SWITCH, new CommandBean("112", null));
        commandMap.put(CLEAN_SWITCH_ON, new CommandBean("112", "1"));
        commandMap.put(CLEAN_SWITCH_OFF, new CommandBean("112", "0"));

        commandMap.put(RESET_BRUSH, new CommandBean("113", true));
        commandMap.put(RESET_ROLL_BRUSH, new CommandBean("114", true));
        commandMap.put(RESET_HEPA, new CommandBean("115", true));

        commandMap.put(BRUSH_LIFE, new CommandBean("109", null));
        commandMap.put(ROLL_BRUSH_LIFE, new CommandBean("110", null));
        commandMap.put(HEPA_LIFE, new CommandBean("111", null));

        commandMap.put(WATER_MIN, new CommandBean("120", "water_small"));
        commandMap.put(WATER_NORNAL, new CommandBean("120", "water_auto"));
        commandMap.put(WATER_MAX, new CommandBean("120", "water_big"));

        commandMap.put(FAULT, new CommandBean("17", null));
    }

    /**
     * Neither init method puts CLEAN_NULL into commandMap, so commandMap.get(CLEAN_NULL) returns
     * null.
     */
    public static final String CLEAN_NULL = "CLEAN_NULL";
    public static final String CLEAN_AREA = "CLEAN_AREA";

    public static final String WORK_STATUS = "WORK_STATUS";

    public static final String CLEAN_AUTO = "CLEAN_AUTO";
    public static final String CLEAN_RANDOM = "CLEAN_RANDOM";
    public static final String CLEAN_WALL = "CLEAN_WALL";
    public static final String CLEAN_SOPT = "CLEAN_SOPT";

    public static final String FAN_NORMAL = "FAN_NORMAL";
    public static final String FAN_STOP = "FAN_STOP";
    public static final String FAN_MAX = "FAN_MAX";

    /**
     * The map is keyed by these string values, so the actual key for MOVE_LEFT is "LEFT", not the
     * field name.
     */
    public static final String MOVE_FOWARD = "FOWARD";
    public static final String MOVE_BACKWARD = "BACKWARD";
    public static final String MOVE_LEFT = "LEFT";
    public static final String MOVE_RIGHT = "RIGHT";
    public static final String MOVE_STOP = "MOVE_STOP";

    public static final String ELECTRICITY = "ELECTRICITY";
    public static final String FIND_ROBOT = "FIND_ROBOT";

    public static final String CLEAN_TIME = "CLEAN_TIME";
    public static final String FIND_STA = "FIND_STA";
    public static final String TIME_SET = "TIME_SET";

    public static final String CLEAN_SWITCH = "CLEAN_SWITCH";
    public static final String CLEAN_SWITCH_ON = "CLEAN_SWITCH_ON";
    public static final String CLEAN_SWITCH_OFF = "CLEAN_SWITCH_OFF";

    public static final String CLEAN_MOP = "CLEAN_MOP";
    public static final String WATER_MIN = "WATER_MIN";
    public static final String WATER_NORNAL = "WATER_NORNAL";
    public static final String WATER_MAX = "WATER_MAX";

    public static final String RESET_BRUSH = "RESET_BRUSH";
    public static final String RESET_ROLL_BRUSH = "RESET_ROLL_BRUSH";
    public static final String RESET_HEPA = "RESET_HEPA";

    public static final String FAULT = "FAULT";

    /**
     * These lowercase values, and NOTIFICATION below, are never put into commandMap by this class.
     */
    public static final String VOICE = "voice";
    public static final String NOTIFY = "notify";

    public static final String PRESSURE_STATE_OPEN = "PRESSURE_STATE_OPEN";
    public static final String PRESSURE_STATE_OFF = "PRESSURE_STATE_OFF";

    public static final String BRUSH_LIFE = "BRUSH_LIFE";
    public static final String ROLL_BRUSH_LIFE = "ROLL_BRUSH_LIFE";
    public static final String HEPA_LIFE = "HEPA_LIFE";

    public static final String NOTIFICATION = "NOTIFICATION";

    public static final String WIFI_MAP = "WifiMap";
    /**
     * A fixed task name string; nothing here derives it from other values.
     */
    public static final String APPOINTMENT_TASK_NAME = "task01";

    public static final String MAP_LAST_URL = "tuya.m.device.media.latest";     //最新的地图url
    public static final String CLEAN_HISTORY_URL = "m.smart.scale.history.get.list";        //清洁历史
    public static final String CLEAN_MAP_DETAIL_URL = "tuya.m.device.media.detail";
    public static final String DELETE_RECORD_URL = "m.smart.scale.history.delete";      //删除历史记录
    /**
     * Like the other _URL fields above, this holds a dotted API name with no scheme or host.
     */
    public static final String IP_URL = "tuya.m.device.get";

    /**
     * Mutable defaults that any caller can overwrite at runtime.
     */
    public static String countryName = "中国";
    public static String countryCode = "86";
}

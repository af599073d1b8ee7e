// Stand-in for the Tuya Home SDK: the robot and cloud side of the in-memory cloud, for runs and tests (the app never calls it).
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;
import com.tuya.smart.android.sweeper.bean.SweeperByteData;
import com.tuya.smart.android.sweeper.bean.SweeperDataBean;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DeviceSide {
    /** Product ids of the robots with the D900 data points; every other product has the D400 ones. */
    static final List<String> D900 = Arrays.asList("yh2elfi6y0i4nhxr", "aaphkejk50gag4hn", "jv9ee1wchzyirfdn");

    private DeviceSide() {
    }

    /** Empties the cloud: no accounts, homes, devices or pending callbacks. */
    public static void reset() {
        Cloud.reset();
    }

    public static void addAccount(String countryCode, String account, String password) {
        Cloud.newAccount(countryCode, account, password);
    }

    /** The last verification code "sent" to the account (also in the log, tag TuyaStub). */
    public static String lastCode(String countryCode, String account) {
        return Cloud.c.lastCode.get(Cloud.key(countryCode, account));
    }

    /** Puts a new online robot in the account's first home (made if it has none); returns its devId. */
    public static String addDevice(String countryCode, String account, String name, String productId) {
        String uid = Cloud.account(countryCode, account).user.getUid();
        Cloud.Home home = null;
        for (Cloud.Home h : Cloud.c.homes.values()) {
            if (home == null && h.owner.equals(uid)) home = h;
        }
        return Cloud.newDevice(home != null ? home : Cloud.newHome(uid, "Home"), name, productId).devId;
    }

    /** The robot reports data points, e.g. {"108":80}; they join its state and reach every listening screen. */
    public static void reportDps(String devId, String dpsJson) {
        JSONObject values = JSON.parseObject(dpsJson);
        Cloud.c.devices.get(devId).dps.putAll(values);
        Cloud.report(devId, l -> l.onDpUpdate(devId, values.toJSONString()));
    }

    public static void setOnline(String devId, boolean online) {
        Cloud.c.devices.get(devId).online = online;
        Cloud.report(devId, l -> l.onStatusChanged(devId, online));
    }

    /** Map bytes through the transfer channel (the app's map screens expect a 13-byte header first). */
    public static void sendTransfer(String devId, byte[] data) {
        Cloud.c.transfer.deliver(devId, data);
    }

    /** Bytes through both sweeper channels, when the app configured this device (initCloudConfig). */
    public static void sendSweeper(String devId, byte[] data) {
        ITuyaSweeperDataListener d = Cloud.c.sweeperData;
        ITuyaSweeperByteDataListener b = Cloud.c.sweeperBytes;
        if (!devId.equals(Cloud.c.sweeperDevId)) return;
        if (d != null) Cloud.main().post(() -> d.onSweeperDataReceived(new SweeperDataBean()));
        if (b != null) Cloud.main().post(() -> b.onSweeperByteData(new SweeperByteData(data)));
    }

    /**
     * The robot ends a clean: its map (hex strings of XX YY TT records) is stored under the next map id and the
     * record {"15": yyyyMMddHHmm + minutes(3) + area m2(3) + map id(4)} is reported and kept; returns that value.
     */
    public static String finishClean(String devId, int minutes, int area, String... map) {
        Cloud.Device d = Cloud.c.devices.get(devId);
        d.maps.put(++d.lastMapId, new ArrayList<>(Arrays.asList(map)));
        String value = Cloud.now("yyyyMMddHHmm") + String.format(Locale.US, "%03d%03d%04d", minutes, area, d.lastMapId);
        addRecord(devId, value);
        return value;
    }

    /** Keeps a clean record {"15": value} as the robot reports it, whatever its form. */
    public static void addRecord(String devId, String value) {
        JSONObject rec = new JSONObject(), dps = new JSONObject();
        dps.put("15", value);
        rec.put("uuid", "rec" + Cloud.id());
        rec.put("gmtCreate", System.currentTimeMillis());
        rec.put("dps", dps);
        Cloud.c.devices.get(devId).records.add(rec);
        reportDps(devId, dps.toJSONString());
    }

    /** The cloud offers a firmware for module type 0 (Wi-Fi) or 1 (MCU); newer than the current one means an update. */
    public static void setNewFirmware(String devId, int type, String version, String desc) {
        Cloud.Device d = Cloud.c.devices.get(devId);
        d.newVersion[type] = version;
        d.desc[type] = desc;
    }

    /** The robot has its Wi-Fi module only (1) or an MCU module too (2, as it is made). */
    public static void setModules(String devId, int count) {
        Cloud.c.devices.get(devId).modules = count;
    }

    /** The cloud ends the signed-in session (expired, or ended elsewhere): the next call that needs it fails. */
    public static void endSession() {
        Cloud.c.current = null;
    }

    /** The cloud adds a message for the account (msgType 4 alarm, 0 notice, others family); returns its id. */
    public static String addMessage(String countryCode, String account, int msgType, String title, String content) {
        String id = Cloud.id();
        Cloud.account(countryCode, account).messages.add(0,
                new MessageBean(id, msgType, title, content, Cloud.now("yyyy-MM-dd HH:mm:ss"), ""));
        return id;
    }

    /** The robot's own answer to a command it takes: a part reset (true on its reset dp) reports its life back at 100. */
    static void act(String productId, JSONObject values) {
        boolean d900 = D900.contains(productId);
        for (int i = 0; i < 3; i++) {
            if (Boolean.TRUE.equals(values.get(String.valueOf((d900 ? 10 : 113) + i)))) values.put(String.valueOf((d900 ? 7 : 109) + i), 100);
        }
    }

    /** A new robot's state: docked, fully charged, consumables new. */
    static Map<String, Object> factoryDps(String productId) {
        String json = D900.contains(productId)
                ? "{\"2\":false,\"3\":\"smart\",\"4\":\"stop\",\"5\":\"Charge_Comp\",\"6\":100,"
                    + "\"7\":100,\"8\":100,\"9\":100,\"13\":false,\"14\":\"3\",\"16\":0,\"17\":0,\"101\":\"3\",\"107\":0}"
                : "{\"14\":0,\"17\":0,\"101\":\"CHARG_COMP\",\"102\":\"clean_auto\",\"104\":\"FANNORAM\","
                    + "\"105\":\"stop\",\"107\":0,\"108\":100,\"109\":100,\"110\":100,\"111\":100,\"112\":\"0\",\"116\":false,"
                    + "\"120\":\"water_auto\"}";
        return new LinkedHashMap<>(JSON.parseObject(json));
    }
}

// Stand-in for the Tuya Home SDK: the cloud behind it, one in-memory state for the process (accounts, codes, homes, devices, shares, timers, messages, records, maps).
package com.tuya.smart.stub;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class Cloud {
    static final String TAG = "TuyaStub";
    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static Handler main;
    static final Random RND = new Random();
    static Cloud c = new Cloud();

    static final class Account {
        User user;
        String pwd;
        boolean push = true;
        final List<MessageBean> messages = new ArrayList<>();
    }

    static final class Home {
        long id;
        String name, owner;
        final List<String> devIds = new ArrayList<>();
    }

    static final class Device {
        String devId, name, pid, owner, ip, mac;
        long homeId;
        boolean online = true;
        Map<String, Object> dps;
        final String[] version = {"1.0.0", "1.0.0"}, newVersion = new String[2], desc = new String[2];
        final boolean[] upgrading = new boolean[2];
        int modules = 2;
        final Set<String> sharedTo = new LinkedHashSet<>();
        final Map<String, List<Timer>> timers = new HashMap<>();
        final List<JSONObject> records = new ArrayList<>();
        final Map<Integer, List<String>> maps = new LinkedHashMap<>();
        int lastMapId;
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> codeUntil = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    Account current;
    final Map<Long, Home> homes = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Long> members = new HashMap<>();
    final List<TuyaDevice> live = new ArrayList<>();
    final TuyaTransfer transfer = new TuyaTransfer();
    String sweeperDevId;
    ITuyaSweeperDataListener sweeperData;
    ITuyaSweeperByteDataListener sweeperBytes;
    long nextId = 1000;

    static void reset() {
        main().removeCallbacksAndMessages(null);
        c = new Cloud();
    }

    /** The main thread's handler (made again when a test run brings a new main looper). */
    static Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) main = new Handler(Looper.getMainLooper());
        return main;
    }

    /** Runs op now; its value (or its Fail) goes to the callback on the main thread, as the SDK answers. */
    static <T> void run(Supplier<T> op, Consumer<T> ok, ErrorSink err) {
        // Unlike the real SDK, which makes its cloud requests asynchronously, this stub runs op on
        // the calling thread and posts only the answer, so the state change has already happened
        // when the call returns.
        try {
            T r = op.get();
            main().post(() -> ok.accept(r));
        } catch (Fail f) {
            main().post(() -> err.onError(f.code, f.getMessage()));
        }
    }

    interface ErrorSink {
        void onError(String code, String message);
    }

    static Fail fail(String code, String message) {
        return new Fail(code, message);
    }

    static String id() {
        return String.valueOf(++c.nextId);
    }

    static String key(String countryCode, String account) {
        return countryCode + "|" + account;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    static Account me() {
        if (c.current == null) throw fail("USER_SESSION_LOSS", "not signed in");
        return c.current;
    }

    static Account account(String countryCode, String account) {
        Account a = c.accounts.get(key(countryCode, account));
        if (a == null) throw fail("USER_NOT_EXISTS", "account does not exist");
        return a;
    }

    static void sendCode(String countryCode, String account, String purpose) {
        String code = String.format(Locale.US, "%06d", RND.nextInt(1000000));
        String k = key(countryCode, account) + "|" + purpose;
        c.codes.put(k, code);
        c.codeUntil.put(k, SystemClock.elapsedRealtime() + CODE_LIFE_MS);
        c.lastCode.put(key(countryCode, account), code);
        // Unlike the real service, which delivers the code by SMS or email, this stub sends
        // nothing: the code is only logged and kept in lastCode.
        Log.i(TAG, "verification code for " + countryCode + " " + account + " (" + purpose + "): " + code);
    }

    static void useCode(String countryCode, String account, String purpose, String code) {
        String k = key(countryCode, account) + "|" + purpose;
        Long until = c.codeUntil.get(k);
        if (code == null || !code.equals(c.codes.get(k)) || until < SystemClock.elapsedRealtime()) {
            throw fail("IVALID_VALIDATE_CODE", "verification code is wrong or expired");
        }
        c.codes.remove(k);
    }

    static Account newAccount(String countryCode, String account, String pwd) {
        if (c.accounts.containsKey(key(countryCode, account))) throw fail("USER_NAME_IS_EXIST", "account already exists");
        Account a = new Account();
        boolean email = account.contains("@");
        a.user = new User(id(), email ? null : countryCode + "-" + account, email ? account : null, null, null, null);
        a.pwd = pwd;
        c.accounts.put(key(countryCode, account), a);
        return a;
    }

    static User signIn(Account a) {
        a.user.setSid(Long.toHexString(RND.nextLong()));
        c.current = a;
        return a.user;
    }

    static Home home(long homeId) {
        Home h = c.homes.get(homeId);
        if (h == null || !h.owner.equals(me().user.getUid())) throw fail("HOME_NOT_EXIST", "no such home");
        return h;
    }

    static Home newHome(String owner, String name) {
        Home h = new Home();
        h.id = Long.parseLong(id());
        h.name = name;
        h.owner = owner;
        c.homes.put(h.id, h);
        return h;
    }

    /** A device the signed-in user owns or has been given. */
    static Device device(String devId) {
        Device d = c.devices.get(devId);
        String uid = me().user.getUid();
        if (d == null || !d.owner.equals(uid) && !d.sharedTo.contains(uid)) throw fail("DEVICE_NOT_EXIST", "no such device");
        return d;
    }

    static Device owned(String devId) {
        Device d = device(devId);
        if (!d.owner.equals(me().user.getUid())) throw fail("NO_PERMISSION", "only the owner may do this");
        return d;
    }

    static Device online(String devId) {
        Device d = device(devId);
        if (!d.online) throw fail("DEVICE_OFFLINE", "device is offline");
        return d;
    }

    static Device newDevice(Home h, String name, String pid) {
        Device d = new Device();
        d.devId = "stub" + id();
        d.name = name;
        d.pid = pid;
        d.owner = h.owner;
        d.homeId = h.id;
        // A real robot reports its own addresses, but here both are made up: the IP comes from the
        // device count and the MAC from random bytes.
        d.ip = "192.168.1." + (2 + c.devices.size() % 250);
        byte[] mac = new byte[6];
        RND.nextBytes(mac);
        d.mac = String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
        d.dps = DeviceSide.factoryDps(pid);
        c.devices.put(d.devId, d);
        h.devIds.add(d.devId);
        return d;
    }

    static void removeDevice(Device d) {
        c.devices.remove(d.devId);
        Home h = c.homes.get(d.homeId);
        if (h != null) h.devIds.remove(d.devId);
        report(d.devId, l -> l.onRemoved(d.devId));
    }

    static DeviceBean bean(Device d, boolean share) {
        return new DeviceBean(d.devId, d.name, d.pid, "", share, d.online, d.dps);
    }

    /** Tells every screen listening to this device (through ITuyaDevice.registerDevListener). */
    static void report(String devId, Consumer<IDevListener> event) {
        for (TuyaDevice t : new ArrayList<>(c.live)) {
            IDevListener l = t.listener;
            if (devId.equals(t.devId) && l != null) main().post(() -> event.accept(l));
        }
    }

    static long memberId(String owner, String receiver) {
        Long m = c.members.get(owner + "|" + receiver);
        if (m == null) c.members.put(owner + "|" + receiver, m = Long.parseLong(id()));
        return m;
    }
}

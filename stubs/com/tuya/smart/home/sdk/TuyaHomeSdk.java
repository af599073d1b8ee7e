// Stand-in for the Tuya Home SDK: TuyaHomeSdk, the entry points onto the in-memory cloud (com.tuya.smart.stub.Cloud).
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.stub.TuyaActivatorManager;
import com.tuya.smart.stub.TuyaData;
import com.tuya.smart.stub.TuyaDevice;
import com.tuya.smart.stub.TuyaDeviceShare;
import com.tuya.smart.stub.TuyaHome;
import com.tuya.smart.stub.TuyaHomeManager;
import com.tuya.smart.stub.TuyaMessage;
import com.tuya.smart.stub.TuyaOta;
import com.tuya.smart.stub.TuyaPush;
import com.tuya.smart.stub.TuyaRequest;
import com.tuya.smart.stub.TuyaSweeper;
import com.tuya.smart.stub.TuyaTimerManager;
import com.tuya.smart.stub.TuyaTransfer;
import com.tuya.smart.stub.TuyaUser;

/**
 * The managers here are built once when the class loads and are shared by every caller, so none of
 * the getters depends on init having run; the Tuya Home SDK, by contrast, reads its app key and
 * secret during init.
 */
public class TuyaHomeSdk {
    private static final TuyaUser USER = new TuyaUser();
    private static final TuyaHomeManager HOMES = new TuyaHomeManager();
    private static final TuyaActivatorManager ACTIVATOR = new TuyaActivatorManager();
    private static final TuyaTimerManager TIMERS = new TuyaTimerManager();
    private static final TuyaDeviceShare SHARE = new TuyaDeviceShare();
    private static final TuyaMessage MESSAGES = new TuyaMessage();
    private static final TuyaPush PUSH = new TuyaPush();
    private static final TuyaRequest REQUEST = new TuyaRequest();
    private static final TuyaSweeper SWEEPER = new TuyaSweeper();
    private static final TuyaData DATA = new TuyaData();

    /** Called once by the app's Application; the cloud lives in memory and needs no set-up. */
    public static void init(Application app) {
    }

    public static TuyaUser getUserInstance() {
        return USER;
    }

    public static TuyaHomeManager getHomeManagerInstance() {
        return HOMES;
    }

    public static TuyaHome newHomeInstance(long homeId) {
        return new TuyaHome(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new TuyaDevice(devId);
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new TuyaOta(devId);
    }

    public static TuyaActivatorManager getActivatorInstance() {
        return ACTIVATOR;
    }

    public static TuyaTimerManager getTimerManagerInstance() {
        return TIMERS;
    }

    public static TuyaDeviceShare getDeviceShareInstance() {
        return SHARE;
    }

    public static TuyaMessage getMessageInstance() {
        return MESSAGES;
    }

    public static TuyaPush getPushInstance() {
        return PUSH;
    }

    public static TuyaRequest getRequestInstance() {
        return REQUEST;
    }

    public static ITuyaSingleTransfer getTransferInstance() {
        return TuyaTransfer.instance();
    }

    public static TuyaSweeper getSweeperInstance() {
        return SWEEPER;
    }

    public static TuyaData getDataInstance() {
        return DATA;
    }
}

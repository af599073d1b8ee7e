// Stand-in for the Tuya Home SDK: ITuyaSingleTransfer, the raw byte channel (map data) from the subscribed devices.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TuyaTransfer implements ITuyaSingleTransfer {
    private final Set<String> devIds = new HashSet<>();
    private boolean connected;
    /** Registered until unregistered, whatever the connection does, as with the SDK. */
    private final Set<ITuyaTransferCallback> callbacks = new LinkedHashSet<>();
    private final Set<ITuyaDataCallback<TransferDataBean>> listeners = new LinkedHashSet<>();

    /** One channel for the process, as the SDK has. */
    public static TuyaTransfer instance() {
        return Cloud.c.transfer;
    }

    @Override
    public void subscribeDevice(String devId) {
        devIds.add(devId);
    }

    @Override
    public void startConnect() {
        connected = true;
    }

    @Override
    public void stopConnect() {
        connected = false;
    }

    /** Reports the connection (made by startConnect) to the callback, if it is still registered then. */
    @Override
    public void registerTransferCallback(ITuyaTransferCallback callback) {
        callbacks.add(callback);
        Cloud.main().post(() -> {
            if (!callbacks.contains(callback)) return;
            if (connected) callback.onConnectSuccess();
            else callback.onConnectError("NOT_CONNECTED", "transfer channel not connected");
        });
    }

    @Override
    public void registerTransferDataListener(ITuyaDataCallback<TransferDataBean> listener) {
        listeners.add(listener);
    }

    @Override
    public void unRegisterTransferCallback(ITuyaTransferCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void unRegisterTransferDataListener(ITuyaDataCallback<TransferDataBean> listener) {
        listeners.remove(listener);
    }

    void deliver(String devId, byte[] data) {
        if (!connected || !devIds.contains(devId)) return;
        for (ITuyaDataCallback<TransferDataBean> l : new ArrayList<>(listeners)) Cloud.main().post(() -> l.onSuccess(new TransferDataBean(data)));
    }
}

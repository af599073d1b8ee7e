// Stand-in for the Tuya Home SDK: ITuyaSingleTransfer, the raw byte channel (map data) from the subscribed devices.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.HashSet;
import java.util.Set;

public class TuyaTransfer implements ITuyaSingleTransfer {
    private final Set<String> devIds = new HashSet<>();
    private boolean connected;
    private ITuyaTransferCallback callback;
    private ITuyaDataCallback<TransferDataBean> listener;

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
        listener = null;
    }

    /** Reports the connection (made by startConnect) to the callback. */
    @Override
    public void registerTransferCallback(ITuyaTransferCallback callback) {
        this.callback = callback;
        Cloud.main().post(() -> {
            if (connected) callback.onConnectSuccess();
            else callback.onConnectError("NOT_CONNECTED", "transfer channel not connected");
        });
    }

    @Override
    public void registerTransferDataListener(ITuyaDataCallback<TransferDataBean> listener) {
        this.listener = listener;
    }

    void deliver(String devId, byte[] data) {
        ITuyaDataCallback<TransferDataBean> l = listener;
        if (connected && l != null && devIds.contains(devId)) Cloud.main().post(() -> l.onSuccess(new TransferDataBean(data)));
    }
}

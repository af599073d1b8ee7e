// Stand-in for the Tuya Home SDK: ITuyaSingleTransfer, the channel that carries raw bytes (map data) from subscribed devices.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public interface ITuyaSingleTransfer {
    void subscribeDevice(String devId);

    void startConnect();

    void stopConnect();

    void registerTransferCallback(ITuyaTransferCallback callback);

    void registerTransferDataListener(ITuyaDataCallback<TransferDataBean> listener);

    void unRegisterTransferCallback(ITuyaTransferCallback callback);

    void unRegisterTransferDataListener(ITuyaDataCallback<TransferDataBean> listener);
}

// Stand-in for the Tuya Home SDK: ITuyaTransferCallback, the connection state of the transfer channel.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaTransferCallback {
    void onConnectSuccess();

    void onConnectError(String code, String error);
}

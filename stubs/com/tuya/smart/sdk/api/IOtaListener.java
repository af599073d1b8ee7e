// Stand-in for the Tuya Home SDK: IOtaListener, the progress of ITuyaOta.startOta per module type.
package com.tuya.smart.sdk.api;

public interface IOtaListener {
    void onSuccess(int otaType);

    void onFailure(int otaType, String code, String error);

    void onProgress(int otaType, int progress);
}

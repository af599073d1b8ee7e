// Stand-in for the Tuya Home SDK: ITuyaCloudConfigCallback, the answer of initCloudConfig.
package com.tuya.smart.android.sweeper;

public interface ITuyaCloudConfigCallback {
    void onConfigSuccess(String bucket);

    void onConfigError(String errorCode, String errorMessage);
}

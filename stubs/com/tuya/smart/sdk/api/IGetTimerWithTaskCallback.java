// Stand-in for the Tuya Home SDK: IGetTimerWithTaskCallback, the answer of getTimerWithTask.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;

public interface IGetTimerWithTaskCallback {
    void onSuccess(TimerTask task);

    void onError(String errorCode, String errorMsg);
}

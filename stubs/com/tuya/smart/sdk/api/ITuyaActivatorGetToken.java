// Stand-in for the Tuya Home SDK: ITuyaActivatorGetToken, the answer of getActivatorToken.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}

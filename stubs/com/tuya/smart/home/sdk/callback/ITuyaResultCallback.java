// Stand-in for the Tuya Home SDK: ITuyaResultCallback, a call that answers one value.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}

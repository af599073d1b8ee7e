// Stand-in for the Tuya Home SDK: ITuyaDataCallback, a call that answers one value.
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}

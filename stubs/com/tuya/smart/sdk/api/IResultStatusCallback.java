// Stand-in for the Tuya Home SDK: IResultStatusCallback, the answer of a timer change.
package com.tuya.smart.sdk.api;

public interface IResultStatusCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}

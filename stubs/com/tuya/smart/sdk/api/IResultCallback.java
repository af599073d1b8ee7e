// Stand-in for the Tuya Home SDK: IResultCallback, a call that ends in success or an error code and message.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}

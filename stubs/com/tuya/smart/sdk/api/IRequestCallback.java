// Stand-in for the Tuya Home SDK: IRequestCallback, the answer of requestWithApiName (a JSON object).
package com.tuya.smart.sdk.api;

public interface IRequestCallback {
    void onSuccess(Object result);

    void onFailure(String errorCode, String errorMsg);
}

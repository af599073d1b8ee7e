// Stand-in for the Tuya Home SDK: IValidateCallback, the answer of a verification code request.
package com.tuya.smart.android.user.api;

public interface IValidateCallback {
    void onSuccess();

    void onError(String code, String error);
}

// Stand-in for the Tuya Home SDK: IResetPasswordCallback, the answer of a password reset.
package com.tuya.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}

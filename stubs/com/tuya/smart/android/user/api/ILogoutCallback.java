// Stand-in for the Tuya Home SDK: ILogoutCallback, the answer of a logout.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}

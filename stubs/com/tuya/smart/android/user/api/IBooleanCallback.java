// Stand-in for the Tuya Home SDK: IBooleanCallback, a call that ends in success or an error.
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}

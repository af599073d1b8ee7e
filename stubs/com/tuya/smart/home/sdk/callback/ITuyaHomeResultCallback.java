// Stand-in for the Tuya Home SDK: ITuyaHomeResultCallback, the answer of createHome / getHomeDetail.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ITuyaHomeResultCallback {
    void onSuccess(HomeBean bean);

    void onError(String errorCode, String errorMsg);
}

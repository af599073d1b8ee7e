// Stand-in for the Tuya Home SDK: the push switch of the signed-in user.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;

public class TuyaPush {
    public void getPushStatus(ITuyaResultCallback<PushStatusBean> callback) {
        Cloud.run(() -> new PushStatusBean(Cloud.me().push ? "1" : "0"), callback::onSuccess, callback::onError);
    }

    public void setPushStatus(boolean open, ITuyaDataCallback<Boolean> callback) {
        Cloud.run(() -> Cloud.me().push = open, callback::onSuccess, callback::onError);
    }
}

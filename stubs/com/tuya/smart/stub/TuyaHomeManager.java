// Stand-in for the Tuya Home SDK: the home manager (the signed-in user's homes).
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TuyaHomeManager {
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        Cloud.run(() -> {
            String uid = Cloud.me().user.getUid();
            List<HomeBean> list = new ArrayList<>();
            for (Cloud.Home h : Cloud.c.homes.values()) {
                if (h.owner.equals(uid)) list.add(TuyaHome.bean(h));
            }
            return list;
        }, callback::onSuccess, callback::onError);
    }

    /**
     * Location and rooms are ignored here; the SDK saves them with the new home.
     */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms,
                           ITuyaHomeResultCallback callback) {
        Cloud.run(() -> TuyaHome.bean(Cloud.newHome(Cloud.me().user.getUid(), name)), callback::onSuccess, callback::onError);
    }
}

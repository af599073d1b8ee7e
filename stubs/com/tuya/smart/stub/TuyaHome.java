// Stand-in for the Tuya Home SDK: one home (its own devices, and the devices shared with the user).
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaHome {
    private final long homeId;

    public TuyaHome(long homeId) {
        this.homeId = homeId;
    }

    public void getHomeDetail(ITuyaHomeResultCallback callback) {
        Cloud.run(() -> bean(Cloud.home(homeId)), callback::onSuccess, callback::onError);
    }

    /**
     * Only the id and devices are set here; the SDK's home detail also gives the name and rooms.
     */
    static HomeBean bean(Cloud.Home h) {
        List<DeviceBean> own = new ArrayList<>(), shared = new ArrayList<>();
        for (String devId : h.devIds) own.add(Cloud.bean(Cloud.c.devices.get(devId), false));
        for (Cloud.Device d : Cloud.c.devices.values()) {
            if (d.sharedTo.contains(h.owner)) shared.add(Cloud.bean(d, true));
        }
        return new HomeBean(h.id, own, shared);
    }
}

// Stand-in for the Tuya Home SDK: the device cache (the devices the signed-in user owns or has been given).
package com.tuya.smart.stub;

import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaData {
    /** The cached device, or null when the user has no such device. */
    public DeviceBean getDeviceBean(String devId) {
        try {
            Cloud.Device d = Cloud.device(devId);
            return Cloud.bean(d, !d.owner.equals(Cloud.me().user.getUid()));
        } catch (Cloud.Fail f) {
            return null;
        }
    }
}

// Stand-in for the Tuya Home SDK: DeviceBean, a device as the user sees it (own or shared); dps is the device's live state.
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class DeviceBean {
    public String devId;
    public String name;
    public String productId;
    public String iconUrl;
    public boolean isShare;
    private final Boolean isOnline;
    private final Map<String, Object> dps;

    public DeviceBean(String devId, String name, String productId, String iconUrl, boolean isShare,
                      boolean isOnline, Map<String, Object> dps) {
        this.devId = devId;
        this.name = name;
        this.productId = productId;
        this.iconUrl = iconUrl;
        this.isShare = isShare;
        this.isOnline = isOnline;
        this.dps = dps;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}

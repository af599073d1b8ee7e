// Stand-in for the Tuya Home SDK: UpgradeInfoBean, one firmware module of a device (entry 0 Wi-Fi, 1 MCU); upgradeStatus 0 none, 1 new version, 2 upgrading.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    private int upgradeStatus;
    private int upgradeType;
    private String currentVersion;
    private String desc;

    public UpgradeInfoBean(int upgradeStatus, int upgradeType, String currentVersion, String desc) {
        this.upgradeStatus = upgradeStatus;
        this.upgradeType = upgradeType;
        this.currentVersion = currentVersion;
        this.desc = desc;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDesc() {
        return desc;
    }
}

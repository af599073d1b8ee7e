package com.lorvirex.aiot.solista.bean;

/**
 * Water level report, posted on EventBus.
 */
public class WaterStatusBean {
    private String waterStatus;

    public WaterStatusBean(String waterStatus) {
        this.waterStatus = waterStatus;
    }

    public String getWaterStatus() {
        return waterStatus;
    }
}

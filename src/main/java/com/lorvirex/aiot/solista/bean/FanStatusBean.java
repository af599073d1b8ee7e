package com.lorvirex.aiot.solista.bean;

/**
 * Fan level report, posted on EventBus.
 */
public class FanStatusBean {
    private String fanStatus;

    public FanStatusBean(String fanStatus) {
        this.fanStatus = fanStatus;
    }

    public String getFanStatus() {
        return fanStatus;
    }
}

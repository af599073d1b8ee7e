package com.lorvirex.aiot.solista.bean;

/**
 * Fault report with its text, posted on EventBus.
 */
public class FaultBean {
    private String faultStr;

    public FaultBean(String faultStr) {
        this.faultStr = faultStr;
    }

    public String getFaultStr() {
        return faultStr;
    }
}

package com.lorvirex.aiot.solista.bean;

/**
 * Clean mode report (the mode dp's value), posted on EventBus.
 */
public class CleanStatusBean {
    private String cleanStatus;

    public CleanStatusBean(String cleanStatus) {
        this.cleanStatus = cleanStatus;
    }

    public String getCleanStatus() {
        return cleanStatus;
    }
}

package com.lorvirex.aiot.solista.bean;

/**
 * Work status report (the work-status dp's value), posted on EventBus.
 */
public class WorkStatusBean {
    private String workStatus;

    public WorkStatusBean(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }
}

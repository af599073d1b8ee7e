package com.lorvirex.aiot.solista.bean;

/**
 * Clean switch report, the value as reported: Boolean on D900, "1"/"0" on D400.
 */
public class CleanSwtichBean {
    private Object status;

    public CleanSwtichBean(Object status) {
        this.status = status;
    }

    public Object getStatus() {
        return status;
    }
}

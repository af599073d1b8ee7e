package com.lorvirex.aiot.solista.bean;

/**
 * Battery report in %, posted on EventBus.
 */
public class ElectricityBean {
    private int electricity;

    public ElectricityBean(int electricity) {
        this.electricity = electricity;
    }

    public int getElectricity() {
        return electricity;
    }
}

package com.lorvirex.aiot.solista.bean;

/**
 * Mopping pressure report (bit0 enhanced mopping, bit1 water in the tank), posted on EventBus.
 */
public class PressureBean {
    private int pressure;

    public PressureBean(int pressure) {
        this.pressure = pressure;
    }

    public int getPressure() {
        return pressure;
    }
}

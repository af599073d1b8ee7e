package com.lorvirex.aiot.solista.bean;

/**
 * Clean time report in minutes, posted on EventBus.
 */
public class CleanTime {
    private int time;

    public CleanTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}

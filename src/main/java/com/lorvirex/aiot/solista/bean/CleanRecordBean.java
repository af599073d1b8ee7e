package com.lorvirex.aiot.solista.bean;

/**
 * One clean record row: map id, record uuid, date (ms), area in m² and time in minutes.
 */
public class CleanRecordBean {
    private int id;
    private String uuid;
    private long cleanDate;
    private int cleanArea;
    private int cleanTime;

    public CleanRecordBean(int id, String uuid, long cleanDate, int cleanArea, int cleanTime) {
        this.id = id;
        this.uuid = uuid;
        this.cleanDate = cleanDate;
        this.cleanArea = cleanArea;
        this.cleanTime = cleanTime;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public long getCleanDate() {
        return cleanDate;
    }

    public int getCleanArea() {
        return cleanArea;
    }

    public int getCleanTime() {
        return cleanTime;
    }
}

// Stand-in for the Tuya Home SDK: Timer, one timer: time "HH:mm", loops (7 chars, Sunday first), status 1 on, value = the dps JSON.
package com.tuya.smart.sdk.bean;

import com.alibaba.fastjson.JSON;

import java.util.Set;

public class Timer {
    private String timerId;
    private String time;
    private String loops;
    private int status;
    private String value;

    public Timer(String timerId, String time, String loops, int status, String value) {
        this.timerId = timerId;
        this.time = time;
        this.loops = loops;
        this.status = status;
        this.value = value;
    }

    public String getTimerId() {
        return timerId;
    }

    public String getTime() {
        return time;
    }

    public String getLoops() {
        return loops;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The dp id the timer sets (the first key of its dps). */
    public String getDpId() {
        Set<String> keys = JSON.parseObject(value).keySet();
        return keys.isEmpty() ? null : keys.iterator().next();
    }
}

// Stand-in for the Tuya Home SDK: TimerTask, the timers of one device and task.
package com.tuya.smart.sdk.bean;

import java.util.List;

public class TimerTask {
    private List<Timer> timerList;

    public TimerTask(List<Timer> timerList) {
        this.timerList = timerList;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }
}

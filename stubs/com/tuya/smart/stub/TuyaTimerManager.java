// Stand-in for the Tuya Home SDK: the timer manager (timers per device and task, kept in the cloud).
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TuyaTimerManager {
    private static List<Timer> timers(String taskName, String devId) {
        return Cloud.device(devId).timers.computeIfAbsent(taskName, k -> new ArrayList<>());
    }

    private static Timer timer(String taskName, String devId, String timerId) {
        for (Timer t : timers(taskName, devId)) {
            if (t.getTimerId().equals(timerId)) return t;
        }
        throw Cloud.fail("TIMER_NOT_EXIST", "no such timer");
    }

    public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time,
                                 IResultStatusCallback callback) {
        Cloud.run(() -> timers(taskName, devId).add(new Timer(Cloud.id(), time, loops, 1, JSON.toJSONString(dps))),
                r -> callback.onSuccess(), callback::onError);
    }

    /** instruct is a JSON array whose first entry gives the new time and dps: [{"time":"08:05","dps":{...}}]. */
    public void updateTimerWithTask(String taskName, String loops, String devId, String timerId, String instruct,
                                    IResultStatusCallback callback) {
        Cloud.run(() -> {
            Timer t = timer(taskName, devId, timerId);
            JSONObject first = JSON.parseArray(instruct).getJSONObject(0);
            t.setLoops(loops);
            t.setTime(first.getString("time"));
            t.setValue(first.getJSONObject("dps").toJSONString());
            return t;
        }, r -> callback.onSuccess(), callback::onError);
    }

    public void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen,
                                          IResultStatusCallback callback) {
        Cloud.run(() -> {
            timer(taskName, devId, timerId).setStatus(isOpen ? 1 : 0);
            return timerId;
        }, r -> callback.onSuccess(), callback::onError);
    }

    public void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback) {
        Cloud.run(() -> timers(taskName, devId).remove(timer(taskName, devId, timerId)), r -> callback.onSuccess(), callback::onError);
    }

    public void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback) {
        Cloud.run(() -> new TimerTask(new ArrayList<>(timers(taskName, devId))), callback::onSuccess, callback::onError);
    }
}

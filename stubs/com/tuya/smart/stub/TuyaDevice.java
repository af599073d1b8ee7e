// Stand-in for the Tuya Home SDK: ITuyaDevice, a handle on one simulated robot in the in-memory cloud.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.List;
import java.util.Map;

public class TuyaDevice implements ITuyaDevice {
    final String devId;
    IDevListener listener;

    public TuyaDevice(String devId) {
        this.devId = devId;
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        this.listener = listener;
        if (!Cloud.c.live.contains(this)) Cloud.c.live.add(this);
    }

    @Override
    public void unRegisterDevListener() {
        listener = null;
        Cloud.c.live.remove(this);
    }

    @Override
    public void onDestroy() {
        unRegisterDevListener();
    }

    /** The robot takes the values (and acts on them, DeviceSide.act) and echoes them back as its report, as a robot does. */
    @Override
    public void publishDps(String dps, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.online(devId);
            JSONObject values = JSON.parseObject(dps);
            DeviceSide.act(d.pid, values);
            d.dps.putAll(values);
            return values;
        }, v -> {
            callback.onSuccess();
            Cloud.report(devId, l -> l.onDpUpdate(devId, v.toJSONString()));
        }, callback::onError);
    }

    /** The robot reports the asked dps (all of them for an empty list). */
    @Override
    public void getDpList(List<String> dpIds, IResultCallback callback) {
        Cloud.run(() -> {
            Map<String, Object> dps = Cloud.online(devId).dps;
            JSONObject asked = new JSONObject(true);
            for (String dp : dpIds.isEmpty() ? dps.keySet() : dpIds) {
                if (dps.containsKey(dp)) asked.put(dp, dps.get(dp));
            }
            return asked;
        }, v -> {
            callback.onSuccess();
            Cloud.report(devId, l -> l.onDpUpdate(devId, v.toJSONString()));
        }, callback::onError);
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        Cloud.run(() -> Cloud.owned(devId).name = name, r -> callback.onSuccess(), callback::onError);
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.removeDevice(Cloud.owned(devId));
            return devId;
        }, r -> callback.onSuccess(), callback::onError);
    }

    /** Wipes the robot: it leaves the home with its shares, timers, records and maps. */
    @Override
    public void resetFactory(IResultCallback callback) {
        removeDevice(callback);
    }
}

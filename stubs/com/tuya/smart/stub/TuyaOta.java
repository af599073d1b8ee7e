// Stand-in for the Tuya Home SDK: ITuyaOta, the firmware modules of one stored device (0 Wi-Fi, 1 MCU) and their upgrade.
package com.tuya.smart.stub;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.List;

public class TuyaOta implements ITuyaOta {
    private final String devId;
    private IOtaListener listener;

    public TuyaOta(String devId) {
        this.devId = devId;
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.device(devId);
            List<UpgradeInfoBean> list = new ArrayList<>();
            for (int type = 0; type < d.modules; type++) {
                String v = d.newVersion[type];
                int status = d.upgrading[type] ? 2 : v != null && newer(v, d.version[type]) ? 1 : 0;
                list.add(new UpgradeInfoBean(status, 0, d.version[type], d.desc[type] == null ? "" : d.desc[type]));
            }
            return list;
        }, callback::onSuccess, callback::onFailure);
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    /** Upgrades every module that has a newer version: progress in steps over 2 s, then the new version is current. */
    @Override
    public void startOta() {
        Cloud.Device d;
        try {
            d = Cloud.online(devId);
        } catch (Cloud.Fail f) {
            if (listener != null) Cloud.main().post(() -> listener.onFailure(0, f.code, f.getMessage()));
            return;
        }
        for (int t = 0; t < 2; t++) {
            final int type = t;
            if (d.newVersion[type] == null || !newer(d.newVersion[type], d.version[type]) || d.upgrading[type]) continue;
            d.upgrading[type] = true;
            // Progress follows a fixed timetable here, 20 up to 100 at 400 ms steps; with the SDK
            // the device itself reports its progress.
            for (int p = 20; p <= 100; p += 20) {
                final int progress = p;
                Cloud.main().postDelayed(() -> {
                    if (listener != null) listener.onProgress(type, progress);
                    if (progress < 100) return;
                    d.upgrading[type] = false;
                    d.version[type] = d.newVersion[type];
                    if (listener != null) listener.onSuccess(type);
                }, progress * 20L);
            }
        }
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}

// Stand-in for the Tuya Home SDK: pairing (activator tokens bound to a home; EZ and AP activators that add the robot to it).
package com.tuya.smart.stub;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaActivatorManager {
    static final long PAIR_DELAY_MS = 2000;

    public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
        Cloud.run(() -> {
            Cloud.home(homeId);
            String token = Long.toString(Math.abs(Cloud.RND.nextLong()), 36);
            Cloud.c.tokens.put(token, homeId);
            return token;
        }, callback::onSuccess, callback::onFailure);
    }

    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        return new Activator(builder);
    }

    public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
        return new Activator(builder);
    }

    /**
     * A robot waiting in pairing mode joins the Wi-Fi named by the builder and binds to the token's home
     * after PAIR_DELAY_MS; with no SSID it never comes online and the run times out; a token the cloud
     * did not give fails at once. The new robot's product id is the property tuya.stub.productId.
     */
    static class Activator implements ITuyaActivator {
        private final ActivatorBuilder b;
        private Runnable pending;

        Activator(ActivatorBuilder b) {
            this.b = b;
        }

        @Override
        public void start() {
            stop();
            ITuyaSmartActivatorListener l = b.listener;
            Long homeId = b.token == null ? null : Cloud.c.tokens.get(b.token);
            Cloud.Home home = homeId == null ? null : Cloud.c.homes.get(homeId);
            if (home == null) {
                pending = () -> l.onError("1004", "token invalid");
                Cloud.main().post(pending);
            } else if (TextUtils.isEmpty(b.ssid)) {
                pending = () -> l.onError("1006", "out of time");
                Cloud.main().postDelayed(pending, b.timeOut * 1000);
            } else {
                pending = () -> {
                    String pid = System.getProperty("tuya.stub.productId", "atlyaqjs2fa2d1ml");
                    Cloud.Device d = Cloud.newDevice(home, "Robot vacuum", pid);
                    DeviceBean bean = Cloud.bean(d, false);
                    l.onStep("device_find", d.devId);
                    l.onStep("device_bind_success", bean);
                    l.onActiveSuccess(bean);
                };
                Cloud.main().postDelayed(pending, PAIR_DELAY_MS);
            }
        }

        @Override
        public void stop() {
            if (pending != null) Cloud.main().removeCallbacks(pending);
            pending = null;
        }

        @Override
        public void onDestroy() {
            stop();
        }
    }
}

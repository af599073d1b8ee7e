// Stand-in for the Tuya Home SDK: ITuyaActivator, one pairing run built from an ActivatorBuilder.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}

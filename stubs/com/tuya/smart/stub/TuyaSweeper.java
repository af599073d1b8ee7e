// Stand-in for the Tuya Home SDK: the sweeper (laser robot) data channels of one configured device.
package com.tuya.smart.stub;

import com.tuya.smart.android.sweeper.ITuyaCloudConfigCallback;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;

public class TuyaSweeper {
    public void initCloudConfig(String devId, ITuyaCloudConfigCallback callback) {
        Cloud.run(() -> Cloud.c.sweeperDevId = Cloud.device(devId).devId, callback::onConfigSuccess, callback::onConfigError);
    }

    public void startConnectSweeperDataChannel(ITuyaSweeperDataListener listener) {
        Cloud.c.sweeperData = listener;
    }

    public void startConnectSweeperByteDataChannel(ITuyaSweeperByteDataListener listener) {
        Cloud.c.sweeperBytes = listener;
    }
}

// Stand-in for the Tuya Home SDK: SweeperDataBean, data a robot sent through the sweeper data channel.
package com.tuya.smart.android.sweeper.bean;

public class SweeperDataBean {
    private byte[] data;

    public SweeperDataBean(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}

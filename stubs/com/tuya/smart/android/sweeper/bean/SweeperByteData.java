// Stand-in for the Tuya Home SDK: SweeperByteData, bytes a robot sent through the sweeper byte channel.
package com.tuya.smart.android.sweeper.bean;

public class SweeperByteData {
    private byte[] data;

    public SweeperByteData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}

// Stand-in for the Tuya Home SDK: TransferDataBean, bytes a device sent through the transfer channel.
package com.tuya.smart.home.sdk.bean;

public class TransferDataBean {
    private byte[] data;

    public TransferDataBean(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}

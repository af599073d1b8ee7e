package com.lorvirex.aiot.solista.bean;

/**
 * One model of the add-device list: name string resource and picture drawable resource.
 */
public class AddDeviceBean {
    private int name;
    private int img;

    public AddDeviceBean(int name, int img) {
        this.name = name;
        this.img = img;
    }

    public int getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}

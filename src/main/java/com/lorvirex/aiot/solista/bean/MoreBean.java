package com.lorvirex.aiot.solista.bean;

/**
 * One row of the more menu: name string resource and picture drawable resource.
 */
public class MoreBean {
    private int name;
    private int img;

    public MoreBean(int name, int img) {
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

package com.lorvirex.aiot.solista.bean;

/**
 * Cleaned area report in m² (the dp's value / 10), posted on EventBus.
 */
public class CleanArea {
    private float area;

    public CleanArea(float area) {
        this.area = area;
    }

    public float getArea() {
        return area;
    }
}

package com.lorvirex.aiot.solista.bean;

/**
 * Factory test report of dp 105 (hex samples), posted on EventBus.
 */
public class TestBean {
    private String data;

    public TestBean(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

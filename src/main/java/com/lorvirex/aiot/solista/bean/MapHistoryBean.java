package com.lorvirex.aiot.solista.bean;

import java.util.List;

/**
 * Answer of tuya.m.device.media.latest / .detail: dataList holds hex map strings (3-byte records).
 */
public class MapHistoryBean {
    private List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}

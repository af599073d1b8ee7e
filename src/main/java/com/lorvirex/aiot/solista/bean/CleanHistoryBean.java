/*
 * Holds the parsed clean-history answer as plain fields with getters and setters whose names
 * mirror the answer's keys.
 */
package com.lorvirex.aiot.solista.bean;

import java.util.List;

/**
 * Answer of m.smart.scale.history.get.list: datas[] each with dps (the {"15": value} texts), uuid
 * and gmtCreate (ms).
 */
public class CleanHistoryBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Each field keeps its Java default (null, or 0 for gmtCreate) when the answer lacks that key,
     * so readers should check dps and uuid for null before use.
     */
    public static class DatasBean {
        private List<String> dps;
        private String uuid;
        private long gmtCreate;

        public List<String> getDps() {
            return dps;
        }

        public void setDps(List<String> dps) {
            this.dps = dps;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }
}

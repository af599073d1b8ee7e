package com.lorvirex.aiot.solista.bean;

/**
 * One entry of Constant.commandMap: the data point id and the value sent for it (null: no fixed value).
 */
public class CommandBean {
    private String dp;
    private Object method;

    public CommandBean(String dp, Object method) {
        this.dp = dp;
        this.method = method;
    }

    public String getDp() {
        return dp;
    }

    public Object getMethod() {
        return method;
    }
}

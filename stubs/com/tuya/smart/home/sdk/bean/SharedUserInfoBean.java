// Stand-in for the Tuya Home SDK: SharedUserInfoBean, a user that devices are shared with (memeberId as the SDK spells it).
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private long memeberId;
    private String userName;
    private String mobile;

    public SharedUserInfoBean(long memeberId, String userName, String mobile) {
        this.memeberId = memeberId;
        this.userName = userName;
        this.mobile = mobile;
    }

    public long getMemeberId() {
        return memeberId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }
}

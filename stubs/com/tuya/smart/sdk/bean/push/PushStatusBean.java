// Stand-in for the Tuya Home SDK: PushStatusBean, the push switch of the signed-in user ("1" on, "0" off).
package com.tuya.smart.sdk.bean.push;

public class PushStatusBean {
    private String isPushEnable;

    public PushStatusBean(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }

    public String getIsPushEnable() {
        return isPushEnable;
    }
}

package com.lorvirex.aiot.solista;

import android.app.Application;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.tencent.bugly.beta.Beta;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Start-up work the screens rely on: preferences, the model lists, the stored clean modes and the
 * Tuya SDK.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefUtil.init(this);
        Constant.initPid();
        CommonUtils.init(this);
        TuyaHomeSdk.init(this);
        Beta.init(this);
    }
}

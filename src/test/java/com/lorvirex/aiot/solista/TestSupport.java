package com.lorvirex.aiot.solista;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.DeviceSide;
import com.umeng.message.PushAgent;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * What the tests share: a fresh cloud and app state, and a signed-in account.
 */
public final class TestSupport {
    public static final String PHONE = "13800000000";
    public static final String PWD = "secret1";

    private TestSupport() {
    }

    /**
     * Empties the cloud and the static state that outlives one test in the same JVM, including
     * ButterKnife's click gate, which a test that ends right after a tap leaves closed.
     */
    public static void reset() {
        try {
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DeviceSide.reset();
        Constant.homeId = -1;
        Constant.deviceBean = null;
        Constant.mDevice = null;
        Constant.curPid = "";
        Constant.countryCode = "86";
        Constant.countryName = "中国";
        Constant.aliasId = "";
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).aliases("TUYA_SMART").clear();
    }

    /** Makes the account PHONE and signs it in, as the login screen does; returns its uid. */
    public static String signIn() {
        DeviceSide.addAccount("86", PHONE, PWD);
        return signInAs(PHONE, PWD);
    }

    /** Signs an existing account in and stores its session, as the login screen does; returns its uid. */
    public static String signInAs(String phone, String pwd) {
        final User[] signedIn = new User[1];
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", phone, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                signedIn[0] = user;
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        ShadowLooper.idleMainLooper();
        PrefUtil.getDefault().saveString(Constant.SESSION, signedIn[0].getSid());
        return signedIn[0].getUid();
    }
}

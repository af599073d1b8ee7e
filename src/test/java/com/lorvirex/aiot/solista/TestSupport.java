package com.lorvirex.aiot.solista;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.stub.DeviceSide;
import com.umeng.message.PushAgent;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * What the tests share: a fresh cloud and app state, a signed-in account, shares, and finding a text.
 */
public final class TestSupport {
    public static final String PHONE = "13800000000";
    public static final String PWD = "secret1";
    public static final String OTHER = "13900000000";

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
    public static String signInAs(String account, String pwd) {
        User user = logIn(account, pwd);
        PrefUtil.getDefault().saveString(Constant.SESSION, user.getSid());
        return user.getUid();
    }

    /** The cloud's answer to a login with this password: the user, or null when it refuses. */
    public static User logIn(String account, String pwd) {
        final User[] signedIn = new User[1];
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", account, pwd, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                signedIn[0] = user;
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return signedIn[0];
    }

    /** The signed-in account shares a device of its first home with another account. */
    public static void share(String devId, String account) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homes) {
                TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(homes.get(0).getHomeId(), "86", account,
                        Collections.singletonList(devId), new ITuyaResultCallback<SharedUserInfoBean>() {
                            @Override
                            public void onSuccess(SharedUserInfoBean bean) {
                            }

                            @Override
                            public void onError(String code, String error) {
                                throw new AssertionError(error);
                            }
                        });
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        ShadowLooper.idleMainLooper();
    }

    /** OTHER owns the robot "Theirs" and shares it with PHONE, who is signed in again afterwards. */
    public static void shareFromOther() {
        DeviceSide.addAccount("86", OTHER, "pw2");
        String theirs = DeviceSide.addDevice("86", OTHER, "Theirs", Constant.D400_PID);
        signInAs(OTHER, "pw2");
        share(theirs, PHONE);
        signInAs(PHONE, PWD);
    }

    /** Hands each report of the robot (its echo of every command included) to onReport, from now on. */
    public static void listen(String devId, Consumer<String> onReport) {
        TuyaHomeSdk.newDeviceInstance(devId).registerDevListener(new IDevListener() {
            public void onDpUpdate(String id, String dps) {
                onReport.accept(dps);
            }

            public void onRemoved(String id) {
            }

            public void onStatusChanged(String id, boolean online) {
            }

            public void onNetworkStatusChanged(String id, boolean status) {
            }

            public void onDevInfoUpdate(String id) {
            }
        });
    }

    /** A finger held on the view past the long-press time, then lifted. */
    public static void hold(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The view under root showing exactly this text (title bar texts, tab titles), or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}

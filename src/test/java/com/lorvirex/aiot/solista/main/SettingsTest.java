/*
 * Robolectric tests for the settings and About screens, reached as a user does: main screen,
 * personal tab, its settings row. The push test compares three holders of the push flag: the
 * stored Constant.NOTIFY preference, the switch, and the status the cloud gives through the SDK's
 * push instance. The logout helper runs one set of checks whether the cloud logout succeeds or
 * fails after its session is ended: login started as a new cleared task, stored session and
 * credentials emptied, push alias dropped, no current user.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.fragment.PersonalFragment;
import com.lorvirex.aiot.solista.login.JYLoginActivity;
import com.suke.widget.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.stub.DeviceSide;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (push switch, logout) and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Only reset here; each test signs in itself, and the logout helper needs the user id that
        // signIn returns.
        TestSupport.reset();
    }

    private static void idle() {
        // Runs the main-looper work that is due, so queued callbacks have finished before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings as the user reaches it: the main screen, the personal tab, its settings row. */
    private static SettingActivity openSettings() {
        JYMainActivity main = Robolectric.buildActivity(JYMainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.iv_personal).performClick();
        idle();
        // Only the PersonalFragment's layout_setting row is clicked; the settings activity is then
        // built from the intent that click started.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) f.getView().findViewById(R.id.layout_setting).performClick();
        }
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String cloudPush() {
        // The one-element array lets the callback hand the value out; the idle runs the callback
        // before the return, and null comes back if no answer arrived.
        String[] status = new String[1];
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean bean) {
                status[0] = bean.getIsPushEnable();
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        return status[0];
    }

    @Test
    public void pushSwitchShowsTheCloudStatusOverTheStoredOneAndSavesAToggle() {
        TestSupport.signIn();
        // The stored flag starts false, yet the switch shows on and the stored flag becomes true,
        // so the cloud's status wins over the stored one.
        PrefUtil.getDefault().saveBoolean(Constant.NOTIFY, false);
        SettingActivity settings = openSettings();
        SwitchButton push = settings.findViewById(R.id.switch_notify);
        assertTrue(push.isChecked());
        assertTrue(PrefUtil.getDefault().getBoolean(Constant.NOTIFY, false));

        // Switching off stores false and sends it to the cloud, which then reports "0".
        push.toggle(false);
        idle();
        assertFalse(PrefUtil.getDefault().getBoolean(Constant.NOTIFY, true));
        assertEquals("0", cloudPush());

        PrefUtil.getDefault().saveBoolean(Constant.NOTIFY, true);
        // With the session ended the status call fails: the switch falls back to the stored true,
        // and the error text is toasted.
        DeviceSide.endSession();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, settings.getIntent()).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_notify)).isChecked());
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast());
    }

    /** Logout from settings, with the cloud answering success or (its session gone) an error. */
    private static void logout(boolean cloudFails) {
        String uid = TestSupport.signIn();
        PrefUtil.getDefault().saveString(Constant.ACCOUNT, TestSupport.PHONE);
        PrefUtil.getDefault().saveString(Constant.PWD, TestSupport.PWD);
        SettingActivity settings = openSettings();
        idle();
        // Signing in gave the user id as the only push alias of type TUYA_SMART; logout must
        // remove it.
        assertEquals(Collections.singleton(uid), PushAgent.getInstance(settings).aliases("TUYA_SMART"));
        // Ending the session first makes the cloud logout answer an error; every check below must
        // hold either way.
        if (cloudFails) DeviceSide.endSession();
        settings.findViewById(R.id.tv_logout).performClick();
        idle();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(JYLoginActivity.class.getName(), login.getComponent().getClassName());
        // Exactly these two flags: the login screen starts a new task with everything under it
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(settings.isFinishing());
        for (String key : new String[]{Constant.SESSION, Constant.ACCOUNT, Constant.PWD}) {
            assertEquals("", PrefUtil.getDefault().getString(key, "x"));
        }
        assertTrue(PushAgent.getInstance(settings).aliases("TUYA_SMART").isEmpty());
        assertNull(TuyaHomeSdk.getUserInstance().getUser());
    }

    @Test
    public void logoutWhenTheCloudAnswersSuccess() {
        logout(false);
    }

    @Test
    public void logoutWhenTheCloudAnswersAnError() {
        logout(true);
    }

    @Test
    public void aboutShowsTheVersionAndTheUpgradeCheckResult() {
        TestSupport.signIn();
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.check_layout).performClick();
        idle();
        assertEquals(about.getString(R.string.libs_upgrade_latest, "1.0"), ShadowToast.getTextOfLatestToast());
    }
}

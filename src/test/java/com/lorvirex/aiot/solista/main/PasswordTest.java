/*
 * Checks both ways of changing a password, using accounts held by DeviceSide: resetting a
 * forgotten one from the login page with a verification code, and changing it from settings while
 * signed in. setUp registers one account with the password old111 before each test. The tests type
 * the code DeviceSide recorded for that account and drive the screens by tapping and typing on
 * their views. Results are judged by which screen starts next, the latest toast and the stored
 * session.
 */
package com.lorvirex.aiot.solista.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.login.JYLoginActivity;
import com.tuya.smart.stub.DeviceSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password (from the login page) and a password change while signed in (from the settings). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * The account shared by both tests, registered under country code 86.
     */
    private static final String EMAIL = "ann@example.com";

    @Before
    public void setUp() {
        TestSupport.reset();
        DeviceSide.addAccount("86", EMAIL, "old111");
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the work the tap posted on the main looper before the next step checks its outcome.
        ShadowLooper.idleMainLooper();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static Activity screen(Class<? extends Activity> type, Intent intent) {
        // Checks that the intent targets the expected class before building the activity from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void forgottenPasswordIsResetByEmailCode() {
        JYLoginActivity login = Robolectric.buildActivity(JYLoginActivity.class).setup().get();
        // The login form is the view of the first fragment the manager returns; any later
        // fragments are ignored.
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (page == null) page = f.getView();
        }
        tap(page, R.id.tv_forget_pwd);
        Activity forgetPwd = screen(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity());
        View forget = forgetPwd.getWindow().getDecorView();
        type(forget, R.id.et_account, EMAIL);
        // Requesting a code makes DeviceSide record one for the account, which is read back on the
        // next line.
        tap(forget, R.id.tv_sms);
        type(forget, R.id.et_sms, DeviceSide.lastCode("86", EMAIL));
        type(forget, R.id.et_pwd, "new222");
        // btn_register submits the reset, and success finishes the screen.
        tap(forget, R.id.btn_register);
        assertTrue(forgetPwd.isFinishing());

        // Back on the login page: the old password must now fail, and the new one must open the
        // main screen.
        type(page, R.id.et_account, EMAIL);
        type(page, R.id.et_pwd, "old111");
        tap(page, R.id.btn_login);
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        // The refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(page, R.id.et_pwd, "new222");
        tap(page, R.id.btn_login);
        assertEquals(JYMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserChangesPasswordAndReturnsToLogin() {
        // Signed in as the same account, so the settings screens show it.
        TestSupport.signInAs(EMAIL, "old111");

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.getWindow().getDecorView(), R.id.layout_account);
        Activity safe = screen(SafeActivity.class, shadowOf(setting).getNextStartedActivity());
        // The security screen shows the email in its tv_phone field.
        assertEquals(EMAIL, ((TextView) safe.findViewById(R.id.tv_phone)).getText().toString());
        tap(safe.getWindow().getDecorView(), R.id.layout_modify_pwd);
        Activity resetPwd = screen(ResetPwdActivity.class, shadowOf(safe).getNextStartedActivity());
        View reset = resetPwd.getWindow().getDecorView();
        // No account is typed here: the code is requested for the signed-in account.
        tap(reset, R.id.tv_sms);
        type(reset, R.id.et_sms, DeviceSide.lastCode("86", EMAIL));
        type(reset, R.id.et_pwd, "new222");
        tap(reset, R.id.btn_reset);

        assertEquals(setting.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
        // The session is set to an empty string, not removed, so the null default is not returned.
        assertEquals("", PrefUtil.getDefault().getString(Constant.SESSION, null));
        Intent next = shadowOf(resetPwd).getNextStartedActivity();
        assertEquals(JYLoginActivity.class.getName(), next.getComponent().getClassName());
        // Login opens as a fresh task with exactly these two flags, so the user must sign in
        // again.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}

/*
 * Robolectric tests that drive the login activity's two fragments and the older LoginActivity and
 * RegisterActivity pair against the accounts kept by DeviceSide. Each test builds screens, fills
 * fields with type(), clicks with tap(), and then reads Robolectric's shadows for the outcome: the
 * latest toast, the next started intent, a result code, or the session that PrefUtil stored. The
 * activity field is built lazily through fragment(). The exceptions are tests that need an
 * ActivityController so they can destroy the screen while a cloud answer is still queued. Both
 * pages must already be attached after setup(), because the register tests look up
 * RegisterFragment without swiping to it.
 */
package com.lorvirex.aiot.solista.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.fragment.LoginFragment;
import com.lorvirex.aiot.solista.fragment.RegisterFragment;
import com.lorvirex.aiot.solista.main.JYMainActivity;
import com.lorvirex.aiot.solista.main.MainActivity;
import com.lorvirex.aiot.solista.main.WebViewActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.DeviceSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen (JYLoginActivity: login and register pages) and the older login pair. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * An email account used two ways: for email login under country code "1", and as a register
     * target whose code is sent under "86".
     */
    private static final String EMAIL = "ann@example.com";
    /**
     * JUnit makes a new instance for each test, so this starts null and is filled either by
     * fragment() or by a test that keeps the controller.
     */
    private JYLoginActivity activity;

    @Before
    public void setUp() {
        // Clears DeviceSide's accounts and codes, and resets Constant's country to "86", so no
        // test sees another's data.
        TestSupport.reset();
    }

    /**
     * Returns the first attached fragment of the given class. The login activity is set up on
     * first use. If no such fragment is attached, it fails with an AssertionError rather than
     * returning null.
     */
    private Fragment fragment(Class<? extends Fragment> type) {
        if (activity == null) activity = Robolectric.buildActivity(JYLoginActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type + " not shown");
    }

    private View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    /**
     * Setting the text directly still fires the TextWatchers on the field, and the login button's
     * clickable state depends on those watchers.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * performClick alone only queues the SDK's callbacks on the main looper. Idling afterwards
     * lets toasts, stored sessions and started intents appear before the assertions read them.
     */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Text of the most recent toast, or null when none has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * getNextStartedActivity consumes the intent it returns. Each call therefore reports only
     * screens started since the previous call, and returns null when nothing new was started.
     */
    private String started() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logInWithPhoneSavesSessionNotPasswordAndOpensMain() {
        DeviceSide.addAccount("86", TestSupport.PHONE, TestSupport.PWD);
        View login = page(LoginFragment.class);
        EditText pwd = login.findViewById(R.id.et_pwd);
        type(login, R.id.et_account, TestSupport.PHONE);
        // With the five characters of "secre" the login button is not clickable, while the seven
        // of PWD make it clickable. The enabling rule therefore lies between those two lengths.
        type(login, R.id.et_pwd, "secre");
        assertFalse(login.findViewById(R.id.btn_login).isClickable());
        type(login, R.id.et_pwd, TestSupport.PWD);
        assertTrue(login.findViewById(R.id.btn_login).isClickable());

        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye icon flips the field between masked and plain text. Two taps must
        // bring back the password transformation.
        tap(login, R.id.iv_pwd_state);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.iv_pwd_state);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        tap(login, R.id.btn_login);
        // The stored session must equal the SDK user's sid and the account is saved, but the PWD
        // key stays empty, so the password is never persisted.
        assertEquals(TuyaHomeSdk.getUserInstance().getUser().getSid(), PrefUtil.getDefault().getString(Constant.SESSION, ""));
        assertEquals(TestSupport.PHONE, PrefUtil.getDefault().getString(Constant.ACCOUNT, ""));
        assertEquals("", PrefUtil.getDefault().getString(Constant.PWD, ""));
        assertEquals(JYMainActivity.class.getName(), started());
        // The login activity finishes after starting the main screen, so Back cannot return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwitchPagesByTapAndSwipe() {
        page(LoginFragment.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The titles sit two levels inside the indicator, under its first child and then that
        // child's first child. Index 1 is the register tab, whose text is checked on the next
        // line.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(0);
        TextView register = (TextView) titles.getChildAt(1);
        assertEquals(activity.getString(R.string.register), register.getText().toString());

        register.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        pager.beginFakeDrag();
        // Dragging 80% of the pager's width to the right brings the previous page in, so the pager
        // moves from page 1 back to page 0.
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void logInWithEmailUsesCountryCodeAndToastsEachError() {
        // Login reads the code from Constant.countryCode. The second account exists only under
        // "86", so with "1" the cloud answers that it does not exist.
        Constant.countryCode = "1";
        DeviceSide.addAccount("1", EMAIL, TestSupport.PWD);
        DeviceSide.addAccount("86", "bob@example.com", TestSupport.PWD);
        View login = page(LoginFragment.class);
        // Each row lists account, password and expected toast. The first two toasts are the
        // cloud's error texts as given. The other three are the app's own strings, for a blank
        // account, an address without '@', and an empty password.
        String[][] cases = {
                {EMAIL, "secret2", "wrong password"},
                {"bob@example.com", TestSupport.PWD, "account does not exist"},
                {"  ", TestSupport.PWD, activity.getString(R.string.input_correct_account)},
                {"ann.example.com", TestSupport.PWD, activity.getString(R.string.input_correct_account)},
                {EMAIL, "", activity.getString(R.string.input_pwd)},
        };
        for (String[] c : cases) {
            type(login, R.id.et_account, c[0]);
            type(login, R.id.et_pwd, c[1]);
            tap(login, R.id.btn_login);
            // The account in c[0] serves as the failure message, naming the row that broke.
            assertEquals(c[0], c[2], toast());
            // No failed case may open a screen. Because started() consumes intents, the later
            // success check sees only the final login.
            assertNull(started());
        }
        type(login, R.id.et_account, EMAIL);
        type(login, R.id.et_pwd, TestSupport.PWD);
        tap(login, R.id.btn_login);
        assertEquals(JYMainActivity.class.getName(), started());
    }

    @Test
    public void registerByPhoneCountsDownAndOpensMain() {
        View reg = page(RegisterFragment.class);
        TextView sms = reg.findViewById(R.id.tv_sms);
        List<String> shown = new ArrayList<>();
        // Records every text the SMS button shows, so the whole countdown sequence can be checked
        // afterwards.
        sms.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        type(reg, R.id.et_account, TestSupport.PHONE);
        tap(reg, R.id.tv_sms);
        // The code DeviceSide issued for this phone when the SMS button was tapped.
        String code = DeviceSide.lastCode("86", TestSupport.PHONE);
        // Idling 61 seconds covers the countdown from 59s down to 1s, plus the switch back to the
        // resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(shown.toString(), shown.indexOf("59s") >= 0 && shown.indexOf("59s") < shown.indexOf("1s"));
        assertEquals(activity.getString(R.string.resend), shown.get(shown.size() - 1));

        type(reg, R.id.et_sms, code);
        type(reg, R.id.et_pwd, TestSupport.PWD);
        tap(reg, R.id.btn_register);
        // Registration is refused with the agreement toast until the checkbox is ticked, and
        // nothing is started.
        assertEquals("请同意《用户协议》和《隐私协议》", toast());
        assertNull(started());

        tap(reg, R.id.checkbox);
        tap(reg, R.id.btn_register);
        assertEquals(TuyaHomeSdk.getUserInstance().getUser().getSid(), PrefUtil.getDefault().getString(Constant.SESSION, ""));
        assertEquals(JYMainActivity.class.getName(), started());
        // A successful login with PWD shows that the cloud created the account with that password,
        // not just that the app moved on.
        assertNotNull(TestSupport.logIn(TestSupport.PHONE, TestSupport.PWD));
    }

    @Test
    public void registerPageRebuiltDuringCountdownShowsItAndThenResend() {
        type(page(RegisterFragment.class), R.id.et_account, TestSupport.PHONE);
        tap(page(RegisterFragment.class), R.id.tv_sms);
        Fragment reg = fragment(RegisterFragment.class);
        // Detaching destroys the fragment's view while the countdown it started keeps running.
        activity.getSupportFragmentManager().beginTransaction().detach(reg).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.getSupportFragmentManager().beginTransaction().attach(reg).commitNow();
        // Five seconds detached plus two attached makes seven seconds after the tap, so the
        // rebuilt view should read something in the fifties, around 53s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The view was rebuilt on attach, so the button must be looked up again from the new view.
        TextView sms = reg.getView().findViewById(R.id.tv_sms);
        assertTrue(sms.getText().toString(), sms.getText().toString().matches("5\\ds"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(activity.getString(R.string.resend), sms.getText().toString());
    }

    @Test
    public void answerAfterLeavingRegisterOrLoginIsDropped() {
        ActivityController<JYLoginActivity> c = Robolectric.buildActivity(JYLoginActivity.class).setup();
        activity = c.get();
        View reg = page(RegisterFragment.class);
        type(reg, R.id.et_account, TestSupport.PHONE);
        tap(reg, R.id.tv_sms);
        type(reg, R.id.et_sms, DeviceSide.lastCode("86", TestSupport.PHONE));
        type(reg, R.id.et_pwd, TestSupport.PWD);
        tap(reg, R.id.checkbox);
        // The click is made without idling, so the cloud's register answer is still queued when
        // the activity is destroyed on the next line.
        reg.findViewById(R.id.btn_register).performClick();
        c.pause().stop().destroy();
        // Idling now delivers the queued answer to a destroyed screen. The same is done below for
        // login.
        ShadowLooper.idleMainLooper();

        c = Robolectric.buildActivity(JYLoginActivity.class).setup();
        activity = c.get();
        View login = page(LoginFragment.class);
        type(login, R.id.et_account, TestSupport.PHONE);
        type(login, R.id.et_pwd, TestSupport.PWD);
        login.findViewById(R.id.btn_login).performClick();
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Neither late answer may store a session. A delivered register or login answer would have
        // saved the sid, as the earlier tests show.
        assertEquals("", PrefUtil.getDefault().getString(Constant.SESSION, ""));
    }

    @Test
    public void registerRefusesWrongCodeAndExistingAccount() {
        View reg = page(RegisterFragment.class);
        tap(reg, R.id.checkbox);
        type(reg, R.id.et_account, EMAIL);
        tap(reg, R.id.tv_sms);
        // Appending a digit makes the code differ from the one issued. Since reset() set the
        // country code to "86", the code is looked up under "86".
        type(reg, R.id.et_sms, DeviceSide.lastCode("86", EMAIL) + "9");
        type(reg, R.id.et_pwd, TestSupport.PWD);
        tap(reg, R.id.btn_register);
        assertEquals("verification code is wrong or expired", toast());

        DeviceSide.addAccount("86", TestSupport.PHONE, "other1");
        type(reg, R.id.et_account, TestSupport.PHONE);
        // No code was requested for this phone. The cloud still answers that the account exists,
        // which is the error under test.
        type(reg, R.id.et_sms, "123456");
        tap(reg, R.id.btn_register);
        assertEquals("account already exists", toast());
        // After the failure the register page stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementPagesOpenInWebView() {
        tap(page(LoginFragment.class), R.id.tv_pravicy);
        assertWebPage(shadowOf(activity).getNextStartedActivity(), R.string.privacy_url, R.string.privacy_notice);
        tap(page(RegisterFragment.class), R.id.tv_yonghu);
        assertWebPage(shadowOf(activity).getNextStartedActivity(), R.string.privacy_user_url, R.string.privacy_user);
    }

    /**
     * Builds the web screen from the intent the tap started. It checks that the URL string was
     * loaded and that the title text appears somewhere in the title bar.
     */
    private void assertWebPage(Intent intent, int url, int title) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(web.getString(url), shadowOf(view).getLastLoadedUrl());
        assertNotNull(TestSupport.find(web.findViewById(R.id.titlebar), web.getString(title)));
    }

    @Test
    public void olderPairRegistersAndLogsIntoMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        tap(root, R.id.tv_register);
        // Login starts registration for a result. The intent is kept so the result can be routed
        // back to it.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        View reg = register.getWindow().getDecorView();
        type(reg, R.id.et_account, TestSupport.PHONE);
        tap(reg, R.id.tv_sms);
        type(reg, R.id.et_sms, DeviceSide.lastCode("86", TestSupport.PHONE));
        type(reg, R.id.et_pwd, TestSupport.PWD);
        tap(reg, R.id.btn_register);
        assertTrue(register.isFinishing());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(register).getResultCode());
        // Robolectric does not deliver results between activities on its own. receiveResult hands
        // register's result to login as the system would, and login then starts MainActivity.
        shadowOf(login).receiveResult(toRegister, shadowOf(register).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A fresh login screen for the account just registered checks the plain login path of the
        // older pair.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        root = again.getWindow().getDecorView();
        type(root, R.id.et_account, TestSupport.PHONE);
        type(root, R.id.et_pwd, TestSupport.PWD);
        tap(root, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

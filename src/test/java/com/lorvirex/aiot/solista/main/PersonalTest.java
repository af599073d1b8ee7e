/*
 * Exercises the main screen's personal tab and the screens it opens. It checks the shown name and
 * phone, the screen each row opens, the help page URL, the avatar path from album pick through
 * compressed upload to round display, nickname saving, and a row shown only for a Chinese locale.
 * Native graphics mode gives bitmaps real pixels to inspect. Screens are built one by one from the
 * intents their predecessors started, and the main looper is idled by hand so clicks and image
 * loads complete.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.fragment.DeviceListFragment;
import com.lorvirex.aiot.solista.fragment.PersonalFragment;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab and what it opens: avatar, nickname, help and more services. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static void idle() {
        // Runs only what is already due on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen with the tab chosen by its icon; returns the tab's view. */
    private static View tab(JYMainActivity main, int icon, Class<? extends Fragment> type) {
        // Lets the main screen finish setting up before its tab icon is clicked.
        idle();
        main.findViewById(icon).performClick();
        idle();
        // The tab is found by fragment class because the manager holds more than one fragment; the
        // first match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no such tab");
    }

    private static View personalTab(JYMainActivity main) {
        return tab(main, R.id.iv_personal, PersonalFragment.class);
    }

    private static String opened(android.app.Activity from) {
        // Consumes the next started intent and returns the class it targets.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the image loader to show a circle of the red test picture (clear corner, red middle). */
    private static boolean showsRedCircle(ImageView view) throws InterruptedException {
        // Polls up to 200 times, 25 ms apart (about five seconds), because the drawable may be set
        // some time after the click.
        for (int i = 0; i < 200; i++) {
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                int mid = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
                // A transparent top-left pixel shows the picture was clipped to a circle. The
                // middle must still read as red: the source has red 128 to 255 and green 0, and
                // the limits of above 100 and below 60 leave room for scaling and compression.
                if (Color.alpha(b.getPixel(0, 0)) == 0 && Color.red(mid) > 100 && Color.green(mid) < 60) return true;
            }
            Thread.sleep(25);
            // Lets work posted to the main looper run between checks.
            idle();
        }
        return false;
    }

    @Test
    public void personalTabShowsTheUserAndOpensItsScreens() {
        TestSupport.signIn();
        JYMainActivity main = Robolectric.buildActivity(JYMainActivity.class).setup().get();
        View tab = personalTab(main);
        // With no nickname set, the tab shows this fixed text.
        assertEquals("设置昵称", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        // The phone number is shown with the country code 86 and a dash in front of it.
        assertEquals("86-" + TestSupport.PHONE, ((TextView) tab.findViewById(R.id.tv_phone)).getText().toString());
        // rows[i] must open screens[i], so the two arrays must stay index-aligned.
        int[] rows = {R.id.layout_head, R.id.layout_message, R.id.layout_more, R.id.layout_setting};
        Class<?>[] screens = {PersonInfoActivity.class, JYMessageActivity.class, MoreHelpActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), opened(main));
        }
        tab.findViewById(R.id.layout_help).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        // Help is checked by building the web screen from its intent and reading the URL its
        // WebView last loaded, which must be the help_web string.
        assertEquals(main.getString(R.string.help_web), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void avatarFromAlbumIsCompressedUploadedAndShownCircled() throws Exception {
        TestSupport.signIn();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, so either outcome is accepted.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        int[] pixels = new int[400 * 400];
        Random random = new Random(1);
        // A 400 by 400 image of random reds from a fixed seed. The noise makes the PNG compress
        // poorly, so the uploaded copy can be shown to be smaller.
        for (int i = 0; i < pixels.length; i++) pixels[i] = Color.rgb(128 + random.nextInt(128), 0, 0);
        File picked = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<JYMainActivity> mainController = Robolectric.buildActivity(JYMainActivity.class).setup();
        View tab = personalTab(mainController.get());
        tab.findViewById(R.id.layout_head).performClick();
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class,
                shadowOf(mainController.get()).getNextStartedActivity()).setup().get();
        // The main screen is stopped while the info screen is in front, so bringing it back later
        // goes through restart.
        mainController.pause().stop();

        info.findViewById(R.id.layout_head).performClick();
        // Choosing the album option in the dialog starts the image picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        // The picker's list has no id here, so it is reached as the first child of the first child
        // of the content view.
        ListView images = (ListView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        images.performItemClick(images.getChildAt(0), 0, 0);
        // Hands the picker's result back to the info screen, as the system would when the picker
        // closes.
        shadowOf(info).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        assertTrue(showsRedCircle(info.findViewById(R.id.iv_head)));
        File head = new File(TuyaHomeSdk.getUserInstance().getUser().getHeadPic());
        // The head picture path saved for the user lies in the app's files folder, and that file
        // is smaller than the picked PNG.
        assertEquals(info.getFilesDir(), head.getParentFile());
        assertTrue(head.length() < picked.length());
        // Once brought back, the main screen must show the new avatar both on the personal tab and
        // on the home tab.
        mainController.restart().start().resume();
        assertTrue(showsRedCircle(tab.findViewById(R.id.iv_head)));
        assertTrue(showsRedCircle(tab(mainController.get(), R.id.iv_home, DeviceListFragment.class).findViewById(R.id.iv_head)));
    }

    @Test
    public void nicknameIsSavedAndShownOnReturn() {
        TestSupport.signIn();
        ActivityController<PersonInfoActivity> info = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        info.get().findViewById(R.id.layout_nickname).performClick();
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class,
                shadowOf(info.get()).getNextStartedActivity()).setup().get();
        // As with the avatar, the info screen is stopped while the edit screen is in front.
        info.pause().stop();
        ((EditText) modify.findViewById(R.id.et_name)).setText("Alice");
        ((ViewGroup) modify.findViewById(R.id.titlebar)).getChildAt(2).performClick();
        idle();
        assertTrue(modify.isFinishing());
        assertEquals("Alice", TuyaHomeSdk.getUserInstance().getUser().getNickName());
        // Restarting the info screen makes it show the saved name.
        info.restart().start().resume();
        assertEquals("Alice", ((TextView) info.get().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void emptyNicknameChangesNothing() {
        TestSupport.signIn();
        // Opened with an empty name extra.
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class,
                new Intent().putExtra("name", "")).setup().get();
        ((ViewGroup) modify.findViewById(R.id.titlebar)).getChildAt(2).performClick();
        idle();
        assertTrue(modify.isFinishing());
        // Saving an empty name still closes the screen but leaves the user's nickname null.
        assertNull(TuyaHomeSdk.getUserInstance().getUser().getNickName());
    }

    @Test
    public void moreServicesOffersTmallOnlyInChinese() {
        // Under a Chinese locale the row is visible and opens the web screen with the URL string
        // the row uses.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        MoreHelpActivity zh = Robolectric.setupActivity(MoreHelpActivity.class);
        assertEquals(View.VISIBLE, zh.findViewById(R.id.layout_tmall).getVisibility());
        zh.findViewById(R.id.layout_tmall).performClick();
        Intent web = shadowOf(zh).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(zh.getString(R.string.tmall_url), web.getStringExtra("param_url"));

        // Under US English the same row is hidden.
        RuntimeEnvironment.setQualifiers("en-rUS");
        MoreHelpActivity en = Robolectric.setupActivity(MoreHelpActivity.class);
        assertEquals(View.GONE, en.findViewById(R.id.layout_tmall).getVisibility());
    }
}

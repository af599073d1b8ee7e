/*
 * Robolectric tests that sign the test phone in, seed messages with DeviceSide.addMessage, and
 * drive the message screens through their real views: the JYMessageActivity list (pull to refresh,
 * edit mode, ticking and deleting), MessageDetailActivity, the three-page MessageActivity and
 * CountryCodeActivity. Each helper that acts on the UI then idles the main looper, so posted
 * callbacks have run before anything is asserted. The row helpers measure and lay out the
 * RecyclerView before reading a view holder, because holders exist only for laid-out positions.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.adapter.JYMessageAdapter;
import com.lorvirex.aiot.solista.bean.Message;
import com.lorvirex.aiot.solista.fragment.MessageFragment;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.DeviceSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (edit and delete), the message detail, the three-tab messages and the country code screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        // Each test starts from TestSupport's reset state with the test phone signed in; the
        // failed-reload test logs out later to make loading fail.
        TestSupport.reset();
        TestSupport.signIn();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving the clock, so adapter
        // updates and listener callbacks land before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the app answer (its click handlers are debounced until the next loop). */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static String add(int type, String title) {
        // The content is always the title plus " text", so add(0, "Firmware") gives "Firmware
        // text", which the first test checks; callers ignore the returned value.
        return DeviceSide.addMessage("86", TestSupport.PHONE, type, title, title + " text");
    }

    private static JYMessageActivity centre() {
        JYMessageActivity a = Robolectric.setupActivity(JYMessageActivity.class);
        // setupActivity runs create through resume; the idle then lets the first load fill the
        // list.
        idle();
        return a;
    }

    private static View row(JYMessageActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Without a measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null, making the itemView read throw; only
        // rows that fit in the 1080 by 1920 area can be reached.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(JYMessageActivity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.tv_title)).getText().toString();
    }

    private static int count(JYMessageActivity a) {
        // Reads the adapter's item count rather than child views, so it needs no layout pass.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static boolean ticked(JYMessageActivity a, int position) {
        ImageView mark = row(a, position).findViewById(R.id.iv_select_delete);
        // A row counts as ticked only when its mark is visible and drawn from ic_select; a hidden
        // mark or ic_unselect reads as not ticked.
        return mark.getVisibility() == View.VISIBLE && shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_select;
    }

    private static void tapTitleBar(JYMessageActivity a, int text) {
        // The title bar action is found by its shown text, so passing R.string.edit taps the edit
        // action and R.string.finish the finish action.
        TestSupport.find(a.findViewById(R.id.titlebar), a.getString(text)).performClick();
        idle();
    }

    /** A finger drags the list down, as a user pulls to refresh. */
    private static void pull(View layout) {
        // All four events share the down time t and are spaced 50 ms apart, at x 100: down at y
        // 50, moves to 80 and then 600, up at 600, a 550-pixel downward drag.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {50, 80, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    @Test
    public void personalTabOpensCentreThatShowsPullsAndOpensDetail() {
        // Reaches the centre the way a user would: the permission screen's confirm button, then
        // the main screen, its personal tab and the message entry, each next activity being built
        // from the intent the previous one started.
        PermissionIllustrateActivity launcher = Robolectric.setupActivity(PermissionIllustrateActivity.class);
        click(launcher.findViewById(R.id.btn_comfirm));
        JYMainActivity main = Robolectric.buildActivity(JYMainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        click(main.findViewById(R.id.iv_personal));
        click(main.findViewById(R.id.layout_message));
        JYMessageActivity a = Robolectric.buildActivity(JYMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Nothing is seeded yet, so the list is empty and the empty view shows.
        assertEquals(0, count(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());

        add(4, "Stuck");
        add(0, "Firmware");
        // Messages added after the screen loaded appear only once the pull reloads the list.
        pull(a.findViewById(R.id.refreshLayout));
        assertEquals(2, count(a));
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
        View first = row(a, 0);
        // The newest message comes first: Firmware, added second, sits at position 0 and Stuck at
        // 1.
        assertEquals("Firmware", title(a, 0));
        assertEquals("Firmware text", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // Only the length of the date is checked, because its value depends on when the message
        // was added.
        assertEquals(19, ((TextView) first.findViewById(R.id.tv_date)).getText().length());
        assertEquals(View.GONE, first.findViewById(R.id.tv_delete).getVisibility());

        // Outside edit mode a row tap opens the detail screen with the row's title and content as
        // extras.
        row(a, 1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Stuck", detail.getStringExtra("title"));
        assertEquals("Stuck text", detail.getStringExtra("content"));
    }

    @Test
    public void editModeTicksDeletesTickedAndRowAndSelectsAll() {
        // Seeded A, B, C show newest first as C, B, A, so position 1 is B.
        add(4, "A");
        add(1, "B");
        add(0, "C");
        JYMessageActivity a = centre();
        tapTitleBar(a, R.string.edit);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_all_delete).getVisibility());
        // In edit mode a tap ticks the row instead of opening the detail, which is why no activity
        // was started.
        row(a, 1).performClick();
        assertTrue(ticked(a, 1) && !ticked(a, 0));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Deleting the ticked rows removes only B and leaves edit mode: the bottom bar hides and
        // the title bar shows edit again.
        click(a.findViewById(R.id.tv_all_delete));
        assertEquals(2, count(a));
        assertEquals(View.GONE, a.findViewById(R.id.layout_all_delete).getVisibility());
        assertTrue(TestSupport.find(a.findViewById(R.id.titlebar), a.getString(R.string.edit)) != null);
        assertEquals("C", title(a, 0));
        assertEquals("A", title(a, 1));

        tapTitleBar(a, R.string.edit);
        // Select-all toggles: the first tap ticks every row, the second clears them all.
        click(a.findViewById(R.id.layout_all_select));
        assertTrue(ticked(a, 0) && ticked(a, 1));
        click(a.findViewById(R.id.layout_all_select));
        assertTrue(!ticked(a, 0) && !ticked(a, 1));

        // The per-row delete removes its own row whether or not it is ticked, leaving only A.
        row(a, 0).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(1, count(a));
        assertEquals("A", title(a, 0));
    }

    @Test
    public void editModeAgainStartsWithNothingSelected() {
        add(4, "A");
        add(0, "B");
        JYMessageActivity a = centre();
        tapTitleBar(a, R.string.edit);
        // Ticks everything, leaves edit mode with finish and enters again; the all-select icon
        // must be back to ic_unselect with no row ticked, and select-all must still tick both
        // rows.
        click(a.findViewById(R.id.layout_all_select));
        tapTitleBar(a, R.string.finish);
        tapTitleBar(a, R.string.edit);
        ImageView all = a.findViewById(R.id.iv_all_select);
        assertEquals(R.drawable.ic_unselect, shadowOf(all.getDrawable()).getCreatedFromResId());
        assertTrue(!ticked(a, 0) && !ticked(a, 1));
        click(a.findViewById(R.id.layout_all_select));
        assertTrue(ticked(a, 0) && ticked(a, 1));
    }

    @Test
    public void failedReloadKeepsShownRowsOpenable() {
        add(4, "A");
        add(0, "B");
        JYMessageActivity a = centre();
        // The logout callback does nothing; the test observes the effect only through the next
        // pull.
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        idle();
        pull(a.findViewById(R.id.refreshLayout));
        // The failed reload toasts its error yet keeps the two rows already shown, and row 1, the
        // older message A, still opens its detail.
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(a));
        row(a, 1).performClick();
        assertEquals("A", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void listAdapterRowShowsItsMessage() {
        Message m = new Message();
        m.setTitle("Stuck");
        m.setData("2026-01-02 03:04:05");
        m.setContent("Robot is stuck");
        // The adapter is called directly with no recycled view and no parent, over a mutable
        // one-item list, with the centre activity as its context.
        View row = new JYMessageAdapter(centre(), new ArrayList<>(Collections.singletonList(m))).getView(0, null, null);
        assertEquals("Stuck", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-01-02 03:04:05", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("Robot is stuck", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void detailShowsExtrasAndBackCloses() {
        Intent intent = new Intent().putExtra("title", "Stuck").putExtra("date", "2026-01-02 03:04:05")
                .putExtra("content", "Robot is stuck");
        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class,
                intent.setClassName("com.lorvirex.aiot.solista", MessageDetailActivity.class.getName())).setup().get();
        assertEquals("Stuck", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-01-02 03:04:05", ((TextView) d.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("Robot is stuck", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        // The back control is found by its glyph; isFinishing being true shows the tap called
        // finish.
        TestSupport.find(d.findViewById(R.id.titlebar), "\u2039").performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void threeTabsSplitMessagesByType() {
        // Five messages of types 4, 4, 1, 3 and 0 are seeded before the screen opens.
        add(4, "Stuck");
        add(4, "Lifted");
        add(1, "Invite");
        add(3, "Shared");
        add(0, "Firmware");
        MessageActivity a = Robolectric.setupActivity(MessageActivity.class);
        idle();
        // Tapping the notify title on the indicator moves the pager to page 2.
        TestSupport.find(a.findViewById(R.id.magic_indicator), a.getString(R.string.notify)).performClick();
        idle();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        int[] expected = {2, 2, 1};
        for (int i = 0; i < 3; i++) {
            // Each page's fragment is reached through the pager adapter, and its list must hold 2,
            // 2 and 1 messages in page order.
            MessageFragment page = (MessageFragment) pager.getAdapter().instantiateItem(pager, i);
            RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
            assertEquals(expected[i], rv.getAdapter().getItemCount());
        }
        assertTrue(TestSupport.find(pager, "Firmware") != null);
    }

    @Test
    public void countryCodeShowsItsTitleWithoutABackArrow() {
        CountryCodeActivity a = Robolectric.setupActivity(CountryCodeActivity.class);
        // Here the title bar is itself a TextView holding only the title, unlike the other
        // screens, where it is a ViewGroup with the back arrow and the title as children.
        assertEquals(a.getString(R.string.country_code), ((TextView) a.findViewById(R.id.titlebar)).getText().toString());
    }
}

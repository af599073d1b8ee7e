/*
 * A single Robolectric test that takes the country picker from the login page through search to a
 * choice. It then checks that the choice reaches Constant and both login pages. names() forces a
 * layout of the RecyclerView so that each row has a bound view holder whose text can be read.
 * After the pick, the login activity is paused and resumed so the pages refresh their country
 * labels from Constant.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.login.JYLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the country or region from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so the list is measured
     * at a fixed 320 by 5000 pixels to bind every row. Each row must be a TextView. A list taller
     * than 5000 pixels would fail on the null holder.
     */
    private static String[] names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 5000);
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString();
        }
        return names;
    }

    @Test
    public void pickedCountrySetsCodeAndShowsOnLoginAndRegister() {
        ActivityController<JYLoginActivity> controller = Robolectric.buildActivity(JYLoginActivity.class).setup();
        JYLoginActivity login = controller.get();
        // Takes index 0 as the login page and opens the picker through its country row.
        Fragment loginPage = login.getSupportFragmentManager().getFragments().get(0);
        loginPage.getView().findViewById(R.id.layout_country).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(CountryActivity.class.getName(), intent.getComponent().getClassName());

        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, intent).setup().get();
        RecyclerView list = country.findViewById(R.id.recyclerView);
        EditText search = country.findViewById(R.id.et_search);
        // The full list has 22 entries. Searching "中国" narrows it to 4, and "kong" to 1, with
        // "Hong Kong" as the only match.
        assertEquals(22, names(list).length);
        search.setText("中国");
        assertEquals(4, names(list).length);
        search.setText("kong");
        assertEquals("Hong Kong", names(list)[0]);
        assertEquals(1, names(list).length);

        // Picking a row writes its code and name into Constant. The picker finishes with result
        // code 1, not RESULT_OK (-1).
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("852", Constant.countryCode);
        assertEquals("Hong Kong", Constant.countryName);
        assertEquals(1, shadowOf(country).getResultCode());
        assertTrue(country.isFinishing());

        // The pause and resume make the login activity refresh, and then every attached page must
        // show the picked name.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        for (Fragment page : login.getSupportFragmentManager().getFragments()) {
            assertEquals("Hong Kong", ((TextView) page.getView().findViewById(R.id.tv_country)).getText().toString());
        }
    }
}

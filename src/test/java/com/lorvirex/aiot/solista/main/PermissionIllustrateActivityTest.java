/*
 * Checks the permission explanation screen. It lists four items, and confirming finishes it, saves
 * permissionIllustrate as false, and opens login without a session or main with one. Both tests go
 * through confirm() and differ only in whether they sign in first.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.login.JYLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionIllustrateActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Confirms the screen after checking its list, and returns the intent it started.
     */
    private Intent confirm() {
        PermissionIllustrateActivity activity = Robolectric.setupActivity(PermissionIllustrateActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(4, list.getAdapter().getItemCount());
        activity.findViewById(R.id.btn_comfirm).performClick();
        assertTrue(activity.isFinishing());
        // The default is true, so reading false shows that the flag was written.
        assertFalse(PrefUtil.getDefault().getBoolean("permissionIllustrate", true));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void confirmWithoutSessionOpensLogin() {
        assertEquals(JYLoginActivity.class.getName(), confirm().getComponent().getClassName());
    }

    @Test
    public void confirmWithSessionOpensMain() {
        TestSupport.signIn();
        assertEquals(JYMainActivity.class.getName(), confirm().getComponent().getClassName());
    }
}

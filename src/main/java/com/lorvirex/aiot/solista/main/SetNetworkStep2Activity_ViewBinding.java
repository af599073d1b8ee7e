/*
 * Sets SetNetworkStep2Activity's title bar, both text fields and the password-visibility image. It
 * sends debounced clicks on the visibility image, the confirm button and the Wi-Fi settings button
 * to the activity's one onViewClick, which branches on the view id. The visibility image is both a
 * field and a click source, so it is found once and cast. unbind reverses everything: it clears
 * the four fields, removes the three listeners, nulls their holders, and throws
 * IllegalStateException on a second call.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class SetNetworkStep2Activity_ViewBinding implements Unbinder {
    private SetNetworkStep2Activity target;

    /**
     * Holders for the three clicked views, kept so unbind can remove listeners that capture the
     * activity. Only the visibility image is also an activity field.
     */
    private View view7f09003b;
    private View view7f0900ce;
    private View view7f0900a6;

    @UiThread
    public SetNetworkStep2Activity_ViewBinding(SetNetworkStep2Activity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNetworkStep2Activity_ViewBinding(final SetNetworkStep2Activity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mEtWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'mEtWifiName'", EditText.class);
        target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
        // The description names both the field and the method, because this one lookup serves both
        // bindings. Butter Knife uses this text in its exception if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_pwd_state, "field 'mIvPwdState' and method 'onViewClick'");
        target.mIvPwdState = Utils.castView(view, R.id.iv_pwd_state, "field 'mIvPwdState'", ImageView.class);
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The visibility image is already saved in its holder, so the local variable can move on
        // to the next view.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
        view7f09003b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_wifi, "method 'onViewClick'");
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SetNetworkStep2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mEtWifiName = null;
        target.mEtWifiPwd = null;
        target.mIvPwdState = null;

        // Detaching the three listeners releases the activity they each capture.
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f09003b.setOnClickListener(null);
        view7f09003b = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}

/*
 * Sets SetNetStep4Activity's title bar, tip and button fields from views found under the given
 * root, and sends debounced clicks on the confirm button to onViewClick. unbind reverses this
 * exactly once. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be in place.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class SetNetStep4Activity_ViewBinding implements Unbinder {
    private SetNetStep4Activity target;

    /**
     * Holds the one view that got a listener so unbind can remove it; that listener captures the
     * target activity.
     */
    private View view7f090039;

    @UiThread
    public SetNetStep4Activity_ViewBinding(SetNetStep4Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNetStep4Activity_ViewBinding(final SetNetStep4Activity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // The confirm view is both a bound field and a click source, so it is looked up once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'mTvComfirm' and method 'onViewClick'");
        target.mTvComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'mTvComfirm'", TextView.class);
        view7f090039 = view;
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
        SetNetStep4Activity target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTvTips = null;
        target.mTvComfirm = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f090039.setOnClickListener(null);
        view7f090039 = null;
    }
}

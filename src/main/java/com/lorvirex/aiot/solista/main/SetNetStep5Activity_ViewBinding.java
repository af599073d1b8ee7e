/*
 * Sends debounced clicks on the confirm button of SetNetStep5Activity to its onViewClick. No
 * fields are bound, because the activity declares none. unbind drops the target, detaches the
 * listener, and throws if it is called a second time.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class SetNetStep5Activity_ViewBinding implements Unbinder {
    private SetNetStep5Activity target;

    /**
     * Kept only so unbind can remove the click listener, which captures the target activity.
     */
    private View view7f090039;

    @UiThread
    public SetNetStep5Activity_ViewBinding(SetNetStep5Activity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNetStep5Activity_ViewBinding(final SetNetStep5Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onViewClick'");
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
        SetNetStep5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the listener makes any later unbind call fail at the check above.
        this.target = null;

        view7f090039.setOnClickListener(null);
        view7f090039 = null;
    }
}

/*
 * Sets SetNetworkStep1Activity's image and title bar fields. It routes debounced clicks on the
 * confirm button and the help link to the activity's one onViewClick, which branches on the view
 * id. The title bar's right action is not wired here; the activity sets it itself. unbind clears
 * both fields, removes both listeners, and throws on a second call.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class SetNetworkStep1Activity_ViewBinding implements Unbinder {
    private SetNetworkStep1Activity target;

    /**
     * Holders for the two clicked views. The activity has no fields for them, so unbind needs
     * these to reach the listeners it must remove.
     */
    private View view7f090039;
    private View view7f0901d8;

    @UiThread
    public SetNetworkStep1Activity_ViewBinding(SetNetworkStep1Activity target) {
        // Searches the window's decor view, which requires the activity's content to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNetworkStep1Activity_ViewBinding(final SetNetworkStep1Activity target, View source) {
        this.target = target;

        View view;
        target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onViewClick'");
        view7f090039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The local variable is reused once the confirm view has been saved in its holder.
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClick'");
        view7f0901d8 = view;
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
        SetNetworkStep1Activity target = this.target;
        // Nulling target first turns any later unbind into an IllegalStateException at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGif = null;
        target.mTitleBar = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f090039.setOnClickListener(null);
        view7f090039 = null;
        view7f0901d8.setOnClickListener(null);
        view7f0901d8 = null;
    }
}

/*
 * Binds ConsumableActivity's title bar, three life texts and three progress bars to its fields,
 * and routes clicks on the three reset buttons to onViewClick. Lookups use the given view, or the
 * window's decor view. The reset buttons are kept in fields so unbind can remove their listeners
 * after clearing the activity's fields. Calling unbind a second time throws.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class ConsumableActivity_ViewBinding implements Unbinder {
    private ConsumableActivity target;

    /**
     * Held only so unbind can detach the click listener; the activity has no field for this
     * button.
     */
    private View brushResetView;

    private View rollBrushResetView;

    private View hepaResetView;

    @UiThread
    public ConsumableActivity_ViewBinding(ConsumableActivity target) {
        // The decor view holds the whole content of the activity, so every id below is searched
        // there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumableActivity_ViewBinding(final ConsumableActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field name if the id is not in the layout or
        // the view has the wrong type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mTvBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_brush_life, "field 'mTvBrushLife'", TextView.class);
        target.mTvRollBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_rollbrush_life, "field 'mTvRollBrushLife'", TextView.class);
        target.mTvHepaLife = Utils.findRequiredViewAsType(source, R.id.tv_hepa_life, "field 'mTvHepaLife'", TextView.class);
        target.mBrushPro = Utils.findRequiredViewAsType(source, R.id.progress_brush, "field 'mBrushPro'", ProgressBar.class);
        target.mRollBrushPro = Utils.findRequiredViewAsType(source, R.id.progress_rollbrush, "field 'mRollBrushPro'", ProgressBar.class);
        target.mHepaProgress = Utils.findRequiredViewAsType(source, R.id.progress_hepa, "field 'mHepaProgress'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reset_brush, "method 'onViewClick'");
        brushResetView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // one has been handled, so a double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_rollbrush, "method 'onViewClick'");
        rollBrushResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_hepa, "method 'onViewClick'");
        hepaResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumableActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTvBrushLife = null;
        target.mTvRollBrushLife = null;
        target.mTvHepaLife = null;
        target.mBrushPro = null;
        target.mRollBrushPro = null;
        target.mHepaProgress = null;

        // Detaching the listeners drops their references to the activity along with the view
        // fields.
        brushResetView.setOnClickListener(null);
        brushResetView = null;
        rollBrushResetView.setOnClickListener(null);
        rollBrushResetView = null;
        hepaResetView.setOnClickListener(null);
        hepaResetView = null;
    }
}

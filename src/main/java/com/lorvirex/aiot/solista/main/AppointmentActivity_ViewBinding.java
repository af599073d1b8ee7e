/*
 * Connects AppointmentActivity's list, refresh layout and title bar to their views and routes taps
 * on the add-appointment text to onViewClick; unbind undoes this once.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AppointmentActivity_ViewBinding implements Unbinder {
    private AppointmentActivity target;

    private View view2131296692;

    @UiThread
    public AppointmentActivity_ViewBinding(AppointmentActivity target) {
        // The single-argument form searches under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes these lookups fail with a message naming
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_appointment, "method 'onViewClick'");
        view2131296692 = view;
        // Debounced so that a rapid double tap does not open two add screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AppointmentActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind throws and does not run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.mTitleBar = null;

        // Removing the listener stops the retained view from calling back into the unbound
        // activity.
        view2131296692.setOnClickListener(null);
        view2131296692 = null;
    }
}

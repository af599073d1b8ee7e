/*
 * Looks up ShareDeviceActivity's list, refresh layout and title bar into its fields, and keeps the
 * tv_add_share view so unbind can later remove its click listener. Construction must happen after
 * the content view exists. unbind nulls every field it set and throws if called twice.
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

/**
 * Binds the list, the refresh layout and the title bar, and sends tv_add_share clicks to
 * onViewClick.
 */
public class ShareDeviceActivity_ViewBinding implements Unbinder {
    private ShareDeviceActivity target;

    private View view2131296693;

    @UiThread
    public ShareDeviceActivity_ViewBinding(ShareDeviceActivity target)
    {
        // Searches the whole window through its decor view, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView()
        );
    }

    @UiThread
    public ShareDeviceActivity_ViewBinding(final ShareDeviceActivity target, View source)
    {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming its field if the id is missing or
        // the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class
        );
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class
        );
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class
        );
        view = Utils.findRequiredView(source, R.id.tv_add_share, "method 'onViewClick'"
        );
        this.view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
                                {
                                    @Override
                                    public void doClick(View clicked)
                                    {
                                        target.onViewClick(clicked
                                        );
                                    }
                                }

        );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ShareDeviceActivity target = this.target;
        // target is nulled below, so this check lets unbind succeed only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.mTitleBar = null;
        // Clearing the listener drops the view's reference to the activity held by the anonymous
        // listener.
        this.view2131296693.setOnClickListener(null
        );
        this.view2131296693 = null;
    }
}

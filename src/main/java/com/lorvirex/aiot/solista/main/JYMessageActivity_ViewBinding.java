/*
 * Binds JYMessageActivity's list, empty view, title bar, delete bar, refresh layout and select-all
 * icon from a root view, and routes taps on the select-all layout and the delete-all text to the
 * activity's onViewClick. unbind reverses this by clearing the fields and listeners, so it can run
 * only once.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JYMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private JYMessageActivity target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the activity has no field
   * for this view.
   */
  private View view7f0900fc;

  private View view7f0901b6;

  @UiThread
  public JYMessageActivity_ViewBinding(JYMessageActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYMessageActivity_ViewBinding(final JYMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the ID is absent from the source hierarchy or the view
    // is of another type; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mAllDeleteLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_delete, "field 'mAllDeleteLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mIvAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'mIvAllSelect'", ImageView.class);
    // Both clickable views call the same onViewClick, so the activity must tell them apart by the
    // clicked view's ID.
    view = Utils.findRequiredView(source, R.id.layout_all_select, "method 'onViewClick'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_delete, "method 'onViewClick'");
    view7f0901b6 = view;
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
    JYMessageActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
    target.mTitlebar = null;
    target.mAllDeleteLayout = null;
    target.refreshLayout = null;
    target.mIvAllSelect = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}

/*
 * Binds CleanRecordActivity's title bar, list and refresh layout by looking up their ids in the
 * given view, or in the window's decor view, and assigning them to the activity's fields. unbind
 * clears those fields and may be called only once.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CleanRecordActivity_ViewBinding implements Unbinder {
  private CleanRecordActivity target;

  @UiThread
  public CleanRecordActivity_ViewBinding(CleanRecordActivity target) {
    // Uses the decor view so lookups cover the whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanRecordActivity_ViewBinding(CleanRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanRecordActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}

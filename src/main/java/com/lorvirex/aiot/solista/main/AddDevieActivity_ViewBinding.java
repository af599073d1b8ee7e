/*
 * Fills AddDevieActivity.mTitlebar and recyclerView from the window or from a given root. unbind
 * sets both fields back to null, so the activity no longer holds them after the binding ends.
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

/**
 * Binds the title bar and the device type list of AddDevieActivity.
 */
public class AddDevieActivity_ViewBinding implements Unbinder {
  private AddDevieActivity target;

  @UiThread
  public AddDevieActivity_ViewBinding(AddDevieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevieActivity_ViewBinding(AddDevieActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class throws
    // IllegalStateException, and the quoted text names the field in that message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind throw instead of running
    // again.
    this.target = null;

    target.mTitlebar = null;
    target.recyclerView = null;
  }
}

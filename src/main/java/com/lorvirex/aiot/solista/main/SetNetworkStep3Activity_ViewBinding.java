/*
 * Looks up the progress view, title bar and progress text by id and assigns them to the pairing
 * activity's fields, with no click handlers. unbind clears those three fields and can run only
 * once.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.widget.CircularProgressView;
import com.lorvirex.aiot.solista.widget.RiseNumberTextView;

public class SetNetworkStep3Activity_ViewBinding implements Unbinder {
  private SetNetworkStep3Activity target;

  @UiThread
  public SetNetworkStep3Activity_ViewBinding(SetNetworkStep3Activity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetworkStep3Activity_ViewBinding(SetNetworkStep3Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadinView, "field 'progressBar'", CircularProgressView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", RiseNumberTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNetworkStep3Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mTitleBar = null;
    target.mTvProgress = null;
  }
}

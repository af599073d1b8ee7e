/*
 * Connects SetNetworkStep3TestActivity's three annotated view fields to its layout by id, and each
 * lookup fails if the id is missing or the view has another type. unbind nulls those fields and
 * the held activity reference, and a second call throws IllegalStateException, so it must run
 * exactly once, after the views are no longer used.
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

public class SetNetworkStep3TestActivity_ViewBinding implements Unbinder {
  private SetNetworkStep3TestActivity target;

  @UiThread
  public SetNetworkStep3TestActivity_ViewBinding(SetNetworkStep3TestActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetworkStep3TestActivity_ViewBinding(SetNetworkStep3TestActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadinView, "field 'progressBar'", CircularProgressView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", RiseNumberTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNetworkStep3TestActivity target = this.target;
    // The nulled target marks a finished unbind, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mTitleBar = null;
    target.mTvProgress = null;
  }
}

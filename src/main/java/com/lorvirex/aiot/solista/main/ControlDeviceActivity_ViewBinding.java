/*
 * Binds ControlDeviceActivity's title bar, list and five image buttons to its fields. Only the
 * start button also gets a click listener, which forwards to onViewClick. unbind clears the
 * fields, detaches that listener and may be called only once.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class ControlDeviceActivity_ViewBinding implements Unbinder {
  private ControlDeviceActivity target;

  /**
   * Held so unbind can detach the start button's listener.
   */
  private View startButtonView;

  @UiThread
  public ControlDeviceActivity_ViewBinding(ControlDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlDeviceActivity_ViewBinding(final ControlDeviceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The start button is looked up once and used twice: cast to ImageView for the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mIvStart' and method 'onViewClick'");
    target.mIvStart = Utils.castView(view, R.id.btn_start, "field 'mIvStart'", ImageView.class);
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The four direction buttons are bound as fields only, with no click listener set here.
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mIvUp'", ImageView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mIvLeft'", ImageView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'mIvDown'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlDeviceActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mIvStart = null;
    target.mIvUp = null;
    target.mIvLeft = null;
    target.mIvDown = null;
    target.mIvRight = null;

    // Only the start button had a listener set, so only its listener is removed.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}

/*
 * Wires LaserDeviceDetailActivity's views from a root view: ten views are stored on the activity's
 * fields, and five views, two of them also stored, send taps to the single onViewClick method
 * through debounced listeners. The constructor runs all lookups and listener set-up in one pass.
 * unbind nulls the stored fields, detaches all five listeners and clears the target, and refuses a
 * second call.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class LaserDeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind checks it for null to reject a second call.
   */
  private LaserDeviceDetailActivity target;

  private View view7f090102;

  private View view7f090119;

  private View view7f09010a;

  private View view7f090107;

  private View view7f0900c8;

  @UiThread
  public LaserDeviceDetailActivity_ViewBinding(LaserDeviceDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaserDeviceDetailActivity_ViewBinding(final LaserDeviceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'mIvPower'", ImageView.class);
    target.mTvCleanArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_num, "field 'mTvCleanArea'", TextView.class);
    target.mTvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'mTvCleanTime'", TextView.class);
    target.mIvFindSta = Utils.findRequiredViewAsType(source, R.id.iv_find_sta_state, "field 'mIvFindSta'", ImageView.class);
    target.mIvCleanMode = Utils.findRequiredViewAsType(source, R.id.iv_clean_mode, "field 'mIvCleanMode'", ImageView.class);
    // One lookup serves both a field and a click: the view is found once, cast to LinearLayout for
    // cleanLayout, and also gets the listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.layout_clean_model, "field 'cleanLayout' and method 'onViewClick'");
    target.cleanLayout = Utils.castView(view, R.id.layout_clean_model, "field 'cleanLayout'", LinearLayout.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvCleanModel = Utils.findRequiredViewAsType(source, R.id.tv_clean_mode, "field 'mTvCleanModel'", TextView.class);
    // Same pattern as the clean-mode layout: offlineLayout is both a stored field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.layout_offline, "field 'offlineLayout' and method 'onViewClick'");
    target.offlineLayout = Utils.castView(view, R.id.layout_offline, "field 'offlineLayout'", LinearLayout.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last three clickable views are not stored on the activity; only this binding keeps them,
    // so it can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.layout_find_sta, "method 'onViewClick'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ctrl, "method 'onViewClick'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // All five listeners call the same onViewClick, so the activity must branch on the clicked
    // view's ID.
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClick'");
    view7f0900c8 = view;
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
    LaserDeviceDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvStatus = null;
    target.mIvPower = null;
    target.mTvCleanArea = null;
    target.mTvCleanTime = null;
    target.mIvFindSta = null;
    target.mIvCleanMode = null;
    target.cleanLayout = null;
    target.mTvCleanModel = null;
    target.offlineLayout = null;

    // Listeners are cleared so the views stop holding the activity through the anonymous
    // listeners.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}

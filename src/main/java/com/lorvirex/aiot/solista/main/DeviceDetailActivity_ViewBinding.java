/*
 * Binds the views of DeviceDetailActivity and wires six click targets to its onViewClick method.
 * The constructor stores seven views and three layouts in the activity's fields and keeps a
 * private reference to each clickable view. unbind later nulls the activity fields and uses those
 * references to remove the listeners. Three targets, layout_find_sta, layout_ctrl and iv_test,
 * have no field on the activity and exist here only to carry a listener.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  /**
   * Each of these six references is kept only so unbind can detach its click listener.
   */
  private View cleanLayoutView;

  private View offlineLayoutView;

  private View mapView;

  private View findStaView;

  private View ctrlView;

  private View testView;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, cast into its field if it has
    // one, stored, and given a listener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'mIvPower'", ImageView.class);
    target.mTvCleanArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_num, "field 'mTvCleanArea'", TextView.class);
    target.mTvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'mTvCleanTime'", TextView.class);
    target.mIvFindSta = Utils.findRequiredViewAsType(source, R.id.iv_find_sta_state, "field 'mIvFindSta'", ImageView.class);
    target.mIvCleanMode = Utils.findRequiredViewAsType(source, R.id.iv_clean_mode, "field 'mIvCleanMode'", ImageView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // the description names both uses so a missing-view error mentions each.
    view = Utils.findRequiredView(source, R.id.layout_clean_model, "field 'cleanLayout' and method 'onViewClick'");
    target.cleanLayout = Utils.castView(view, R.id.layout_clean_model, "field 'cleanLayout'", LinearLayout.class);
    cleanLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; each target
    // forwards the clicked view itself to onViewClick, so its id identifies which target was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvCleanModel = Utils.findRequiredViewAsType(source, R.id.tv_clean_mode, "field 'mTvCleanModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_offline, "field 'offlineLayout' and method 'onViewClick'");
    target.offlineLayout = Utils.castView(view, R.id.layout_offline, "field 'offlineLayout'", LinearLayout.class);
    offlineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onViewClick'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound for the activity's use but not clickable, so it gets no listener and no stored
    // reference.
    target.cleanAreaLayout = Utils.findRequiredViewAsType(source, R.id.layout_clean_area, "field 'cleanAreaLayout'", RelativeLayout.class);
    // No field receives this view; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.layout_find_sta, "method 'onViewClick'");
    findStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ctrl, "method 'onViewClick'");
    ctrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_test, "method 'onViewClick'");
    testView = view;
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
    DeviceDetailActivity target = this.target;
    // Fails on a second call, since the first already nulled target.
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
    target.mIvMap = null;
    target.cleanAreaLayout = null;

    // Listeners are detached before the references are dropped; otherwise the views would keep the
    // anonymous listeners, which hold the activity through target.
    cleanLayoutView.setOnClickListener(null);
    cleanLayoutView = null;
    offlineLayoutView.setOnClickListener(null);
    offlineLayoutView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    findStaView.setOnClickListener(null);
    findStaView = null;
    ctrlView.setOnClickListener(null);
    ctrlView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}

/*
 * Wires JYDeviceDetailActivity to its layout. The constructor looks up each view under a root view
 * and stores it in the activity's field. It also gives eleven of those views a listener that
 * passes the click to the activity's onViewClick, where the activity tells them apart by view id.
 * Each clicked view is also kept in a field here, which unbind later uses to remove the listeners
 * before it nulls the activity's view fields. Calls must come in that order: unbind needs a
 * finished constructor, and a second unbind throws because the first one clears target.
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
import com.lorvirex.aiot.solista.widget.DragDownLayout;

/**
 * Implements Butterknife's Unbinder, so one unbind call drops every view reference this binding
 * made.
 */
public class JYDeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and a null value marks the
   * bindings as already released.
   */
  private JYDeviceDetailActivity target;

  /**
   * This and the other View fields below hold each view that got a click listener, including views
   * with no activity field, so unbind can detach the listener later.
   */
  private View view2131296471;

  private View view2131296436;

  private View view2131296434;

  private View view2131296479;

  private View view2131296463;

  private View view2131296529;

  private View view2131296537;

  private View view2131296546;

  private View view2131296521;

  private View view2131296533;

  private View view2131296524;

  @UiThread
  public JYDeviceDetailActivity_ViewBinding(JYDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYDeviceDetailActivity_ViewBinding(final JYDeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // reused for the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClick'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    view2131296471 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, then passes the view to onViewClick. The same pattern repeats for each
    // clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvWorkState = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'mTvWorkState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_charge, "field 'mIvCharege' and method 'onViewClick'");
    target.mIvCharege = Utils.castView(view, R.id.iv_charge, "field 'mIvCharege'", ImageView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto, "field 'mIvAuto' and method 'onViewClick'");
    target.mIvAuto = Utils.castView(view, R.id.iv_auto, "field 'mIvAuto'", ImageView.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    target.mIvHaocai = Utils.findRequiredViewAsType(source, R.id.iv_haocai, "field 'mIvHaocai'", ImageView.class);
    target.mIvSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'mIvSpot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wall, "field 'mIvWall' and method 'onViewClick'");
    target.mIvWall = Utils.castView(view, R.id.iv_wall, "field 'mIvWall'", ImageView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_random, "field 'mIvRandom' and method 'onViewClick'");
    target.mIvRandom = Utils.castView(view, R.id.iv_random, "field 'mIvRandom'", ImageView.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The drag-down layout is bound by type only and gets no click handler here.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drag_down_layout, "field 'drawer'", DragDownLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_map, "field 'mapLayout' and method 'onViewClick'");
    target.mapLayout = Utils.castView(view, R.id.layout_map, "field 'mapLayout'", LinearLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.layout_auto, "field 'autoLayout'", LinearLayout.class);
    target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge, "field 'chargeLayout'", LinearLayout.class);
    // The offline layout is stored as a plain View, so there is no cast and any view type under
    // this id satisfies the binding.
    view = Utils.findRequiredView(source, R.id.layout_offline, "field 'offlineView' and method 'onViewClick'");
    target.offlineView = view;
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvRandom = Utils.findRequiredViewAsType(source, R.id.tv_random, "field 'mTvRandom'", TextView.class);
    target.mTvWall = Utils.findRequiredViewAsType(source, R.id.tv_wall, "field 'mTvWall'", TextView.class);
    target.mTvHaocai = Utils.findRequiredViewAsType(source, R.id.tv_haocai, "field 'mTvHaocai'", TextView.class);
    target.mTvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'mTvSpot'", TextView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'mTvMap'", TextView.class);
    target.mTvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    // From here on, four layouts have only a click handler and no activity field, so the saved
    // View reference is the only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.layout_spot, "method 'onViewClick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_find, "method 'onViewClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onViewClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_haocai, "method 'onViewClick'");
    view2131296524 = view;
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
    // Reading target into a local and clearing the field before anything else makes a repeated
    // unbind fail fast with the exception instead of touching the views twice.
    JYDeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity's view hierarchy be released even while the
    // activity object itself is still referenced.
    target.mTitleBar = null;
    target.mIvStart = null;
    target.mIvUp = null;
    target.mIvBack = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvPower = null;
    target.mTvWorkState = null;
    target.mIvCharege = null;
    target.mIvAuto = null;
    target.mIvMore = null;
    target.mIvMap = null;
    target.mIvFind = null;
    target.mIvHaocai = null;
    target.mIvSpot = null;
    target.mIvWall = null;
    target.mIvRandom = null;
    target.drawer = null;
    target.mapLayout = null;
    target.autoLayout = null;
    target.chargeLayout = null;
    target.offlineView = null;
    target.mTvRandom = null;
    target.mTvWall = null;
    target.mTvHaocai = null;
    target.mTvSpot = null;
    target.mTvFind = null;
    target.mTvMore = null;
    target.mTvMap = null;
    target.mTvAuto = null;
    target.mTvRecharge = null;

    // Removing the listeners from the saved views stops them calling onViewClick on the unbound
    // activity. These fields are non-null here because the constructor's required lookups would
    // have thrown otherwise.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}

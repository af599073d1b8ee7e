/*
 * Looks up DeviceInfoActivity's views under a root and fills its fields. It also attaches a
 * debouncing click listener to ten views, and each listener forwards the clicked view to
 * target.onViewClick. Six of the clickable views also go into activity fields; layout_fan,
 * layout_water, layout_ip and layout_appointment are held only in this binding's view fields.
 * unbind may run once: it nulls every activity field, then detaches each listener, because every
 * listener holds the activity through the captured final target.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

/**
 * Binds DeviceInfoActivity's views and sends clicks on its ten entries to onViewClick(View).
 */
public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  /**
   * Holds the clickable view itself, so unbind can still call setOnClickListener(null) on it after
   * the activity's own field has been nulled.
   */
  private View view7f09029c;

  private View view7f09029f;

  private View view7f090293;

  private View view7f0902a2;

  private View view7f0902a3;

  private View view7f09029b;

  private View view7f090296;

  private View view7f090298;

  private View view7f09029e;

  private View view7f09029a;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same reference can be cast for the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_clean_record, "field 'cleanRecordLayout' and method 'onViewClick'");
    // castView throws IllegalStateException if the view is not a LinearLayout; the quoted strings
    // only feed that error text.
    target.cleanRecordLayout = Utils.castView(view, R.id.layout_clean_record, "field 'cleanRecordLayout'", LinearLayout.class);
    view7f09029c = view;
    // DebouncingOnClickListener shares one static enabled flag across all its instances. A click
    // turns the flag off and posts a task to turn it back on, so further clicks on any debounced
    // view are dropped until that task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; it is the only input onViewClick gets to tell the ten
        // sources apart.
        target.onViewClick(p0);
      }
    });
    // The line views are kept as plain View, so no cast and no type check is made on them.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.lineCleanRecord = Utils.findRequiredView(source, R.id.line_clean_record, "field 'lineCleanRecord'");
    view = Utils.findRequiredView(source, R.id.layout_ota, "field 'otaLayout' and method 'onViewClick'");
    target.otaLayout = Utils.castView(view, R.id.layout_ota, "field 'otaLayout'", LinearLayout.class);
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lineOta = Utils.findRequiredView(source, R.id.line_ota, "field 'lineOta'");
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'nameLayout' and method 'onViewClick'");
    target.nameLayout = Utils.castView(view, R.id.layout_name, "field 'nameLayout'", LinearLayout.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The views from here to mTvName get no listener; findRequiredViewAsType finds each one and
    // checks its type in a single call.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_ota_version, "field 'mTvOtaVersion'", TextView.class);
    target.mTvWaterLevel = Utils.findRequiredViewAsType(source, R.id.tv_water_level, "field 'mTvWaterLevel'", TextView.class);
    target.mTvFanLevel = Utils.findRequiredViewAsType(source, R.id.tv_fan_level, "field 'mTvFanLevel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_restore_factory, "field 'mBtnRestore' and method 'onViewClick'");
    // Unlike the other layout_ ids here, this one is cast to TextView, so the layout must put a
    // TextView or a subclass under it, or castView throws.
    target.mBtnRestore = Utils.castView(view, R.id.layout_restore_factory, "field 'mBtnRestore'", TextView.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'mBtnShare' and method 'onViewClick'");
    target.mBtnShare = Utils.castView(view, R.id.layout_share, "field 'mBtnShare'", LinearLayout.class);
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, views are bound for the click only. No activity field receives them, so the
    // binding's own fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.layout_fan, "method 'onViewClick'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_water, "method 'onViewClick'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ip, "method 'onViewClick'");
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_appointment, "method 'onViewClick'");
    view7f09029a = view;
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
    DeviceInfoActivity target = this.target;
    // Throws on a second call, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanRecordLayout = null;
    target.lineView = null;
    target.lineCleanRecord = null;
    target.otaLayout = null;
    target.lineOta = null;
    target.nameLayout = null;
    target.mTitleBar = null;
    target.mTvOtaVersion = null;
    target.mTvWaterLevel = null;
    target.mTvFanLevel = null;
    target.mTvName = null;
    target.mBtnRestore = null;
    target.mTvDelete = null;
    target.mBtnShare = null;

    // Listeners are removed after the activity fields are cleared, which works only because this
    // binding keeps its own reference to each clickable view. Removing them drops the anonymous
    // classes that capture target.
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}

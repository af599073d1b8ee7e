/*
 * Fills SingleTestActivity.lineChart and mTitleBar, and gives every button id a debouncing click
 * listener that forwards the clicked view to target.onViewClick. The buttons get no activity
 * fields; the binding's own view fields are the only references to them, kept so unbind can detach
 * the listeners. Every lookup is required, so a layout missing any id makes the constructor throw
 * before the later views are bound. unbind may run once: it clears the two activity fields, then
 * removes each listener, releasing the activity the listeners captured.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.github.mikephil.charting.charts.LineChart;
import com.lorvirex.aiot.solista.R;

/**
 * Binds SingleTestActivity's chart and title bar; each of the 14 test buttons sends its clicks to
 * onViewClick(View).
 */
public class SingleTestActivity_ViewBinding implements Unbinder {
  private SingleTestActivity target;

  /**
   * Written once by the constructor and read only by unbind, which needs these references to
   * remove the listeners.
   */
  private View view2131296346;

  private View view2131296338;

  private View view2131296345;

  private View view2131296349;

  private View view2131296341;

  private View view2131296348;

  private View view2131296340;

  private View view2131296343;

  private View view2131296350;

  private View view2131296342;

  private View view2131296344;

  private View view2131296347;

  private View view2131296339;

  private View view2131296317;

  @UiThread
  public SingleTestActivity_ViewBinding(SingleTestActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView; before that,
    // the chart lookup already throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleTestActivity_ViewBinding(final SingleTestActivity target, View source) {
    this.target = target;

    View view;
    // The view at linechart must be an MPAndroidChart LineChart or a subclass of it, or this
    // throws IllegalStateException.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // Button lookups use findRequiredView without a cast, so any View class in the layout is
    // accepted; only a missing id throws.
    view = Utils.findRequiredView(source, R.id.btn_zuobianshua, "method 'onViewClick'");
    view2131296346 = view;
    // The debounce flag is static in DebouncingOnClickListener, so a click here blocks clicks on
    // every debounced view, on this screen and others, until the task the click posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same method with the clicked view, and that view is the
        // only input that tells the buttons apart.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youbianshua, "method 'onViewClick'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongshua, "method 'onViewClick'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuolun, "method 'onViewClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youlun, "method 'onViewClick'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuodijian, "method 'onViewClick'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youdijian, "method 'onViewClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongdijian, "method 'onViewClick'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuoqianshi, "method 'onViewClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youqianshi, "method 'onViewClick'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongqianshi, "method 'onViewClick'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zuocesu, "method 'onViewClick'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youcesu, "method 'onViewClick'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dianya, "method 'onViewClick'");
    view2131296317 = view;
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
    SingleTestActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two activity fields need clearing, since the buttons were never stored in the
    // activity.
    target.lineChart = null;
    target.mTitleBar = null;

    // Removing each listener drops the anonymous class that holds the final target, so the buttons
    // no longer keep the activity reachable.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
  }
}

/*
 * Binds an AddAppointmentActivity to its layout. The constructor stores the time picker, the title
 * bar and the eight state checkboxes in the activity's fields. It then attaches a debounced click
 * listener to each of the eight day rows, all forwarding to the activity's onViewClick, which
 * tells them apart by view id. The row views have no activity fields and are kept here so that
 * unbind can detach their listeners. unbind clears the activity's fields and listeners once; a
 * second call throws IllegalStateException.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class AddAppointmentActivity_ViewBinding implements Unbinder {
  private AddAppointmentActivity target;

  /**
   * Row views kept only for unbind; the checkboxes themselves get no listener here, so day
   * selection goes through these rows.
   */
  private View layoutSundayView;

  private View layoutMondayView;

  private View layoutTuesdayView;

  private View layoutWednesdayView;

  private View layoutThursdayView;

  private View layoutFridayView;

  private View layoutSaturdayView;

  private View layoutNeverView;

  @UiThread
  public AddAppointmentActivity_ViewBinding(AddAppointmentActivity target) {
    // The lookup root is the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppointmentActivity_ViewBinding(final AddAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws with the field name
    // in the message, so the activity never receives a null binding.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimePicker'", TimePicker.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mIvSunday = Utils.findRequiredViewAsType(source, R.id.iv_sunday_state, "field 'mIvSunday'", CheckBox.class);
    target.mIvMonday = Utils.findRequiredViewAsType(source, R.id.iv_monday_state, "field 'mIvMonday'", CheckBox.class);
    target.mIvTuesday = Utils.findRequiredViewAsType(source, R.id.iv_tuesday_state, "field 'mIvTuesday'", CheckBox.class);
    target.mIvWednesday = Utils.findRequiredViewAsType(source, R.id.iv_wednesday_state, "field 'mIvWednesday'", CheckBox.class);
    target.mIvThursday = Utils.findRequiredViewAsType(source, R.id.iv_thursday_state, "field 'mIvThursday'", CheckBox.class);
    target.mIvFriday = Utils.findRequiredViewAsType(source, R.id.iv_friday_state, "field 'mIvFriday'", CheckBox.class);
    target.mIvSaturday = Utils.findRequiredViewAsType(source, R.id.iv_saturday_state, "field 'mIvSaturday'", CheckBox.class);
    target.mIvNever = Utils.findRequiredViewAsType(source, R.id.iv_never_state, "field 'mIvNever'", CheckBox.class);
    // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so a
    // quick double tap cannot toggle a day twice at once.
    view = Utils.findRequiredView(source, R.id.layout_sunday, "method 'onViewClick'");
    layoutSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_monday, "method 'onViewClick'");
    layoutMondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tuesday, "method 'onViewClick'");
    layoutTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wednesday, "method 'onViewClick'");
    layoutWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_thursday, "method 'onViewClick'");
    layoutThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friday, "method 'onViewClick'");
    layoutFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_saturday, "method 'onViewClick'");
    layoutSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The Never row shares the same handler; onViewClick's switch sends it to the reset branch.
    view = Utils.findRequiredView(source, R.id.layout_never, "method 'onViewClick'");
    layoutNeverView = view;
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
    AddAppointmentActivity target = this.target;
    // Throwing on a null target stops a second unbind from touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.mTimePicker = null;
    target.mTitleBar = null;
    target.mIvSunday = null;
    target.mIvMonday = null;
    target.mIvTuesday = null;
    target.mIvWednesday = null;
    target.mIvThursday = null;
    target.mIvFriday = null;
    target.mIvSaturday = null;
    target.mIvNever = null;

    // Each listener is removed before its row reference is dropped, since the anonymous listeners
    // hold the activity.
    layoutSundayView.setOnClickListener(null);
    layoutSundayView = null;
    layoutMondayView.setOnClickListener(null);
    layoutMondayView = null;
    layoutTuesdayView.setOnClickListener(null);
    layoutTuesdayView = null;
    layoutWednesdayView.setOnClickListener(null);
    layoutWednesdayView = null;
    layoutThursdayView.setOnClickListener(null);
    layoutThursdayView = null;
    layoutFridayView.setOnClickListener(null);
    layoutFridayView = null;
    layoutSaturdayView.setOnClickListener(null);
    layoutSaturdayView = null;
    layoutNeverView.setOnClickListener(null);
    layoutNeverView = null;
  }
}

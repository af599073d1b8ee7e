/*
 * Fills the four views of an appointment row in AppointmentAdapter.ViewHolder, including the
 * SwitchButton, by looking each id up under the row's root view and casting it to the field's
 * type. A missing or mismatched view stops construction with an error that names the field, and
 * unbind nulls all four fields.
 */
package com.lorvirex.aiot.solista.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;
import com.suke.widget.SwitchButton;

public class AppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentAdapter.ViewHolder target;

  @UiThread
  public AppointmentAdapter$ViewHolder_ViewBinding(AppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCleanMode = Utils.findRequiredViewAsType(source, R.id.tv_clean_mode, "field 'mTvCleanMode'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_icon, "field 'mSwitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvCleanMode = null;
    target.mTvDate = null;
    target.mSwitch = null;
  }
}

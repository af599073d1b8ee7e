/*
 * Attaches the name text and icon image of a device-control row to CtrlDeviceAdapter.ViewHolder.
 * Each view is looked up by id under the row view and checked against the field type, and the
 * error names the field if a lookup fails.
 */
package com.lorvirex.aiot.solista.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class CtrlDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CtrlDeviceAdapter.ViewHolder target;

  @UiThread
  public CtrlDeviceAdapter$ViewHolder_ViewBinding(CtrlDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CtrlDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, target stays null, so any later unbind throws.
    this.target = null;

    target.mTvName = null;
    target.mIvImg = null;
  }
}

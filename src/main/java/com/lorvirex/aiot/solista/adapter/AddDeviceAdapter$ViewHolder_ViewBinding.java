/*
 * Wires the two views of an add-device row into AddDeviceAdapter.ViewHolder and lets them go
 * again. The constructor looks each view up under the given root view and fails with an error
 * naming the field if it is missing or of another type. unbind drops the references.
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

public class AddDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddDeviceAdapter.ViewHolder target;

  @UiThread
  public AddDeviceAdapter$ViewHolder_ViewBinding(AddDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'mIvDevice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvDevice = null;
  }
}

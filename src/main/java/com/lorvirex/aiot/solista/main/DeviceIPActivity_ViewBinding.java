/*
 * Assigns DeviceIPActivity's four bound views, a title bar and three text views, from the layout
 * and nulls them on unbind.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class DeviceIPActivity_ViewBinding implements Unbinder {
  private DeviceIPActivity target;

  @UiThread
  public DeviceIPActivity_ViewBinding(DeviceIPActivity target) {
    // With no root given, lookups start at the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceIPActivity_ViewBinding(DeviceIPActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, naming the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvID'", TextView.class);
    target.mTvIP = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'mTvIP'", TextView.class);
    target.mTvMAC = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'mTvMAC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceIPActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvID = null;
    target.mTvIP = null;
    target.mTvMAC = null;
  }
}

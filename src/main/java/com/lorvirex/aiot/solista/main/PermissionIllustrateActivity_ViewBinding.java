/*
 * Fills PermissionIllustrateActivity's list and confirm button from the layout, and nulls both
 * fields again in unbind.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class PermissionIllustrateActivity_ViewBinding implements Unbinder {
  private PermissionIllustrateActivity target;

  @UiThread
  public PermissionIllustrateActivity_ViewBinding(PermissionIllustrateActivity target) {
    // Looks the ids up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionIllustrateActivity_ViewBinding(PermissionIllustrateActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or has the wrong type, instead of failing later
    // with a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.btnComfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btnComfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionIllustrateActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnComfirm = null;
  }
}

/*
 * Connects the three text views of a clean-record row to CleanRecordAdapter.ViewHolder by id.
 * Construction fails with an error naming the field if any view is missing or of another type.
 * unbind releases them.
 */
package com.lorvirex.aiot.solista.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class CleanRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CleanRecordAdapter.ViewHolder target;

  @UiThread
  public CleanRecordAdapter$ViewHolder_ViewBinding(CleanRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_clean_date, "field 'mTvDate'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_area, "field 'mTvArea'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_clean_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws at the check above rather than clearing
    // the fields twice.
    this.target = null;

    target.mTvDate = null;
    target.mTvArea = null;
    target.mTvTime = null;
  }
}

/*
 * Binds MapRecordActivity's four view fields by id from a view tree, requiring each view to exist
 * with the stated type, and sets them back to null on unbind.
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
import com.lorvirex.aiot.solista.widget.CleanMapView2;

public class MapRecordActivity_ViewBinding implements Unbinder {
  private MapRecordActivity target;

  @UiThread
  public MapRecordActivity_ViewBinding(MapRecordActivity target) {
    // With only the activity given, the views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapRecordActivity_ViewBinding(MapRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mCleanMapView = Utils.findRequiredViewAsType(source, R.id.clean_map_view, "field 'mCleanMapView'", CleanMapView2.class);
    target.mTvCleanArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_num, "field 'mTvCleanArea'", TextView.class);
    target.mTvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'mTvCleanTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCleanMapView = null;
    target.mTvCleanArea = null;
    target.mTvCleanTime = null;
  }
}

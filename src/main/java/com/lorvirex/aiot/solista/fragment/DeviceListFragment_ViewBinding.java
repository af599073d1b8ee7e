/*
 * Connects a DeviceListFragment's view fields to views found inside a source view, and sends taps
 * on the add-device button to onViewClick. unbind undoes both steps. The two calls must pair up:
 * unbind throws if it runs a second time, because the first run clears target.
 */
package com.lorvirex.aiot.solista.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.EmptyView;

import com.lorvirex.aiot.solista.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  /**
   * Held only so unbind can remove the click listener from the add-device button after the
   * fragment's fields are cleared.
   */
  private View view7f090310;

  @UiThread
  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // One lookup serves both purposes: the same view is cast into the field, stored, and given the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.ib_add_device, "field 'mIbAddDevice' and method 'onViewClick'");
    target.mIbAddDevice = Utils.castView(view, R.id.ib_add_device, "field 'mIbAddDevice'", ImageButton.class);
    view7f090310 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListFragment target = this.target;
    // target is copied to a local before the field is nulled, so a second unbind finds null and
    // fails fast instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mIvHead = null;
    target.mIbAddDevice = null;
    target.emptyView = null;

    view7f090310.setOnClickListener(null);
    view7f090310 = null;
  }
}

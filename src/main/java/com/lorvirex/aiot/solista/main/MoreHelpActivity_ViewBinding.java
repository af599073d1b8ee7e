/*
 * Fills MoreHelpActivity's title bar and the tmallLayout row from the layout. It forwards clicks
 * on that row to the activity's onViewClick through a debouncing listener. unbind nulls both
 * fields and removes the listener, and a repeated unbind throws.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class MoreHelpActivity_ViewBinding implements Unbinder {
  private MoreHelpActivity target;

  /**
   * Held separately so unbind can detach the click listener after tmallLayout on the activity is
   * nulled.
   */
  private View layoutTmallView;

  @UiThread
  public MoreHelpActivity_ViewBinding(MoreHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreHelpActivity_ViewBinding(final MoreHelpActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // A single lookup supplies both the field and the click source; castView then checks that it
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_tmall, "field 'tmallLayout' and method 'onViewClick'");
    target.tmallLayout = Utils.castView(view, R.id.layout_tmall, "field 'tmallLayout'", LinearLayout.class);
    layoutTmallView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one WebViewActivity.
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
    MoreHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tmallLayout = null;

    // Without this, the row would keep a listener pointing at the unbound activity.
    layoutTmallView.setOnClickListener(null);
    layoutTmallView = null;
  }
}

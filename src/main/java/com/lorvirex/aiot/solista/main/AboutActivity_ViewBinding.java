/*
 * Binds an AboutActivity's title bar and version text to their views. Debounced clicks on the
 * check row are routed to the activity's onViewClick. The check row is held privately so unbind
 * can detach its listener. unbind nulls the activity fields and throws if it is called twice.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View checkLayoutView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Lookup starts at the window decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The check row has no activity field; it is kept here only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.check_layout, "method 'onViewClick'");
    checkLayoutView = view;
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
    AboutActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind fails instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvVersion = null;

    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
  }
}

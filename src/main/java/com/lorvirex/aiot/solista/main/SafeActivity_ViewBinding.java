/*
 * Binds SafeActivity's title bar and phone text fields and sends taps on the modify-password row
 * to onViewClick. unbind clears the fields and removes that listener, and calling it a second time
 * throws. The one-argument constructor searches the window's decor view, so the content layout
 * must already be set.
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

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View view2131296531;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The modify-password row has no field of its own; it is kept only in view2131296531 so unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.layout_modify_pwd, "method 'onViewClick'");
    view2131296531 = view;
    // The debouncing listener drops a repeat tap that comes in before the previous tap has
    // finished, so the reset screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvPhone = null;

    // Removing the listener drops its reference to the activity along with the view.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}

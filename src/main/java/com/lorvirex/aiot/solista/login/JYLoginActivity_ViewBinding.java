/*
 * Finds the ViewPager with id view_pager, stores it in JYLoginActivity.mViewPager, and through
 * unbind nulls that field and makes this binding unusable.
 */
package com.lorvirex.aiot.solista.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

/**
 * Binds the pager of JYLoginActivity.
 */
public class JYLoginActivity_ViewBinding implements Unbinder {
  private JYLoginActivity target;

  @UiThread
  public JYLoginActivity_ViewBinding(JYLoginActivity target) {
    // Searches the whole window, so the activity's content view must already be set; otherwise the
    // lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYLoginActivity_ViewBinding(JYLoginActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a ViewPager; the quoted
    // text only names the field in that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}

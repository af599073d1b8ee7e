/*
 * Connects LoginActivity's fields and click handler to the views of its layout. The constructor
 * looks up each required view and assigns the four field views directly onto the activity. It
 * gives five clickable views a listener that forwards to onViewClick, and keeps those five views
 * so unbind can detach them later. unbind clears the target and every stored reference, and may
 * run only once.
 */
package com.lorvirex.aiot.solista.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private LoginActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove its click listener.
   */
  private View view7f0901f9;

  private View view7f090044;

  private View view7f0901d6;

  private View view7f090106;

  private View view7f0901f5;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if a required id is missing or the view has the wrong type, and the
    // message names the field or method.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClick'");
    view7f0901f9 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been handled. A quick double tap therefore reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClick'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClick'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_country, "method 'onViewClick'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pravicy, "method 'onViewClick'");
    view7f0901f5 = view;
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
    LoginActivity target = this.target;
    // Guards against a second call, which would otherwise touch already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvCountry = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
  }
}

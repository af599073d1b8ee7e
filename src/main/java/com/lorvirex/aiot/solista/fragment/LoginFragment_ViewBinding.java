/*
 * Fills LoginFragment's five view fields and gives six views a debouncing click listener that
 * calls onViewClick, which tells them apart by id. The login button and the password-visibility
 * icon are both fields and click targets; the other four views only take clicks. unbind clears the
 * fields and removes every listener, and it throws if run twice.
 */
package com.lorvirex.aiot.solista.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each stored clickable view is kept only so unbind can remove its listener later.
   */
  private View view7f090044;

  private View view7f0900ce;

  private View view7f0901d6;

  private View view7f090106;

  private View view7f0901f5;

  private View view7f090218;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    // If the bound view lacks this id or it has the wrong type, binding throws, and the quoted
    // description appears in the error message.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_state, "field 'mIvPwdState' and method 'onViewClick'");
    target.mIvPwdState = Utils.castView(view, R.id.iv_pwd_state, "field 'mIvPwdState'", ImageView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views only take clicks: no fragment field is set, just the stored reference and the
    // listener.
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
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClick'");
    view7f090218 = view;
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
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat call is caught by the check above.
    this.target = null;

    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvCountry = null;
    target.mBtnLogin = null;
    target.mIvPwdState = null;

    // Removing each listener stops the views from calling into a fragment whose fields are now
    // null.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}

/*
 * Wires a RegisterActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It attaches debounced click listeners to the SMS text, the
 * register button and the country row, and all three forward to the activity's single onViewClick
 * handler. The three clicked views are kept in private fields so that unbind can detach their
 * listeners later. unbind clears the activity fields and listeners, and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View tvSmsView;

  private View btnRegisterView;

  private View layoutCountryView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is absent or the
    // view has another type, rather than leaving the field null.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    // The SMS text is both a bound field and a click source, so it is fetched once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClick'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    tvSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // The register button and country row have no activity field; only the listener and the
    // private reference link them here.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_country, "method 'onViewClick'");
    layoutCountryView = view;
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
    RegisterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mEtSms = null;
    target.mTvSms = null;
    target.mTvCountry = null;
    target.mTitleBar = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    layoutCountryView.setOnClickListener(null);
    layoutCountryView = null;
  }
}

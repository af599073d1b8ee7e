/*
 * Connects ResetPwdActivity's five view fields and its two click targets to views under a source
 * view, and reverses this in unbind. The code text view and the reset button are each both a field
 * and a click source. Each is looked up once, cast for its field and given a listener that
 * forwards to onViewClick. The two stored View fields keep those views so unbind can remove the
 * listeners.
 */
package com.lorvirex.aiot.solista.main;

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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View view2131296776;

  private View view2131296330;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The one-argument form searches under the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    // One lookup serves both the field and the click handler; castView throws an exception naming
    // mTvSms if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClick'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'onViewClick'");
    target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", TextView.class);
    view2131296330 = view;
    // Setting a click listener also marks the view as clickable; the debounced listener then
    // forwards to onViewClick, which branches on the id.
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
    ResetPwdActivity target = this.target;
    // unbind can be used only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPwd = null;
    target.mEtSms = null;
    target.mTvSms = null;
    target.mBtnReset = null;

    // Removing the listeners drops their references to the activity along with the views.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}

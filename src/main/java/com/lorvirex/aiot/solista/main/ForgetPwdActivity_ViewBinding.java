/*
 * Connects a ForgetPwdActivity's layout views to its fields and sends clicks on four views to its
 * onViewClick method, then undoes both on unbind. The constructor finds each view by id under a
 * source view and casts it to the field's type. It also keeps its own references to the clickable
 * views so that unbind can detach their listeners. The activity's content must already be set when
 * the constructor runs, and a second unbind call throws.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; null means unbind has already run.
   */
  private ForgetPwdActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View tvSmsView;

  private View btnCommitView;

  private View ivPwdStateView;

  private View layoutCountryView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    // Throws if the id is absent. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClick'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    tvSmsView = view;
    // The debouncing listener ignores a rapid repeat click, so one double tap does not reach
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnCommit' and method 'onViewClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_register, "field 'mBtnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_state, "field 'mIvPwdState' and method 'onViewClick'");
    target.mIvPwdState = Utils.castView(view, R.id.iv_pwd_state, "field 'mIvPwdState'", ImageView.class);
    ivPwdStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    // This view has no field in the activity; only its listener is bound, so layoutCountryView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.layout_country, "method 'onViewClick'");
    layoutCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call fails loudly instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mEtSms = null;
    target.mTvSms = null;
    target.mBtnCommit = null;
    target.mIvPwdState = null;
    target.mTvCountry = null;

    // Each anonymous listener captures target, so removing the listeners also drops those hidden
    // references to the activity.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivPwdStateView.setOnClickListener(null);
    ivPwdStateView = null;
    layoutCountryView.setOnClickListener(null);
    layoutCountryView = null;
  }
}

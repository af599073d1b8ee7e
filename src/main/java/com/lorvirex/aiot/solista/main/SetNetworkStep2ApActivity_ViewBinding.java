/*
 * Binds the Wi-Fi screen's four views to the activity's fields and sends clicks on the password
 * icon and the confirm button to onViewClick through debouncing listeners. unbind clears the
 * fields and both listeners, and can run only once per binding.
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

public class SetNetworkStep2ApActivity_ViewBinding implements Unbinder {
  private SetNetworkStep2ApActivity target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View view2131296315;

  private View view2131296462;

  @UiThread
  public SetNetworkStep2ApActivity_ViewBinding(SetNetworkStep2ApActivity target) {
    // The default source is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNetworkStep2ApActivity_ViewBinding(final SetNetworkStep2ApActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mEtWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'mEtWifiName'", TextView.class);
    target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
    // A single lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_pwd_state, "field 'mIvPwdState' and method 'onViewClick'");
    target.mIvPwdState = Utils.castView(view, R.id.iv_pwd_state, "field 'mIvPwdState'", ImageView.class);
    view2131296462 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view2131296315 = view;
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
    SetNetworkStep2ApActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtWifiName = null;
    target.mEtWifiPwd = null;
    target.mIvPwdState = null;

    // Removing the listeners stops the views from calling into the unbound activity.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}

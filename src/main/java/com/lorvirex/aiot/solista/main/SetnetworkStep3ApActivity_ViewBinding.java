/*
 * Binds SetnetworkStep3ApActivity's title bar and routes clicks on the confirm button to
 * onViewClick through ButterKnife's debouncing listener, which ignores rapid repeat clicks. unbind
 * clears the title bar field, removes the button's listener, and throws IllegalStateException if
 * called a second time.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class SetnetworkStep3ApActivity_ViewBinding implements Unbinder {
  private SetnetworkStep3ApActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View btnComfirm;

  @UiThread
  public SetnetworkStep3ApActivity_ViewBinding(SetnetworkStep3ApActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetnetworkStep3ApActivity_ViewBinding(final SetnetworkStep3ApActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    View view;
    // Fails when the layout lacks the confirm button, since its click handler cannot be attached.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onViewClick'");
    btnComfirm = view;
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
    SetnetworkStep3ApActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    // Detaching the listener stops later clicks from reaching an activity whose bindings are gone.
    btnComfirm.setOnClickListener(null);
    btnComfirm = null;
  }
}

/*
 * Connects PersonInfoActivity's three view fields and its two row click handlers to views found
 * under a source view, and undoes this in unbind. The head row and the nickname row both forward
 * to the single onViewClick, which branches on the view id. The two stored View fields are kept
 * only so unbind can remove their listeners.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View view2131296525;

  private View view2131296536;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The one-argument form searches under the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onViewClick'");
    view2131296525 = view;
    // The debouncing listener drops a repeat tap that comes in before the previous tap has
    // finished, so a quick double tap does not open the dialog or the name screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onViewClick'");
    view2131296536 = view;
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
    PersonInfoActivity target = this.target;
    // unbind can be used only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTvName = null;
    target.mIvHead = null;

    // Removing the listeners drops their references to the activity along with the views.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}

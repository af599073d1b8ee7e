/*
 * Binds JYMainActivity's view pager and its two bottom icons under a root view, and passes taps on
 * both icons to the activity's onViewClick. unbind removes those listeners and nulls the three
 * fields, and it may run only once.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class JYMainActivity_ViewBinding implements Unbinder {
  private JYMainActivity target;

  private View view2131296451;

  private View view2131296460;

  @UiThread
  public JYMainActivity_ViewBinding(JYMainActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYMainActivity_ViewBinding(final JYMainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Each icon is looked up once, then used for the field, the click listener and the reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mIvHome' and method 'onViewClick'");
    target.mIvHome = Utils.castView(view, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal, "field 'mIvPersonal' and method 'onViewClick'");
    target.mIvPersonal = Utils.castView(view, R.id.iv_personal, "field 'mIvPersonal'", ImageView.class);
    view2131296460 = view;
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
    JYMainActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIvHome = null;
    target.mIvPersonal = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}

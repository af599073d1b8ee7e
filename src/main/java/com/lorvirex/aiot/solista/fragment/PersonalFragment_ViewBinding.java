/*
 * Fills PersonalFragment's avatar, name and phone fields and gives five layout rows a debouncing
 * click listener that forwards to onViewClick. None of the clickable rows is also a fragment
 * field, so each is held here only so unbind can remove its listener. unbind throws on a second
 * call because the first run clears target.
 */
package com.lorvirex.aiot.solista.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Each stored row reference exists only so unbind can remove its listener.
   */
  private View view7f090311;

  private View view7f090312;

  private View view7f090115;

  private View view7f090313;

  private View view7f09010d;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Binding throws if the bound view has no view with this id, so every row named here must be
    // present.
    View view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClick'");
    view7f090311 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onViewClick'");
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onViewClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClick'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onViewClick'");
    view7f09010d = view;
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
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call fail at the check above.
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;

    // Listeners are removed and the references dropped, so the rows no longer call into the
    // fragment.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}

/*
 * Connects SettingActivity to its layout: the constructor looks up the title bar and notify switch
 * into the activity's fields, and sends clicks on tv_logout, layout_account and layout_about to
 * the activity's single onViewClick through debouncing listeners. Each clickable view is kept in a
 * field so unbind can later detach its listener. unbind then nulls the activity's fields and may
 * run only once.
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
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131296742;
    private View view2131296506;
    private View view2131296505;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target)
    {
        // The window's decor view spans the whole window, so this form works only once the
        // activity's content view is set; before that, the required lookups fail.
        this(target, target.getWindow().getDecorView()
        );
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source)
    {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming this field if the id is absent from the
        // layout or the view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class
        );
        target.mSwitchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'mSwitchNotify'", SwitchButton.class
        );
        // All three clickable views share onViewClick, which has to tell them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'"
        );
        this.view2131296742 = view;
        // The debouncing listener drops a click that follows too closely on the previous one, so a
        // double tap doesn't call onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener()
                                {
                                    @Override
                                    public void doClick(View clicked)
                                    {
                                        target.onViewClick(clicked
                                        );
                                    }
                                }

        );
        view = Utils.findRequiredView(source, R.id.layout_account, "method 'onViewClick'"
        );
        this.view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
                                {
                                    @Override
                                    public void doClick(View clicked)
                                    {
                                        target.onViewClick(clicked
                                        );
                                    }
                                }

        );
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClick'"
        );
        this.view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
                                {
                                    @Override
                                    public void doClick(View clicked)
                                    {
                                        target.onViewClick(clicked
                                        );
                                    }
                                }

        );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Reading target into a local before nulling the field makes the null check a one-shot
        // guard: a second unbind finds null and throws.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleBar = null;
        target.mSwitchNotify = null;
        // Removing each listener drops that view's reference to the activity through the anonymous
        // listener.
        this.view2131296742.setOnClickListener(null
        );
        this.view2131296742 = null;
        this.view2131296506.setOnClickListener(null
        );
        this.view2131296506 = null;
        this.view2131296505.setOnClickListener(null
        );
        this.view2131296505 = null;
    }
}

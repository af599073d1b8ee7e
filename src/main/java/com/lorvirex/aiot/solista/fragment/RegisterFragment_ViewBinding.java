/*
 * Connects RegisterFragment's view fields and click handling to a view tree. The constructor looks
 * up each required view by id in source, assigns it to the matching fragment field, and gives the
 * six clickable views a DebouncingOnClickListener that forwards to onViewClick. unbind reverses
 * this by clearing the fragment's fields and the listeners, and it may run only once per instance.
 */
package com.lorvirex.aiot.solista.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    /**
     * These six fields keep the clickable views so unbind can detach their listeners; three of
     * them also back fragment fields, and the other three are click targets only.
     */
    private View view2131296329;
    private View view2131296462;
    private View view2131296776;
    private View view2131296518;
    private View view2131296792;
    private View view2131296757;

    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClick'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", TextView.class);
        view2131296329 = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap on register
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd_state, "field 'mIvPwdState' and method 'onViewClick'");
        target.mIvPwdState = Utils.castView(view, R.id.iv_pwd_state, "field 'mIvPwdState'", ImageView.class);
        view2131296462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClick'");
        target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
        view2131296776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // Click-only views are not assigned to the fragment; only the listener and the stored
        // reference are needed.
        view2131296518 = Utils.findRequiredView(source, R.id.layout_country, "method 'onViewClick'");
        view2131296518.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view2131296792 = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClick'");
        view2131296792.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view2131296757 = Utils.findRequiredView(source, R.id.tv_pravicy, "method 'onViewClick'");
        view2131296757.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAccount = null;
        target.mEtPwd = null;
        target.mTvCountry = null;
        target.mBtnRegister = null;
        target.mIvPwdState = null;
        target.mEtSms = null;
        target.mTvSms = null;
        target.checkbox = null;

        // Detaching the listeners stops the views from holding the anonymous classes that
        // reference the fragment.
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;
        view2131296776.setOnClickListener(null);
        view2131296776 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296757.setOnClickListener(null);
        view2131296757 = null;
    }
}

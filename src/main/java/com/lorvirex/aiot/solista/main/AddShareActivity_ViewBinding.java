/*
 * Connects AddShareActivity's title bar and account field to their views and routes taps on the
 * commit button to onViewClick; unbind undoes this once.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

public class AddShareActivity_ViewBinding implements Unbinder {
    private AddShareActivity target;

    private View view2131296314;

    @UiThread
    public AddShareActivity_ViewBinding(AddShareActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShareActivity_ViewBinding(final AddShareActivity target, View source) {
        this.target = target;

        // These required lookups fail with a message naming the field if the id is missing or the
        // view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
        view2131296314 = view;
        // The debouncing listener drops taps in quick succession, so a double tap does not send
        // two share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddShareActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mEtAccount = null;

        view2131296314.setOnClickListener(null);
        view2131296314 = null;
    }
}

/*
 * The same centred confirm dialog as CommonDialog, but with the dialog_common_2 layout, and cancel
 * also reports to the listener.
 */
package com.lorvirex.aiot.solista.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.lorvirex.aiot.solista.R;

public class CommonDialog2 extends Dialog {

    TextView mTvTitle;

    public CommonDialog2(@NonNull Context context, String title, OnClickListener listener) {
        super(context, R.style.CommonDialogStyle);

        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);

        setContentView(R.layout.dialog_common_2);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            listener.onClick();
            dismiss();
        });
        // Both buttons call the listener before dismissing. Only these two buttons reach it, so
        // closing the dialog any other way calls neither method.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            listener.onCancel();
            dismiss();
        });
    }

    /**
     * Implementations must handle both outcomes; each button press calls exactly one of the two.
     */
    public interface OnClickListener {
        void onClick();
        void onCancel();
    }
}

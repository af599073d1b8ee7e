/*
 * Shows a centered dialog whose title text is passed in, with one button that only dismisses it;
 * the dialog_fault layout must contain tv_title and btn_ok views.
 */
package com.lorvirex.aiot.solista.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.lorvirex.aiot.solista.R;

public class FaultDialog extends Dialog {
    TextView mTvTitle;

    public FaultDialog(@NonNull Context context, String title) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_fault);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        // Nothing is reported back to the caller when OK is pressed; the dialog just closes.
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}

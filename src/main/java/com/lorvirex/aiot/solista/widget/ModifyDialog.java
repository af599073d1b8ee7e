/*
 * Centered input dialog with a title from a string resource, a text field, and confirm and cancel
 * buttons; confirming with non-empty text closes it and passes the text to the listener.
 */
package com.lorvirex.aiot.solista.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.lorvirex.aiot.solista.R;

public class ModifyDialog extends Dialog {
    private Button mBtnConfirm;
    private Button mBtnDismiss;
    private TextView mTvTitle;
    private EditText mEtContent;

    public ModifyDialog(@NonNull Context context, int titleRes, OnSelectListener onSelectListener) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_modify);
        mTvTitle = findViewById(R.id.tv_title);
        mEtContent = findViewById(R.id.et_content);
        mBtnConfirm = findViewById(R.id.btn_ok);
        mBtnDismiss = findViewById(R.id.btn_cancel);
        mTvTitle.setText(titleRes);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and keeps the dialog open; whitespace-only text counts
                // as non-empty because it is not trimmed.
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the listener is called, and the field is read again for
                // the value passed on.
                dismiss();
                onSelectListener.confirm(mEtContent.getText().toString());
            }
        });

        mBtnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives the entered text only on confirm; cancel calls nothing.
     */
    public interface OnSelectListener {
        void confirm(String name);
    }
}

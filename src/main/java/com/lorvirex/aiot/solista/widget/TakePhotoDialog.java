/*
 * Photo-source chooser docked at the bottom of the screen. The caller passes an OnSelectListener,
 * and each button either just closes the dialog (Cancel) or closes it and then calls the matching
 * listener method.
 */
package com.lorvirex.aiot.solista.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.lorvirex.aiot.solista.R;

/**
 * Bottom dialog that offers the camera or the album. Each choice closes it, then tells the
 * listener.
 */
public class TakePhotoDialog extends Dialog {

    public TakePhotoDialog(@NonNull Context context, OnSelectListener listener) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_widget_take_photo);
        findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            // Dismissing first means whatever the listener opens starts with the dialog already
            // closed.
            dismiss();
            listener.clickSelectTakePhoto();
        });
        findViewById(R.id.btn_album).setOnClickListener(v -> {
            dismiss();
            listener.clickSelectLocal();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * One method per source; Cancel calls neither.
     */
    public interface OnSelectListener {
        void clickSelectTakePhoto();

        void clickSelectLocal();
    }
}

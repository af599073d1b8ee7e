package com.lorvirex.aiot.solista.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.lorvirex.aiot.solista.R;

/**
 * Dialog with one wheel over a string array, starting at index. OK hands the picked text to the
 * listener; Cancel only closes.
 */
public class WheelPickerDialog extends Dialog {

    public WheelPickerDialog(@NonNull Context context, int titleRes, int arrayRes, int index, OnSelectListener listener) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_widget_wheel_picker);
        String[] array = context.getResources().getStringArray(arrayRes);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        NumberPicker picker = findViewById(R.id.np_wheel);
        picker.setDisplayedValues(array);
        picker.setMinValue(0);
        picker.setMaxValue(array.length - 1);
        picker.setValue(index);
        picker.setWrapSelectorWheel(false);
        // Keeps the soft keyboard away: the wheel's text is not editable.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            listener.select(array[picker.getValue()]);
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnSelectListener {
        void select(String string);
    }
}

/*
 * Firmware update prompt built around a Tuya OTA handle. The constructor lays out the dialog and
 * wires the buttons. Only a tap on OK registers the OTA listener and starts the upgrade, and from
 * then on its callbacks drive the text and the closing. The description TextView is reused to show
 * progress.
 */
package com.lorvirex.aiot.solista.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dlc.commonlibrary.utils.DialogUtil;

import com.lorvirex.aiot.solista.R;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

/**
 * Offers a firmware update with its description. Upgrade starts the OTA and shows its progress
 * until it ends. A forced update (upgradeType 2) has no Cancel and cannot be dismissed.
 */
public class OTAUpdateDialog extends Dialog {
    private TextView mTvContent;

    public OTAUpdateDialog(@NonNull Context context, ITuyaOta iTuyaOta, String desc, int upgradeType) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setContentView(R.layout.dialog_widget_ota);
        mTvContent = findViewById(R.id.tv_content);
        mTvContent.setText(desc);
        View btnOk = findViewById(R.id.btn_ok);
        View btnCancel = findViewById(R.id.btn_cancel);
        // Any other upgradeType keeps both ways out: the Cancel button and back or outside
        // dismissal.
        if (upgradeType == 2) {
            btnCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
        // Set even when the button is hidden; a GONE view receives no clicks.
        btnCancel.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> {
            // The buttons go away while the upgrade runs; only its result closes the dialog.
            btnOk.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            setCancelable(false);
            // The listener is registered before startOta so that its callbacks are in place when
            // the upgrade begins.
            iTuyaOta.setOtaListener(new IOtaListener() {
                @Override
                public void onSuccess(int otaType) {
                    Toast.makeText(context, R.string.widget_ota_success, Toast.LENGTH_SHORT).show();
                    dismiss();
                }

                @Override
                public void onFailure(int otaType, String code, String error) {
                    // The toast shows the SDK's error text; the code is not shown.
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    dismiss();
                }

                @Override
                public void onProgress(int otaType, int progress) {
                    // Each report replaces the description, e.g. a progress of 40 shows
                    // widget_ota_progress formatted with 40.
                    mTvContent.setText(context.getString(R.string.widget_ota_progress, progress));
                }
            });
            iTuyaOta.startOta();
        });
    }
}

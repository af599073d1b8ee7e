// Stand-in for the Tuya Home SDK: IGetOtaInfoCallback, the answer of ITuyaOta.getOtaInfo: one entry per module (0 Wi-Fi, 1 MCU).
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IGetOtaInfoCallback {
    void onSuccess(List<UpgradeInfoBean> list);

    void onFailure(String code, String error);
}

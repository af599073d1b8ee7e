/*
 * Shows the app's version name under a title bar and starts an update check through Bugly's Beta
 * when the check row is tapped. The two views used in onCreate are bound through BindView fields
 * on the layout returned by getLayoutID.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.tencent.bugly.beta.Beta;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTvVersion.setText(packageCode(this));
    }

    /**
     * Reads versionName of this app's own package. If the package manager cannot find it, the
     * stack trace is printed and the empty string is returned, so the version text stays blank
     * instead of the screen failing.
     */
    public String packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    @OnClick(R.id.check_layout)
    public void onViewClick(View v) {
        // Only the check row is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.check_layout:
                Beta.checkUpgrade();
                break;
        }
    }
}

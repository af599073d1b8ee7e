/*
 * Shows a list of permission explanations in a RecyclerView, with one confirm button at the
 * bottom. On confirm it opens the login screen when no "Session" string is stored, and the main
 * screen otherwise. It then stores false under "permissionIllustrate" and closes itself.
 */
package com.lorvirex.aiot.solista.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.PermissionIllustrateAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.PermissionIllustrateBean;
import com.lorvirex.aiot.solista.login.JYLoginActivity;

public class PermissionIllustrateActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_comfirm)
    TextView btnComfirm;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_permission_illustrate;
    }

    /**
     * Fills the list here, in the content setup step, before initViewEvent wires the button.
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        PermissionIllustrateAdapter adapter=new PermissionIllustrateAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Items come from PermissionIllustrateBean, which builds them using this activity as
        // context.
        adapter.setNewData(new PermissionIllustrateBean().getIllustrateBeans(this));
    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing key reads as "", so a fresh install with no session goes to login.
                if (TextUtils.isEmpty(PrefUtil.getDefault().getString("Session",""))){
                    startActivity(JYLoginActivity.class);
                }else {
                    startActivity(JYMainActivity.class);
                }
                // Saved after the next screen is started and before this one finishes.
                PrefUtil.getDefault().saveBoolean("permissionIllustrate",false);
                finishActivity();
            }
        });
    }
}

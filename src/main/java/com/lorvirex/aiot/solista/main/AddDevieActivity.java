/*
 * Shows a two-column grid of addable device types; tapping one opens the first network-setup
 * screen and then calls finishActivity. On creation it sets the title bar's back action, asks for
 * location and Wi-Fi state permissions through PermissionHelper, builds the adapter, and then
 * fills it with a single entry. Permission results from the system go to the helper first and
 * reach the base class only when the helper does not consume them.
 */
package com.lorvirex.aiot.solista.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.AddDeviceAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.AddDeviceBean;
import com.lorvirex.aiot.solista.easypermission.PermissionHelper;
import com.lorvirex.aiot.solista.easypermission.PermissionInterface;

import java.util.ArrayList;

public class AddDevieActivity extends BaseActivity implements PermissionInterface {


    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AddDeviceAdapter mDeviceAdapter;
    private ArrayList<AddDeviceBean> deviceList = new ArrayList();
    private PermissionHelper permissionHelper;
    /**
     * Location and Wi-Fi state permissions, returned by getPermissions; requestPermission in
     * onCreate asks for them, so editing this array changes what is requested when the screen
     * opens.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitlebar.leftExit(this);
        // The order of the last two calls matters: initDeviceList hands deviceList to
        // mDeviceAdapter, which stays null until initAdapter has created it.
        requestPermission();
        initAdapter();
        initDeviceList();

    }

    private void initDeviceList() {
        // Only one device type is listed; its title and icon come from resources.
        deviceList.add(new AddDeviceBean(R.string.d300_series, R.drawable.ic_device));
        mDeviceAdapter.setNewData(deviceList);
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mDeviceAdapter = new AddDeviceAdapter(this);
        recyclerView.setAdapter(mDeviceAdapter);
        RecyclerViewUtil.addSpaceByRes(recyclerView, gridLayoutManager, 0, R.dimen.main_grid_height);


        // Looks up the tapped bean by position, passes its name to the setup screen under the
        // "pic" extra, and then calls finishActivity.
        mDeviceAdapter.setOnItemClickListener((adapter, holder, position) -> {
            AddDeviceBean addDeviceBean = AddDevieActivity.this.mDeviceAdapter.getItem(position);
            Intent intent = new Intent(this, SetNetworkStep1Activity.class);
            intent.putExtra("pic", addDeviceBean.getName());
            startActivity(intent);
            finishActivity();
        });
    }
    private void requestPermission() {
        // This activity serves as both the host and the PermissionInterface, so its getPermissions
        // and getPermissionsRequestCode overrides supply the list and the request code.
        permissionHelper = new PermissionHelper(this, this);
        permissionHelper.requestPermissions();
    }
    @Override
    public int getPermissionsRequestCode() {
        return 0;

    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public void requestPermissionsFail() {
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A false return means the helper did not handle this result, so the default handling
        // runs.
        if (!permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}

/*
 * Shows the users a device is shared with and lets the user revoke a share or open
 * AddShareActivity to add one. The device id comes from the "devId" extra in onCreate, which also
 * sets up the list. onResume then starts a refresh whose listener runs initData, so the list
 * reloads each time the screen returns to the foreground. initData queries the share list through
 * the Tuya SDK and hands the result to the adapter. Revoking a share by long press ends with
 * another refresh instead of editing the list locally.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.ShareDeviceAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class ShareDeviceActivity
  extends BaseActivity
{
  /**
   * Created in initRecyclerView from onCreate, before onResume's first refresh can deliver data
   * into it.
   */
  ShareDeviceAdapter adapter;
  CommonDialog dialog;
  /**
   * Null when the extra is missing; passed unchanged to the SDK query and on to AddShareActivity.
   */
  private String devId;
  @BindView(R.id.refreshLayout)
  RefreshLayout mRefreshLayout;
  @BindView(R.id.titlebar)
  TitleBar mTitleBar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  
  private void initData()
  {
    // Both callbacks call finishRefresh, so the refresh indicator stops whether the query fails or
    // succeeds.
    TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(this.devId, new ITuyaResultCallback<List<SharedUserInfoBean>>()
    {
      @Override
      public void onError(String errorCode, String errorMessage)
      {
        ShareDeviceActivity.this.showOneToast(CommonUtils.getErrorStr(errorCode, errorMessage));
        ShareDeviceActivity.this.mRefreshLayout.finishRefresh();
      }
      
      @Override
      public void onSuccess(List<SharedUserInfoBean> users)
      {
        ShareDeviceActivity.this.adapter.setNewData(users);
        ShareDeviceActivity.this.mRefreshLayout.finishRefresh();
      }
    });
  }
  
  private void initRecyclerView()
  {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    this.recyclerView.setLayoutManager(layoutManager);
    this.adapter = new ShareDeviceAdapter(this);
    this.recyclerView.setAdapter(this.adapter);
    // Pull-to-refresh and autoRefresh both end up here, so this is the only place the list is
    // loaded.
    this.mRefreshLayout.setOnRefreshListener(refreshLayout -> ShareDeviceActivity.this.initData());
    // Long press on a shared user asks to revoke the share
    this.adapter.setOnItemLongClickListener((parent, holder, position) ->
    {
      ShareDeviceActivity.this.dialog = new CommonDialog(ShareDeviceActivity.this, ShareDeviceActivity.this.getResources().getString(R.string.delete_share), new CommonDialog.OnClickListener()
      {
        @Override
        public void onClick()
        {
          ShareDeviceActivity.this.dialog.dismiss();
          // The waiting dialog opens before the asynchronous removal, and both callbacks close it.
          ShareDeviceActivity.this.showWaitingDialog(R.string.deleting, true);
          SharedUserInfoBean user = ShareDeviceActivity.this.adapter.getItem(position);
          TuyaHomeSdk.getDeviceShareInstance().removeUserShare(user.getMemeberId(), new IResultCallback()
          {
            @Override
            public void onError(String errorCode, String errorMessage)
            {
              ShareDeviceActivity.this.dismissWaitingDialog();
              ShareDeviceActivity.this.showOneToast(CommonUtils.getErrorStr(errorCode, errorMessage));
            }
            
            @Override
            public void onSuccess()
            {
              ShareDeviceActivity.this.dismissWaitingDialog();
              // Reloading through autoRefresh fetches the current list from the SDK rather than
              // dropping the row by position.
              ShareDeviceActivity.this.mRefreshLayout.autoRefresh();
            }
          });
        }
      });
      ShareDeviceActivity.this.dialog.show();
      return false;
    });
  }
  
  protected int getLayoutID()
  {
    return R.layout.activity_share_device;
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mTitleBar.leftExit(this);
    this.devId = getIntent().getStringExtra("devId");
    initRecyclerView();
  }
  
  protected void onResume()
  {
    super.onResume();
    // Runs on every resume, including the return from AddShareActivity, so a newly added share
    // shows up.
    this.mRefreshLayout.autoRefresh();
  }
  
  @OnClick({R.id.tv_add_share})
  public void onViewClick(View view)
  {
    if (view.getId() == R.id.tv_add_share)
    {
      Intent intent = new Intent(this, AddShareActivity.class);
      intent.putExtra("devId", this.devId);
      startActivity(intent);
    }
  }
}

/*
 * Shows the devices of the user's first home and opens the device detail screen when one is
 * tapped. Each resume redraws the avatar and starts a refresh, whose listener runs the chain:
 * queryHomeList, then createHome when the user has no home, or getHomeDetail for the first home's
 * devices. The chosen home id goes into Constant.homeId and preferences. The tapped device goes
 * into Constant.deviceBean and Constant.curPid. Every callback first checks the bound refresh
 * layout, since the unbind nulls it once the view is gone.
 */
package com.lorvirex.aiot.solista.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.PrefUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.DeviceAdapter;
import com.lorvirex.aiot.solista.base.BaseFragment;
import com.lorvirex.aiot.solista.main.AddDevieActivity;
import com.lorvirex.aiot.solista.main.JYDeviceDetailActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表页 (page 0 of JYMainActivity): the devices of the user's first home, owned ones first,
 * reloaded each time the fragment resumes and on pull-to-refresh.
 */
public class DeviceListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.ib_add_device)
    ImageButton mIbAddDevice;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private DeviceAdapter mDeviceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up once per view, and onResume then reuses the same adapter.
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume, so a changed picture shows after returning to
        // this page.
        initUser();
        // autoRefresh fires the refresh listener, which loads the homes and devices.
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.ib_add_device)
    public void onViewClick(View view) {
        startActivity(AddDevieActivity.class);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mDeviceAdapter = new DeviceAdapter(getActivity());
        recyclerView.setAdapter(mDeviceAdapter);
        EmptyRecyclerView.bind(recyclerView, emptyView);
        // Only pull-to-refresh is used, since the whole device list arrives in one answer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getHomeList());
        mDeviceAdapter.setOnItemClickListener((parent, holder, position) -> {
            // position is the current adapter position passed by SimpleRecyclerAdapter, so it
            // matches the list given to the last setNewData.
            DeviceBean deviceBean = mDeviceAdapter.getItem(position);
            // The detail screen reads the device and its product id from Constant; it handles
            // offline devices itself.
            Constant.deviceBean = deviceBean;
            Constant.curPid = deviceBean.productId;
            Intent intent = new Intent(getActivity(), JYDeviceDetailActivity.class);
            // The extras carry the device id, its name and its share flag.
            intent.putExtra("id", deviceBean.devId);
            intent.putExtra("name", deviceBean.name);
            intent.putExtra("isShare", deviceBean.isShare);
            startActivity(intent);
        });
    }

    private void getHomeList() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // mRefreshLayout is nulled by the unbind in onDestroyView, so a late answer after
                // leaving the page stops here instead of touching views.
                if (mRefreshLayout == null) return; // the view is gone
                // With no home yet, one is created. A new home's devices are not loaded in this
                // pass; the next refresh finds the home and loads them.
                if (homeBeans.size() == 0) {
                    addHome();
                } else {
                    // Only the first home is used.
                    Constant.homeId = homeBeans.get(0).getHomeId();
                    // Saved to preferences so the id is kept beyond this run; Constant.homeId
                    // holds it for the other screens now.
                    PrefUtil.getDefault().saveLong(Constant.SP_HOME_ID, Constant.homeId);
                    getDevice(Constant.homeId);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (mRefreshLayout == null) return;
                // Each end of the chain calls finishRefresh once: here on error, in addHome, or in
                // getDevice. If a path skipped it, the refresh indicator would keep spinning.
                mRefreshLayout.finishRefresh();
                showOneToast(CommonUtils.getErrorStr(errorCode, error));
            }
        });
    }

    private void addHome() {
        // Creates a home named Constant.HOME_NAME with zero longitude and latitude, an empty place
        // name and no rooms.
        TuyaHomeSdk.getHomeManagerInstance().createHome(Constant.HOME_NAME, 0, 0, "", new ArrayList<>(), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                Constant.homeId = bean.getHomeId();
                PrefUtil.getDefault().saveLong(Constant.SP_HOME_ID, bean.getHomeId());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                showOneToast(CommonUtils.getErrorStr(errorCode, errorMsg));
            }
        });
    }

    private void getDevice(long homeId) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                // Owned devices first, then the shared ones.
                List<DeviceBean> devices = new ArrayList<>(bean.getDeviceList());
                devices.addAll(bean.getSharedDeviceList());
                mDeviceAdapter.setNewData(devices);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (mRefreshLayout == null) return;
                mRefreshLayout.finishRefresh();
                showOneToast(CommonUtils.getErrorStr(errorCode, errorMsg));
            }
        });
    }

    private void initUser() {
        // With no logged-in user the image view is left as it is.
        if (TuyaHomeSdk.getUserInstance().getUser() == null) {
            return;
        }
        String headPic = TuyaHomeSdk.getUserInstance().getUser().getHeadPic();
        if (TextUtils.isEmpty(headPic)) {
            // The default icon is drawn without the circle crop, while a user picture is cropped
            // round.
            Glide.with(this).load(R.drawable.default_icon).into(mIvHead);
        } else {
            Glide.with(this).load(headPic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
        }
    }
}

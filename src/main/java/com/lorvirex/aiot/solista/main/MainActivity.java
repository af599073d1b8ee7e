/*
 * Shows the signed-in user's devices in a two-column grid and lets the user open or delete them.
 * On resume it sets the user's name and avatar and starts a pull-to-refresh. The refresh listener
 * queries the home list, stores the first home's id in Constant and in preferences, and then loads
 * that home's owned and shared devices into the adapter. If the account has no home, one is
 * created instead. Static Constant fields (homeId, deviceBean, curPid) carry the chosen home and
 * device to other screens, and a message service runs from onCreate to onDestroy.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.utils.PrefUtil;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.DeviceAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.service.MyUmengMsgService;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ib_account)
    ImageButton mIbAccount;
    @BindView(R.id.iv_account_big)
    ImageView mIvAccountBig;
    @BindView(R.id.tv_user_name)
    TextView mTvName;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    static Handler mHandler = new Handler();

    /**
     * Created in initRecyclerView; holds owned devices followed by shared ones.
     */
    DeviceAdapter mDeviceAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTuyaService();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Errors while reading the user or starting the refresh are only printed, so the screen
        // still resumes; if initUser throws, the list is not refreshed this time.
        try {
            initUser();
            // autoRefresh fires the refresh listener set in initRecyclerView, which calls initData
            // and so getHomeList.
            mRefreshLayout.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // 停止涂鸦后台服务
        stopTuyaService();
        super.onDestroy();
    }

    private void initData() {
        getHomeList();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        mDeviceAdapter = new DeviceAdapter(this);
        recyclerView.setAdapter(mDeviceAdapter);
        EmptyRecyclerView.bind(recyclerView, emptyView);

        RecyclerViewUtil.addSpaceByRes(recyclerView, layoutManager, R.dimen.main_grid_width, R.dimen.main_grid_height);
        // Only pull-to-refresh is used; load-more never triggers by scrolling, though the error
        // handlers still call finishLoadMore.
        mRefreshLayout.setEnableAutoLoadMore(false);

        mRefreshLayout.setOnRefreshListener(refreshlayout -> initData());
        mDeviceAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Stored in Constant before the online check, so a tap on an offline device still
            // replaces Constant.deviceBean even though no screen opens.
            DeviceBean deviceBean = mDeviceAdapter.getItem(position);
            Constant.deviceBean = deviceBean;
            if (deviceBean.getIsOnline()) {
                // The detail screen gets the id, name and share flag as extras, while the product
                // id goes through Constant.curPid.
                Intent intent = new Intent(MainActivity.this, DeviceDetailActivity.class);
                intent.putExtra("id", deviceBean.devId);
                intent.putExtra("name", deviceBean.name);
                intent.putExtra("isShare", deviceBean.isShare);
                Constant.curPid = mDeviceAdapter.getItem(position).productId;
                startActivity(intent);
            }
        });

        // Only devices the user owns (isShare false) can be deleted; for shared ones the listener
        // returns false, leaving the long press unconsumed.
        mDeviceAdapter.setOnItemLongClickListener((adapter1, view1, position) -> {
            if (!mDeviceAdapter.getItem(position).isShare) {
                new CommonDialog(MainActivity.this, String.format(getResources().getString(R.string.is_delete_device),
                        mDeviceAdapter.getItem(position).name), () -> {
                    // The waiting dialog stays until the SDK answers; on success autoRefresh
                    // reruns the whole home query, so the removed device drops out of the grid.
                    showWaitingDialog(R.string.deleting, true);
                    TuyaHomeSdk.newDeviceInstance(mDeviceAdapter.getItem(position).devId)
                            .removeDevice(new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    dismissWaitingDialog();
                                    showOneToast(CommonUtils.getErrorStr(code, error));
                                }

                                @Override
                                public void onSuccess() {
                                    dismissWaitingDialog();
                                    mRefreshLayout.autoRefresh();
                                }
                            });
                }).show();
                // Consumed, so lifting the finger does not also open the detail screen.
                return true;
            }

            return false;
        });
    }

    private void getHomeList() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // With no home yet, addHome creates one and only stores its id and ends the
                // refresh; devices are loaded on a later refresh that finds the new home.
                if (homeBeans.size() == 0) {
                    addHome();
                } else {
                    // Only the first home is used: with homes [A, B], homeId becomes A's id and
                    // B's devices are never shown.
                    Constant.homeId = homeBeans.get(0).getHomeId();
                    PrefUtil.getDefault().saveLong("homeId", Constant.homeId);
                    getDevice(Constant.homeId);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // Every failure path ends both refresh and load-more states so the indicator
                // stops, then shows a toast built from the code and message.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showOneToast(CommonUtils.getErrorStr(errorCode, error));
            }
        });
    }

    private void addHome() {
        // Creates a home with a fixed name, zeros for the two numeric arguments, an empty string
        // and an empty list, then stores its id just as getHomeList does.
        TuyaHomeSdk.getHomeManagerInstance().createHome("独奏生活", 0, 0, "", new ArrayList<>(), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                mRefreshLayout.finishRefresh();
                Constant.homeId = bean.getHomeId();
                PrefUtil.getDefault().saveLong("homeId", bean.getHomeId());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showOneToast(CommonUtils.getErrorStr(errorCode, errorMsg));
            }
        });
    }

    private void startTuyaService() {
        // Started in onCreate and stopped in onDestroy, so the service's run follows this
        // activity's lifetime.
        startService(new Intent(this, MyUmengMsgService.class));
    }

    private void stopTuyaService() {
        stopService(new Intent(this, MyUmengMsgService.class));
    }

    private void getDevice(long homeId) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                try {
                    mRefreshLayout.finishRefresh();
                    // setNewData replaces the list with owned devices, then shared devices are
                    // appended one by one; 3 owned and 2 shared give 5 cells, owned first. Any
                    // exception in this block is only printed, which can leave the list partly
                    // updated.
                    mDeviceAdapter.setNewData(bean.getDeviceList());
                    List<DeviceBean> sharedDeviceBeans = bean.getSharedDeviceList();
                    for (DeviceBean sharedDeviceBean : sharedDeviceBeans) {
                        mDeviceAdapter.addData(sharedDeviceBean);
                    }
                    // Redraws the whole grid once after all additions.
                    mDeviceAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                showOneToast(CommonUtils.getErrorStr(errorCode, errorMsg));
            }
        });
    }

    private void initUser() {
        // Reads the SDK's current user each time; with no head picture the bundled default icons
        // are shown, otherwise the picture URL is loaded into both the small account button and
        // the large image, cropped to a circle.
        mTvName.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getHeadPic())) {
            Glide.with(this).load(R.mipmap.main_account).into(mIbAccount);
            Glide.with(this).load(R.mipmap.main_account_big).into(mIvAccountBig);
        } else {
            Glide.with(this).load(TuyaHomeSdk.getUserInstance().getUser().getHeadPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIbAccount);
            Glide.with(MainActivity.this).load(TuyaHomeSdk.getUserInstance().getUser().getHeadPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvAccountBig);
        }
    }
}

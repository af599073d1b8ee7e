/*
 * Lists the timers of one device, whose id comes from the "devId" extra, and lets the user add,
 * edit or delete them. Pull-to-refresh and every onResume run initData, which loads the timers
 * under task name "task01" from the Tuya timer manager and replaces the adapter's data. Tapping a
 * row opens AddAppointmentActivity with that timer's fields, and the add button opens it with only
 * the device id. A long press asks for confirmation in a shared CommonDialog, then deletes the
 * timer and triggers a reload.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.AppointmentAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public class AppointmentActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    AppointmentAdapter adapter;
    String devId;
    /**
     * Created on the first long press and kept for later ones.
     */
    CommonDialog dialog;
    // position of the item last long-clicked; the dialog is reused, so it reads this
    int deletePosition;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initRecyclerView, which passes devId to the adapter.
        devId = getIntent().getStringExtra("devId");
        mTitleBar.leftExit(this);
        initRecyclerView();
    }


    @OnClick({R.id.tv_add_appointment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_appointment:
                Intent intent = new Intent(this, AddAppointmentActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new AppointmentAdapter(this, devId);
        recyclerView.setAdapter(adapter);
        // Only pull-down refresh is used, because initData always loads the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData());

        adapter.setOnItemClickListener((adapter, holder, position) -> {
            Timer timer = AppointmentActivity.this.adapter.getItem(position);
            Intent intent = new Intent(AppointmentActivity.this, AddAppointmentActivity.class);
            // Sends the timer's time, loops, id and dp id along with devId, whereas the add button
            // sends devId alone.
            intent.putExtra("time", timer.getTime());
            intent.putExtra("repeat", timer.getLoops());
            intent.putExtra("timeId", timer.getTimerId());
            intent.putExtra("dpId", timer.getDpId());
            intent.putExtra("devId", devId);
            startActivity(intent);
        });

        adapter.setOnItemLongClickListener((adapter, holder, position) -> {
            deletePosition = position;
            if (dialog == null) {
                dialog = new CommonDialog(this, getResources().getString(R.string.delete_appointment),
                        new CommonDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // The row is looked up by deletePosition at confirm time and not
                                // captured, because this listener was built during the first long
                                // press.
                                Timer timer = AppointmentActivity.this.adapter.getItem(deletePosition);
                                dialog.dismiss();
                                showWaitingDialog(R.string.deleting, true);
                                // Uses the same task name as initData, so the removed timer is one
                                // from the list loaded there.
                                TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask("task01", devId, timer.getTimerId(), new IResultStatusCallback() {
                                    @Override
                                    public void onSuccess() {
                                        dismissWaitingDialog();
                                        // Reloads through the refresh listener so the deleted row
                                        // disappears.
                                        mRefreshLayout.autoRefresh();



                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        dismissWaitingDialog();
                                        showOneToast(CommonUtils.getErrorStr(code, error));
                                    }
                                });

                            }
                        });
            }
            dialog.show();
            // Consumed, so lifting the finger does not also open the edit screen.
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after AddAppointmentActivity closes, so
        // added or edited timers show up.
        mRefreshLayout.autoRefresh();
    }

    private void initData() {
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask("task01", devId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask task) {
                // The adapter's whole data is replaced with the returned list, not merged.
                adapter.setNewData(task.getTimerList());
                // finishRefresh is called in both branches, so the refresh indicator stops whether
                // or not loading succeeded.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String errorCode, String error) {
                showOneToast(CommonUtils.getErrorStr(errorCode, error));
                mRefreshLayout.finishRefresh();
            }
        });
    }
}

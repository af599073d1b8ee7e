/*
 * Popup menu of actions for one device: device info, consumables, and share device unless the
 * device is shared. Choosing a row starts the matching activity with the device id, plus the name
 * and share flag for the info screen, then dismisses the popup. The popup wraps its content and
 * can be closed by touching outside it.
 */
package com.lorvirex.aiot.solista.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.MoreAdapter;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.MoreBean;
import com.lorvirex.aiot.solista.main.ConsumableActivity;
import com.lorvirex.aiot.solista.main.DeviceInfoActivity;
import com.lorvirex.aiot.solista.main.ShareDeviceActivity;

import java.util.ArrayList;
import java.util.List;

public class MorePop extends PopupWindow {

    private RecyclerView mRecyclerView;
    private MoreAdapter mAdapter;
    /**
     * Device values passed along in the extras of the launched activities.
     */
    private String devId;
    private boolean isShare;
    private String devName;

    public MorePop(Activity context, String devId, String devName, boolean isShare) {
        super(context);
        this.devId = devId;
        this.isShare = isShare;
        this.devName = devName;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Transparent color 0 leaves the pop_more layout's own background visible.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(context).inflate(R.layout.pop_more, null, false);
        setContentView(view);
        // initData must run after the fields above are set, because both the row list and the
        // click extras read them.
        initData(context, view);
    }

    private void initData(Activity context, View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        List<MoreBean> moreBeanList = new ArrayList<>();
        moreBeanList.add(new MoreBean(R.string.device_info, R.drawable.device_icon));
        moreBeanList.add(new MoreBean(R.string.consumable, R.drawable.consumable_icon));
        // 分享设备入口
        if (!isShare) {
            moreBeanList.add(new MoreBean(R.string.share_device, R.drawable.share_icon));
        }
        mAdapter.setNewData(moreBeanList);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MoreAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, MoreAdapter.ViewHolder viewHolder, int position) {
                // Positions follow the order the rows were added: 0 is info, 1 is consumables, and
                // 2 is share, which exists only when isShare is false.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(context, DeviceInfoActivity.class);
                        intent.putExtra("devId", devId);
                        intent.putExtra("devName", devName);
                        intent.putExtra("isShare", isShare);
                        // Started for a result with request code 1, so the info screen's result
                        // comes back to this activity under that code.
                        context.startActivityForResult(intent, 1);
                        break;
                    case 1:
                        Intent intent0 = new Intent(context, ConsumableActivity.class);
                        intent0.putExtra("devId", devId);
                        context.startActivity(intent0);
                        break;
                    case 2:
                        //分享设备入口
                        Intent intent1 = new Intent(context, ShareDeviceActivity.class);
                        intent1.putExtra("devId", devId);
                        context.startActivity(intent1);
                        break;
                }
                // Any row click closes the popup after starting its activity.
                dismiss();
            }
        });
    }
}

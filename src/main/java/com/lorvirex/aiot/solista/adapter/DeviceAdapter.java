/*
 * Displays devices as rows with a name, icon, shared tag and offline overlay. onBindViewHolder
 * reads one DeviceBean per position and sets each changeable view in both branches, so a recycled
 * row never keeps the previous device's state. Glide loads the icon from the bean's iconUrl.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceAdapter extends SimpleRecyclerAdapter<DeviceBean, DeviceAdapter.ViewHolder> {

    private Context mContext;

    public DeviceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final DeviceBean deviceBean = getItem(position);
        viewHolder.mTvName.setText(deviceBean.name);
        // Online rows hide the offline marker and use the normal name color, while offline rows
        // show the marker and a faded name color. INVISIBLE rather than GONE keeps the row layout
        // the same in both states.
        if (deviceBean.getIsOnline()) {
            viewHolder.offlineView.setVisibility(View.INVISIBLE);
            viewHolder.mTvName.setTextColor(Color.parseColor("#333333"));
        } else {
            viewHolder.offlineView.setVisibility(View.VISIBLE);
            viewHolder.mTvName.setTextColor(Color.parseColor("#BFBFBF"));
        }
        // The share label follows isShare the same way and keeps its space when hidden.
        if(deviceBean.isShare){
            viewHolder.mTvShare.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mTvShare.setVisibility(View.INVISIBLE);
        }
        Glide.with(mContext)
                .load(deviceBean.iconUrl)
                .into(viewHolder.mIvIcon);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_share)
        TextView mTvShare;
        @BindView(R.id.view_offline)
        View offlineView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

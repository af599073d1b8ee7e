/*
 * Shows add-device choices as RecyclerView rows, each with a name and a picture. The base adapter
 * gives items through getItem and takes the row layout from getItemLayoutId. ButterKnife fills
 * each ViewHolder when it is created, and onBindViewHolder then copies one AddDeviceBean into it.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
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
import com.lorvirex.aiot.solista.bean.AddDeviceBean;

public class AddDeviceAdapter extends SimpleRecyclerAdapter<AddDeviceBean,AddDeviceAdapter.ViewHolder> {

    private Context mContext;

    public AddDeviceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final AddDeviceBean addDeviceBean=getItem(position);
        // getName is passed to Resources.getString, so it holds a string resource id rather than
        // text; an id that is not a string resource makes getString throw.
        viewHolder.mTvName.setText(mContext.getResources().getString(addDeviceBean.getName()));
        // The value from getImg becomes an Integer, which Glide loads as a resource id rather than
        // as a path or URL.
        Glide.with(mContext)
                .load(Integer.valueOf(addDeviceBean.getImg()))
                .into(viewHolder.mIvDevice);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_add_device;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_device)
        ImageView mIvDevice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

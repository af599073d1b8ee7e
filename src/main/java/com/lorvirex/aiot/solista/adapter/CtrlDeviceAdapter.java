/*
 * Renders CommandItem entries as rows with a label and an icon. The base adapter gives items by
 * position, and ButterKnife fills each ViewHolder when it is created.
 */
package com.lorvirex.aiot.solista.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.CommandItem;

public class CtrlDeviceAdapter extends SimpleRecyclerAdapter<CommandItem,CtrlDeviceAdapter.ViewHolder> {

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CommandItem commandItem = getItem(position);
        viewHolder.mTvName .setText(commandItem.getName());
        // getIcon must be a drawable resource id, since setImageResource loads it from resources.
        viewHolder.mIvImg.setImageResource(commandItem.getIcon());

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_ctrl_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}

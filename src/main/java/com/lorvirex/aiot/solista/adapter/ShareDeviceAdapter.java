/*
 * Lists the users a device is shared with. For each SharedUserInfoBean it shows the user name and,
 * in the account field, the mobile number. The list comes in through the base adapter's
 * setNewData, and taps reach the base adapter's item listeners.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

/**
 * @description :设备分享用户列表的适配器, a shared user's name and account
 */
public class ShareDeviceAdapter extends SimpleRecyclerAdapter<SharedUserInfoBean, ShareDeviceAdapter.ViewHolder> {

    public ShareDeviceAdapter(Context context) {
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        SharedUserInfoBean user = getItem(position);
        viewHolder.mTvName.setText(user.getUserName());
        // The account column shows getMobile, not an e-mail address or user id.
        viewHolder.mTvAccount.setText(user.getMobile());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_share_user_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvAccount;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAccount = itemView.findViewById(R.id.tv_account);
        }
    }
}

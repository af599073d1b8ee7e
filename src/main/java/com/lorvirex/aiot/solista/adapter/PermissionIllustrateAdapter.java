/*
 * Lists the permissions the app asks for, one row each with the permission's title and the text
 * saying what it is used for, as built by PermissionIllustrateBean.getIllustrateBeans. Rows only
 * show text, and no click handling is added here; taps reach only listeners the caller sets on the
 * base adapter.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.PermissionIllustrateBean;

/**
 * @description :权限说明列表的适配器, a permission's title and what it is for
 */
public class PermissionIllustrateAdapter extends SimpleRecyclerAdapter<PermissionIllustrateBean, PermissionIllustrateAdapter.ViewHolder> {

    public PermissionIllustrateAdapter(Context context) {
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Each bean already carries resolved strings, so binding needs no resource lookup and
        // shows the language that was current when the list was built.
        PermissionIllustrateBean bean = getItem(position);
        viewHolder.mTvTitle.setText(bean.getTitle());
        viewHolder.mTvContent.setText(bean.getContent());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_permission_illustrate_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}

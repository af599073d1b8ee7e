/*
 * Shows the rows of a device's more menu, each an icon and a name taken from a MoreBean's resource
 * ids. Taps are handled through the base adapter's item listener, set by the caller.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.MoreBean;

/**
 * @description :设备更多菜单的适配器, an icon and a name a row
 */
public class MoreAdapter extends SimpleRecyclerAdapter<MoreBean, MoreAdapter.ViewHolder> {

    private Context mContext;

    public MoreAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MoreBean moreBean = getItem(position);
        // getName is a string resource id, resolved through the stored context at bind time. An id
        // with no string resource throws Resources.NotFoundException.
        viewHolder.mTvName.setText(mContext.getString(moreBean.getName()));
        // getImg is a drawable resource id and is set directly on the image, with no loading
        // library.
        viewHolder.mIvIcon.setImageResource(moreBean.getImg());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_more_pop_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

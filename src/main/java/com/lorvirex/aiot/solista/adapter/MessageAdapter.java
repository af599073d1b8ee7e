/*
 * Binds Message rows of the message centre into a list: title, date text, content and a
 * Glide-loaded icon. A single isShow flag, switched through setShow, controls the select mark and
 * the delete action of every row at once and forces a full rebind. Row taps arrive through the
 * base adapter's click listener and are passed on to the OnItemListener as a bare position. Delete
 * taps go to the OnDeleteListener. Neither listener changes the data here.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.Message;

/**
 * @description :消息列表的适配器. In edit mode (setShow(true)) each row shows its select mark and a
 * delete action.
 */
public class MessageAdapter extends SimpleRecyclerAdapter<Message, MessageAdapter.ViewHolder> {

    /**
     * Receives the current adapter position of the row whose delete action was tapped. It is
     * called only while that holder still has a position.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }

    private Context mContext;
    private boolean isShow;
    private OnDeleteListener mOnDeleteListener;
    private OnItemListener mItemListener;

    /**
     * The base listener is registered once at construction and reads mItemListener when a tap
     * happens, so the item listener can be set or replaced later. While it is null, taps do
     * nothing.
     */
    public MessageAdapter(Context context) {
        this.mContext = context;
        setOnItemClickListener((parent, holder, position) -> {
            if (mItemListener != null) {
                mItemListener.onItemClick(position);
            }
        });
    }

    /**
     * A full rebind is needed because visibility is set only in onBindViewHolder. Without it,
     * visible rows would keep the old mode until they are recycled.
     */
    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mOnDeleteListener = listener;
    }

    public void setItemListener(OnItemListener listener) {
        mItemListener = listener;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        Message message = getItem(position);
        viewHolder.mTvTitle.setText(message.getTitle());
        // getData holds the text shown in the row's date field.
        viewHolder.mTvDate.setText(message.getData());
        viewHolder.mTvContent.setText(message.getContent());
        Glide.with(mContext).load(message.getIconUrl()).into(viewHolder.mIvImg);
        viewHolder.mIvSelect.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewHolder.mTvDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The mark follows message.isSelect() at bind time, so changing a message's flag shows
        // only after that row is rebound.
        viewHolder.mIvSelect.setImageResource(message.isSelect() ? R.drawable.ic_select : R.drawable.ic_unselect);
        // The listener is set again on each bind and reads getAdapterPosition when tapped, not the
        // bound position. A row moved since binding reports its current index, and a row being
        // removed reports nothing.
        viewHolder.mTvDelete.setOnClickListener(v -> {
            if (mOnDeleteListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnDeleteListener.onDelete(viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_message_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;
        TextView mTvTitle;
        TextView mTvDate;
        TextView mTvContent;
        ImageView mIvSelect;
        TextView mTvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIvSelect = itemView.findViewById(R.id.iv_select_delete);
            mTvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}

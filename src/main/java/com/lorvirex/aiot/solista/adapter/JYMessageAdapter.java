/*
 * Feeds a ListView with message rows using the view-holder pattern. getView inflates a row only
 * when no view is offered for reuse and caches its child views in a ViewHolder stored as the row's
 * tag. It then fills the title, date, content, icon and selection mark from the message at that
 * position. The adapter keeps the caller's list itself, so the caller's later changes to it show
 * after notifyDataSetChanged.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.bean.Message;

import java.util.ArrayList;

/**
 * @description : 消息中心ListView的adapter
 */
public class JYMessageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument; a null argument would make getCount
     * throw.
     */
    private ArrayList<Message> messageList = new ArrayList<>();

    public JYMessageAdapter(Context mContext, ArrayList<Message> list) {
        this.mContext = mContext;
        this.messageList = list;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when messages are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {

            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied.
            convertView = View.inflate(mContext, R.layout.adapter_message_item, null);
            viewHolder = new ViewHolder();

            viewHolder.mTvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.mIvImg = convertView.findViewById(R.id.iv_img);
            viewHolder.mTvDate = convertView.findViewById(R.id.tv_date);
            viewHolder.mTvContent = convertView.findViewById(R.id.tv_content);
            viewHolder.mIvSelect = convertView.findViewById(R.id.iv_select_delete);
            // The tag lets the else branch recover the holder without repeating the findViewById
            // calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every row, new or reused, is filled from its own message.
        Message message = messageList.get(position);
        viewHolder.mTvTitle.setText(message.getTitle());
        viewHolder.mTvDate.setText(message.getData());
        viewHolder.mTvContent.setText(message.getContent());
        Glide.with(mContext).load(message.getIconUrl()).into(viewHolder.mIvImg);
        viewHolder.mIvSelect.setImageResource(message.isSelect() ? R.drawable.ic_select : R.drawable.ic_unselect);

        return convertView;
    }


    class ViewHolder {
        TextView mTvTitle;
        ImageView mIvImg;
        TextView mTvDate;
        TextView mTvContent;
        ImageView mIvSelect;
        LinearLayout mDeleteLayout;
    }
}

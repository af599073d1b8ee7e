/*
 * Keeps a list of items and lets a subclass supply only the row layout, the holder type and the
 * binding. Each row view is inflated once per holder and gets a tap listener and a long-press
 * listener. When fired, these read the holder's current adapter position and pass it, with the
 * parent and holder, to whichever listeners are set at that moment. setNewData replaces the whole
 * list, addData appends one item, and both notify the RecyclerView.
 */
package com.lorvirex.aiot.solista.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter: rows are inflated from getItemLayoutId and bound by the subclass; taps and long
 * presses on a row go to the listeners.
 */
public abstract class SimpleRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<VH> {
        void onItemClick(ViewGroup parent, VH holder, int position);
    }

    public interface OnItemLongClickListener<VH> {
        boolean onItemLongClick(ViewGroup parent, VH holder, int position);
    }

    private List<T> mData = new ArrayList<>();
    private OnItemClickListener<VH> mOnItemClickListener;
    private OnItemLongClickListener<VH> mOnItemLongClickListener;

    public abstract VH createViewHolderInstance(View itemView, int viewType);

    public abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row layout's own layout params, and the
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final VH holder = createViewHolderInstance(itemView, viewType);
        // Listeners are attached at creation, not in bind, and read the position only on click, so
        // a recycled or moved holder reports the right row. While a row is being removed the
        // position is NO_POSITION, and such taps are dropped.
        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(parent, holder, holder.getAdapterPosition());
            }
        });
        // With no listener or no position the long press returns false, so the event is not
        // consumed and the normal handling goes on.
        itemView.setOnLongClickListener(v -> mOnItemLongClickListener != null
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && mOnItemLongClickListener.onItemLongClick(parent, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        // A null list becomes an empty one, so getItemCount never sees null. A non-null list is
        // kept by reference, so outside changes to it show only after a notify.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        // For example, with 3 items the new one lands at index 3, and only that row is announced
        // as inserted.
        notifyItemInserted(mData.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener<VH> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<VH> listener) {
        mOnItemLongClickListener = listener;
    }
}

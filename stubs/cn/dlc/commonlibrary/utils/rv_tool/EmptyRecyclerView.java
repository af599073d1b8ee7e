// Stand-in for the dlc common library's EmptyRecyclerView: shows an empty view while the list's
// adapter has no items and hides it otherwise, following the adapter's changes.
package cn.dlc.commonlibrary.utils.rv_tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyRecyclerView {

    /** The adapter must be set on rv before binding. */
    public static void bind(RecyclerView rv, View emptyView) {
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }
}

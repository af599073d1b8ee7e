// Stand-in for the dlc common library's RecyclerViewUtil: spacing between the items of a linear or
// grid list, as an ItemDecoration (columns share the horizontal gap; rows after the first get the
// vertical gap).
package cn.dlc.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtil {

    /** space (px) between items, both ways. */
    public static void addSpace(RecyclerView rv, RecyclerView.LayoutManager manager, int space) {
        add(rv, manager, space, space);
    }

    /** Horizontal and vertical gaps from dimension resources; 0 means no gap. */
    public static void addSpaceByRes(RecyclerView rv, RecyclerView.LayoutManager manager, int widthRes, int heightRes) {
        add(rv, manager, widthRes == 0 ? 0 : rv.getResources().getDimensionPixelSize(widthRes),
                heightRes == 0 ? 0 : rv.getResources().getDimensionPixelSize(heightRes));
    }

    private static void add(RecyclerView rv, RecyclerView.LayoutManager manager, int w, int h) {
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int col = pos % spans;
                out.set(col * w / spans, pos >= spans ? h : 0, w - (col + 1) * w / spans, 0);
            }
        });
    }
}

// Stand-in for SmartRefreshLayout 1.x: a frame around one list. Dragging down past a threshold while
// the list is at its top (or autoRefresh()) starts a refresh; dragging up at its bottom starts a
// load-more when enabled. A spinner at the top or bottom shows until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View mContent;
    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private float mDownY;
    private final int mSlop;
    private final int mThreshold;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mHeader = spinner(Gravity.TOP);
        mFooter = spinner(Gravity.BOTTOM);
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return bar;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mDownY;
            return dy > mSlop && !mContent.canScrollVertically(-1)
                    || dy < -mSlop && canLoadMore() && !mContent.canScrollVertically(1);
        }
        return false;
    }

    /**
     * The content never follows the finger here and only the distance at release counts, whereas
     * SmartRefreshLayout drags the content with its header or footer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - mDownY;
            if (dy > mThreshold) {
                autoRefresh();
            } else if (-dy > mThreshold && canLoadMore()) {
                mFooter.setVisibility(VISIBLE);
                mLoadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    @Override
    public boolean autoRefresh() {
        mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public void finishRefresh() {
        mHeader.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        mFooter.setVisibility(GONE);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** Loading more only ever starts from a drag here, so there is no automatic mode to turn off. */
    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }
}

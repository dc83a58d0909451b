// Stand-in for SmartRefreshLayout (1.1.x API): a vertical LinearLayout that watches touches. A drag
// (DOWN ... UP) of more than 100px down while its content is at the top calls onRefresh; more than
// 100px up while the content is at its end calls onLoadMore. Each waits for its finish call before
// firing again; finishLoadMoreWithNoMoreData stops load-more until the next refresh. Draws nothing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int DRAG = 100;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true;
    private boolean refreshing, loading, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    // Watches every touch before the children get it, so a scrolling child cannot hide the drag.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - downY);
            if (pull > 0) {
                refreshing = true;
                noMoreData = false;
                refreshListener.onRefresh(this);
            } else if (pull < 0) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        // Keep receiving the gesture even when no child takes the DOWN.
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    // 1 = a refresh pull, -1 = a load-more pull, 0 = neither.
    private int pull(float dy) {
        if (dy > DRAG && enableRefresh && !refreshing && !canScroll(-1)) return 1;
        if (dy < -DRAG && enableLoadMore && !loading && !noMoreData && !canScroll(1)) return -1;
        return 0;
    }

    private boolean canScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) return true;
        }
        return false;
    }
}

/*
 * Replacement for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves: a
 * layout around its swipe_target child. Pulling the child down from its top refreshes; pulling it
 * up from its bottom loads more. Each is reported once, until the screen sets it back to false.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Unlike the library, this stub takes its first child as the target rather than looking up
 * swipe_target, has no header or footer views, and moves nothing while the finger drags.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private final float pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * This only sets the flag that blocks further pulls; unlike the library, it shows or hides no
     * header.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    private View target() {
        return getChildAt(0);
    }

    private boolean canRefresh() {
        return refreshEnabled && refreshListener != null && !refreshing && !loadingMore
                && !target().canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return loadMoreEnabled && loadMoreListener != null && !refreshing && !loadingMore
                && !target().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return (dy > touchSlop && canRefresh()) || (dy < -touchSlop && canLoadMore());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > pullDistance && canRefresh()) {
                refreshing = true;
                refreshListener.onRefresh();
            } else if (dy < -pullDistance && canLoadMore()) {
                loadingMore = true;
                loadMoreListener.onLoadMore();
            }
        }
        return true;
    }
}

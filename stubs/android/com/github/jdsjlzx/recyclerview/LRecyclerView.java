/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served): a RecyclerView with pull to refresh
 * and load more. refresh() calls the refresh listener; scrolling to the last row calls the load-more
 * listener while loading more is enabled, nothing is loading and setNoMore(true) has not been said;
 * refreshComplete() ends a refresh or a load. The header and footer looks (colours, hints, progress
 * styles, arrow) are kept but not drawn. Only the members the app calls.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loading;
    private String loadingHint, noMoreHint, errorHint;

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) loadMore();
            }
        });
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        this.loadingHint = loading;
        this.noMoreHint = noMore;
        this.errorHint = noNetwork;
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** Starts a refresh: calls the refresh listener. */
    public void refresh() {
        if (loading) return;
        loading = true;
        noMore = false;
        if (onRefreshListener != null) onRefreshListener.onRefresh();
    }

    /** Ends the refresh or load in progress. */
    public void refreshComplete(int pageSize, int total, boolean notifyAll) {
        loading = false;
    }

    public void setNoMore(boolean noMore) {
        this.loading = false;
        this.noMore = noMore;
    }

    private void loadMore() {
        if (!loadMoreEnabled || loading || noMore || onLoadMoreListener == null) return;
        loading = true;
        onLoadMoreListener.onLoadMore();
    }
}

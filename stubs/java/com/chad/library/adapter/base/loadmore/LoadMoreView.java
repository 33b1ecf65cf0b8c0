// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): the load-more footer's layout and
// its three state views (loading, failed, end).
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}

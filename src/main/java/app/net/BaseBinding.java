/*
 * Declares the two views a pull-to-refresh list binding exposes: the RecyclerView and the
 * SwipeRefreshLayout around it. A data-binding subclass passes both to the constructor, which
 * stores them once in final fields, so callers read them straight off the binding after inflation.
 */
package app.net;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data-binding base for a list that refreshes by pulling (wallet_bill_fragment).
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                       SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}

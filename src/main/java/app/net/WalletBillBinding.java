/*
 * Holds the list view and the refresh view of the bill page. The inflate helper finds the view to
 * bind and lets DataBindingUtil produce the concrete binding from it.
 */
package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrafen.newpay.R;

/**
 * Data-binding base for the bill list (wallet_bill_fragment): a RecyclerView in a SwipeRefreshLayout, which is
 * also the root.
 */
public abstract class WalletBillBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same object as swipeRefreshLayout, kept under a second name.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public WalletBillBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                             SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.refreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static WalletBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.wallet_bill_fragment, root, attachToRoot);
        if (attachToRoot) {
            // When the view is attached, inflate returns the parent, so the new view is taken as
            // the parent's last child; root must be non-null in that case.
            view = root.getChildAt(root.getChildCount() - 1);
        }
        // bind picks the binding class from the view's layout tag and casts the result to this
        // type.
        return DataBindingUtil.bind(view);
    }
}

/*
 * Keeps the records list, its pull-to-refresh wrapper and the four summary texts of the received
 * red packet page (avatar name, title, subtitle, yuan amount). A BalanceViewModel is the bound
 * variable.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Data-binding base for the received red packet records (wallet_redpacket_receive_fragment); viewModel is the
 * bindable variable.
 */
public abstract class BaseBalanceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Wraps the records list to give it pull-to-refresh.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvAvatarName;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYuanAmount;

    @Bindable
    public BalanceViewModel mViewModel;

    /**
     * Eleven views are passed in and six are kept; the avatar frame and image, both tips and the
     * yuan label are dropped. Callers must keep this order, since most arguments are TextViews.
     */
    public BaseBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAvatar,
                              TioImageView ivAvatar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                              TextView tvAvatarName, TextView tvSubtitle, TextView tvTitle, TextView tvTipLeft,
                              TextView tvTipRight, TextView tvYuanAmount, TextView tvYuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAvatarName = tvAvatarName;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvYuanAmount = tvYuanAmount;
    }

    /**
     * Supplies the BalanceViewModel the layout reads; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable BalanceViewModel viewModel);
}

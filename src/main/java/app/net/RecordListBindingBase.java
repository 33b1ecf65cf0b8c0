/*
 * Keeps five views of the layout as fields: the list, its refresh layout and three center texts.
 * The avatar, its frame, tvCenterLeft and tvYuan are passed to the constructor but not kept, so
 * code cannot reach them through this binding. A subclass implements setVm to store mVm.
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
 * Data-binding base for the sent red packet records (wallet_redpacket_send_fragment); vm is the bindable variable.
 */
public abstract class RecordListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvCenterRight;
    @NonNull
    public final TextView tvCenterTop;
    @NonNull
    public final TextView tvCenterbottom;

    /**
     * Stays null until setVm stores a RecordViewModel.
     */
    @Bindable
    public RecordViewModel mVm;

    /**
     * The views arrive in a fixed order, and several share the TextView type, so swapping two
     * arguments still compiles but binds the wrong view.
     */
    public RecordListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAvatar,
                                 TioImageView ivAvatar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                                 TextView tvCenterLeft, TextView tvCenterRight, TextView tvCenterTop,
                                 TextView tvCenterbottom, TextView tvYuan) {
        // Passes the component, root and local field count on to ViewDataBinding before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCenterRight = tvCenterRight;
        this.tvCenterTop = tvCenterTop;
        this.tvCenterbottom = tvCenterbottom;
    }

    /**
     * Implemented by the subclass, which stores the model in mVm.
     */
    public abstract void setVm(@Nullable RecordViewModel vm);
}

/*
 * Base binding for a withdrawal's detail page. Of the fourteen views passed in, only the label,
 * note and date texts are kept as fields. mViewModel is the variable that the layout reads.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Data-binding base for a withdrawal's detail page (wallet_withdraw_detail_fragment).
 */
public abstract class WalletWithdrawDetailFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView dateView;

    /**
     * Assigned by the subclass's setViewModel.
     */
    @Bindable
    public WithdrawDetailViewModel mViewModel;

    /**
     * Parameter order must match the generated subclass's call; the three kept views sit in the
     * middle of the list.
     */
    public WalletWithdrawDetailFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView ivPoint1, ImageView ivPoint2, ImageView ivPoint3,
                                                   LinearLayout llInfoContainer, TioImageView tivBankIcon,
                                                   TextView labelView, TextView noteView, TextView dateView,
                                                   TextView tvText1, TextView tvText2, TextView tvText3,
                                                   View vDivider, View vLine1, View vLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.noteView = noteView;
        this.dateView = dateView;
    }

    public abstract void setViewModel(@Nullable WithdrawDetailViewModel viewModel);
}

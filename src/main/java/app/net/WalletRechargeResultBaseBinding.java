/*
 * Base binding for the recharge processing page. It receives eleven views and keeps ten of them,
 * dropping tvMoneyTxt. mViewModel is the variable that the layout's expressions read, and it is
 * set through the subclass's setViewModel.
 */
package app.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the recharge processing page (wallet_recharge_result_fragment_process); vm is the bindable variable.
 */
public abstract class WalletRechargeResultBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView tvLeftBottom;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView tvLeftTop;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView btnRightEnd;
    /**
     * btnRight and layoutAmount are typed as plain View, so a caller needs a cast to use anything
     * specific to their view type.
     */
    @NonNull
    public final View btnRight;
    @NonNull
    public final View layoutAmount;

    @Bindable
    public WalletRechargeResultViewModel mViewModel;

    /**
     * Parameter order must match the generated subclass's call. All but two parameters are
     * TextViews, so a swap compiles silently and binds the wrong text.
     */
    public WalletRechargeResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm,
                                           TextView tvMoneyTxt, TextView tvLeftBottom, TextView btnLeft, TextView tvLeftTop,
                                           TextView tvTitle, TextView tvAmount, TextView tvSubtitle, TextView btnRightEnd,
                                           View btnRight, View layoutAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvLeftBottom = tvLeftBottom;
        this.btnLeft = btnLeft;
        this.tvLeftTop = tvLeftTop;
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
        this.tvSubtitle = tvSubtitle;
        this.btnRightEnd = btnRightEnd;
        this.btnRight = btnRight;
        this.layoutAmount = layoutAmount;
    }

    /**
     * Implemented by the subclass to store the view model; null is accepted.
     */
    public abstract void setViewModel(@Nullable WalletRechargeResultViewModel viewModel);
}

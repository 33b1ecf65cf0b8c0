/*
 * Keeps the five text views of a bank card row and the BankCardViewModel2 that the row layout
 * binds to. The bank icon, background and info container are passed in but not stored.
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
 * Data-binding base for a bound bank card in the list (wallet_bankcard_item); viewModel is the bindable variable.
 */
public abstract class BankCardBindingBase2 extends ViewDataBinding {
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView cardView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    @Bindable
    public BankCardViewModel2 mViewModel;

    /**
     * The first three views are not stored; the five TextViews follow in the same order as the
     * fields, which is alphabetical by name.
     */
    public BankCardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, TioImageView ivBankIcon,
                                ImageView ivBg, LinearLayout llInfoContainer, TextView amountView, TextView cardView,
                                TextView hintView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.cardView = cardView;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Supplies the view model; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable BankCardViewModel2 viewModel);
}

/*
 * Declares the text views and the bindable view model of a bound layout. A concrete subclass
 * supplies setViewModel and the binding work itself.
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
 * Data-binding base for the withdraw result page (wallet_withdraw_result_fragment): the card withdrawn to and
 * the amounts.
 */
public abstract class ItemBankCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView actionView;

    @Bindable
    public BankCardViewModel3 mViewModel;

    public ItemBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TioImageView ivBankIcon,
                               ImageView ivBg, LinearLayout llInfoContainer, TextView titleText,
                               TextView subtitleText, TextView hintText, TextView detailText, TextView actionView) {
        // The base class has to receive the root and the number of locally observed fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.actionView = actionView;
    }

    /**
     * Implemented by a subclass, which attaches the given BankCardViewModel3 to the layout.
     */
    public abstract void setViewModel(@Nullable BankCardViewModel3 viewModel);
}

/*
 * Holds the three inputs of the red packet form, the money, discount and confirm text views, and
 * the AmountViewModel that the layout binds to.
 */
package app.net;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the group red packet form (wallet_redpaper_pin_fragment): money (giftInput), count
 * (amountInput), greeting (balanceInput); viewModel is the bindable variable.
 */
public abstract class AmountBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final EditText balanceInput;
    @NonNull
    public final EditText giftInput;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView confirmView;

    /**
     * The view model the layout reads; setViewModel supplies it.
     */
    @Bindable
    public AmountViewModel viewModel;

    /**
     * Of the fifteen views passed in, only six are kept. The inputs arrive in the order balance,
     * gift, amount, so a caller must pass them that way even though the fields are declared
     * amount, balance, gift.
     */
    public AmountBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View bgWhite,
                             EditText balanceInput, EditText giftInput, EditText amountInput, RelativeLayout rlAmount,
                             RelativeLayout rlGift, RelativeLayout rlMoney, TextView tvAmount, TextView tvGe,
                             TextView tvGift, TextView tvMoney, TextView discountView, TextView tvMoneySymbol,
                             TextView confirmView, TextView tvYuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.balanceInput = balanceInput;
        this.giftInput = giftInput;
        this.tvMoney = tvMoney;
        this.discountView = discountView;
        this.confirmView = confirmView;
    }

    public abstract void setViewModel(@Nullable AmountViewModel viewModel);
}

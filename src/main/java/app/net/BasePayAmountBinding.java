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
 * Data-binding base for the single red paper form (wallet_redpaper_single_fragment): amount, count, greeting.
 */
public abstract class BasePayAmountBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final EditText giftEdit;
    @NonNull
    public final EditText moneyEdit;
    @NonNull
    public final TextView submitLayout;
    @NonNull
    public final TextView unitText;

    @Bindable
    public PayAmountViewModel mViewModel;

    public BasePayAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgWhite,
                                EditText amountEdit, EditText giftEdit, EditText moneyEdit, RelativeLayout rlAmount,
                                RelativeLayout rlGift, RelativeLayout rlMoney, TextView tvAmount, TextView tvGe,
                                TextView tvGift, TextView tvMoney, TextView submitLayout, TextView tvMoneySymbol,
                                TextView unitText, TextView tvYuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEdit = amountEdit;
        this.giftEdit = giftEdit;
        this.moneyEdit = moneyEdit;
        this.submitLayout = submitLayout;
        this.unitText = unitText;
    }

    public abstract void setViewModel(@Nullable PayAmountViewModel viewModel);
}

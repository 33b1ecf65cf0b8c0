/*
 * Keeps as public fields only two edit texts and three text views from the many views passed in.
 * Subclasses supply setViewModel for the bindable mViewModel.
 */
package app.net;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the red packet to a friend (wallet_redpaper_p2p_fragment); viewModel is the bindable
 * variable.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText mGiftEditText;
    @NonNull
    public final EditText mMoneyEditText;
    @NonNull
    public final TextView mMoneyDisplay;
    @NonNull
    public final TextView mConfirmButton;
    @NonNull
    public final TextView mMoneySymbolEditText;

    @Bindable
    public RedpaperP2pViewModel mViewModel;

    /**
     * Nine of the views taken here are not stored, so they cannot be reached through this binding.
     */
    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgRed, View bgRed0,
                           View bgWhite, EditText mGiftEditText, EditText mMoneyEditText, RelativeLayout rlGift,
                           RelativeLayout rlMoney, TextView tvGift, TextView tvMoney, TextView mMoneyDisplay,
                           TextView tvMoneySymbol, TextView mConfirmButton, TextView mMoneySymbolEditText,
                           TextView tvYuan) {
        // _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.mGiftEditText = mGiftEditText;
        this.mMoneyEditText = mMoneyEditText;
        this.mMoneyDisplay = mMoneyDisplay;
        this.mConfirmButton = mConfirmButton;
        this.mMoneySymbolEditText = mMoneySymbolEditText;
    }

    public abstract void setViewModel(@Nullable RedpaperP2pViewModel viewModel);
}

/*
 * Keeps as fields the views BankCardViewModel works with: the card type texts, the expiry and tail
 * rows it shows or hides, and the inputs it reads on submit. It also keeps phoneEtInput and
 * textConfirm.
 */
package app.net;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the add-bank-card form (wallet_add_bankcard_fragment); viewModel is the bindable variable.
 */
public abstract class BankCardBindingBase extends ViewDataBinding {
    /**
     * Card number input, read on submit together with name, ID number and code.
     */
    @NonNull
    public final AppCompatEditText cardNoEtInput;
    @NonNull
    public final AppCompatEditText codeEtInput;
    /**
     * Read only when the card is credit; otherwise the request gets a null expiry.
     */
    @NonNull
    public final AppCompatEditText expiryEtInput;
    /**
     * Visible only for credit cards and set to GONE for debit, so it takes no space then.
     */
    @NonNull
    public final RelativeLayout expiryRlContainer;
    @NonNull
    public final AppCompatEditText idNoEtInput;
    @NonNull
    public final AppCompatEditText nameEtInput;
    @NonNull
    public final AppCompatEditText phoneEtInput;
    /**
     * Shows the switch-to label: "to debit" when the card is credit, "to credit" otherwise.
     */
    @NonNull
    public final TextView tvAction;
    /**
     * Like expiry, the tail input is sent only for credit cards.
     */
    @NonNull
    public final AppCompatEditText tailEtInput;
    @NonNull
    public final RelativeLayout tailRlContainer;
    @NonNull
    public final TextView tvChangeCardType;
    @NonNull
    public final TextView textConfirm;

    /**
     * The view model the layout reads, supplied through setViewModel.
     */
    @Bindable
    public BankCardViewModel mViewModel;

    /**
     * Of the twenty-six views passed in, twelve are kept; titles, tips and most row containers are
     * dropped. tvAction sits between phoneRlContainer and phoneTvTitle, so callers must keep this
     * exact order, since many arguments share a type.
     */
    public BankCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatEditText cardNoEtInput, RelativeLayout cardNoRlContainer, TextView cardNoTvTitle,
                               AppCompatEditText codeEtInput, RelativeLayout codeRlContainer, TextView codeTvTitle,
                               AppCompatEditText expiryEtInput, RelativeLayout expiryRlContainer, TextView expiryTvTip,
                               TextView expiryTvTitle, AppCompatEditText idNoEtInput, RelativeLayout idNoRlContainer,
                               TextView idNoTvTitle, AppCompatEditText nameEtInput, RelativeLayout nameRlContainer,
                               TextView nameTvTitle, AppCompatEditText phoneEtInput, RelativeLayout phoneRlContainer,
                               TextView tvAction, TextView phoneTvTitle, AppCompatEditText tailEtInput,
                               RelativeLayout tailRlContainer, TextView tailTvTip, TextView tailTvTitle,
                               TextView tvChangeCardType, TextView textConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNoEtInput = cardNoEtInput;
        this.codeEtInput = codeEtInput;
        this.expiryEtInput = expiryEtInput;
        this.expiryRlContainer = expiryRlContainer;
        this.idNoEtInput = idNoEtInput;
        this.nameEtInput = nameEtInput;
        this.phoneEtInput = phoneEtInput;
        this.tvAction = tvAction;
        this.tailEtInput = tailEtInput;
        this.tailRlContainer = tailRlContainer;
        this.tvChangeCardType = tvChangeCardType;
        this.textConfirm = textConfirm;
    }

    public abstract void setViewModel(@Nullable BankCardViewModel viewModel);
}

/*
 * Keeps the recharge image, title and subtitle texts and the pay and withdraw buttons as final
 * fields, plus a bindable view model.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Data-binding base for the red paper dialog (wallet_redpaper_dialog).
 */
public abstract class BaseRedpaperDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView rechargeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView withdrawButton;

    @Bindable
    public RedpaperViewModel viewModel;

    /**
     * The generated subclass passes seven views, but the avatar and the paper background image are
     * accepted and not stored, so they are reachable only through the root.
     */
    public BaseRedpaperDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TioImageView ivAvatar,
                                     ImageView rechargeButton, ImageView ivPaperBg, TextView titleText,
                                     TextView subtitleText, TextView payButton, TextView withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rechargeButton = rechargeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.payButton = payButton;
        this.withdrawButton = withdrawButton;
    }

    /**
     * Implemented by the generated subclass to store the model and refresh the bound views; null
     * is allowed.
     */
    public abstract void setViewModel(@Nullable RedpaperViewModel viewModel);
}

/*
 * Keeps the dialog's open button, title, subtitle and detail text as fields, plus the bindable mVm
 * that a subclass stores through setVm. The avatar and background image are constructor arguments
 * but are not kept.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.dialog.OpenRedPaperDialog;
import com.nortanex.androidutils.widget.imageview.TioImageView;

/**
 * Data-binding base for the open-red-packet dialog (wallet_open_redpaper_dialog); vm is the bindable variable.
 */
public abstract class RedPaperDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubText;
    @NonNull
    public final TextView tvShowDetail;

    /**
     * Stays null until setVm stores the dialog.
     */
    @Bindable
    public OpenRedPaperDialog mVm;

    /**
     * Several arguments share the ImageView and TextView types, so callers must keep this order;
     * swapped arguments still compile.
     */
    public RedPaperDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TioImageView ivAvatar,
                                     ImageView ivOpen, ImageView ivPaperBg, TextView tvTitle, TextView tvSubText,
                                     TextView tvShowDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOpen = ivOpen;
        this.tvTitle = tvTitle;
        this.tvSubText = tvSubText;
        this.tvShowDetail = tvShowDetail;
    }

    /**
     * Implemented by the subclass, which stores the dialog in mVm.
     */
    public abstract void setVm(@Nullable OpenRedPaperDialog vm);
}

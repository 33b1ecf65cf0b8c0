/*
 * Base binding of the wallet home screen. The generated subclass passes every view of the layout
 * into the constructor, but only the six rows, the title bar and four texts are kept as fields.
 * The backgrounds, icons, status bar and bottom info text are received and dropped. The subclass
 * implements setActivity.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.feature.wallet.WalletActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Data-binding base for the wallet home screen (wallet_wallet_activity); activity is the bindable variable.
 */
public abstract class WalletBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout accountDetailView;
    @NonNull
    public final RelativeLayout bankView;
    @NonNull
    public final RelativeLayout helpView;
    @NonNull
    public final RelativeLayout redPaperRecordView;
    @NonNull
    public final RelativeLayout safeView;
    @NonNull
    public final RelativeLayout walletDetailView;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView eyeView;
    @NonNull
    public final TextView rechargeView;
    @NonNull
    public final TextView withdrawView;

    /**
     * The activity that the layout's expressions read; it is assigned through the subclass's
     * setActivity.
     */
    @Bindable
    public WalletActivity activity;

    /**
     * Parameter order must match the generated subclass's call. Many parameters share a type, so a
     * swapped pair still compiles but wires the wrong view.
     */
    public WalletBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View bg1, View bg2,
                             ImageView ivAccountDetail, ImageView ivBank, ImageView ivHelp, ImageView ivRedPaperRecord,
                             ImageView ivSafe, ImageView ivWalletDetail, RelativeLayout accountDetailView,
                             RelativeLayout bankView, RelativeLayout helpView, RelativeLayout redPaperRecordView,
                             RelativeLayout safeView, RelativeLayout walletDetailView, FrameLayout statusBar,
                             WtTitleBar titleBar, TextView tvBottomInfo, TextView tvMoney, TextView eyeView,
                             TextView rechargeView, TextView withdrawView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDetailView = accountDetailView;
        this.bankView = bankView;
        this.helpView = helpView;
        this.redPaperRecordView = redPaperRecordView;
        this.safeView = safeView;
        this.walletDetailView = walletDetailView;
        this.titleBar = titleBar;
        this.tvMoney = tvMoney;
        this.eyeView = eyeView;
        this.rechargeView = rechargeView;
        this.withdrawView = withdrawView;
    }

    /**
     * The subclass stores the activity here; null is accepted.
     */
    public abstract void setActivity(@Nullable WalletActivity activity);
}

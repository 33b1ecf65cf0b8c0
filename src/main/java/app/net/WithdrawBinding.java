/*
 * Base binding of the withdraw screen. The constructor receives twenty views of the layout and
 * keeps thirteen fields, two of which refer to one edit text, so listeners or text set through
 * either name act on the same view. bind resolves the concrete binding from the view's layout tag,
 * and setActivity forwards to the abstract setWithdrawActivity.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.newpay.feature.withdraw.WithdrawActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Data-binding base for the withdraw screen (wallet_withdraw_activity). The screen names some views otherwise
 * than the binding does: etAmount is etBankCard, topView the status bar, btnCreateAccount tv_bind_address,
 * addressLayout rl_address, tvMinAmount tv_tip_withdraw, tvAddress tv_withdraw_address.
 */
public abstract class WithdrawBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatEditText etBankCard;
    @NonNull
    public final AppCompatEditText etAmount;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RelativeLayout addressLayout;
    @NonNull
    public final FrameLayout topView;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView btnCreateAccount;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvMinAmount;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvWithdrawAll;

    /**
     * The activity that the layout's expressions read; the subclass's setWithdrawActivity assigns
     * it.
     */
    @Bindable
    public WithdrawActivity mActivity;

    /**
     * Parameter order must match the generated subclass's call. Several parameters share a type,
     * so a swap compiles silently and binds the wrong view.
     */
    public WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot,
                           AppCompatEditText etBankCard, ImageView ivBindAccount, ImageView ivClear,
                           RelativeLayout rlAddress, FrameLayout statusBar, WtTitleBar titleBar, TextView tvBindAddress,
                           TextView tvBalance, TextView tvTipRmb, TextView tvTipWithdraw, TextView tvWithdraw,
                           TextView tvWithdrawAddress, TextView tvWithdrawAll, TextView tvWithdrawAmount,
                           TextView tvWithdrawTime, View vBgGray, View vBgWhite, View vDivider, View vLineGray) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.etBankCard = etBankCard;
        this.etAmount = etBankCard;
        this.ivClear = ivClear;
        this.addressLayout = rlAddress;
        this.topView = statusBar;
        this.titleBar = titleBar;
        this.btnCreateAccount = tvBindAddress;
        this.tvBalance = tvBalance;
        this.tvMinAmount = tvTipWithdraw;
        this.tvWithdraw = tvWithdraw;
        this.tvAddress = tvWithdrawAddress;
        this.tvWithdrawAll = tvWithdrawAll;
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View view) {
        // The result is cast to WithdrawBinding, so the view must come from the withdraw layout.
        return DataBindingUtil.bind(view);
    }

    public void setActivity(@Nullable WithdrawActivity activity) {
        // Both names set the same variable, so a caller may use either one.
        setWithdrawActivity(activity);
    }

    public abstract void setWithdrawActivity(@Nullable WithdrawActivity activity);
}

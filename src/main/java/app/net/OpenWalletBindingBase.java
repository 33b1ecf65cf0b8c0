/*
 * Abstract binding for a form with name, phone and ID-number inputs, a title bar and agreement and
 * protocol texts. The activity field holds the screen that bound expressions use; a concrete
 * subclass implements setActivity to fill it.
 */
package app.net;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.wallet.feature.open.OpenWalletActivity;

/**
 * Data-binding base for the open-wallet screen (wallet_open_wallet_activity); activity is the bindable variable.
 */
public abstract class OpenWalletBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText etIdNumber;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvCheckBox;
    @NonNull
    public final TextView tvPrivateProtocol;
    @NonNull
    public final TextView tvServiceProtocol;

    /**
     * Bindable, so a change can be announced to the layout's expressions; null until set.
     */
    @Bindable
    public OpenWalletActivity activity;

    /**
     * Receives every view of the layout in a fixed order but keeps only eight; the linear layouts,
     * status bar, user texts and explain texts are not stored, so nothing here gives access to
     * them.
     */
    public OpenWalletBindingBase(Object _bindingComponent, View _root, int _localFieldCount, EditText etIdNumber,
                                 EditText etName, EditText etPhone, LinearLayout ll1, LinearLayout llUserId,
                                 LinearLayout llUserName, LinearLayout llUserPhone, FrameLayout statusBar,
                                 WtTitleBar titleBar, TextView tvAgree, TextView tvCheckBox, TextView tvExplainContent,
                                 TextView tvExplainTitle, TextView tvPrivateProtocol, TextView tvUserId,
                                 TextView tvUserName, TextView tvUserPhone, TextView tvServiceProtocol) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.etIdNumber = etIdNumber;
        this.etName = etName;
        this.etPhone = etPhone;
        this.titleBar = titleBar;
        this.tvAgree = tvAgree;
        this.tvCheckBox = tvCheckBox;
        this.tvPrivateProtocol = tvPrivateProtocol;
        this.tvServiceProtocol = tvServiceProtocol;
    }

    public abstract void setActivity(@Nullable OpenWalletActivity activity);
}

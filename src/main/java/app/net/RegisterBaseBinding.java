/*
 * Data-binding base for the phone registration layout. It keeps the five input fields, the
 * protocol view and five text views as public fields, plus the bindable viewModel that a subclass
 * stores through setViewModel. The top image, the six shadow layouts and the status bar are
 * constructor arguments but are not kept. RegisterViewModel rewrites fifthClickView's text during
 * the code countdown.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.widget.ProtocolView;
import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;

public abstract class RegisterBaseBinding extends ViewDataBinding {
    @NonNull
    public final TioEditText codeEditText;
    @NonNull
    public final TioEditText nickEditText;
    @NonNull
    public final TioEditText phoneEditText;
    @NonNull
    public final TioEditText pwdEditText;
    @NonNull
    public final TioEditText inviteEditText;
    @NonNull
    public final ProtocolView protocolView;
    /**
     * The numbered click views share their numbers with RegisterViewModel's onSecondViewClick to
     * onFifthViewClick handlers.
     */
    @NonNull
    public final TextView thirdClickView;
    @NonNull
    public final TextView secondClickView;
    @NonNull
    public final TextView fifthClickView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView fourthClickView;

    /**
     * Stays null until setViewModel stores the model.
     */
    @Bindable
    public RegisterViewModel viewModel;

    /**
     * The five TioEditText, six TioShadowLayout and five TextView arguments each share a type, so
     * a swapped pair still compiles but binds the wrong view; callers must keep this exact order.
     */
    public RegisterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TioEditText codeEditText,
                               TioEditText nickEditText,
                               TioEditText phoneEditText,
                               TioEditText pwdEditText,
                               TioEditText inviteEditText,
                               ImageView topBgView,
                               TioShadowLayout codeLayout,
                               TioShadowLayout nickLayout,
                               TioShadowLayout okLayout,
                               TioShadowLayout phoneLayout,
                               TioShadowLayout pwdLayout,
                               TioShadowLayout inviteLayout,
                               ProtocolView protocolView,
                               FrameLayout statusBar,
                               TextView thirdClickView,
                               TextView secondClickView,
                               TextView fifthClickView,
                               TextView titleView,
                               TextView fourthClickView) {
        // ViewDataBinding is set up with the component, root and local field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEditText = codeEditText;
        this.nickEditText = nickEditText;
        this.phoneEditText = phoneEditText;
        this.pwdEditText = pwdEditText;
        this.inviteEditText = inviteEditText;
        this.protocolView = protocolView;
        this.thirdClickView = thirdClickView;
        this.secondClickView = secondClickView;
        this.fifthClickView = fifthClickView;
        this.titleView = titleView;
        this.fourthClickView = fourthClickView;
    }

    /**
     * Implemented by the subclass, which stores the model in viewModel.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}

/*
 * Data-binding base for a dialog with a message text and an OK button; subclasses pass in the
 * views from the inflated root, and callers reach them through the two fields.
 */
package app.net;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.qmui.TioShadowLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnOk;
    @NonNull
    public final TextView tvContent;

    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                             QMUIRoundButton btnOk, TioShadowLayout okLayout, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvContent = tvContent;
    }
}

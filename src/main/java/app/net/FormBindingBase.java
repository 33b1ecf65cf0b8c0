/*
 * Data-binding base for a code-entry form. It keeps the code input, the get-code text and the tip
 * text as final view fields. A concrete subclass implements setViewModel so that binding
 * expressions can read a FormViewModel.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;
import com.nortanex.androidutils.widget.qmui.TioShadowLayout;

public abstract class FormBindingBase extends ViewDataBinding {
    @NonNull
    public final TioEditText etCode;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvTip;

    /**
     * Value the layout's binding expressions read; subclasses assign it in setViewModel.
     */
    @Bindable
    public FormViewModel viewModel;

    /**
     * Of the views passed in, only etCode, tvGetCode and tvTip are stored as fields.
     */
    public FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                           TioEditText etCode,
                           ImageView point1,
                           ImageView point2,
                           ImageView point3,
                           TioShadowLayout codeLayout,
                           TioShadowLayout okLayout,
                           TextView tvGetCode,
                           TextView text1,
                           TextView text2,
                           TextView text3,
                           TextView tvTip,
                           View line1,
                           View line2) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.tvTip = tvTip;
    }

    public abstract void setViewModel(@Nullable FormViewModel viewModel);
}

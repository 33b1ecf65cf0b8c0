/*
 * Abstract data-binding class for a dialog layout with a code input, images and text views. Its
 * constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioEditText;

public abstract class SmsCodeDialogBinding extends ViewDataBinding {
    public SmsCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TioEditText codeEt, ImageView codeImg, ImageView closeImg, RelativeLayout root, TextView cur, TextView more, TextView send, TextView smsCodeTips, TextView submit, TextView title, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

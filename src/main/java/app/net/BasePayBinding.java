/*
 * Holds no view fields, so callers reach the dialog's views only through the root that
 * ViewDataBinding keeps.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.edittext.TioPayPwdEditText;

/**
 * Data-binding base for the red packet's pay dialog (wallet_paper_packet_dialog); no code reads its views.
 */
public abstract class BasePayBinding extends ViewDataBinding {

    /**
     * Receives the pay password edit, cancel icon, way row, amount, symbol, tip, title and content
     * texts and the line, and stores none of them.
     */
    public BasePayBinding(Object _bindingComponent, View _root, int _localFieldCount, TioPayPwdEditText etPayPwd,
                          ImageView ivCancelBtn, RelativeLayout rlWay, TextView tvMoneyAmount, TextView tvMoneySymbol,
                          TextView tvSmsCodeTip, TextView tvTitle, TextView tvWayContent, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

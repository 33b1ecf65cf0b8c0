/*
 * Abstract data-binding class for a bill detail layout. It keeps the content frame and the amount
 * and date text views as public fields, and holds a bindable BillDetailActivity that subclasses
 * set through setActivity. The constructor forwards the binding component, root view and local
 * field count to ViewDataBinding before it stores the views.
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

import com.lanrafen.newpay.feature.bill_detail.BillDetailActivity;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class BillDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @Bindable
    public BillDetailActivity activity;

    public BillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImageView, RelativeLayout onlyAmountLayout, RelativeLayout recordOrderLayout, RelativeLayout smallChangeLayout, RelativeLayout tyzfVirtualLayout, FrameLayout contentFrame, WtTitleBar titleBar, TextView amountText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    /**
     * Subclasses store the activity here; null is accepted, and expressions that use it then see
     * no activity.
     */
    public abstract void setActivity(@Nullable BillDetailActivity activity);
}

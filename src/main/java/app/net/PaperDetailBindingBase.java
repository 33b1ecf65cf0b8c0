/*
 * Abstract binding for a detail screen with a title bar and two text views; a subclass implements
 * setActivity for the bindable activity field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.newpay.feature.paperdetail.PaperDetailActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * Data-binding base for the red packet detail (wallet_paperdetail_activity); activity is the bindable variable.
 */
public abstract class PaperDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    @Bindable
    public PaperDetailActivity activity;

    /**
     * Takes every view of the layout in order but stores only the title bar and the two text
     * views; background, avatar, list and status bar are dropped.
     */
    public PaperDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View bgRed,
                                  ImageView bgRed2, TioImageView ivAvatar, RecyclerView recyclerView,
                                  FrameLayout statusBar, WtTitleBar titleBar, TextView firstTextView,
                                  TextView secondTextView) {
        // Passes the component, root and count of observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setActivity(@Nullable PaperDetailActivity activity);
}

/*
 * Abstract data-binding holder for a QR-code screen layout that exposes its avatar, icon,
 * container, title bar and three text views as final public references. A concrete binding
 * supplies the views through the constructor, and callers then read the fields directly to fill
 * the screen.
 */
package app.net;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public abstract class ActivityQrcodeMyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TioImageView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;

    /**
     * The first three arguments go to ViewDataBinding; the view arguments are then kept in the
     * final fields, so each field is fixed once the binding is built.
     */
    public ActivityQrcodeMyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ConstraintLayout root, TioImageView avatar, ImageView icon
            , FrameLayout container, WtTitleBar titleBar, TextView nameView, TextView subtitleView
            , TextView detailView) {
        // The superclass must be set up before any field is assigned, because ViewDataBinding
        // takes ownership of the root view and its listener count.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.container = container;
        this.titleBar = titleBar;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}

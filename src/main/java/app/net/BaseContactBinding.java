/*
 * Stores the friend-info screen's views as public final fields that a data-binding subclass fills
 * through the protected constructor. The nick, remark and sign rows each come as a container with
 * a title TextView and a value TextView. The address row pairs addressTitle with locationView.
 * Avatar, top background, title bar, name and the chat and delete buttons stand on their own.
 */
package app.net;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

/**
 * The views of a friend's info (tio_friend_info_fragment), named as FriendInfoFragment uses them.
 */
public abstract class BaseContactBinding extends ViewDataBinding {
    public final RelativeLayout addressContainer;
    public final RelativeLayout nickContainer;
    public final RelativeLayout remarkContainer;
    public final RelativeLayout signContainer;
    public final TioImageView avatar;
    public final ImageView topBackground;
    public final WtTitleBar titleBar;
    public final TextView locationView;
    public final TextView addressTitle;
    public final TextView deleteButton;
    public final TextView nickView;
    public final TextView nickTitle;
    public final TextView chatButton;
    public final TextView nameView;
    public final TextView remarkView;
    public final TextView remarkTitle;
    public final TextView signView;
    public final TextView signTitle;

    /**
     * Eighteen view arguments follow the three base ones, and eleven of them are TextViews, so the
     * subclass must pass them in exactly this order: a swap would compile yet bind the wrong view.
     */
    protected BaseContactBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 RelativeLayout addressContainer, RelativeLayout nickContainer,
                                 RelativeLayout remarkContainer, RelativeLayout signContainer, TioImageView avatar,
                                 ImageView topBackground, WtTitleBar titleBar, TextView locationView,
                                 TextView addressTitle, TextView deleteButton, TextView nickView, TextView nickTitle,
                                 TextView chatButton, TextView nameView, TextView remarkView, TextView remarkTitle,
                                 TextView signView, TextView signTitle) {
        // The base constructor must run first; it takes the root view and the number of observable
        // local fields the layout tracks.
        super(bindingComponent, root, localFieldCount);
        this.addressContainer = addressContainer;
        this.nickContainer = nickContainer;
        this.remarkContainer = remarkContainer;
        this.signContainer = signContainer;
        this.avatar = avatar;
        this.topBackground = topBackground;
        this.titleBar = titleBar;
        this.locationView = locationView;
        this.addressTitle = addressTitle;
        this.deleteButton = deleteButton;
        this.nickView = nickView;
        this.nickTitle = nickTitle;
        this.chatButton = chatButton;
        this.nameView = nameView;
        this.remarkView = remarkView;
        this.remarkTitle = remarkTitle;
        this.signView = signView;
        this.signTitle = signTitle;
    }
}

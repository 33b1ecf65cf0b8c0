/*
 * Declares the abstract data-binding class for a layout with an image, a list, a container, a
 * title bar and two text views, each kept in a non-null final field. It also has a bindable
 * activity variable. The constructor passes the binding bookkeeping to ViewDataBinding and stores
 * the six view references. A concrete subclass supplies setActivity.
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

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.lanrafen.newpay.feature.paperdetail.PaperDetailActivity;

public abstract class ActivityPaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final TioImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WtTitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  public PaperDetailActivity mActivity;

  /**
   * The component, root and _localFieldCount go straight to ViewDataBinding, which uses the count
   * to size its tracking of observable local fields.
   */
  public ActivityPaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divideTitleBar, ImageView ivRightMore, TioImageView image, RecyclerView recyclerView,
      FrameLayout container, WtTitleBar titleBar, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Implemented by the concrete binding class, which fills mActivity.
   */
  public abstract void setActivity(@Nullable PaperDetailActivity activity);
}

/*
 * Declares the abstract data-binding class for the wallet_redpaper_single_fragment layout. It
 * exposes three edit texts and two text views, plus a bindable PayAmountViewModel. The static
 * inflate methods have ViewDataBinding.inflateInternal inflate that layout and cast the result to
 * this type. The shorter overload uses DataBindingUtil's default component. A concrete subclass
 * implements setViewModel.
 */
package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortanex.wallet.R;

public abstract class FragmentRedPaperSingleBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @Bindable
  public PayAmountViewModel viewModel;

  /**
   * Only five of the view arguments are stored; the rest of the list serves the generated
   * subclass's call signature.
   */
  public FragmentRedPaperSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemLine, EditText editMoney, EditText editMsg, EditText editPwd,
      RelativeLayout layoutMoney, RelativeLayout layoutMsg, RelativeLayout layoutPwd,
      TextView payMethod, TextView payName, TextView payTip, TextView tvMoney, TextView tvWrapTip,
      TextView tvWrapUnit, TextView tvWrapUnit2, TextView unusedViewId) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three edit text fields take the money, message and password edit texts, in that order.
    this.firstEditText = editMoney;
    this.secondEditText = editMsg;
    this.thirdEditText = editPwd;
    // firstTextView takes tvWrapTip and secondTextView takes tvWrapUnit2.
    this.firstTextView = tvWrapTip;
    this.secondTextView = tvWrapUnit2;
  }

  public abstract void setViewModel(@Nullable PayAmountViewModel viewModel);

  @NonNull
  public static FragmentRedPaperSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form of the deprecated overload below, which also lets a caller pass an explicit
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPaperSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root. With false, root
    // only supplies layout parameters.
    return (FragmentRedPaperSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_redpaper_single_fragment, root, attachToRoot, component);
  }
}

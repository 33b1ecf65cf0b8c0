/*
 * Binds a form of three text inputs, a discount label and a confirm view to an AmountViewModel,
 * and keeps them in sync in both directions. Changes to the observed fields or to the view model
 * set bits in dirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose masks match. The three InverseBindingListener
 * fields copy typed text back into the view model. Confirm is enabled only while both the gift and
 * amount texts are non-empty, and the discount label shows the formatted gift or a zero-money
 * string.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortanex.wallet.R;

/**
 * Input views and confirmView are inherited from AmountBindingBase; only the root layout and the
 * listeners are declared here.
 */
public class WalletRedpaperPinFragmentBinding extends AmountBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 6–15 of the bindings array, so mapBindings can find views that have an
   * id but no binding expression; slot 0 and slots 1–5 are located by their binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.bg_white, 6);
    sViewIds.put(R.id.rl_money, 7);
    sViewIds.put(R.id.tv_money, 8);
    sViewIds.put(R.id.tv_yuan, 9);
    sViewIds.put(R.id.rl_amount, 10);
    sViewIds.put(R.id.tv_amount, 11);
    sViewIds.put(R.id.tv_ge, 12);
    sViewIds.put(R.id.rl_gift, 13);
    sViewIds.put(R.id.tv_gift, 14);
    sViewIds.put(R.id.tv_moneySymbol, 15);
  }

  /**
   * Slot 0 of the bindings array, assigned in the three-argument constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Created lazily in executeBindings and reused on later rebinds; setValue only swaps the view
   * model it forwards to.
   */
  public WalletRedpaperPinFragmentBinding.AmountClickHandler clickHandler;
  /**
   * Two-way path for amountInput: on each text change its current text is written into
   * viewModel.amount; if the view model or the field is null, the edit is dropped.
   */
  public InverseBindingListener firstInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {

      String firstInputString = TextViewBindingAdapter.getTextString(amountInput);

      AmountViewModel viewModel = WalletRedpaperPinFragmentBinding.this.viewModel;

      boolean viewModelNotNull = (viewModel) != (null);
      if (viewModelNotNull) {

        ObservableField<String> amountField = viewModel.amount;

        boolean amountFieldNotNull = (amountField) != (null);
        if (amountFieldNotNull) {

          amountField.set(firstInputString);
        }
      }
    }
  };
  /**
   * Same as the first listener, but copies balanceInput into viewModel.balance.
   */
  public InverseBindingListener secondInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {

      String secondInputString = TextViewBindingAdapter.getTextString(balanceInput);

      AmountViewModel viewModel = WalletRedpaperPinFragmentBinding.this.viewModel;

      boolean viewModelNotNull = (viewModel) != (null);
      if (viewModelNotNull) {

        ObservableField<String> balanceField = viewModel.balance;

        boolean balanceFieldNotNull = (balanceField) != (null);
        if (balanceFieldNotNull) {

          balanceField.set(secondInputString);
        }
      }
    }
  };
  /**
   * Copies giftInput into viewModel.gift, which in turn drives the confirm state and the discount
   * label.
   */
  public InverseBindingListener thirdInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {

      String thirdInputString = TextViewBindingAdapter.getTextString(giftInput);

      AmountViewModel viewModel = WalletRedpaperPinFragmentBinding.this.viewModel;

      boolean viewModelNotNull = (viewModel) != (null);
      if (viewModelNotNull) {

        ObservableField<String> giftField = viewModel.gift;

        boolean giftFieldNotNull = (giftField) != (null);
        if (giftFieldNotNull) {

          giftField.set(thirdInputString);
        }
      }
    }
  };

  /**
   * Reads the bits under the same lock that executeBindings uses to take and clear them, so a flag
   * set by another thread is not missed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a change from registration slot n to the handler that sets bit 1<<n, from slot 0 → 0x1
   * up to slot 5 → 0x20; an unknown slot returns false, so no rebind follows.
   */
  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onGiftChanged((ObservableField<String>) object, fieldId);
      }
      case 1: {
        return onBalanceChanged((ObservableField<String>) object, fieldId);
      }
      case 2: {
        return onHintChanged((ObservableField<String>) object, fieldId);
      }
      case 3: {
        return onAmountChanged((ObservableField<String>) object, fieldId);
      }
      case 4: {
        return onTitleChanged((ObservableField<String>) object, fieldId);
      }
      case 5: {
        return onDiscountChanged((ObservableField<String>) object, fieldId);
      }
    }
    return false;
  }

  // Bits 0x1-0x20 mark the observed fields, 0x40 the view model, 0x80 everything;
  // bits from 0x100 up record which branch a derived value took.
  @Override
  public void executeBindings() {
    // Copies and clears the flags atomically; changes that arrive during the rest of the method
    // set fresh bits and trigger another pass.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AmountViewModel viewModel = this.viewModel;
    String giftText;
    boolean giftEmpty;
    AmountClickHandler confirmClickListener;
    String amountHint;
    String giftHint;
    ObservableField<String> amountField;
    String amountText;
    String balanceText;
    String balanceHint;

    // Every sub-mask below includes 0x40 and 0x80, so a new view model or invalidateAll re-reads
    // all fields.
    if ((dirtyFlags & 0xffL) != 0) {
      if ((dirtyFlags & 0xc9L) != 0) {
        ObservableField<String> giftField;
        if (viewModel != null) {
          giftField = viewModel.gift;
        } else {
          giftField = null;
        }
        updateRegistration(0, giftField);

        if (giftField != null) {
          giftText = giftField.get();
        } else {
          giftText = null;
        }

        // For example, gift "5" is not empty, so 0x100 is set, and because 0x1 matches 0xc1 so is
        // 0x400. Gift null or "" sets 0x200 and 0x800 instead.
        giftEmpty = TextUtils.isEmpty(giftText);
        if (giftEmpty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
          if (giftEmpty) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
      } else {
        giftText = null;
        giftEmpty = false;
      }
      if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
        AmountClickHandler handler = this.clickHandler;
        if (handler == null) {
          handler = new AmountClickHandler();
          this.clickHandler = handler;
        }
        // setValue returns null for a null view model, so the click listener is never bound to a
        // handler with nothing to forward to.
        confirmClickListener = handler.setValue(viewModel);
      } else {
        confirmClickListener = null;
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        ObservableField<String> amountHintField;
        if (viewModel != null) {
          amountHintField = viewModel.amountHint;
        } else {
          amountHintField = null;
        }
        updateRegistration(1, amountHintField);

        if (amountHintField != null) {
          amountHint = amountHintField.get();
        } else {
          amountHint = null;
        }
      } else {
        amountHint = null;
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        ObservableField<String> giftHintField;
        if (viewModel != null) {
          giftHintField = viewModel.giftHint;
        } else {
          giftHintField = null;
        }
        updateRegistration(2, giftHintField);

        if (giftHintField != null) {
          giftHint = giftHintField.get();
        } else {
          giftHint = null;
        }
      } else {
        giftHint = null;
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        if (viewModel != null) {
          amountField = viewModel.amount;
        } else {
          amountField = null;
        }
        updateRegistration(3, amountField);

        if (amountField != null) {
          amountText = amountField.get();
        } else {
          amountText = null;
        }
      } else {
        amountField = null;
        amountText = null;
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        ObservableField<String> balanceField;
        if (viewModel != null) {
          balanceField = viewModel.balance;
        } else {
          balanceField = null;
        }
        updateRegistration(4, balanceField);

        if (balanceField != null) {
          balanceText = balanceField.get();
        } else {
          balanceText = null;
        }
      } else {
        balanceText = null;
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        ObservableField<String> balanceHintField;
        if (viewModel != null) {
          balanceHintField = viewModel.balanceHint;
        } else {
          balanceHintField = null;
        }
        updateRegistration(5, balanceHintField);

        if (balanceHintField != null) {
          balanceHint = balanceHintField.get();
        } else {
          balanceHint = null;
        }
      } else {
        balanceHint = null;
      }
    } else {
      giftText = null;
      giftEmpty = false;
      balanceHint = null;
      amountHint = null;
      giftHint = null;
      confirmClickListener = null;
      balanceText = null;
      amountField = null;
      amountText = null;
    }

    boolean confirmDisabled;
    // Amount is checked only when the gift was non-empty (0x100). It is re-read and re-registered
    // on slot 3 even when 0xc8 is clear, because confirm depends on it whenever the gift changes.
    if ((dirtyFlags & 0x100L) != 0) {
      if (viewModel != null) {
        amountField = viewModel.amount;
      }
      updateRegistration(3, amountField);
      if (amountField != null) {
        amountText = amountField.get();
      }
      confirmDisabled = TextUtils.isEmpty(amountText);
    } else {
      confirmDisabled = false;
    }
    // Formatting runs only for a non-empty gift whose gift, view-model or full bit was dirty.
    // Empty gifts are handled below.
    String moneyText = (dirtyFlags & 0x400L) != 0 ? MoneyFormatter.formatMoney(giftText) : null;
    float confirmAlpha;
    boolean confirmEnabled;
    // Combines both checks. Gift "2" with amount "" gives disabled and alpha 0.3. Gift "2" with
    // amount "10" gives enabled and alpha 1.0. An empty gift always disables.
    if ((dirtyFlags & 0xc9L) != 0) {
      if (giftEmpty) {
        confirmDisabled = true;
      }
      dirtyFlags |= confirmDisabled ? 0x2000L : 0x1000L;
      confirmAlpha = confirmDisabled ? 0.3f : 1.0f;
      confirmEnabled = !confirmDisabled;
    } else {
      confirmEnabled = false;
      confirmAlpha = 0.0f;
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      if (giftEmpty) {
        moneyText = this.discountView.getResources().getString(R.string.zero_money);
      }
    } else {
      moneyText = null;
    }

    if ((dirtyFlags & 0xc2L) != 0) {
      this.amountInput.setHint(amountHint);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      TextViewBindingAdapter.setText(this.amountInput, amountText);
    }
    // Text watchers are installed only on a full invalidation (0x80), which the constructor
    // triggers once, so rebinds do not stack duplicate watchers.
    if ((dirtyFlags & 0x80L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, firstInputListener);
      TextViewBindingAdapter.setTextWatcher(this.balanceInput, null, null, null, secondInputListener);
      TextViewBindingAdapter.setTextWatcher(this.giftInput, null, null, null, thirdInputListener);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      this.balanceInput.setHint(balanceHint);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      TextViewBindingAdapter.setText(this.balanceInput, balanceText);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      this.giftInput.setHint(giftHint);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      TextViewBindingAdapter.setText(this.giftInput, giftText);
      TextViewBindingAdapter.setText(this.discountView, moneyText);
    }
    if ((dirtyFlags & 0xc9L) != 0) {
      // View.setAlpha exists only from API 11, so older builds keep their alpha but still get the
      // enabled state.
      if (getBuildSdkInt() >= 11) {
        this.confirmView.setAlpha(confirmAlpha);
      }
      this.confirmView.setEnabled(confirmEnabled);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.confirmView.setOnClickListener(confirmClickListener);
    }
  }

  /**
   * mapBindings fills a 16-slot array, slots 0–15, from the layout tags and sViewIds before the
   * main constructor runs.
   */
  public WalletRedpaperPinFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewIds));
  }

  /**
   * The argument order here fixes which bindings slot becomes which base-class view. Changing the
   * layout's binding indexes or sViewIds requires updating both places.
   */
  public WalletRedpaperPinFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
        , (android.view.View) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the binding tags that mapBindings used to locate these views, so the tags do not
    // linger on the views.
    this.amountInput.setTag(null);
    this.balanceInput.setTag(null);
    this.giftInput.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.discountView.setTag(null);
    this.confirmView.setTag(null);
    // invalidateAll must come last, after all views are assigned, because the first
    // executeBindings touches each of them.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces, rather than ORs, any pending bits with 0x80, which every mask in executeBindings
   * includes.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * Only BR.viewModel is accepted; any other id returns false and leaves the binding untouched.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AmountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x40 forces every field to be re-read and re-registered against the new model, and the old
   * registrations are replaced slot by slot.
   */
  @Override
  public void setViewModel(@Nullable AmountViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  /**
   * This handler and the five after it react only to BR._all, the id that ObservableField.set
   * reports, and ignore any other property id.
   */
  public final boolean onGiftChanged(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onBalanceChanged(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onHintChanged(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onAmountChanged(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onDiscountChanged(ObservableField<String> ObservableField, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Forwards clicks on confirmView to the current view model's onConfirmClick.
   */
  public static class AmountClickHandler implements android.view.View.OnClickListener {
    public AmountViewModel viewModel;
    /**
     * Returning null for a null model lets the caller clear the listener instead of binding a
     * handler with nothing to forward to.
     */
    public AmountClickHandler setValue(AmountViewModel viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewModel.onConfirmClick(arg0);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}

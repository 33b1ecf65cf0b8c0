/*
 * Binds a paper detail screen to a PaperDetailActivity, showing two of the activity's observable
 * string fields in two text views. setActivity, invalidateAll and the onChange methods record
 * changes as bits in dirtyFlags, and executeBindings takes and clears them under the instance
 * lock, then rereads and writes only the text whose inputs changed. The constructor's closing
 * invalidateAll causes the first full pass.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.newpay.R;
import com.lanrafen.newpay.feature.paperdetail.PaperDetailActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class PaperDetailBinding
  extends PaperDetailBindingBase
{

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps ids of views without expressions to slots 3 to 8 of the 9-entry array from mapBindings.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds;


  /**
   * Bits: 0x1 first field, 0x2 second field, 0x4 activity, 0x8 full refresh; -1 starts with every
   * bit set until invalidateAll reduces it to 0x8.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  static
  {
    SparseIntArray sparseIntArray = new SparseIntArray();

    viewsWithIds = sparseIntArray;

    sparseIntArray.put(R.id.statusBar, 3);

    sparseIntArray.put(R.id.titleBar, 4);

    sparseIntArray.put(R.id.bg_red, 5);

    sparseIntArray.put(R.id.bg_red2, 6);
    sparseIntArray.put(R.id.recyclerView, 7);
    sparseIntArray.put(R.id.iv_avatar, 8);
  }

  public PaperDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 9, includes, viewsWithIds));
  }

  /**
   * Bit 0x4 makes the next pass reread and re-register both fields from the new activity.
   */
  @Override
  public void setActivity(@Nullable PaperDetailActivity activity) {
    this.activity = activity;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }
  /**
   * Only _all changes are recorded and return true; other property ids return false.
   */
  public final boolean onChangeFirstField(ObservableField<String> firstField, int i) {
    if (i == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSecondField(ObservableField<String> secondField, int i) {
    if (i == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copy and reset under the lock, so changes made during the update set new bits for a later
    // pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PaperDetailActivity activity = this.activity;
    String firstText = null;
    String secondText = null;
    if ((dirtyFlags & 0xFL) != 0L) {

      // 0xD is the first-field bit plus activity and full refresh, 0xE the same for the second
      // field. Example: a second-field change sets 0x2, so 0xF and 0xE match but 0xD does not, and
      // only secondTextView is rewritten.
      if ((dirtyFlags & 0xDL) != 0L) {



        ObservableField<String> firstField = null;
        if (activity != null) {
          firstField = activity.firstText;
        }
        // Slot 0 tracks the current activity's field; null drops the old registration.
        updateRegistration(0, firstField);
        if (firstField != null) {
          firstText = firstField.get();
        }

      }

      if ((dirtyFlags & 0xEL) != 0L) {



        ObservableField<String> secondField = null;
        if (activity != null) {
          secondField = activity.secondText;
        }
        updateRegistration(1, secondField);
        if (secondField != null) {
          secondText = secondField.get();
        }

      }

    }
    if ((dirtyFlags & 0xDL) != 0L) {
      TextViewBindingAdapter.setText(this.firstTextView, firstText);
    }
    if ((dirtyFlags & 0xEL) != 0L) {
      TextViewBindingAdapter.setText(this.secondTextView, secondText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags with 0x8, which both masks include.
      this.dirtyFlags = 0x8L;
    }
    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are the two fields; others return false.
    switch (localFieldId) {
      case 0:
        return onChangeFirstField((ObservableField<String>) object, fieldId);
      case 1:
        return onChangeSecondField((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled = true;
    if (BR.activity == variableId) {
      setActivity((PaperDetailActivity)variable);
    } else {
      handled = false;
    }
    return handled;
  }
  /**
   * 2 is the number of observable slots; array entries 1 to 8 go to the base class, entry 0 is the
   * root, and the constructor ends by scheduling a full binding.
   */
  public PaperDetailBinding(DataBindingComponent component, View view, Object[] objects) {
    super(component, view, 2
            , (View) objects[5]
            , (ImageView) objects[6]
            , (TioImageView) objects[8]
            , (RecyclerView) objects[7]
            , (FrameLayout) objects[3]
            , (WtTitleBar) objects[4]
            , (TextView) objects[1]
            , (TextView) objects[2]

    );
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

}

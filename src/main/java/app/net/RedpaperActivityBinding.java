/*
 * Binding for a layout whose views are only looked up, never bound to data. The constructor maps
 * the root, status bar frame, title bar, indicator container and list, and pager into the base
 * class, then marks itself dirty. With no variables and no observed fields, executeBindings only
 * clears the dirty flag, and no field change ever requests a rebind.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;

public class RedpaperActivityBinding extends IndicatorBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These fill slots 1–5 of the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.rv_indicatorContainer, 3);
    sViewsWithIds.put(R.id.rv_indicator, 4);
    sViewsWithIds.put(R.id.vp_pager, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;
  public RedpaperActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array length, covering slots 0–5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public RedpaperActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing is registered for observation; for example, bindings[3] is
    // the rv_indicatorContainer frame, passed as the second view.
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (FrameLayout) bindings[3], (FrameLayout) bindings[1], (WtTitleBar) bindings[2], (ViewPager) bindings[5]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // There is nothing to push to the views, so a pass only consumes the pending flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    }

    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this path never marks anything dirty.
        return false;
    }
}

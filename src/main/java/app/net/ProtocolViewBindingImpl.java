/*
 * Data binding for a layout made of a root LinearLayout and three TextViews, whose only variable
 * is a ProtocolView. Setting the view marks a dirty bit and requests a rebind. executeBindings
 * then gives each TextView a click listener that forwards to the view's clickFirstText,
 * clickSecondText or clickThirdText. Bit 0x1 marks a new variable and 0x2 a full invalidation, and
 * every change to mDirtyFlags is made under the binding's lock.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.account.widget.ProtocolView;

public class ProtocolViewBindingImpl extends ProtocolViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all four bound views are found through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Listeners are cached across rebinds and pointed at the current ProtocolView rather than
     * recreated.
     */
    public SecondTextClickListener mProtocolViewSecondTextClickListener;
    public ThirdTextClickListener mProtocolViewThirdTextClickListener;
    public FirstTextClickListener mProtocolViewFirstTextClickListener;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public ProtocolViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views collected into bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProtocolViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields: nothing is registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout used to locate bound views, then tags the root.
        this.mboundView0.setTag(null);
        this.mBinding1.setTag(null);
        this.mBinding2.setTag(null);
        this.mBinding3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: a full invalidation covers every pending bit.
                mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the protocolView id is accepted; any other id returns false to say the variable
        // isn't part of this layout.
        if (LoginBR.protocolView == variableId) {
            setProtocolView((ProtocolView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProtocolView(@Nullable ProtocolView protocolView) {
        this.mProtocolView = protocolView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(LoginBR.protocolView);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes that arrive during the rest of
            // the method schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProtocolView protocolView = mProtocolView;
        SecondTextClickListener protocolViewSecondTextClickListener = null;
        FirstTextClickListener protocolViewFirstTextClickListener = null;
        ThirdTextClickListener protocolViewThirdTextClickListener = null;

        // 0x3 matches either a new variable or a full invalidation, and either one rebinds all
        // three listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null ProtocolView the locals stay null, so the setOnClickListener calls below
            // clear the listeners.
            if (protocolView != null) {
                if (mProtocolViewSecondTextClickListener == null) {
                    mProtocolViewSecondTextClickListener = new SecondTextClickListener();
                }
                protocolViewSecondTextClickListener = mProtocolViewSecondTextClickListener.setProtocolView(protocolView);
                if (mProtocolViewThirdTextClickListener == null) {
                    mProtocolViewThirdTextClickListener = new ThirdTextClickListener();
                }
                protocolViewThirdTextClickListener = mProtocolViewThirdTextClickListener.setProtocolView(protocolView);
                if (mProtocolViewFirstTextClickListener == null) {
                    mProtocolViewFirstTextClickListener = new FirstTextClickListener();
                }
                protocolViewFirstTextClickListener = mProtocolViewFirstTextClickListener.setProtocolView(protocolView);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBinding1.setOnClickListener(protocolViewFirstTextClickListener);
            this.mBinding2.setOnClickListener(protocolViewSecondTextClickListener);
            this.mBinding3.setOnClickListener(protocolViewThirdTextClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SecondTextClickListener implements android.view.View.OnClickListener{
        public ProtocolView protocolView;

        public SecondTextClickListener setProtocolView(ProtocolView value) {
            this.protocolView = value;
            // Returns null for a null value so the binding installs no listener; onClick assumes a
            // non-null view.
            return this.protocolView == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            protocolView.clickSecondText(view);
        }
    }
    public static class ThirdTextClickListener implements android.view.View.OnClickListener{
        public ProtocolView protocolView;

        public ThirdTextClickListener setProtocolView(ProtocolView value) {
            this.protocolView = value;
            return this.protocolView == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            protocolView.clickThirdText(view);
        }
    }
    public static class FirstTextClickListener implements android.view.View.OnClickListener{
        public ProtocolView protocolView;

        public FirstTextClickListener setProtocolView(ProtocolView value) {
            this.protocolView = value;
            return this.protocolView == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            protocolView.clickFirstText(view);
        }
    }
}

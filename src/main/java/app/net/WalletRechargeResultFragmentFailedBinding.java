/*
 * Binds a failed-recharge layout to a WalletViewModel. Three observable fields drive the title
 * text, the message text and the visibility of the title and an icon view, and the model's
 * clickAction handles taps on the action view. setViewModel and onFieldChange record changes as
 * bits in dirtyFlags under the object lock. executeBindings takes and clears those bits, reads
 * only the model parts whose bits are set, re-registers the observed fields, and then pushes the
 * values to the views.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.wallet.R;

public class WalletRechargeResultFragmentFailedBinding extends WalletDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers tv_failed at slot 5 of the six-slot bindings array, which the constructor
        // passes as the first view.
        sViewsWithIds.put(R.id.tv_failed, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public ModelClickListener modelListener;
    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves exactly bit 4 (0x10).
     */
    public long dirtyFlags = -1L;

    public WalletRechargeResultFragmentFailedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public WalletRechargeResultFragmentFailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        this.messageView.setTag(null);
        this.messageViewLeftVector.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone refreshes everything, because every mask tested in executeBindings
            // (0x19, 0x1a, 0x18 and 0x1c) includes 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted, as a WalletViewModel; any other id returns false.
        if (BR.data == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalletViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 (0x8) is in all four masks of executeBindings, so a new model refreshes every
            // view and re-registers each of its fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for visibleFlag, 1 for
        // primaryText and 2 for secondaryText. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onVisibleFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPrimaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondaryTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibleFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ModelVisibleFlag, int fieldId) {
        // Only a whole-object change (BR._all, which an ObservableField sends when it is set)
        // marks bit 0; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ModelPrimaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Same rule as visibleFlag, marking bit 1 for primaryText.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryTextChanged(androidx.databinding.ObservableField<java.lang.String> ModelSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Same rule again, marking bit 2 for secondaryText.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a change made while this pass runs sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPrimaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelSecondaryText = null;
        java.lang.Boolean modelVisibleFlagGet = null;
        int videIsGone = 0;
        java.lang.String modelSecondaryTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelVisibleFlag = null;
        WalletViewModel model = viewModel;
        boolean modelVisibleFlagJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.String> modelPrimaryText = null;
        ModelClickListener modelListenerAndroidViewViewOnClickListenerNull = null;

        // 0x1f covers bits 0 to 4; bits 5 and 6 are only set on the local copy inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: visibleFlag changed, a new model was set, or invalidateAll
            // ran.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.visibleFlag
                    modelVisibleFlag = null;
                if (model != null) {
                    // read model.visibleFlag
                    modelVisibleFlag = model.visibleFlag;
                }
                // Registering slot 0 on each pass moves the observer to the current model's field,
                // or drops it when that field is null.
                updateRegistration(0, modelVisibleFlag);


                if (modelVisibleFlag != null) {
                    // read model.visibleFlag.get()
                    modelVisibleFlagGet = modelVisibleFlag.get();
                }
                // read safeUnbox(model.visibleFlag.get())
                modelVisibleFlagJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleFlagGet);
                // Sets bit 6 for true or bit 5 for false on the local copy, following the flag
                // mapping.
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelVisibleFlagJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read safeUnbox(model.visibleFlag.get()) ? View.VISIBLE : View.GONE
                videIsGone = ((modelVisibleFlagJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is bits 1, 3 and 4; a null model or a null field leaves the title text null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read model.primaryText
                    modelPrimaryText = null;
                if (model != null) {
                    // read model.primaryText
                    modelPrimaryText = model.primaryText;
                }
                updateRegistration(1, modelPrimaryText);


                if (modelPrimaryText != null) {
                    // read model.primaryText.get()
                    modelPrimaryTextGet = modelPrimaryText.get();
                }
            }
            // 0x18 is bits 3 and 4, because the click listener depends only on which model is
            // bound, not on its fields.
            if ((dirtyFlags & 0x18L) != 0) {



                    // read model != null
                if (model != null) {



                    if (modelListener == null) {
                        modelListener = new ModelClickListener();
                    }
                    // One listener object is reused across passes and pointed at the current
                    // model; with a null model this block is skipped, and the action view receives
                    // null.
                    modelListenerAndroidViewViewOnClickListenerNull = modelListener.setModel(model);
                }
            }
            // 0x1c is bits 2, 3 and 4, covering the message text.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read model.secondaryText
                    modelSecondaryText = null;
                if (model != null) {
                    // read model.secondaryText
                    modelSecondaryText = model.secondaryText;
                }
                updateRegistration(2, modelSecondaryText);


                if (modelSecondaryText != null) {
                    // read model.secondaryText.get()
                    modelSecondaryTextGet = modelSecondaryText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Views are written only after all reads, each under the same mask that guarded its
            // read, so a view whose bits are clear keeps its current value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelPrimaryTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // One value drives both views: VISIBLE when visibleFlag holds true, and GONE for false
            // or null, since safeUnbox maps null to false.
            this.titleView.setVisibility(videIsGone);
            this.messageViewLeftVector.setVisibility(videIsGone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionView.setOnClickListener(modelListenerAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, modelSecondaryTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        public WalletViewModel model;

        public ModelClickListener setModel(WalletViewModel model) {
            this.model = model;
            // Returning null for a null model means the view gets no listener; otherwise this same
            // instance is returned.
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // model is non-null here because executeBindings calls setModel only with a non-null
            // model.
            this.model.clickAction(arg0); 
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): model.visibleFlag
        flag 1 (0x2L): model.primaryText
        flag 2 (0x4L): model.secondaryText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): model.visibleFlag is false
        flag 6 (0x40L): model.visibleFlag is true
    flag mapping end*/
}

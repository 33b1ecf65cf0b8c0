/*
 * Binds a money result layout to a MoneyViewModel. Three Boolean ObservableFields set the enabled
 * state of the result, status and progress views, and three String fields fill the title, hint and
 * subtitle texts. A visible field shows or hides the title and tip texts, and actionText clicks go
 * to the view model's onClick. Each observed field owns one dirty bit from 0x1 to 0x40, a new view
 * model sets 0x80 and a full refresh sets 0x100; executeBindings takes and clears these bits under
 * the lock and rereads only the fields whose masks match. A null view model, field or value falls
 * back to null text, false or View.GONE.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanrafen.newpay.R;

/**
 * The viewModel field and the text and line views assigned in the constructor come from
 * MoneyPageBindingBase, which the super call fills.
 */
public class RechargeResultFragmentProcessBinding extends MoneyPageBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only tv_moneyTxt has no binding expression. It takes slot 11, after the bound views in
        // slots 0 to 10, which gives mapBindings 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_moneyTxt, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public RechargeResultFragmentProcessBinding.ClickListener clickListener;

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    public RechargeResultFragmentProcessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 12 views of root into one array and passes it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public RechargeResultFragmentProcessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed fields, local ids 0 to 6, which must match the
        // updateRegistration calls and the onFieldChange switch. Each cast index must match the
        // slot mapBindings assigned; for example, bindings[11] is tv_moneyTxt, passed second.
        super(bindingComponent, root, 7
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[4]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the bound views now that they have been located.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.tipText.setTag(null);
        this.actionText.setTag(null);
        this.resultText.setTag(null);
        this.statusText.setTag(null);
        this.resultLine.setTag(null);
        this.progressText.setTag(null);
        this.progressLine.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x100 set. Every mask in executeBindings includes it, so the first pass
        // fills every view and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x100 alone already selects every branch.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. Bits 0x200 and 0x400 are set only on the local
            // copy in executeBindings, so they never appear here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false, and a value of
        // another type fails the cast.
        if (BankBR.viewModel == variableId) {
            setViewModel((MoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoneyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask from 0x180 to 0x1c0, so a new view model rereads all seven
            // fields and rebuilds the click listener.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BankBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local id: 0 resultEnabled, 1 statusEnabled, 2 progressEnabled, 3 title, 4
        // hint, 5 visible and 6 subtitle. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusEnabled((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelResultEnabled(ObservableField<Boolean> ViewModelResultEnabled, int fieldId) {
        // Each onChange method sets its field's bit only for a whole-object change (BankBR._all),
        // which is what ObservableField.set sends. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == BankBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatusEnabled(ObservableField<Boolean> ViewModelStatusEnabled, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProgressEnabled(ObservableField<Boolean> ViewModelProgressEnabled, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        // Subtitle is local id 6 with bit 0x40, while visible is id 5 with bit 0x20. Each bit must
        // match the mask that executeBindings tests for that field, or changes would refresh the
        // wrong views.
        if (fieldId == BankBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BankBR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a change that arrives mid-pass sets
            // new bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelStatusEnabledGetValue = false;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelProgressEnabledGetValue = false;
        boolean viewModelVisibleGetValue = false;
        ObservableField<Boolean> viewModelVisible = null;
        ObservableField<Boolean> viewModelResultEnabled = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelTitleGet = null;
        String viewModelSubtitleGet = null;
        MoneyViewModel viewModel = this.viewModel;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        Boolean viewModelResultEnabledGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelHint = null;
        ObservableField<Boolean> viewModelStatusEnabled = null;
        String viewModelHintGet = null;
        ObservableField<Boolean> viewModelProgressEnabled = null;
        Boolean viewModelStatusEnabledGet = null;
        Boolean viewModelProgressEnabledGet = null;
        boolean viewModelResultEnabledGetValue = false;
        Boolean viewModelVisibleGet = null;

        // 0x1ff covers bits 0 to 8, which are all the source bits. Every view mask below lies
        // within it, so a pass with none set does nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each field block runs on its own bit or on 0x180, meaning a new view model or a full
            // refresh. For example, 0x181 is resultEnabled plus those two.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultEnabled
                        viewModelResultEnabled = viewModel.resultEnabled;
                    }
                    // Moves the change callback for local id 0 to the current field, and drops it
                    // when the view model or the field is null.
                    updateRegistration(0, viewModelResultEnabled);


                    if (viewModelResultEnabled != null) {
                        // read viewModel.resultEnabled.get()
                        viewModelResultEnabledGet = viewModelResultEnabled.get();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing field or value
                    // leaves resultText and resultLine disabled.
                    viewModelResultEnabledGetValue = ViewDataBinding.safeUnbox(viewModelResultEnabledGet);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusEnabled
                        viewModelStatusEnabled = viewModel.statusEnabled;
                    }
                    updateRegistration(1, viewModelStatusEnabled);


                    if (viewModelStatusEnabled != null) {
                        // read viewModel.statusEnabled.get()
                        viewModelStatusEnabledGet = viewModelStatusEnabled.get();
                    }

                    viewModelStatusEnabledGetValue = ViewDataBinding.safeUnbox(viewModelStatusEnabledGet);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressEnabled
                        viewModelProgressEnabled = viewModel.progressEnabled;
                    }
                    updateRegistration(2, viewModelProgressEnabled);


                    if (viewModelProgressEnabled != null) {
                        // read viewModel.progressEnabled.get()
                        viewModelProgressEnabledGet = viewModelProgressEnabled.get();
                    }

                    viewModelProgressEnabledGetValue = ViewDataBinding.safeUnbox(viewModelProgressEnabledGet);
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // The click listener depends only on the view model. Without one, with() is never
            // called and the listener stays null.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new RechargeResultFragmentProcessBinding.ClickListener()) : clickListener).with(viewModel));
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                    updateRegistration(4, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    updateRegistration(5, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }

                    // A null field or value unboxes to false, which picks View.GONE below; true
                    // picks View.VISIBLE.
                    viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisibleGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Subtitle uses bit 0x40 with mask 0x1c0, even though it is local id 6.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(6, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
        }
        // A null view model, field or value passes null text to titleText.
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // One visibility value drives both titleText and tipText, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.titleText.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
            this.tipText.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        // A null listener removes click handling from actionText.
        if ((dirtyFlags & 0x180L) != 0) {

            this.actionText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.statusText.setEnabled(viewModelStatusEnabledGetValue);
        }
        // progressText and progressLine share one enabled value, as do resultText and resultLine
        // below.
        if ((dirtyFlags & 0x184L) != 0) {

            this.progressText.setEnabled(viewModelProgressEnabledGetValue);
            this.progressLine.setEnabled(viewModelProgressEnabledGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.resultText.setEnabled(viewModelResultEnabledGetValue);
            this.resultLine.setEnabled(viewModelResultEnabledGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        public MoneyViewModel value;
        /**
         * Points the cached listener at the given view model and returns null when there is none,
         * so actionText never gets this listener while it has no view model to call.
         */
        public ClickListener with(MoneyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.resultEnabled
        flag 1 (0x2L): viewModel.statusEnabled
        flag 2 (0x4L): viewModel.progressEnabled
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.hint
        flag 5 (0x20L): viewModel.visible
        flag 6 (0x40L): viewModel.subtitle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.visible.get() is false (View.GONE)
        flag 10 (0x400L): viewModel.visible.get() is true (View.VISIBLE)
    flag mapping end*/
}

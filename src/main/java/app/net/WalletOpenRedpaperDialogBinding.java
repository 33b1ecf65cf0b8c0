/*
 * Data binding for the open-red-paper dialog layout: it shows the dialog's title and tip
 * ObservableFields and wires its open-click handler. Setters and field callbacks only OR bits into
 * dirtyFlags under the instance lock and then request a rebind. executeBindings later takes the
 * flags, zeroes them under that lock, and updates only the views whose bits were set. Bit 1 means
 * title, bit 2 means tip, bit 4 means the dialog variable, and bit 8 means everything.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.wallet.R;
import com.nortanex.wallet.widget.OpenRedPaperDialog;

public class WalletOpenRedpaperDialogBinding extends ViewDataBindingBase {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // mapBindings fills a 7-slot array, and these entries place the listed views at slots 4, 5
        // and 6. The constructor then casts each slot to its view type.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_paperBg, 4);
        viewIds.put(R.id.iv_avatar, 5);
        viewIds.put(R.id.tv_showDetail, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public DialogClickListener clickListener;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll sets the flags to 8.
     */
    public long dirtyFlags = -1L;

    public WalletOpenRedpaperDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIds));
    }

    public WalletOpenRedpaperDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks: local ids 0 (title) and 1
        // (tip), as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (TioImageView) bindings[5], (ImageView) bindings[1],
                (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[6]);
        this.ivOpen.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTip.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void setDialog(@Nullable OpenRedPaperDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 4 makes the next pass reread the title, the tip and the click listener, since
            // all of them come from the dialog.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    public final boolean onTipChanged(ObservableField<String> tip,
                                      int fieldId) {
        // Only BR._all notifications set the bit; changes reported for any other id return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(ObservableField<String> title,
                                        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String dialogTitle = null;
        String dialogTip = null;
        ObservableField<String> dialogTip1 = null;
        OpenRedPaperDialog dialog = this.dialog;
        String dialogTitle1 = null;
        ObservableField<String> dialogTitle2 = null;
        DialogClickListener dialogClickListenerDialog = null;
        synchronized (this) {
            // Flags are taken and cleared together, so a change that arrives during the update
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title (1) | dialog (4) | all (8); for example, a tip-only change (2) skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dialog != null) {
                        dialogTitle2 = dialog.title;
                    }
                    // Registering slot 0 with the current field, or with null when there is no
                    // dialog, replaces any earlier title observer.
                    updateRegistration(0, dialogTitle2);


                    if (dialogTitle2 != null) {
                        // read dialog.title.get()
                        dialogTitle1 = dialogTitle2.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dialog != null) {
                        dialogTip1 = dialog.tip;
                    }
                    updateRegistration(1, dialogTip1);


                    if (dialogTip1 != null) {
                        // read dialog.tip.get()
                        dialogTip = dialogTip1.get();
                    }
            }

            if ((dirtyFlags & 0xcL) != 0) {



                // Without a dialog the listener stays null and ivOpen loses its handler. One
                // DialogClickListener is created lazily and reused, each time pointed at the
                // current dialog.
                if (dialog != null) {
                    // read dialog::onOpenClick
                    DialogClickListener dialogClickListener = this.clickListener;

                    if (dialogClickListener == null) {
                        dialogClickListener = new DialogClickListener();
                        this.clickListener = dialogClickListener;
                    }
                    dialogClickListenerDialog = dialogClickListener.withDialog(dialog);
                }
            }
        }
        // The view writes use the values computed above; with a null dialog, the views get null
        // text and no listener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivOpen.setOnClickListener(dialogClickListenerDialog);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvTip, dialogTip);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, dialogTitle1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 alone matches every mask that
            // executeBindings checks.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the dialog variable is handled; any other id returns false to signal that nothing
        // was set.
        if (BR.dialog == variableId) {
            setDialog((OpenRedPaperDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration slots: 0 is the title and 1 is the tip.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onTipChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public static class DialogClickListener implements View.OnClickListener {
        public OpenRedPaperDialog dialog;

        /**
         * Returns null for a null dialog, so setOnClickListener clears the handler instead of
         * installing one whose onClick would dereference null.
         */
        public DialogClickListener withDialog(OpenRedPaperDialog value) {
            this.dialog = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.dialog.onOpenClick(view);
        }
    }
}

/*
 * Binds a recording layout's views. The static block fills viewIdMap with view ids and slot
 * numbers. The constructor has the data-binding runtime collect the views into a ten-slot array,
 * then passes each slot, cast to its widget type, to the superclass. No variables are bound, so
 * executeBindings only clears dirtyFlags.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.audiorecord.R;
import com.nortanex.audiorecord.internal.WtImageView;

public class AudioRecordBinding extends AudioLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true until executeBindings
     * first runs and resets it to 0.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public AudioRecordBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count 10 covers slot 0 for the root plus the nine ids placed in viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includes, viewIdMap));
    }

    public AudioRecordBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots follow viewIdMap: bindings[6] is cl_cancel, bindings[3] is gif_image and
        // bindings[2] is the timer; slot 0, the root, is kept here instead.
        super(component, root, 0
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (WtImageView) bindings[3]
                , (ImageView) bindings[7]
                , (Chronometer) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (View) bindings[4]
                , (View) bindings[8]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    static {
        // 给 viewIdMap 填充数据
        viewIdMap.put(R.id.cl_normal, 1);
        // These slot numbers must match the bindings[] indexes the constructor reads; for example,
        // the timer lands in slot 2.
        viewIdMap.put(R.id.timer, 2);
        viewIdMap.put(R.id.gif_image, 3);
        viewIdMap.put(R.id.v_divider, 4);
        viewIdMap.put(R.id.tv_tip, 5);
        viewIdMap.put(R.id.cl_cancel, 6);
        viewIdMap.put(R.id.gif_image_cancel, 7);
        viewIdMap.put(R.id.v_divider_cancel, 8);
        viewIdMap.put(R.id.tv_tip_cancel, 9);
    }
}

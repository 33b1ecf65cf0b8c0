/*
 * Data binding for a call layout with a reply area, a calling area, and remote and local video
 * renderers; it declares no variables or expressions. The static table gives each of 15 view ids a
 * slot in the array that mapBindings fills, slot 0 being the root RelativeLayout. The constructor
 * passes those slots, cast to their view types, to BaseCallBinding. The dirty flag only records
 * whether a rebind is pending.
 */
package app.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrafen.webrtc.R;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import org.webrtc.SurfaceViewRenderer;

public class TioCallAudioNtfFragmentBinding extends BaseCallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here are array indexes, not the order of views in the layout; for example,
        // the remote video renderer sits at index 1 and the local one at index 2.
        viewsWithIds.put(R.id.remote_video_view, 1);
        viewsWithIds.put(R.id.local_video_view, 2);
        viewsWithIds.put(R.id.rl_reply, 3);
        viewsWithIds.put(R.id.iv_reply_avatar, 4);
        viewsWithIds.put(R.id.tv_reply_nick, 5);
        viewsWithIds.put(R.id.tv_tip, 6);
        viewsWithIds.put(R.id.tv_reply_disagree, 7);
        viewsWithIds.put(R.id.tv_reply_agree, 8);
        viewsWithIds.put(R.id.rl_calling, 9);
        viewsWithIds.put(R.id.iv_calling_avatar, 10);
        viewsWithIds.put(R.id.tv_calling_nick, 11);
        viewsWithIds.put(R.id.tv_calling_timer, 12);
        viewsWithIds.put(R.id.tv_calling_toggle_mic, 13);
        viewsWithIds.put(R.id.tv_calling_hangup, 14);
        viewsWithIds.put(R.id.tv_calling_toggle_audio, 15);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public TioCallAudioNtfFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root plus the 15 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    public TioCallAudioNtfFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so slot 10, the calling
        // avatar, is passed first and slot 6, the tip text, last.
        super(bindingComponent, root, 0
                , (TioImageView) bindings[10]
                , (TioImageView) bindings[4]
                , (SurfaceViewRenderer) bindings[2]
                , (SurfaceViewRenderer) bindings[1]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind runs outside the lock after the flag is set, so only the flag write is
        // synchronized.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing it.
        return true;
    }
}

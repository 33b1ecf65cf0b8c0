/*
 * Finds the video view and share button by id once, and has no variables or expressions, so every
 * binding hook does nothing or returns false.
 */
package app.net;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.R;

/**
 * Binding of tio_video_player_activity: the video view and the share button.
 */
public class PlayerBinding extends ViewDataBinding {
    public final VideoView playerView;
    public final View shareButton;

    public PlayerBinding(DataBindingComponent component, View root) {
        // Zero observable local fields, matching the empty onFieldChange.
        super(component, root, 0);
        playerView = root.findViewById(R.id.player_view);
        shareButton = root.findViewById(R.id.share_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No variable is accepted; false tells the caller the id was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Maps the single video-player layout to PlayerBinding. Every other layout, and every multi-root
 * request, gets null.
 */
package app.net;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortanex.androidutils.R;

/**
 * Binds the video player layout (tio_video_player_activity) to PlayerBinding.
 */
public class VideoPlayerMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match before a binding is created.
        if (layoutId == R.layout.tio_video_player_activity && "layout/tio_video_player_activity_0".equals(view.getTag())) {
            return new PlayerBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse lookup: this tag gives the layout id, and any other tag gives 0.
        return "layout/tio_video_player_activity_0".equals(tag) ? R.layout.tio_video_player_activity : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named by this mapper.
        return null;
    }
}

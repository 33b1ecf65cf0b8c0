/*
 * Supplies the same DrmSessionManager for every media item, ignoring the item passed in.
 */
package app.net;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

public final class DrmProvider implements DrmSessionManagerProvider {

    public final DrmSessionManager drmSessionManager;

    public DrmProvider(DrmSessionManager drmSessionManager) {
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public final DrmSessionManager get(MediaItem item) {
        DrmSessionManager drmSessionManager = this.drmSessionManager;
        return drmSessionManager;
    }

}

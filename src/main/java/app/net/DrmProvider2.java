/*
 * Supplies one fixed DrmSessionManager for every MediaItem: get returns the manager given to the
 * constructor, whichever item is asked about.
 */
package app.net;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

/**
 * 与任何 MediaItem 一起使用的 drm 会话管理器。
 */
public final class DrmProvider2 implements DrmSessionManagerProvider {

  public final DrmSessionManager drmSessionManager;

  public DrmProvider2(DrmSessionManager drmSessionManager) {
    this.drmSessionManager = drmSessionManager;
  }

  @Override
  public DrmSessionManager get(MediaItem mediaItem) {
    return drmSessionManager;
  }

}

package app.net;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtil {
  /**
   * Swaps {@code oldSession} and {@code newSession} by acquiring {@code newSession} and releasing
   * {@code oldSession}.
   *
   * @param oldSession Old session to be released.
   * @param newSession New session to be acquired.
   */
  public static void swapSession(
      @Nullable DrmSession oldSession, @Nullable DrmSession newSession) {
    if (oldSession == newSession) {
      // No swap needed
      return;
    }
    if (newSession != null) {
      newSession.acquire(null);
    }
    if (oldSession != null) {
      oldSession.release(null);
    }
  }

  // Default: clear samples are not played without keys.
  public static boolean $default$playClearSamplesWithoutKeys(DrmSession session) {
    return false;
  }
}

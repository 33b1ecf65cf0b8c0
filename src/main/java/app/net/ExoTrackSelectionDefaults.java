/*
 * Static fallbacks for optional ExoTrackSelection callbacks, each taking the selection as its
 * first argument: chunk-load cancellation is never requested, and the discontinuity,
 * play-when-ready and rebuffer notifications are ignored.
 */
package app.net;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

/**
 * Default implementations for {@link ExoTrackSelection} methods.
 */
public final class ExoTrackSelectionDefaults {

  /**
   * Returning false keeps the loading chunk running whatever the playback position or queue
   * contents.
   */
  public static boolean $default$shouldCancelChunkLoad(
      ExoTrackSelection exoTrackSelection,
      long playbackPositionUs,
      Chunk loadingChunk,
      List<? extends MediaChunk> queue) {
    return false;
  }

  public static void $default$onDiscontinuity(ExoTrackSelection exoTrackSelection) {
    // Purposely do nothing.
  }

  public static void $default$onPlayWhenReadyChanged(
      ExoTrackSelection exoTrackSelection, boolean playWhenReady) {
    // Purposely do nothing.
  }

  public static void $default$onRebuffer(ExoTrackSelection exoTrackSelection) {
    // Purposely do nothing.
  }
}

/*
 * Static no-op bodies for the Transformer.Listener error and completion callbacks; each takes the
 * listener first and ignores all arguments.
 */
package app.net;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.transformer.Transformer;

public final class TransformerListenerDefaults {
  public static void $default$onTransformationError(
      Transformer.Listener listener, MediaItem inputMediaItem, Exception exception) {}

  public static void $default$onTransformationCompleted(
      Transformer.Listener listener, MediaItem inputMediaItem) {}
}

/*
 * Loads frames ahead of the one just drawn. It asks the frame loader for up to frameCount
 * following indices, wrapping past the renderer's size, and stops at the first load that returns
 * false.
 */
package app.net;

import android.util.Log;

/**
 * A {@link Dispatcher} that prepares the next {@code n} frames after the last drawn one.
 */
public class FramePreparer implements Dispatcher {

  public static final Class<?> TAG = FramePreparer.class;

  public final int frameCount;

  public FramePreparer() {
    this(3);
  }

  public FramePreparer(int frameCount) {
    this.frameCount = frameCount;
  }

  @Override
  public void dispatch(FrameLoader frameLoader, Frame hostFrame, FrameRenderer frameRenderer, int lastDrawnFrame) {
    for (int i = 1; i <= frameCount; i++) {
      // Example: with size 10, last drawn 8 and frameCount 3, the indices prepared are 9, 0 and 1.
      int nextIndex = (lastDrawnFrame + i) % frameRenderer.getSize();

      if (FrameLogger.isLoggable(Log.VERBOSE)) {
        FrameLogger.log(TAG, "Preparing frame %d, last drawn: %d", nextIndex, lastDrawnFrame);
      }
      if (!frameLoader.loadFrame(hostFrame, frameRenderer, nextIndex)) {
        break;
      }
    }
  }

}

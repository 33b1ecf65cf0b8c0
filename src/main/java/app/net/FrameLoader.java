package app.net;

/**
 * Prepares one frame of an animation ahead of drawing it.
 */
public interface FrameLoader {
    /**
     * @return false when no more frames should be prepared now
     */
    boolean loadFrame(Frame frame, FrameRenderer frameRenderer, int frameNumber);
}

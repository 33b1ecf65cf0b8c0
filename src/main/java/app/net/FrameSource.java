package app.net;

/**
 * Frames of an animation.
 */
public interface FrameSource {
    /**
     * The number of frames.
     */
    int getSize();
}

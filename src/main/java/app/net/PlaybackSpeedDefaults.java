/*
 * Holds a static setPlaybackSpeed helper taking a Renderer and two floats whose body does nothing.
 */
package app.net;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class PlaybackSpeedDefaults {
    public static void $default$setPlaybackSpeed(Renderer renderer, float f, float f2) throws ExoPlaybackException {
    }
}

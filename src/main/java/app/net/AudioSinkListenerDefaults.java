/*
 * Offers empty implementations of four audio sink listener callbacks; each ignores its listener
 * and arguments and returns at once, so calling it has no effect.
 */
package app.net;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkListenerDefaults {

    public static void onPositionAdvancing(
            AudioSink.Listener listener, long playoutStartSystemTimeMs) {}

    public static void onOffloadBufferEmptying(AudioSink.Listener listener) {}

    public static void onOffloadBufferFull(AudioSink.Listener listener, long bufferSizeMs) {}

    public static void onAudioSinkError(AudioSink.Listener listener, Exception audioSinkError) {}
}

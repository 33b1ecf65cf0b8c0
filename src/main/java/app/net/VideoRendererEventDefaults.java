/*
 * Static default bodies for VideoRendererEventListener callbacks, each taking the listener as its
 * first argument in place of this. Every callback is a no-op except the three-argument
 * onVideoInputFormatChanged. That one drops the reuse evaluation and forwards to the deprecated
 * one-argument overload. A listener that overrides only the older method therefore still hears
 * about format changes.
 */
package app.net;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoRendererEventDefaults
{
    public static void $default$onDroppedFrames(final VideoRendererEventListener videoRendererEventListener, final int n, final long n2) {
    }

    public static void $default$onRenderedFirstFrame(final VideoRendererEventListener videoRendererEventListener, final Surface surface) {
    }

    public static void $default$onVideoDecoderInitialized(final VideoRendererEventListener videoRendererEventListener, final String s, final long n, final long n2) {
    }
    
    public static void $default$onVideoDecoderReleased(final VideoRendererEventListener videoRendererEventListener, final String s) {
    }
    
    public static void $default$onVideoDisabled(final VideoRendererEventListener videoRendererEventListener, final DecoderCounters decoderCounters) {
    }
    
    public static void $default$onVideoEnabled(final VideoRendererEventListener videoRendererEventListener, final DecoderCounters decoderCounters) {
    }
    
    public static void $default$onVideoFrameProcessingOffset(final VideoRendererEventListener videoRendererEventListener, final long n, final int n2) {
    }
    
    /**
     * This overload is itself empty, so unless the listener overrides it, a format change
     * forwarded from the three-argument version ends here.
     */
    @Deprecated
    public static void $default$onVideoInputFormatChanged(final VideoRendererEventListener videoRendererEventListener, final Format format) {
    }
    
    public static void $default$onVideoInputFormatChanged(final VideoRendererEventListener videoRendererEventListener, final Format format, final DecoderReuseEvaluation decoderReuseEvaluation) {
        videoRendererEventListener.onVideoInputFormatChanged(format);
    }
    
    public static void $default$onVideoSizeChanged(final VideoRendererEventListener videoRendererEventListener, final int n, final int n2, final int n3, final float n4) {
    }
}

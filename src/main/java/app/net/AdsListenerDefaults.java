/*
 * Static no-op bodies for the four AdsLoader.EventListener callbacks: ad load error, ad tapped, ad
 * clicked and playback state update. Each takes the listener instance as its first argument and
 * ignores every argument.
 */
package app.net;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class AdsListenerDefaults {

  public static void $default$onAdLoadError(
      AdsLoader.EventListener eventListener,
      AdsMediaSource.AdLoadException error,
      DataSpec dataSpec) {}

  public static void $default$onAdTapped(AdsLoader.EventListener eventListener) {}

  public static void $default$onAdClicked(AdsLoader.EventListener eventListener) {}

  public static void $default$onAdPlaybackState(
      AdsLoader.EventListener eventListener, AdPlaybackState adPlaybackState) {}
}

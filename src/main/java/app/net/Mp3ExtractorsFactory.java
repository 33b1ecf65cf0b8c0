/*
 * Gives ExoPlayer only the MP3 extractor, through one shared instance; the URI-aware overload
 * falls back to the interface default.
 */
package app.net;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

import java.util.List;
import java.util.Map;

/**
 * An {@link ExtractorsFactory} that produces the {@link Extractor}
 * implementation for MP3 file.
 */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {

  public static final Mp3ExtractorsFactory INSTANCE = new Mp3ExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    // Mp3Extractor.FACTORY builds a new one-element array with a fresh Mp3Extractor on each call.
    return Mp3Extractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    // The interface default ignores uri and headers and calls createExtractors(), so this also
    // yields only the MP3 extractor.
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }

}

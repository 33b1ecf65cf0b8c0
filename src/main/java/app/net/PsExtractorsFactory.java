/*
 * Supplies ExoPlayer with extractors for MPEG program streams by delegating to PsExtractor's own
 * factory. The class holds no state and is shared through INSTANCE.
 */
package app.net;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

import java.util.Map;

/**
 * An {@link ExtractorsFactory} that delegates to {@link PsExtractor}.
 */
public final class PsExtractorsFactory implements ExtractorsFactory {

    public static final PsExtractorsFactory INSTANCE = new PsExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return PsExtractor.FACTORY.createExtractors();
    }
}

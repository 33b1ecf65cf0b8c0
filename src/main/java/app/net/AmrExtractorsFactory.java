/*
 * Supplies a media loader with AMR-only extractors by delegating to the library's AMR factory; one
 * shared instance serves every caller, since the class holds no state of its own.
 */
package app.net;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

/**
 * An {@link ExtractorsFactory} that creates the {@link AmrExtractor} extractors.
 */
public final class AmrExtractorsFactory implements ExtractorsFactory {

    public static final AmrExtractorsFactory INSTANCE = new AmrExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return AmrExtractor.FACTORY.createExtractors();
    }

}

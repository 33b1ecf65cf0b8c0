package app.net;

/**
 * Binds the self type to this class, so chained option calls return TranscodeOptions.
 */
public final class TranscodeOptions<TranscodeType> extends BaseTranscodeOptions<TranscodeOptions<TranscodeType>, TranscodeType> {
}

/*
 * Callers first check that the source format is supported and that the requested rotation and
 * resize can be applied, then call transcode. transcode writes the re-encoded bytes to the
 * caller's stream, returns a result object and may throw IOException; the identifier names the
 * implementation.
 */
package app.net;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nullable;

/**
 * Re-encodes an encoded image, rotated and downsampled as asked.
 */
public interface Transcoder {
    boolean canTranscode(EncodedImage encodedImage, @Nullable RotationOptions rotationOptions,
                         @Nullable ResizeOptions resizeOptions);

    ImageTranscodeResult transcode(EncodedImage encodedImage, OutputStream outputStream,
                                   @Nullable RotationOptions rotationOptions, @Nullable ResizeOptions resizeOptions,
                                   @Nullable ImageFormat outputFormat, @Nullable Integer quality) throws IOException;

    boolean isTranscodeSupported(ImageFormat imageFormat);

    String getIdentifier();
}

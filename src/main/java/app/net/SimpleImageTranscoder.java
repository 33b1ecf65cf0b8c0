/*
 * Re-encodes images by decoding with a sample size, applying a rotation matrix and compressing to
 * the requested format. rotateEnabled gates both transcoding and downsampling: when it is false,
 * canTranscode returns false and computeSampleSize returns 1. transcode returns status 2 on each
 * failure path, 0 when the image was downsampled and 1 otherwise.
 */
package app.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;

import java.io.OutputStream;

import javax.annotation.Nullable;

public class SimpleImageTranscoder implements Transcoder {
    public final boolean rotateEnabled;
    public final int maxDimension;

    public SimpleImageTranscoder(boolean rotateEnabled, int maxDimension) {
        this.rotateEnabled = rotateEnabled;
        this.maxDimension = maxDimension;
    }

    /**
     * Falls back to JPEG for null or unrecognised formats; WEBP is chosen only on API 14 and
     * above.
     */
    public static Bitmap.CompressFormat toCompressFormat(@Nullable ImageFormat format) {
        if (format == null) {
            return Bitmap.CompressFormat.JPEG;
        } else if (format == ImageFormats.JPEG) {
            return Bitmap.CompressFormat.JPEG;
        } else if (format == ImageFormats.PNG) {
            return Bitmap.CompressFormat.PNG;
        } else if (Build.VERSION.SDK_INT >= 14 && ImageFormats.isWebp(format)) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return Bitmap.CompressFormat.JPEG;
        }
    }

    @Override
    public boolean canTranscode(EncodedImage encodedImage, @Nullable RotationOptions rotationOptions, @Nullable ResizeOptions resizeOptions) {
        rotationOptions = rotationOptions == null ? RotationOptions.autoRotate() : rotationOptions;
        // Returns true only when downsampling would happen; a sample size of 1 means there is
        // nothing to transcode.
        return rotateEnabled && SampleSizeCalculator.calculate(rotationOptions, resizeOptions, encodedImage, maxDimension) > 1;
    }

    @Override
    public ImageTranscodeResult transcode(EncodedImage encodedImage, OutputStream outputStream, @Nullable RotationOptions rotationOptions, @Nullable ResizeOptions resizeOptions, @Nullable ImageFormat outputFormat, @Nullable Integer quality) {
        // Defaults to quality 85 and automatic rotation when the caller passes null.
        quality = quality == null ? 85 : quality;
        rotationOptions = rotationOptions == null ? RotationOptions.autoRotate() : rotationOptions;
        int sampleSize = computeSampleSize(encodedImage, rotationOptions, resizeOptions);

        BitmapFactory.Options sampleDecodeOptions = new BitmapFactory.Options();
        // An inSampleSize of 2 decodes a 4000x3000 image as 2000x1500, cutting pixel memory by
        // four.
        sampleDecodeOptions.inSampleSize = sampleSize;

        Bitmap decodedBitmap;
        try {
            decodedBitmap = BitmapFactory.decodeStream(encodedImage.getInputStream(), null, sampleDecodeOptions);
        } catch (OutOfMemoryError error) {
            FrameLogger.logThrowable("SimpleImageTranscoder", "Out-Of-Memory during transcode", error);
            return new ImageTranscodeResult(2);
        }

        if (decodedBitmap == null) {
            FrameLogger.logMessage("SimpleImageTranscoder", "Couldn't decode the EncodedImage InputStream ! ");
            return new ImageTranscodeResult(2);
        }

        // A null matrix means no transform, and the decoded bitmap is compressed as it is.
        Matrix matrix = TransformUtils.getTransformationMatrix(encodedImage, rotationOptions);
        Bitmap bitmap = decodedBitmap;

        try {
            if (matrix != null) {
                bitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, false);
            }

            bitmap.compress(toCompressFormat(outputFormat), quality, outputStream);

            // The status tells the caller whether downsampling happened: a sample size of 4 yields
            // 0, a size of 1 yields 1.
            if (sampleSize > 1) {
                return new ImageTranscodeResult(0);
            } else {
                return new ImageTranscodeResult(1);
            }
        } catch (OutOfMemoryError error) {
            FrameLogger.logThrowable("SimpleImageTranscoder", "Out-Of-Memory during transcode", error);
            return new ImageTranscodeResult(2);
        } finally {
            // Both bitmaps are freed whether compression succeeded or failed; by then the encoded
            // bytes are already in the stream.
            bitmap.recycle();
            decodedBitmap.recycle();
        }
    }

    public final int computeSampleSize(EncodedImage encodedImage, RotationOptions rotationOptions, @Nullable ResizeOptions resizeOptions) {
        if (!rotateEnabled) {
            return 1;
        }
        return SampleSizeCalculator.calculate(rotationOptions, resizeOptions, encodedImage, maxDimension);
    }

    @Override
    public boolean isTranscodeSupported(ImageFormat imageFormat) {
        // Only JPEG and the EXTRA_TRANSCODABLE format are accepted.
        return (imageFormat == ImageFormats.EXTRA_TRANSCODABLE) || (imageFormat == ImageFormats.JPEG);
    }

    @Override
    public String getIdentifier() {
        return "SimpleImageTranscoder";
    }
}

/*
 * Picks a decode sample size from the image's size, its rotation and an optional resize target;
 * JPEG steps double the size, while other formats step up by one.
 */
package app.net;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;

import javax.annotation.Nullable;

public final class SampleSizeCalculator {

    private SampleSizeCalculator() {
    }

    /**
     * The sample size to decode with: the largest that still gives at least the asked size (after
     * rotation), powers of two for JPEG; then grown until the longer side fits maxBitmapSize.
     */
    public static int calculate(RotationOptions rotationOptions, @Nullable ResizeOptions resizeOptions,
                                EncodedImage encodedImage, int maxBitmapSize) {
        int width = encodedImage.getWidth();
        int height = encodedImage.getHeight();
        // Unknown or invalid dimensions decode at full size.
        if (width <= 0 || height <= 0) {
            return 1;
        }
        boolean jpeg = encodedImage.getImageFormat() == ImageFormats.JPEG;
        int sampleSize = 1;
        if (resizeOptions != null) {
            int angle = TransformUtils.getRotationAngle(rotationOptions, encodedImage);
            // At 90 or 270 degrees the image's sides trade places, so the target is compared with
            // the rotated width and height.
            boolean swap = angle == 90 || angle == 270;
            float widthRatio = resizeOptions.width / (float) (swap ? height : width);
            float heightRatio = resizeOptions.height / (float) (swap ? width : height);
            // The larger ratio governs so neither side falls below the target: a 4000 by 3000 JPEG
            // sized to 500 by 500 gives 0.125 and 0.167, and the loop stops at 4 because 8 times
            // 0.167 exceeds 1.
            float ratio = Math.max(widthRatio, heightRatio);
            while (next(sampleSize, jpeg) * ratio <= 1f) {
                sampleSize = next(sampleSize, jpeg);
            }
        }
        float maxSize = resizeOptions != null ? resizeOptions.maxBitmapSize : maxBitmapSize;
        int maxDimension = Math.max(width, height);
        // With a longer side of 4000 and a limit of 2048, sample 1 gives 4000, too big, and sample
        // 2 gives 2000, so 2.
        while (maxDimension / (float) sampleSize > maxSize) {
            sampleSize = next(sampleSize, jpeg);
        }
        return sampleSize;
    }

    public static int next(int sampleSize, boolean powerOfTwo) {
        return powerOfTwo ? sampleSize * 2 : sampleSize + 1;
    }
}

/*
 * Works out how a decoded image must be turned to appear upright, using the rotation options and
 * the image's EXIF orientation. getTransformationMatrix handles the four mirrored orientations
 * itself and otherwise falls back to getRotationAngle, so both methods agree on plain rotations. A
 * null matrix tells the caller to draw the bitmap unchanged. A disabled rotation option overrides
 * both a forced angle and the metadata in both methods.
 */
package app.net;

import android.graphics.Matrix;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imageutils.JfifUtil;

public final class TransformUtils {

    /**
     * Static helpers only, so the class cannot be instantiated.
     */
    private TransformUtils() {
    }

    /**
     * The angle an image is turned by: the forced angle, or the one its EXIF orientation asks for.
     */
    public static int getRotationAngle(RotationOptions rotationOptions, EncodedImage encodedImage) {
        if (!rotationOptions.rotationEnabled()) {
            return 0;
        }
        if (!rotationOptions.useImageMetadata()) {
            return rotationOptions.getForcedAngle();
        }
        // Maps the EXIF orientation tag to degrees; for example, ORIENTATION_ROTATE_90 gives 90.
        return JfifUtil.getAutoRotateAngleFromOrientation(encodedImage.getExifOrientation());
    }

    /**
     * The matrix that turns (and, for mirrored EXIF orientations, flips) the decoded image upright;
     * null when nothing is to be done.
     */
    @Nullable
    public static Matrix getTransformationMatrix(EncodedImage encodedImage, RotationOptions rotationOptions) {
        if (!rotationOptions.rotationEnabled()) {
            return null;
        }
        // Allocated before the switch so that each mirrored case can fill it and return it at
        // once.
        Matrix matrix = new Matrix();
        if (rotationOptions.useImageMetadata()) {
            switch (encodedImage.getExifOrientation()) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    return matrix;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setScale(1, -1);
                    return matrix;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    // setRotate followed by postScale rotates first and mirrors second, so the
                    // result is a flip across one diagonal; TRANSVERSE uses -90 to reach the other
                    // diagonal.
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    return matrix;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    return matrix;
                // Orientations that are not mirrored fall through to the angle-based path below.
                default:
                    break;
            }
        }
        int angle = getRotationAngle(rotationOptions, encodedImage);
        // An angle of 0 returns null rather than an identity matrix, even though one was already
        // allocated.
        if (angle == 0) {
            return null;
        }
        matrix.setRotate(angle);
        return matrix;
    }
}

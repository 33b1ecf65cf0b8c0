/*
 * Constant holder that names the image formats the pipeline tells apart and offers WebP checks;
 * every value comes from DefaultImageFormats.
 */
package app.net;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;

/**
 * The image formats the pipeline tells apart.
 */
public final class ImageFormats {
    public static final ImageFormat JPEG = DefaultImageFormats.JPEG;
    public static final ImageFormat PNG = DefaultImageFormats.PNG;
    public static final ImageFormat DNG = DefaultImageFormats.DNG;
    public static final ImageFormat HEIF = DefaultImageFormats.HEIF;
    /**
     * Besides JPEG, the one input format the simple transcoder accepts.
     */
    public static final ImageFormat EXTRA_TRANSCODABLE = DefaultImageFormats.HEIF;

    /**
     * Private so the class is never instantiated.
     */
    private ImageFormats() {
    }

    public static boolean isWebpFormat(ImageFormat imageFormat) {
        return DefaultImageFormats.isWebpFormat(imageFormat);
    }

    /**
     * Same check as isWebpFormat(); both delegate to DefaultImageFormats.
     */
    public static boolean isWebp(ImageFormat imageFormat) {
        return DefaultImageFormats.isWebpFormat(imageFormat);
    }
}

package app.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.drawable.DrawableFactory;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Provides an {@link DrawableFactory} for a {@link Context} and {@link ImageDecoder} instances
 * for a given {@link Bitmap.Config}.
 */
@NotThreadSafe
public interface BitmapPipelineFactory {

    /**
     * Get an {@link DrawableFactory} for the given context.
     *
     * @param context your application or activity context.
     * @return the {@link DrawableFactory}, or {@code null}.
     */
    @Nullable
    public DrawableFactory createDrawableSource(Context context);

    /**
     * Get an {@link ImageDecoder} for the given bitmap config.
     *
     * @param bitmapConfig the {@link Bitmap.Config} to use.
     * @return the {@link ImageDecoder}, or {@code null}.
     */
    @Nullable
    public ImageDecoder createPlatformPipeline(Bitmap.Config bitmapConfig);

    /**
     * Get another {@link ImageDecoder} for the given bitmap config.
     *
     * @param bitmapConfig the {@link Bitmap.Config} to use.
     * @return the {@link ImageDecoder}, or {@code null}.
     */
    @Nullable
    public ImageDecoder createFallbackPipeline(Bitmap.Config bitmapConfig);
}

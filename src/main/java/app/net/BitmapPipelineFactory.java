package app.net;

import android.content.Context;
import android.graphics.Bitmap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Provides an {@link ImageSource} for a {@link Context} and {@link ImagePipeline2} instances
 * for a given {@link Bitmap.Config}.
 */
@NotThreadSafe
public interface BitmapPipelineFactory {

    /**
     * Get an {@link ImageSource} for the given context.
     *
     * @param context your application or activity context.
     * @return the {@link ImageSource}, or {@code null}.
     */
    @Nullable
    public ImageSource createDrawableSource(Context context);

    /**
     * Get an {@link ImagePipeline2} for the given bitmap config.
     *
     * @param bitmapConfig the {@link Bitmap.Config} to use.
     * @return the {@link ImagePipeline2}, or {@code null}.
     */
    @Nullable
    public ImagePipeline2 createPlatformPipeline(Bitmap.Config bitmapConfig);

    /**
     * Get another {@link ImagePipeline2} for the given bitmap config.
     *
     * @param bitmapConfig the {@link Bitmap.Config} to use.
     * @return the {@link ImagePipeline2}, or {@code null}.
     */
    @Nullable
    public ImagePipeline2 createFallbackPipeline(Bitmap.Config bitmapConfig);
}

package app.net;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ImageTransformer<T> extends Transformation {

    /**
     * Applies the transformation to the given resource.
     *
     * @param context to use if necessary
     * @param resource to transform
     * @param outWidth the ideal width of the transformed resource
     * @param outHeight the ideal height of the transformed resource
     */
    @NonNull
    Bitmap2<T> transform(@NonNull Context context, @NonNull Bitmap2<T> resource, int outWidth,
                         int outHeight);
}

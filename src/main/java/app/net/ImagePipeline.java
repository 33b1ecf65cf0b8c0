package app.net;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

import javax.annotation.Nullable;

public interface ImagePipeline {
    DataSource3 fetchDecodedImage(
            ImageRequest imageRequest,
            @Nullable Object callerContext);

    DataSource3 fetchDecodedImageWithUri(
            ImageRequest imageRequest,
            Uri sourUri,
            @Nullable Object callerContext);

    DataSource3 prefetchToDiskCache(
            ImageRequest imageRequest,
            @Nullable Object callerContext);

    DataSource3 prefetchToBitmapCache(
            ImageRequest imageRequest,
            @Nullable Object callerContext);
}

/*
 * Contract for Fresco image requests, each returning a DataSource: fetching a decoded image,
 * optionally with an extra Uri, or prefetching into the disk or bitmap cache. callerContext may be
 * null.
 */
package app.net;

import android.net.Uri;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.request.ImageRequest;

import javax.annotation.Nullable;

public interface ImagePipeline {
    DataSource fetchDecodedImage(
            ImageRequest imageRequest,
            @Nullable Object callerContext);

    DataSource fetchDecodedImageWithUri(
            ImageRequest imageRequest,
            Uri sourUri,
            @Nullable Object callerContext);

    DataSource prefetchToDiskCache(
            ImageRequest imageRequest,
            @Nullable Object callerContext);

    DataSource prefetchToBitmapCache(
            ImageRequest imageRequest,
            @Nullable Object callerContext);
}

/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (not served by a
 * registry), with the SDK's own short names as the app calls them: c loads a photo (or a video's
 * frame), d loads a GIF.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void c(Context context, Uri uri, ImageView imageView);

    void d(Context context, Uri uri, ImageView imageView);
}

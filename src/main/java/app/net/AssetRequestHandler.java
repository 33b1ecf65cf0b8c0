/*
 * Lets Picasso load images packaged as app assets. It accepts file URIs whose first path segment
 * is android_asset and streams the named asset through Okio.
 */
package app.net;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;
import okio.Source;

/** A {@link RequestHandler} for loading assets. */
public class AssetRequestHandler extends RequestHandler {

    public final Context context;
    public AssetManager assetManager;
    public final Object lock = new Object();

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        // Needs the file scheme and a first path segment of android_asset; the emptiness check
        // keeps get(0) from throwing on a URI with no path.
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public Result load(Request data, int networkPolicy) throws IOException {
        // The AssetManager is fetched on first load, and the null check is repeated inside the
        // lock so threads racing on that first load fetch it just once.
        if (assetManager == null) {
            synchronized (lock) {
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }
        // skip the "file:///android_asset/" prefix
        Source source = Okio.source(assetManager.open(data.uri.toString().substring(22)));
        // The stream opened above is handed to Picasso as a disk load.
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}

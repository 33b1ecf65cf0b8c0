/*
 * Loads one asset synchronously through the subclass's load and reports either the value or the
 * IOException to the callback. A successful value is kept in data so that cleanup can hand it to
 * the subclass's release. cancel does nothing, because all loading finishes inside loadData.
 */
package app.net;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            data = load(assetManager, assetPath);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", Log.DEBUG);
            callback.onLoadFailed(e);
            // Returning here keeps onDataReady from also firing after onLoadFailed.
            return;
        }
        callback.onDataReady(data);
    }


    @Override
    public void cleanup() {
        // data is only assigned on success, so it stays null until a load succeeds and there is
        // nothing to release.
        if (data == null) {
            return;
        }
        try {
            release(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract T load(AssetManager assetManager, String path) throws IOException;

    public abstract void release(T data) throws IOException;

}

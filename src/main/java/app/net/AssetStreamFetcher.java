/*
 * Supplies bundled asset files as InputStream data: the constructor hands the AssetManager and
 * path to AssetPathFetcher, load opens the named asset, release closes the given stream, and
 * getDataClass declares InputStream as the produced type.
 */
package app.net;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {
    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public InputStream load(AssetManager assetManager, String assetPath) throws IOException {

        // 打开指定的asset资产文件，并返回输入流。
        return assetManager.open(assetPath);
    }

    @Override
    public void release(InputStream data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}

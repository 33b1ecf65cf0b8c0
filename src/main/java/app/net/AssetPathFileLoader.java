/*
 * Opens the config asset once, hands its stream to a StreamFileLoader, closes it, and answers each
 * getString from that loader.
 */
package app.net;

import android.content.Context;

import java.io.InputStream;

/**
 * The push config of a package, read from the asset "agconnect-services.json".
 */
public class AssetPathFileLoader implements FileLoader {
    public static final String CONFIG_ASSET = "agconnect-services.json";
    public final String packageName;
    public final FileLoader loader;

    public AssetPathFileLoader(Context context, String packageName) {
        this.packageName = packageName;
        InputStream in = null;
        // A missing asset is logged, not thrown; in stays null and is still passed to
        // StreamFileLoader.
        try {
            in = context.getAssets().open(CONFIG_ASSET);
        } catch (Exception e) {
            PushLogger.i("ASSEMBLE_PUSH : no " + CONFIG_ASSET + " for " + packageName);
        }
        loader = new StreamFileLoader(in);
        // The stream is closed right after the loader is built, so the loader has to take what it
        // needs during construction.
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                PushLogger.log(e);
            }
        }
    }

    @Override
    public String getString(String path, String defaultValue) {
        return loader.getString(path, defaultValue);
    }
}

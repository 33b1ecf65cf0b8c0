/*
 * SharedStore adapter that routes load to setStream and readString to getPath, so subclasses
 * supply only those two.
 */
package app.net;

import java.io.InputStream;

public abstract class ServicesConfig extends SharedStore {

    public abstract String getPath(String path);

    public abstract void setStream(InputStream inputStream);

    @Override
    public void load(InputStream inputStream) {
        setStream(inputStream);
    }

    @Override
    public String readString(String key) {
        return getPath(key);
    }
}

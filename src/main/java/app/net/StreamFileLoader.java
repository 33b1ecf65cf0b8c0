/*
 * Reads the whole stream into memory and parses it once into a JSON object, then answers each
 * lookup by walking nested objects along the path's keys. A null stream, or any read or parse
 * failure, gives an empty object, so every lookup returns its default.
 */
package app.net;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a JSON config from a stream; a path such as "/client/app_id" names a value by its keys.
 */
public class StreamFileLoader implements FileLoader {
    public final JSONObject root;

    public StreamFileLoader(InputStream inputStream) {
        root = parse(inputStream);
    }

    public static JSONObject parse(InputStream inputStream) {
        if (inputStream == null) {
            return new JSONObject();
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole input is decoded as UTF-8 in one go, so a multi-byte character split
            // across two 4096-byte reads is still decoded correctly.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            PushLogger.log(e);
            return new JSONObject();
        }
    }

    @Override
    public String getString(String path, String defaultValue) {
        String[] keys = path.split("/");
        JSONObject node = root;
        for (int i = 0; i < keys.length; i++) {
            // Empty segments are skipped: "/client/app_id" splits into "", "client" and "app_id",
            // and only the last two are used.
            if (keys[i].isEmpty()) {
                continue;
            }
            if (i == keys.length - 1) {
                // Only the last segment reads a value, and optString also turns a number into
                // text; a missing key gives the default.
                return node.has(keys[i]) ? node.optString(keys[i], defaultValue) : defaultValue;
            }
            // A missing key, or a value that is not an object, ends the walk with the default.
            node = node.optJSONObject(keys[i]);
            if (node == null) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}

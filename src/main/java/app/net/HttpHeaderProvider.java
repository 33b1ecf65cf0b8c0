/*
 * Supplies the same shared static header map for every URL and logs its size on each call.
 */
package app.net;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaderProvider implements ProxyHeaderInjector {

    /**
     * Static and shared, so entries put here apply to every request and every instance.
     */
    public static final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> addHeaders(String url) {
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        return headers;
    }
}

package app.net;

import java.util.Map;

/**
 * Gives the headers the caching proxy sends when it fetches a video URL.
 */
public interface ProxyHeaderInjector {
    Map<String, String> addHeaders(String url);
}

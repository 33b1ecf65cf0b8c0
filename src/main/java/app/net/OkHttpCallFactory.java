/*
 * Wraps an OkHttpClient as the call factory. The directory-only constructor sizes the disk cache
 * with CacheUtils, and the sized constructor builds a client with that cache.
 */
package app.net;

import androidx.annotation.VisibleForTesting;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpCallFactory implements CallFactory {
  @VisibleForTesting public final Call.Factory callFactory;

  public OkHttpCallFactory(File cacheDir) {
    this(cacheDir, CacheUtils.calculateCacheSize(cacheDir));
  }

  public OkHttpCallFactory(File cacheDir, long cacheSize) {
    this(new OkHttpClient.Builder().cache(new Cache(cacheDir, cacheSize)).build());
  }

  public OkHttpCallFactory(OkHttpClient client) {
    this.callFactory = client;
    client.cache();
  }
}

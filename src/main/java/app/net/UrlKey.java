/*
 * Cache key for a URL given either as a URL or as a string, plus headers. Identity, hashing and
 * the digest all come from the cache-key string (the string form, or URL.toString) together with
 * the headers; an encoded URL for fetching is derived lazily by toUrl.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class UrlKey implements CacheKey {

    @Nullable
    public final URL url;

    @Nullable
    public final String urlString;
    public final Headers headers;

    @Nullable
    public String safeUrlString;

    @Nullable
    public URL safeUrl;

    /**
     * Bytes of the cache-key string in CacheKey.CHARSET, computed on the first digest and reused
     * afterwards.
     */
    @Nullable
    public volatile byte[] cacheKeyBytes;
    /**
     * Zero means not yet computed.
     */
    public int hashCodeCache;

    public UrlKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    public UrlKey(String urlString) {
        this(urlString, Headers.DEFAULT);
    }

    public UrlKey(URL url, Headers headers) {
        // Exactly one of url and urlString is set; the other stays null.
        this.url = (URL) Preconditions.checkNotNull(url);
        this.urlString = null;
        this.headers = (Headers) Preconditions.checkNotNull(headers);
    }

    public UrlKey(String urlString, Headers headers) {
        this.url = null;
        this.urlString = Preconditions.checkNotEmpty(urlString);
        this.headers = (Headers) Preconditions.checkNotNull(headers);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getCacheKeyBytes());
    }

    public String getCacheKey() {
        String str = this.urlString;
        return str != null ? str : ((URL) Preconditions.checkNotNull(this.url)).toString();
    }

    public final byte[] getCacheKeyBytes() {
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getCacheKey().getBytes(CacheKey.CHARSET);
        }
        return this.cacheKeyBytes;
    }

    public Map<String, String> getHeaders() {
        return this.headers.getHeaders();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UrlKey) {
            UrlKey urlKey = (UrlKey) obj;
            // Compares by key text, so a URL key and a string key with the same text and equal
            // headers are equal.
            if (getCacheKey().equals(urlKey.getCacheKey()) && this.headers.equals(urlKey.headers)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final String getSafeUrlString() {
        if (TextUtils.isEmpty(this.safeUrlString)) {
            String str = this.urlString;
            if (TextUtils.isEmpty(str)) {
                str = ((URL) Preconditions.checkNotNull(this.url)).toString();
            }
            // Percent-encodes everything outside the allowed set, e.g. a space becomes %20, while
            // an existing %xx stays as is because % is allowed.
            this.safeUrlString = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.safeUrlString;
    }

    public final URL getSafeUrl() throws MalformedURLException {
        if (this.safeUrl == null) {
            // Throws MalformedURLException if the encoded string is not a valid URL; nothing is
            // cached then.
            this.safeUrl = new URL(getSafeUrlString());
        }
        return this.safeUrl;
    }

    public URL toUrl() throws MalformedURLException {
        return getSafeUrl();
    }

    @Override
    public int hashCode() {
        // The hash is keyHash * 31 + headers hash; if that sum is 0, it is recomputed on every
        // call.
        if (this.hashCodeCache == 0) {
            int hashCode = getCacheKey().hashCode();
            this.hashCodeCache = hashCode;
            this.hashCodeCache = (hashCode * 31) + this.headers.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        return getCacheKey();
    }
}

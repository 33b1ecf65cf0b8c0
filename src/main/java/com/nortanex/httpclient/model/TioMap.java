/*
 * Insertion-ordered map that drops entries with a null key or value; it provides a chainable
 * append and factories for an empty file map and a param map preset with p_is_android.
 */
package com.nortanex.httpclient.model;

import java.io.File;
import java.util.LinkedHashMap;

public class TioMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * 文件参数
     */
    public static TioMap<String, File> getFileMap() {
        return new TioMap<>();
    }

    /**
     * 普通参数
     */
    public static TioMap<String, String> getParamMap() {
        return new TioMap<String, String>()
                .append("p_is_android", "1");
    }

    public TioMap<K, V> append(K key, V value) {
        this.put(key, value);
        return this;
    }

    @Override
    public V put(K key, V value) {
        if (key == null || value == null) {
            // A dropped pair also returns null, as a new key would, so the caller cannot tell that
            // nothing was stored.
            return null;
        }
        return super.put(key, value);
    }

}

/*
 * Single-method interface returning a string-to-integer map, or null when there is none.
 */
package app.net;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

/**
 * 提供默认情况下用于皮肤的资源。
 */
public interface SkinAttrsProvider {

  @Nullable
  SimpleArrayMap<String, Integer> getDefaultSkinAttrs();
}

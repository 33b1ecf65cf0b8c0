package app.net;

import com.bumptech.glide.load.Key;

/**
 * A cache key of the app's loaders; the same contract as Glide's {@link Key}.
 */
public interface Key2 extends Key {
}

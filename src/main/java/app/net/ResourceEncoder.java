package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

/**
 * Writes a decoded resource to a cache file.
 */
public interface ResourceEncoder<T> extends Encoder<Bitmap2<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}

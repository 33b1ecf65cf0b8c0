/*
 * Pass-through transcoder that returns the given resource unchanged, for cases where source and
 * target types are the same.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    public static <Z> ResourceTranscoder<Z, Z> get() {
        // One shared instance serves every type, since transcode never touches the value or its
        // type.
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Override
    @Nullable
    public Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options options) {
        return resource;
    }
}

/*
 * Runs one data-to-resource-to-transcode chain: decode tries each decoder in list order and keeps
 * the first non-null result. It then lets the caller's DecodeCallback replace or transform that
 * result and transcodes it into the requested type. A decoder that fails has its exception
 * collected rather than thrown, so a later decoder can still succeed. Only when none produces a
 * resource is a single GlideException raised, carrying every collected cause.
 */
package app.net;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes fetched data with the first decoder that handles it and yields a result, hands the
 * decoded resource to the callback (which may transform it), then transcodes it.
 */
public class DecodePath<DataType, ResourceType, Transcode> {
    public final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
    public final ResourceTranscoder<ResourceType, Transcode> transcoder;

    public DecodePath(List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
                      ResourceTranscoder<ResourceType, Transcode> transcoder) {
        this.decoders = decoders;
        this.transcoder = transcoder;
    }

    public Resource<Transcode> decode(DataFetcher2<DataType> fetcher, int width, int height,
                                      @NonNull Options options, DecodeCallback<ResourceType> callback)
            throws GlideException {
        // Causes from every decoder that threw, attached to the final exception if nothing
        // decodes.
        List<Throwable> exceptions = new ArrayList<>();
        Resource<ResourceType> decoded = null;
        for (ResourceDecoder<DataType, ResourceType> decoder : decoders) {
            try {
                // The fetcher is asked for data once per decoder tried, not once for the whole
                // loop.
                DataType data = fetcher.load();
                if (decoder.handles(data, options)) {
                    decoded = decoder.decode(data, width, height, options);
                }
            } catch (IOException | RuntimeException e) {
                exceptions.add(e);
            }
            // Stop at the first decoder that returned a resource; a decoder that declines, returns
            // null or throws moves on to the next.
            if (decoded != null) {
                break;
            }
        }
        // Also reached with an empty decoder list, giving an exception with no causes.
        if (decoded == null) {
            throw new GlideException("Failed DecodePath{decoders=" + decoders + '}', exceptions);
        }
        return transcoder.transcode(callback.onResourceDecoded(decoded), options);
    }

    @Override
    public String toString() {
        return "DecodePath{decoders=" + decoders + ", transcoder=" + transcoder + '}';
    }

    public interface DecodeCallback<ResourceType> {
        @NonNull
        Resource<ResourceType> onResourceDecoded(@NonNull Resource<ResourceType> resource);
    }
}

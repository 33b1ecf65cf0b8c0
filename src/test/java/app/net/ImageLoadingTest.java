/*
 * Exercises three image-loading pieces under Robolectric. The first test writes a PNG into a disk
 * cache and decodes it through a load path that tries its decoders in list order. The second has a
 * fallback data source show a later source's result until the first source delivers. The third has
 * the URL model loader fetch bytes from a local HTTP server. JPEG_ONLY and ANY are the decoders
 * the first test orders: the first refuses the PNG, and the second decodes it.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.pool.FactoryPools;
import com.facebook.datasource.DataSource;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {

    /** Handles only JPEG data: it reads the stream's first two bytes. */
    static final ResourceDecoder<InputStream, Bitmap> JPEG_ONLY = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
            // The PNG written below fails this check after one or two bytes are read, so ANY can
            // decode it only if the load path rewinds the stream in between.
            return source.read() == 0xFF && source.read() == 0xD8;
        }

        @Override
        public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) {
            // Never reached here, since handles() is false for the only picture decoded.
            throw new AssertionError("not a JPEG");
        }
    };

    static final ResourceDecoder<InputStream, Bitmap> ANY = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) {
            return true;
        }

        @Override
        public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) {
            // Decodes whatever stream it is given with BitmapFactory and wraps the bitmap together
            // with a pool adapter.
            return BitmapResource.obtain(BitmapFactory.decodeStream(source), new BitmapPoolAdapter());
        }
    };

    @Test
    public void pictureFromFileIsCachedOnDiskAndDecodedByFirstDecoderThatHandlesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picture = new File(context.getFilesDir(), "avatar.png");
        // A blank 40 by 30 PNG in the app's files directory.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", picture);

        ArrayPool arrayPool = new LruArrayPool();
        // Disk cache of 1 << 20 bytes, that is 1 MiB, under a directory named pictures.
        DiskCache diskCache = new DiskLruCacheFactory(context, "pictures", 1 << 20).build();
        // Keyed by the file path with an empty signature; the same key object reads the entry back
        // below.
        Key key = new DataCacheKey(new ObjectKey(picture.getPath()), EmptySignature.obtain());
        try (InputStream in = new FileInputStream(picture)) {
            diskCache.put(key, new DataCacheWriter<>(new StreamEncoder(arrayPool), in, new Options()));
        }
        File cached = diskCache.get(key);
        // The cached copy must match the source byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(cached.toPath()));

        // JPEG_ONLY is tried first and refuses, so ANY decodes; width 40 and height 30 show the
        // whole PNG reached it.
        LoadPath<InputStream, Bitmap, Bitmap> path = new LoadPath<>(InputStream.class, Bitmap.class, Bitmap.class,
                Collections.singletonList(new DecodePath<>(Arrays.asList(JPEG_ONLY, ANY), IdentityTranscoder.<Bitmap>get())),
                FactoryPools.<Throwable>threadSafeList());
        try (InputStream in = new FileInputStream(cached)) {
            // The last argument passes each decoded resource through unchanged.
            Resource<Bitmap> resource = path.load(new BufferedStreamFetcher(in, arrayPool), new Options(), 40, 30,
                    decoded -> decoded);
            assertEquals(40, resource.get().getWidth());
            assertEquals(30, resource.get().getHeight());
        }

        // With only the refusing decoder, nothing can decode, and load throws GlideException.
        LoadPath<InputStream, Bitmap, Bitmap> jpegPath = new LoadPath<>(InputStream.class, Bitmap.class, Bitmap.class,
                Collections.singletonList(new DecodePath<>(Collections.singletonList(JPEG_ONLY), IdentityTranscoder.<Bitmap>get())),
                FactoryPools.<Throwable>threadSafeList());
        try (InputStream in = new FileInputStream(cached)) {
            assertThrows(GlideException.class, () -> jpegPath.load(new BufferedStreamFetcher(in, arrayPool),
                    new Options(), 40, 30, decoded -> decoded));
        }
    }

    @Test
    public void fallbackShowsLowerQualityResultUntilTheFirstSourceDelivers() {
        // Both sources are fed by hand, so the test controls the order in which results appear.
        CheckedDataSource<String> high = CheckedDataSource.create();
        CheckedDataSource<String> low = CheckedDataSource.create();
        DataSourceSupplier<DataSource<String>> highSupplier = () -> high;
        DataSourceSupplier<DataSource<String>> lowSupplier = () -> low;
        // high is listed first and is the preferred source; low only fills in until high delivers.
        DataSource<String> fallback = FallbackSupplier.create(Arrays.asList(highSupplier, lowSupplier), false).get();

        // low delivering first gives the fallback a result, but the fallback stays unfinished
        // while the first source has none.
        low.setResult("low", true);
        assertTrue(fallback.hasResult());
        assertEquals("low", fallback.getResult());
        assertFalse(fallback.isFinished());

        // Once high delivers, the fallback switches to it, finishes and closes the lower source.
        high.setResult("high", true);
        assertEquals("high", fallback.getResult());
        assertTrue(fallback.isFinished());
        assertTrue(low.isClosed());
    }

    @Test
    public void pictureFromServerIsFetchedThroughTheUrlLoader() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chat.png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", picture);
        byte[] bytes = Files.readAllBytes(picture.toPath());
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pictures/chat.png", exchange -> {
            // The length header is set to the exact size before the body is written.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pictures/chat.png";
            // The factory is built with null, which the calls below do not need.
            ModelLoader<GlideUrl, InputStream> loader = new HttpGlideUrlLoader.Factory().build(null);
            ModelLoader.LoadData<InputStream> loadData = loader.buildLoadData(new GlideUrl(url), 8, 6, new Options());
            AtomicReference<byte[]> fetched = new AtomicReference<>();
            // The assertion after cleanup relies on onDataReady having run before loadData
            // returns.
            loadData.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
                @Override
                public void onDataReady(InputStream data) {
                    try {
                        // Read inside the callback, before cleanup closes the stream.
                        fetched.set(data.readAllBytes());
                    } catch (IOException e) {
                        throw new AssertionError(e);
                    }
                }

                @Override
                public void onLoadFailed(@NonNull Exception e) {
                    throw new AssertionError(e);
                }
            });
            loadData.fetcher.cleanup();
            assertArrayEquals(bytes, fetched.get());
        } finally {
            // Stops without delay, also when an assertion has failed.
            server.stop(0);
        }
    }
}

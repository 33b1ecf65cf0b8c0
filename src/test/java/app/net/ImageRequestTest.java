/*
 * Loads a PNG from a local HTTP server into an ImageView through Picasso. It then checks that a
 * request whose view has been dropped lets the view be collected, and that this request adds no
 * success. Counting counts successes and turns any error into a failure. The server holds requests
 * with the query slow on a latch, so that load stays pending.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.fenretix.sdk.wepay.other.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestTest {

    static class Counting implements Picasso.Callback {
        int successes;

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onError(Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bankLogoIsLoadedAndAPendingLoadDoesNotKeepItsViewAlive() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(12, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", exchange -> {
            try {
                // Only the second request carries ?slow; it waits until the test releases it.
                if ("slow".equals(exchange.getRequestURI().getQuery())) {
                    release.await();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // A thread pool lets the blocked request wait without holding up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
            ImageView logo = new ImageView(RuntimeEnvironment.getApplication());
            Counting callback = new Counting();
            Picasso.get().load(url).into(logo, callback);
            // Up to 200 rounds of 20 ms, about four seconds, idling the main looper so the result
            // can be delivered.
            for (int i = 0; i < 200 && callback.successes == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, callback.successes);
            assertEquals(12, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

            ImageView gone = new ImageView(RuntimeEnvironment.getApplication());
            Picasso.get().load(url + "?slow").into(gone, callback);
            // Drops the only strong reference the test holds, so whether the view is collected
            // depends on the request not keeping it.
            gone = null;
            Reference<?> collected = null;
            for (int i = 0; i < 100 && collected == null; i++) {
                System.gc();
                // remove waits up to 50 ms per round for the view's reference to be enqueued.
                collected = Picasso.get().referenceQueue.remove(50);
            }
            assertNotNull(collected);
            // The enqueued reference names the slow request by its key, the URL with its query.
            assertEquals(url + "?slow", ((ImageRequest.TargetReference<?>) collected).request.getKey());
            release.countDown();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            // Released after collection, the slow load still adds no success, so the count stays
            // at 1.
            assertEquals(1, callback.successes);
        } finally {
            // Counted down again so a failed assertion does not leave a server thread waiting.
            release.countDown();
            server.stop(0);
        }
    }
}

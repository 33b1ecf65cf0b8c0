/*
 * Loads a picture from a URL into an ImageView with Glide, through one shared instance.
 */
package app.net;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from their address into image views (Glide).
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(ImageView view, String url) {
        // A null or empty URL starts no request, and the view keeps whatever it already shows.
        if (!TextUtils.isEmpty(url)) {
            // Glide.with(view) ties the request to the lifecycle of the view's host.
            Glide.with(view).load(url).into(view);
        }
    }
}

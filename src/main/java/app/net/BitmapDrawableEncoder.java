/*
 * Encodes a BitmapDrawable resource to a file by delegating to a Bitmap encoder. The drawable's
 * bitmap is unwrapped and wrapped in a BitmapResource tied to the held BitmapPool. It is then
 * handed on with the same file and options. The encode strategy is also taken from the bitmap
 * encoder, so the two cannot disagree.
 */
package app.net;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final BitmapPool encoder;

    public BitmapDrawableEncoder(final BitmapPool encoder, final ResourceEncoder<Bitmap> bitmapEncoder) {
        this.encoder = encoder;
        this.bitmapEncoder = bitmapEncoder;
    }

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull final Options options) {
        return this.bitmapEncoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(@NonNull final Bitmap2<BitmapDrawable> bitmap2, @NonNull final File file, @NonNull final Options options) {
        return this.bitmapEncoder.encode(new BitmapResource(bitmap2.get().getBitmap(), this.encoder), file, options);
    }
}

/*
 * Glide Encoder that copies an InputStream into a cache file through a 65536-byte buffer borrowed
 * from the ArrayPool and reports whether the copy finished. The buffer is always returned to the
 * pool.
 */
package app.net;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 作用：把需要保存的inputStream写入指定的缓存文件中；
 */
public class StreamEncoder implements Encoder<InputStream> {
    public final ArrayPool byteArrayPool;

    public StreamEncoder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        // 65536 bytes is 64 KiB. The buffer comes from the pool and goes back in finally, so
        // repeated encodes do not allocate a new array each time.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            //1.把inputStream读取数据写入outputStream；
            os = new FileOutputStream(file);
            int read;
            // Reading stops only when read returns -1, so a partial read simply writes fewer bytes
            // on that pass.
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failed flush on close counts as a failure, and
            // success is set only after it.
            os.close();
            success = true;
        } catch (IOException e) {
            // On an I/O error success stays false, so the caller sees a failed encode and no
            // exception.
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            // This second close covers the path where writing threw before the first close; an
            // error here is ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }
}

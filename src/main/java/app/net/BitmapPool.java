package app.net;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

    /**
     * 将位图放入池中。
     *
     * @param bitmap 将要添加到池中的位图。
     */
    void put(Bitmap bitmap);

    /**
     * 返回给定宽度、高度和配置的位图。
     *
     * @param width  要返回的位图的宽度。
     * @param height 要返回的位图的高度。
     * @param config 要返回的位图的配置。
     * @see #getDirty(int, int, Bitmap.Config)
     */
    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * 返回给定宽度、高度和配置的位图。
     *
     * @param width  要返回的位图的宽度。
     * @param height 要返回的位图的高度。
     * @param config 要返回的位图的配置。
     * @see #get(int, int, Bitmap.Config)
     */
    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * 按给定级别缩减池占用的内存。
     *
     * @param level 内存缩减级别。
     */
    void trimMemory(int level);

    /**
     * 清除池的全部内容。
     */
    void clearMemory();
}

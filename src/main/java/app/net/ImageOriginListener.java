package app.net;

/**
 * Told where a loaded image came from (network, disk, memory cache...).
 */
public interface ImageOriginListener {
    void onImageLoaded(String imageKey, int dataSource, boolean isOriginalImage, String url);
}

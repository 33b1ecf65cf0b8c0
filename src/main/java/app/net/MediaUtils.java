package app.net;

import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;

import java.io.IOException;

public class MediaUtils {

    /**
     * <pre>
     * Converts a duration in milliseconds to a formatted string.
     *
     * @param duration The duration in milliseconds.
     *
     * @return The formatted duration string.
     * </pre>
     */
    public static String formatDuration(long duration) {
        long duration4Sec = duration / 1000;
        if (duration4Sec == 0) {
            duration4Sec += 1;
        }
        return DateUtils.formatElapsedTime(duration4Sec);
    }

    /**
     * <pre>
     * Extracts the duration of a media file.
     * @param filePath The path to the media file.
     * @return The duration of the media file in milliseconds, or 0 if it cannot be read.
     * </pre>
     */
    public static long extractDuration(String filePath) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(filePath);
            String mDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(mDuration);
        } catch (Exception e) {
            // Unreadable source or missing duration: fall through and return 0
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException ignored) {
                }
            }
        }
        return 0;
    }

}

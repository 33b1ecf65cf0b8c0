/*
 * Callback for a download that reports progress and then the final result with its file.
 */
package app.net;

import java.io.File;

public interface DownloadListener {
    void result(boolean isOk, File file);

    void onProgress(int progress, int total);
}

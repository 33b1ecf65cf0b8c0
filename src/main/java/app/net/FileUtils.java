/*
 * Writes input streams and strings to files, returning true on success and false on failure
 * instead of throwing. Each write first asks FileHelper2 to create the file or confirm it exists.
 * It then opens a buffered stream or writer in append or overwrite mode. Stream copies can report
 * progress to a ProgressListener as a fraction of the stream's available() count. The input stream
 * and the output are closed in finally blocks whatever the outcome.
 */
package app.net;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * Receives a ratio where 0 means nothing written yet, not a percentage from 0 to 100.
     */
    public interface ProgressListener {
        void onProgress(double percentDone);
    }

    /**
     * Serves as both the BufferedOutputStream size and the read chunk size: 1024 × 512 = 524288
     * bytes. It is a mutable static, so changing it affects every later copy.
     */
    public static int bufferSize = 1024 * 512;

    public static boolean copyStreamToFile(File file, InputStream is, boolean append, ProgressListener progressListener) {
        // A null stream or a file that cannot be created returns false before any output stream is
        // opened.
        if (is == null || !FileHelper2.createOrExistsFile(file)) {
            String msg = "create file <" + file + "> failed.";
            return false;
        }

        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file, append), bufferSize);
            int totalLen = 0;
            int len = 0;
            // Without a listener the copy skips the length lookup and the progress arithmetic.
            if (progressListener == null) {
                byte[] bytes = new byte[bufferSize];
                while ((len = is.read(bytes)) != -1) {
                    os.write(bytes, 0, len);
                }
            } else {
                // available() is read once before copying and used as the denominator. For
                // example, 1048576 available and 524288 written so far reports 0.5.
                double fileLen = is.available();
                progressListener.onProgress(0);
                byte[] bytes = new byte[bufferSize];
                while ((len = is.read(bytes)) != -1) {
                    os.write(bytes, 0, len);
                    totalLen += len;
                    progressListener.onProgress((totalLen / fileLen));
                }
            }
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // The caller's input stream is closed here on every path past the first check, so
                // it cannot be reused after the call.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Always overwrites and reports no progress.
     */
    public static boolean copyStreamToPath(String path, InputStream is) {
        return copyStreamToFile(FileHelper2.getFileByPath(path), is, false, null);
    }

    public static boolean writeStringToFile(File file, String content, boolean append) {
        if (file == null || content == null)
            return false;
        if (!FileHelper2.createOrExistsFile(file)) {
            String msg = "create file <" + file + "> failed.";
            return false;
        }
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, append));
            bw.write(content);
            bw.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException, because the successful write returns true inside the
        // try.
        return false;
    }

    public static boolean writeStringToPath(String path, String content, boolean append) {
        return writeStringToFile(FileHelper2.getFileByPath(path), content, append);
    }
}

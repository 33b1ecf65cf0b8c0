/*
 * Watches one DownloadManager download and reports its state to a Handler. Each content change
 * runs queryProgress, which reads the status and byte counts for the single download id and
 * computes a percentage. It then sends a Message whose what is the DownloadManager status
 * constant; running messages carry the percent in arg1. Running, paused and pending are sent on
 * every change. Only one terminal message is sent, either success or failure, because the shared
 * completed flag blocks both afterwards.
 */
package app.net;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import java.util.Locale;

public class DownloadProgressObserver extends ContentObserver {

    public final String TAG = DownloadProgressObserver.class.getCanonicalName();
    public final Handler handler;
    public final DownloadManager.Query query;
    public final DownloadManager downloadManager;
    /**
     * Set after the first success or failure message; from then on both terminal messages are
     * suppressed.
     */
    public boolean completed = false;

    public DownloadProgressObserver(Handler handler, DownloadManager downloadManager, long downloadId) {
        // The same handler is given to ContentObserver, so onChange is delivered on its thread,
        // and it also receives the status messages.
        super(handler);
        this.handler = handler;
        this.downloadManager = downloadManager;
        // Filters by the one download id, so the cursor holds at most that row.
        this.query = new DownloadManager.Query().setFilterById(downloadId);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        // 查询下载进度
        queryProgress();
    }

    public final void queryProgress() {
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            // Only the first row is read; a null or empty cursor sends nothing.
            if (cursor != null && cursor.moveToNext()) {
                // 下载状态
                int state_int = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // 总字节数
                long total_size = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // 已下载的字节
                long bytes_so_far = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // Integer percent, rounded down, computed in long to avoid int overflow. For
                // example, 350 of 1000 bytes gives 35; a total of 0 gives 0 instead of dividing by
                // zero.
                int progress_int = total_size != 0 ? (int) (bytes_so_far * 100L / total_size) : 0;

                String.format(Locale.getDefault(), "status = %d, progress = %d", state_int, progress_int);
                switch (state_int) {
                    case DownloadManager.STATUS_RUNNING:
                        Message message = Message.obtain();
                        message.what = DownloadManager.STATUS_RUNNING;
                        message.arg1 = progress_int;
                        handler.sendMessage(message);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        if (!completed) {
                            handler.sendEmptyMessage(DownloadManager.STATUS_SUCCESSFUL);
                            completed = true;
                        }
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        handler.sendEmptyMessage(DownloadManager.STATUS_PAUSED);
                        break;
                    case DownloadManager.STATUS_PENDING:
                        handler.sendEmptyMessage(DownloadManager.STATUS_PENDING);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (!completed) {
                            handler.sendEmptyMessage(DownloadManager.STATUS_FAILED);
                            completed = true;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure while querying is printed and swallowed; the finally block still closes
            // the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

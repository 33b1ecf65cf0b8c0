/*
 * Wraps the system DownloadManager for app updates through one shared instance. download enqueues
 * a fetch into update.apk and returns its id. getDownloadedFile turns that id back into the
 * finished file, and installApk opens it with the package installer through a FileProvider URI.
 * Callers keep the id between the first and second steps.
 */
package app.net;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Downloads through the system DownloadManager and hands a downloaded apk to the installer.
 */
public class DownloadManagerHelper {
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    private static final DownloadManagerHelper INSTANCE = new DownloadManagerHelper();

    public static DownloadManagerHelper getInstance() {
        return INSTANCE;
    }

    public static String getAuthority(Context context) {
        // Authority built from the package name, so each app gets its own.
        return context.getPackageName() + ".appupdate.fileprovider";
    }

    public long download(Context context, String url, String title) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Falls back to internal storage when external storage is unavailable.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File target = new File(dir, "update.apk");
        // A leftover update.apk from an earlier run is removed so the new download can use the
        // same name.
        if (target.exists()) {
            target.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(target));
        return getDownloadManager(context).enqueue(request);
    }

    public DownloadManager getDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public File getDownloadedFile(Context context, long id) {
        // -1 is the id held when no download was started.
        if (id == -1) {
            return null;
        }
        Cursor cursor = getDownloadManager(context).query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return null;
        }
        try {
            // A file is returned only when the row exists, the status is successful, a local URI
            // is recorded and the file is still on disk; anything else yields null.
            if (cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if (localUri != null) {
                    File file = new File(Uri.parse(localUri).getPath());
                    return file.exists() ? file : null;
                }
            }
            return null;
        } finally {
            // The cursor is closed on every path, including early returns and exceptions.
            cursor.close();
        }
    }

    public void installApk(Context context, File file) {
        Uri uri = UpdateFileProvider.getUriForFile(context, getAuthority(context), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // NEW_TASK allows starting from a non-activity context; the read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

/*
 * Stores crash logs as files in a "crash" folder under the app's files directory. Each file is
 * named "<crashId>:<count>". Saving an id that already has a file only bumps the count in its
 * name, while a new id gets a file with its content and count 1. getCrashName and
 * listPendingCrashFiles read the same naming scheme back. One instance is shared through
 * getInstance, and writes are serialized on instanceLock.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.y;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CrashLogStore {
    public Context context;
    public static final Object instanceLock = new Object();
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance; the
     * context of the first caller is kept for all later calls.
     */
    public static volatile CrashLogStore instance;

    public static CrashLogStore getInstance(Context context) {
        if (CrashLogStore.instance == null) {
            synchronized (CrashLogStore.class) {
                if (CrashLogStore.instance == null) {
                    CrashLogStore.instance = new CrashLogStore(context);
                }
            }
        }
        return CrashLogStore.instance;
    }

    public CrashLogStore(Context context) {
        this.context = context;
    }

    /**
     * Creates the folder when it is missing and returns null, since a new folder holds no files.
     */
    public final File findCrashFile(String crashName) {
        File storeDir = new File(this.context.getFilesDir() + "/crash");
        if (!storeDir.exists()) {
            storeDir.mkdirs();
            return null;
        } else {
            File[] logFiles = storeDir.listFiles();
            for (int i = 0; i < logFiles.length; ++i) {
                // Matching is by prefix, so the id "E1" also matches a file named "E10:2"; the
                // first match in listing order wins.
                if (logFiles[i].isFile() && logFiles[i].getName().startsWith(crashName)) {
                    return logFiles[i];
                }
            }
            return null;
        }
    }

    public String getCrashName(File fileName) {
        String crashName;
        if (fileName == null) {
            crashName = "";
        } else {
            // Only names with exactly one ':' yield an id; e.g. "E1:3" gives "E1", while "E1" or
            // "a:b:c" give "".
            String[] crashSplit = fileName.getName().split(":");
            if (crashSplit.length != 2) {
                crashName = "";
            } else {
                crashName = crashSplit[0];
            }
        }

        return crashName;
    }

    public ArrayList<File> listPendingCrashFiles() {
        ArrayList<File> crashFiles = new ArrayList<File>();
        File storeDir = new File(this.context.getFilesDir() + "/crash");
        if (!storeDir.exists()) {
            storeDir.mkdirs();
            return crashFiles;
        } else {
            File[] logFiles = storeDir.listFiles();
            for (int i = 0; i < logFiles.length; ++i) {
                String[] crash_split = logFiles[i].getName().split(":");
                // Names without ':' are skipped. A count part that is not numeric makes parseInt
                // throw a NumberFormatException out of this method.
                if (crash_split.length >= 2) {
                    int crashCount = Integer.parseInt(crash_split[1]);
                    // Files with a count of zero or less, and folders, are left out.
                    if (crashCount >= 1 && logFiles[i].isFile()) {
                        crashFiles.add(logFiles[i]);
                    }
                }
            }
            return crashFiles;
        }
    }

    public void saveCrashLog(String content, String crashId) {
        // An empty id or empty content saves nothing.
        if (!TextUtils.isEmpty(crashId) && !TextUtils.isEmpty(content)) {
            synchronized (CrashLogStore.instanceLock) {
                File crashFile = findCrashFile(crashId);
                FileOutputStream fous = null;
                if (crashFile != null) {
                    String crash_filename = crashFile.getName();
                    String[] crash_split = crash_filename.split(":");
                    // A matched file whose name lacks a count part is left as it is.
                    if (crash_split.length < 2) {
                        return;
                    }

                    int crashCount = Integer.parseInt(crash_split[1]);
                    crashCount += 1;
                    // Only the name changes: e.g. "E1:2" becomes "E1:3", and the content written
                    // first stays in the file.
                    crashFile.renameTo(new File(this.context.getFilesDir() + "/crash/" + crashId + ":" + crashCount));
                } else {
                    try {
                        // The first save for an id writes the content to "<id>:1".
                        File logFile = new File(this.context.getFilesDir() + "/crash/" + crashId + ":1");
                        fous = new FileOutputStream(logFile);
                        fous.write(content.getBytes());
                        fous.flush();
                    } catch (Exception e) {
                        PushLogger.log(e);
                    } finally {
                        // fous is handed to y.a whether or not the write succeeded; it is still
                        // null if the stream could not be opened.
                        y.a(fous);
                    }
                }

            }
        }
    }
}

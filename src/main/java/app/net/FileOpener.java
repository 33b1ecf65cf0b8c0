/*
 * Opens a local file in another app. It maps the file's lowercase extension to a MIME type from a
 * fixed table, wraps the file in a FileProvider content URI and starts an ACTION_VIEW intent. A
 * missing file, an unknown extension or no app for the intent each end in a short toast.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;

public class FileOpener {
    /**
     * Keys include the leading dot and are lowercase, matching what getFileExtension returns.
     */
    public static final HashMap<String, String> MIME_TYPES = new HashMap<>();

    static {
        // 初始化 MIME 类型映射
        MIME_TYPES.put(".apk", "application/vnd.android.package-archive");
        MIME_TYPES.put(".zip", "application/zip");
        MIME_TYPES.put(".rar", "application/x-rar-compressed");
        MIME_TYPES.put(".mp4", "video/mp4");
        MIME_TYPES.put(".avi", "video/x-msvideo");
        MIME_TYPES.put(".mkv", "video/x-matroska");
        MIME_TYPES.put(".mp3", "audio/mpeg");
        MIME_TYPES.put(".wav", "audio/wav");
        MIME_TYPES.put(".ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put(".xls", "application/vnd.ms-excel");
        MIME_TYPES.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put(".doc", "application/msword");
        MIME_TYPES.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put(".txt", "text/plain");
        MIME_TYPES.put(".pdf", "application/pdf");
        MIME_TYPES.put(".jpg", "image/jpeg");
        MIME_TYPES.put(".jpeg", "image/jpeg");
        MIME_TYPES.put(".png", "image/png");
        MIME_TYPES.put(".gif", "image/gif");
    }

    // 获取文件扩展名
    public static String getFileExtension(String filename) {
        int dotIndex = filename.lastIndexOf('.');
        if (dotIndex == -1) {
            return "";
        }
        // The substring keeps the dot, so "Report.PDF" gives ".pdf" and "a.tar.gz" gives only
        // ".gz"; a name ending in a dot gives ".".
        return filename.substring(dotIndex).toLowerCase();
    }

    // 获取文件的 MIME 类型
    public static String getMimeType(File file) {
        String extension = getFileExtension(file.getName());
        // Returns null for any extension not in the table, including the empty string from a name
        // without a dot.
        return MIME_TYPES.get(extension);
    }

    public static void openFile(Activity activity, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // 获取文件的 MIME 类型
            String mimeType = getMimeType(file);
            if (mimeType != null) {
                // 创建一个Uri对象，用于指定文件的位置
                Uri uri = FileProvider.getUriForFile(activity, "com.qingliaoim.imapp.fileprovider", file);
                // 创建一个Intent对象，用于打开文件
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);
                // Grants the app that handles the intent temporary read access to the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // startActivity throws when no installed app handles this MIME type; that
                // exception is caught and shown as a toast.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // 没有找到合适的应用程序来打开该文件
                    Toast.makeText(activity, "没有找到合适的应用程序来打开此文件", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "不支持的文件类型", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }
}

// Stand-in for the action-liveness SDK's file helper (com.livedetect.utils.FileUtils): resolves resource ids by name,
// saves the face picture as a JPEG within a size.
package com.livedetect.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private static Context appContext;
    private static int tmpIndex;

    public interface SaveCallback {
    }

    public static void setTmpIndex(int index) {
        tmpIndex = index;
    }

    /** Saves the picture as JPEG at path, lowering the quality until it is at most sizeIn10K * 10 KB. */
    public static void savePicBySizeAndPath(Bitmap bitmap, int sizeIn10K, String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int quality = 90; quality > 0; quality -= 10) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= sizeIn10K * 10240) {
                break;
            }
        }
        try (FileOutputStream file = new FileOutputStream(path)) {
            out.writeTo(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static int getResIdByTypeAndName(Context context, String type, String name) {
        Context c = context != null ? context : appContext;
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}

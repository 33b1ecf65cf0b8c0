/*
 * Forces the system xdpi onto the app's display metrics. It reads the system xdpi and writes it
 * into the system and app DisplayMetrics, then into each DisplayMetrics held in fields of the
 * Resources class hierarchy. The first scan finds those fields by reflection and caches them;
 * later calls only rewrite the cached fields. createReapplyTask wraps the whole sequence in a
 * Runnable so it can be run again later.
 */
package app.net;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Patch xdpi of {@link DisplayMetrics}.
 */
public final class DisplayMetricsPatcher {

    /**
     * Null until the first scan; after that, the fixed list of fields found on the class of the
     * first Resources passed in, never rescanned.
     */
    public static List<Field> patchedFields;

    /**
     * Re-apply the system xdpi.
     */
    public static void reapply() {
        patchSystemResources();
    }

    /**
     * Update xdpi of {@link Resources}
     *
     * @param resources {@link Resources}
     * @param xdpi      xdpi to apply
     */
    public static void patchResources(Resources resources, float xdpi) {
        resources.getDisplayMetrics().xdpi = xdpi;
        AppContext.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
        scanAndPatch(resources, xdpi);
    }

    public static void updateCachedMetrics(Resources res, float xdpi) {
        for (Field field : patchedFields) {
            try {
                DisplayMetrics value = (DisplayMetrics) field.get(res);
                if (value != null) {
                    value.xdpi = xdpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void scanAndPatch(Resources res, float xdpi) {
        if (patchedFields == null) {
            patchedFields = new ArrayList<>();
            Class clazz = res.getClass();
            // Walks from the runtime class up to Object; the break below stops there, because
            // going past Object would call getDeclaredFields on null.
            for (Field[] fields = clazz.getDeclaredFields(); fields != null; clazz = clazz.getSuperclass(), fields = clazz.getDeclaredFields()) {
                for (Field field : fields) {
                    // Matches fields typed DisplayMetrics or any supertype. A value that is not a
                    // DisplayMetrics fails the cast in readMetrics and is skipped. A field that is
                    // null at scan time is also skipped and is never patched afterwards.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        DisplayMetrics dm = readMetrics(res, field);
                        if (dm != null) {
                            patchedFields.add(field);
                            dm.xdpi = xdpi;
                        }
                    }
                }
                if (clazz.getSuperclass() == null) {
                    break;
                }
            }
        } else {
            // Reuses the cached fields; any read that fails, for example on a Resources of another
            // class, is printed and skipped.
            updateCachedMetrics(res, xdpi);
        }
    }

    public static DisplayMetrics readMetrics(Resources res, Field field) {
        try {
            return (DisplayMetrics) field.get(res);
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static Runnable createReapplyTask() {
        return new Runnable() {
            @Override
            public void run() {
                reapply();
            }
        };
    }

    public static void patchSystemResources() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        patchResources(resources, displayMetrics.xdpi);
    }
}

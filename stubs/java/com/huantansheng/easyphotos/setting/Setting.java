/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.setting.Setting (not served by a registry):
 * the picker's settings, under the SDK's own short names as the app reads them.
 * d: how many items may be selected; q: show the camera item; v: show GIFs as GIFs; w: show videos;
 * i: the photo ad has been loaded; A: the image engine; c(): a photo ad view is set (it goes first);
 * d(): the camera sits at the bottom right instead of in the list.
 */
package com.huantansheng.easyphotos.setting;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;

import java.lang.ref.WeakReference;

public class Setting {
    public static int d = 1;
    public static boolean q = true;
    public static boolean v = false;
    public static boolean w = false;
    public static boolean i = false;
    public static boolean bottomRightCamera = false;
    public static WeakReference<View> photosAdView = null;
    public static ImageEngine A = new ImageEngine() {
        @Override
        public void c(Context context, Uri uri, ImageView imageView) {
            imageView.setImageURI(uri);
        }

        @Override
        public void d(Context context, Uri uri, ImageView imageView) {
            imageView.setImageURI(uri);
        }
    };

    public static boolean c() {
        return photosAdView != null && photosAdView.get() != null;
    }

    public static boolean d() {
        return bottomRightCamera;
    }
}

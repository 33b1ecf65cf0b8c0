/*
 * Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (not served by a
 * registry): one picture or video of the album.
 */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String path;
    public Uri uri;
    public String type;
    public long duration;
    public boolean selected;
}

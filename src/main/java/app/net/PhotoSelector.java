package app.net;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked so far, in the order they were picked.
 */
public final class PhotoSelector {
    public static final List<Photo> photos = new ArrayList<>();

    private PhotoSelector() {
    }

    /**
     * @return 0 when added, -1 when the selection already holds as many as allowed
     */
    public static int addPhoto(Photo photo) {
        if (photos.size() >= Setting.d) {
            return -1;
        }
        photo.selected = true;
        photos.add(photo);
        return 0;
    }

    public static void removePhoto(Photo photo) {
        photo.selected = false;
        photos.remove(photo);
    }

    public static void removePhotoAt(int index) {
        photos.remove(index).selected = false;
    }

    public static int count() {
        return photos.size();
    }

    public static boolean isEmpty() {
        return photos.isEmpty();
    }

    public static String getPhotoPath(int index) {
        return photos.get(index).path;
    }

    /**
     * The photo's 1-based place in the selection, "0" when it isn't selected.
     */
    public static String getSelectorNumber(Photo photo) {
        return String.valueOf(photos.indexOf(photo) + 1);
    }
}

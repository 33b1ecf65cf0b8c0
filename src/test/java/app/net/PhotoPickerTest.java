/*
 * Checks the photo adapter's selection limit by binding three photo rows by hand into a
 * FrameLayout and clicking their selector views. PhotoSelector.photos is static and shared across
 * tests, so clearSelection empties it after each one. The assertions expect room for exactly two
 * selections. When the limit is hit, a further click is refused, and removing one selection frees
 * room again and renumbers what is left.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    @After
    public void clearSelection() {
        // Without this, selections from one test would still count toward the limit in the next,
        // since the list outlives the adapter.
        PhotoSelector.photos.clear();
    }

    static Photo photo(String name) {
        Photo photo = new Photo();
        photo.path = "/sdcard/DCIM/" + name + ".jpg";
        photo.uri = Uri.parse("file://" + photo.path);
        photo.type = "image/jpeg";
        return photo;
    }

    @Test
    public void selectionCountsUpToTheLimitAndRefusesMore() {
        // Static Setting fields are written here, before the adapter exists.
        Setting.d = 2;
        Setting.q = false;
        List<Integer> limits = new ArrayList<>();
        List<Photo> album = Arrays.asList(photo("a"), photo("b"), photo("c"));
        // The album is copied into a new List<Object> for the constructor, but the Photo objects
        // are the same, so their selected flags can still be checked through album.
        PhotoAdapter adapter = new PhotoAdapter(RuntimeEnvironment.getApplication(), new ArrayList<Object>(album),
                new PhotoAdapter.PhotoAdapterListener() {
                    @Override
                    public void onSelectionChanged() {
                    }

                    @Override
                    public void onSelectLimit(@Nullable Integer num) {
                        limits.add(num);
                    }

                    @Override
                    public void onPreview(int pos, int readPos) {
                    }

                    @Override
                    public void onCameraClick() {
                    }
                });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<PhotoAdapter.PhotoViewHolder> holders = new ArrayList<>();
        // Each row is created and bound at its own position and its holder kept, so the clicks
        // below act on the views the adapter wired up.
        for (int i = 0; i < album.size(); i++) {
            assertEquals(2, adapter.getItemViewType(i));
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add((PhotoAdapter.PhotoViewHolder) holder);
        }

        holders.get(0).selectorView.performClick();
        holders.get(1).selectorView.performClick();
        assertEquals("2", holders.get(1).selectText.getText().toString());
        assertEquals(2, PhotoSelector.count());
        assertTrue(adapter.maxReached);

        // A click past the limit must call onSelectLimit once with a null argument and leave the
        // photo unselected.
        holders.get(2).selectorView.performClick();
        assertEquals(1, limits.size());
        assertNull(limits.get(0));
        assertFalse(album.get(2).selected);

        // Clicking the first photo again deselects it; the second photo's number drops from "2" to
        // "1".
        holders.get(0).selectorView.performClick();
        assertFalse(adapter.maxReached);
        assertEquals("1", PhotoSelector.getSelectorNumber(album.get(1)));
    }
}

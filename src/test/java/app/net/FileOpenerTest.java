/*
 * Checks that FileOpener opens a file by starting a view intent with a content URI from the app's
 * FileProvider. It also checks that a file type it can't map shows a toast and starts nothing.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {

    @Test
    public void receivedFileIsOpenedThroughTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "报告.pdf");
        // The file holds the PDF header bytes under a .pdf name.
        Files.write(file.toPath(), new byte[]{'%', 'P', 'D', 'F'});

        FileOpener.openFile(activity, file.getPath());

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The data URI's authority is the app's FileProvider authority, so the file is shared
        // through a content URI rather than a file path.
        assertEquals("com.qingliaoim.imapp.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void unknownTypeIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "a.xyz");
        Files.write(file.toPath(), new byte[]{1});

        FileOpener.openFile(activity, file.getPath());

        // The toast is the only outcome; no activity is started for the unknown type.
        assertEquals("不支持的文件类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Robolectric tests of the update dialog and its download. A forced update cannot be dismissed,
 * follows download progress and starts an install intent on completion. An optional update can be
 * cancelled, and shows a manual download link when the download fails. setUp points the update URL
 * at a loopback address through a system property, and tearDown clears it. Download state is
 * driven by editing the shadow request, notifying the downloads Uri and then idling the main
 * looper so observers run.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.nortanex.appupdate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * Loopback port 8. The tests only compare the request Uri with this value and never fetch it.
     */
    private static final String LOCAL_APK = "http://127.0.0.1:8/tio.apk";
    private Application app;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Set before any dialog is shown, so the enqueued request uses LOCAL_APK.
        System.setProperty(DownloadSwitch.UPDATE_URL_PROPERTY, LOCAL_APK);
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(DownloadSwitch.UPDATE_URL_PROPERTY);
    }

    /**
     * Fails unless exactly one download was enqueued. getRequest looks up by id, so when count - 1
     * finds nothing, count is tried, covering ids that start at 1 as well as 0.
     */
    private ShadowDownloadManager.ShadowRequest onlyRequest() {
        ShadowDownloadManager sdm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, sdm.getRequestCount());
        DownloadManager.Request request = sdm.getRequest(sdm.getRequestCount() - 1);
        if (request == null) {
            request = sdm.getRequest(sdm.getRequestCount());
        }
        // Returns the shadow so the test can set status, sizes and read the destination.
        return Shadow.extract(request);
    }

    private void downloadChanged() {
        // Notifying DOWNLOADS_URI imitates DownloadManager reporting a change, and idling the main
        // looper delivers it to observers.
        app.getContentResolver().notifyChange(DownloadSwitch.DOWNLOADS_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forcedUpdateStaysAndDownloadsWithProgressIntoInstaller() throws Exception {
        DownloadSwitch.enabled = false;
        // A completion broadcast sent before any update was started must not launch an installer.
        Intent early = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L);
        app.sendBroadcast(early);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        AppUpdateHelper.showForceUpdate(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Forced mode hides cancel, and the back press below must leave the dialog showing.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_update_confirm).performClick();
        ShadowDownloadManager.ShadowRequest request = onlyRequest();
        // The request downloads exactly the URL set through the system property.
        assertEquals(LOCAL_APK, request.getUri().toString());

        request.setStatus(DownloadManager.STATUS_RUNNING);
        // 512 of 2048 bytes is 512 * 100 / 2048 = 25 percent, the progress asserted below.
        request.setTotalSize(2048);
        request.setBytesSoFar(512);
        downloadChanged();
        ProgressBar progress = dialog.findViewById(R.id.pb_update_progress);
        assertEquals(25, progress.getProgress());

        // Writes a small file at the request's destination, so the finished download has an APK
        // file on disk.
        File apk = new File(request.getDestination().getPath());
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        downloadChanged();
        assertEquals(100, progress.getProgress());
        // After success the forced dialog is still showing, with progress at 100.
        assertTrue(dialog.isShowing());

        // The broadcast carries the enqueued request's id, which is what ties it to this download.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadManagerHelper.APK_MIME_TYPE, install.getType());
        // The install data Uri must use the same authority that DownloadManagerHelper.getAuthority
        // returns.
        assertEquals(DownloadManagerHelper.getAuthority(app), install.getData().getAuthority());
    }

    @Test
    public void optionalUpdateCanBeDeclinedAndOffersManualDownloadWhenDownloadFails() {
        AppUpdateHelper.showOptionalUpdate(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View manual = dialog.findViewById(R.id.tv_update_manual);
        dialog.findViewById(R.id.btn_update_confirm).performClick();
        // Confirm is disabled once the download starts, and onlyRequest below confirms that only
        // one request was enqueued.
        assertFalse(dialog.findViewById(R.id.btn_update_confirm).isEnabled());

        onlyRequest().setStatus(DownloadManager.STATUS_FAILED);
        downloadChanged();
        // A failed status shows the manual download link and enables confirm again.
        assertEquals(View.VISIBLE, manual.getVisibility());
        assertTrue(dialog.findViewById(R.id.btn_update_confirm).isEnabled());

        // Unlike forced mode, cancel is shown here and dismisses the dialog.
        dialog.findViewById(R.id.btn_update_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}

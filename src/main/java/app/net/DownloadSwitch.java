/*
 * Builds and drives the update dialog for one AppUpdate. startDownload enqueues the file through
 * DownloadManagerHelper and registers a DownloadProgressObserver on the downloads content URI. The
 * observer is given a main-thread Handler, whose messages carry status and progress into
 * onDownloadStatus to update the bar, text and buttons. stopObserving unregisters the observer and
 * is called on cancel, dismiss, success and failure.
 */
package app.net;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.nortanex.appupdate.R;
import com.nortanex.appupdate.entity.AppUpdate;

/**
 * The update dialog: a forced update can't be dismissed; "升级" downloads the new version with progress, and the
 * finished download goes to the installer (DownloadReceiver). The system property {@value #UPDATE_URL_PROPERTY},
 * where set, takes the place of the download address.
 */
public class DownloadSwitch {
    public static final String UPDATE_URL_PROPERTY = "tio.update.url";
    public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    /**
     * Set when a download starts and never cleared here; volatile so other threads read the latest
     * value.
     */
    public static volatile boolean enabled;

    public final FragmentActivity activity;
    public final AppUpdate appUpdate;
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final Button updateButton;
    public final TextView manualUpdateView;
    public DownloadProgressObserver observer;
    /**
     * -1 until startDownload enqueues, matching the no-download value getDownloadedFile checks.
     */
    public long downloadId = -1;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // what carries the DownloadManager status and arg1 the percentage.
            onDownloadStatus(msg.what, msg.arg1);
        }
    };

    public DownloadSwitch(FragmentActivity activity, AppUpdate appUpdate) {
        this.activity = activity;
        this.appUpdate = appUpdate;
        dialog = new Dialog(activity);
        dialog.setContentView(appUpdate.getUpdateResourceId());
        dialog.setCancelable(!appUpdate.isForceUpdate());
        dialog.setCanceledOnTouchOutside(!appUpdate.isForceUpdate());
        // Back or an outside touch cancels the dialog without calling dismiss(), so the observer
        // must be unregistered here too.
        dialog.setOnCancelListener(d -> stopObserving());
        ((TextView) dialog.findViewById(R.id.tv_update_title)).setText(appUpdate.getUpdateTitle());
        ((TextView) dialog.findViewById(R.id.tv_update_info)).setText(appUpdate.getUpdateInfo());
        progressBar = dialog.findViewById(R.id.pb_update_progress);
        progressText = dialog.findViewById(R.id.tv_update_progress);
        updateButton = dialog.findViewById(R.id.btn_update_confirm);
        manualUpdateView = dialog.findViewById(R.id.tv_update_manual);
        View cancelButton = dialog.findViewById(R.id.btn_update_cancel);
        cancelButton.setVisibility(appUpdate.isForceUpdate() ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> dismiss());
        updateButton.setOnClickListener(v -> startDownload());
        manualUpdateView.setOnClickListener(v -> openManualUpdate());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        stopObserving();
        dialog.dismiss();
    }

    public String getDownloadUrl() {
        return System.getProperty(UPDATE_URL_PROPERTY, appUpdate.getNewVersionUrl());
    }

    public void startDownload() {
        enabled = true;
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance();
        // The id ties the observer to this download, so it must be known before the observer is
        // built.
        downloadId = helper.download(activity, getDownloadUrl(), appUpdate.getUpdateTitle());
        observer = new DownloadProgressObserver(handler, helper.getDownloadManager(activity), downloadId);
        // true observes descendant URIs too, so changes to any URI under my_downloads are
        // reported.
        activity.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, observer);
        // Disabled so a second tap cannot enqueue another download; it is re-enabled only on
        // failure.
        updateButton.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText(activity.getString(R.string.tio_update_progress, 0));
    }

    public void onDownloadStatus(int status, int progress) {
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                progressBar.setProgress(progress);
                progressText.setText(activity.getString(R.string.tio_update_progress, progress));
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                stopObserving();
                progressBar.setProgress(100);
                progressText.setText(activity.getString(R.string.tio_update_progress, 100));
                // A forced update stays on screen after the download, showing 100%.
                if (!appUpdate.isForceUpdate()) {
                    dialog.dismiss();
                }
                break;
            case DownloadManager.STATUS_FAILED:
                stopObserving();
                progressText.setText(R.string.tio_update_failed);
                // Lets the user retry; the manual link appears only when a manual address exists.
                updateButton.setEnabled(true);
                if (!TextUtils.isEmpty(appUpdate.getManualUpdateUrl())) {
                    manualUpdateView.setVisibility(View.VISIBLE);
                }
                break;
            // Pending, paused and any other statuses leave the dialog as it is.
            default:
                break;
        }
    }

    public void openManualUpdate() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getManualUpdateUrl()));
        // Opens the manual address in whatever app handles it, in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void stopObserving() {
        // The null check makes repeated calls harmless, since several paths end observation.
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }
}

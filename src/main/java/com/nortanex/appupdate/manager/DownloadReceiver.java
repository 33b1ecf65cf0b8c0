/*
 * Handles DownloadManager broadcasts, but only while DownloadSwitch.enabled is set. On download
 * completion it resolves the file for the broadcast's download id through the
 * DownloadManagerHelper singleton and starts installing it. On a notification click it opens the
 * system downloads screen.
 */
package com.nortanex.appupdate.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortanex.appupdate.entity.InstallApkResult;

import java.io.File;

import app.net.DownloadManagerHelper;
import app.net.DownloadSwitch;

/**
 * 版本更新广播接收者
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadSwitch.enabled) return;
        if (context == null || intent == null) {
            return;
        }

        java.lang.String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // The id is -1 when the extra is missing, and it is passed on unchanged.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManagerHelper dh = DownloadManagerHelper.getInstance();
            File downloadedFile = dh.getDownloadedFile(context, id);
            // Installation starts only when the helper resolved a file for the id.
            if (downloadedFile != null) {
                dh.installApk(context, downloadedFile);
                InstallApkResult result = InstallApkResult.SUCCESS;
            }
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            Intent viewDownloads = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // A receiver's context is not an Activity, and starting an activity from such a
            // context requires FLAG_ACTIVITY_NEW_TASK.
            viewDownloads.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewDownloads);
        }
    }
}

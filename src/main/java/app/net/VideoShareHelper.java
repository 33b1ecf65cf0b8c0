/*
 * Shares the video url as plain text through the system chooser.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;

/**
 * 把视频地址分享给其他应用
 */
public class VideoShareHelper {
    private Activity activity;

    public void share(String videoUrl, Activity activity) {
        this.activity = activity;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, videoUrl);
        // A null chooser title leaves the system's default title in place.
        activity.startActivity(Intent.createChooser(send, null));
    }

    public void release() {
        activity = null;
    }
}

/*
 * Builds an update descriptor for a fixed APK download, with a fallback page for manual download,
 * and hands it to DownloadSwitch to show the update dialog. The two methods differ only in the
 * forceUpdate flag.
 */
package app.net;

import androidx.fragment.app.FragmentActivity;

import com.nortanex.appupdate.R;
import com.nortanex.appupdate.entity.AppUpdate;

/**
 * 演示用的升级弹窗，下载的apk来自qq。
 */
public class AppUpdateHelper {
    //显示强制升级
    public static void showForceUpdate(FragmentActivity fragmentActivity) {
        // Title and body text come from the activity's string resources, so they follow its
        // current configuration, and the dialog layout is always the same resource.
        AppUpdate appUpdate = new AppUpdate.Builder("https://imtt.dd.qq.com/16891/apk/5CACCB57E3F02E46404D27ABAA85474C.apk")
                .updateResourceId(R.layout.tio_dialog_update)
                .forceUpdate(true)
                .updateTitle(fragmentActivity.getString(R.string.test_update_title))
                .updateInfo(fragmentActivity.getString(R.string.test_update_content))
                .manualUpdateUrl("https://www.app-download.example/2/h5down.html")
                .build();
        new DownloadSwitch(fragmentActivity, appUpdate).show();
    }

    //显示可选升级
    public static void showOptionalUpdate(FragmentActivity fragmentActivity) {
        // Same builder chain as the forced variant except forceUpdate(false); the URLs, layout and
        // texts must be kept in step by hand.
        AppUpdate appUpdate = new AppUpdate.Builder("https://imtt.dd.qq.com/16891/apk/5CACCB57E3F02E46404D27ABAA85474C.apk")
                .updateResourceId(R.layout.tio_dialog_update)
                .forceUpdate(false)
                .updateTitle(fragmentActivity.getString(R.string.test_update_title))
                .updateInfo(fragmentActivity.getString(R.string.test_update_content))
                .manualUpdateUrl("https://www.app-download.example/2/h5down.html")
                .build();
        new DownloadSwitch(fragmentActivity, appUpdate).show();
    }
}

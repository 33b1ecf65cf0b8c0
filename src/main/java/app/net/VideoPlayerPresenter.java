/*
 * Drives a VideoView for one screen. initPlayer must be called first, because the other methods
 * use the player it stores. onPause saves the current position, and onResume seeks back to that
 * position before restarting playback.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.VideoView;

/**
 * 播放一个视频地址；暂停时记下位置，回来时接着播放
 */
public class VideoPlayerPresenter {
    private final ActivityView view;
    private VideoView player;
    /**
     * Milliseconds from getCurrentPosition; it stays 0 until the first pause.
     */
    private int position;

    public VideoPlayerPresenter(ActivityView view) {
        this.view = view;
    }

    public void initPlayer(VideoView player, String url) {
        this.player = player;
        // A null or empty url shows a toast and finishes the screen without starting playback,
        // though the player has already been stored.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("视频地址无效");
            view.getActivity_2().finish();
            return;
        }
        player.setVideoURI(Uri.parse(url));
        player.start();
    }

    public boolean onBackPressed() {
        player.stopPlayback();
        // Returns false, so the caller goes on with its own back handling.
        return false;
    }

    public void onPause() {
        position = player.getCurrentPosition();
        player.pause();
    }

    public void onResume() {
        player.seekTo(position);
        player.start();
    }

    public void release() {
        player.stopPlayback();
    }
}

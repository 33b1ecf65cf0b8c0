/*
 * Callback receiving the media player and a PlayerInfo for each player event.
 */
package app.net;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface OnPlayerEventListener {
    void onPlayerEvent(IMediaPlayer player, PlayerInfo info);
}

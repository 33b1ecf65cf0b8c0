/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (not served by a registry):
 * the media player the video views drive.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}

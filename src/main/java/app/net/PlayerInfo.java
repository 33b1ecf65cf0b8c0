package app.net;

/**
 * What a player event reports.
 */
public interface PlayerInfo {
}

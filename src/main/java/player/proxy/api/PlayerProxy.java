/*
 * Marks a VideoPlayer as a proxy type without adding members.
 */
package player.proxy.api;

import app.videoplayer.VideoPlayer;

public interface PlayerProxy extends VideoPlayer {
}

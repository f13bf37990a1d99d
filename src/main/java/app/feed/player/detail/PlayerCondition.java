/*
 * One-method gate that ZalreZoApiBuilder stores through setCallback.
 */
package app.feed.player.detail;

public interface PlayerCondition {
    /** 是否可以播放 */
    boolean canPlay();
}

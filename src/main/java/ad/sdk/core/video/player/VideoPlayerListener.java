package ad.sdk.core.video.player;

/**
 * Receives events from a video renderer.
 */
public interface VideoPlayerListener {
}

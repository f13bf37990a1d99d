package base.common.video.app.business.player.event;

/**
 * Posted on the EventBus when the live room goes away, so the clear-screen state it set is dropped.
 */
public class ClearScreenEvent {
}

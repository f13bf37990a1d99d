package base.common.video.app.business.multi.event;

/**
 * Posted on the EventBus when a new live page is opened, so the live room releases its multi-view players.
 */
public class JumpNewLivePageEvent {
}

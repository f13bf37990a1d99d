package common.app.video.base.basic.event.circle;

/**
 * Posted on EventBus after the user joins a circle from the circle home page.
 */
public class JoinCircleEvent {
}

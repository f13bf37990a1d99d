package app.video.client.core.business.portrait.event;

/**
 * Posted on the EventBus when the portrait live page's float ball dialog goes away (destroyed true).
 */
public class FloatBallEvent {
    public boolean destroyed;

    public FloatBallEvent(boolean destroyed) {
        this.destroyed = destroyed;
    }
}

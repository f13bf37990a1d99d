package app.common.framework.base.feature.live.event;

/**
 * Posted on the EventBus to start (true) or stop (false) the auto-scroll of the more-live carousel.
 */
public class CarouselLoopEvent {
    public boolean loopEnabled;

    public CarouselLoopEvent(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }
}

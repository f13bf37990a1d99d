package lite.app.base.core.business.framework.event;

/**
 * Posted when a match item in the float layer locates its match, by start time on this page or by
 * jumping to the match center.
 */
public class MatchLocateEvent {
}

package app.video.lite.base.business.framework.event;

/**
 * Asks an open match float dialog to close.
 */
public class MatchFloatDismissEvent {
}

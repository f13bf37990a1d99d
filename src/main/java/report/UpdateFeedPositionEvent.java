package report;

/**
 * Tells the TV tab that the feed position changed, so it is restored when the tab shows again.
 */
public class UpdateFeedPositionEvent {
}

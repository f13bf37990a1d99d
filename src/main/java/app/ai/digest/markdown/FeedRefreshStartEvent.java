package app.ai.digest.markdown;

/**
 * Posted when a TV feed starts a refresh (every request mode but load-more).
 */
public class FeedRefreshStartEvent {
}

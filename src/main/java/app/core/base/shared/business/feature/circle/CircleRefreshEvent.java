package app.core.base.shared.business.feature.circle;

/**
 * Asks an open circle home page to reload its feed.
 */
public class CircleRefreshEvent {
}

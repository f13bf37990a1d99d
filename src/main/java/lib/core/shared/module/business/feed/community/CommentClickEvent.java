package lib.core.shared.module.business.feed.community;

/**
 * Posted on EventBus when a community card's comment button is tapped and it has no action URL.
 */
public class CommentClickEvent {
}

package app.videodetail.model;

/**
 * Posted when the post detail page finishes.
 */
public class PostDetailFinishEvent {
}

/*
 * Notified when comments on an entity are added or removed, with a byte count.
 */
package app.comment;

public interface CommentEventListener {
    void onCommentAdded(String entityId, byte allCount);

    void onCommentRemoved(String entityId, byte allCount);
}

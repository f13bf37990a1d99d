package app.ai.digest.markdown;

/**
 * Posted when a post is deleted: by its post id once published, or by the id of its upload task
 * while it is still uploading.
 */
public class DeleteEvent {
    public String postId;
    public String uploadId;

    public DeleteEvent(String postId, String uploadId) {
        this.postId = postId;
        this.uploadId = uploadId;
    }
}

/*
 * Publish callback for drafts without images: it passes the notifier to the base callback and
 * keeps the manager reference.
 */
package app.snapshot;

public class VideoPublishTask extends SnapShotUploader.UploadCallback {
    public final SnapPublishManager manager;

    public VideoPublishTask(SnapPublishManager manager, SnapshotDraftNotifier resultListener) {
        super(resultListener);
        this.manager = manager;
    }
}

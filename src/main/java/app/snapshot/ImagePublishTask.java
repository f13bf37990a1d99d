/*
 * Publish callback for drafts that have images: it hands the notifier to the base callback and
 * keeps the manager reference.
 */
package app.snapshot;

public class ImagePublishTask extends SnapShotUploader.UploadCallback {
    public final SnapPublishManager manager;

    public ImagePublishTask(SnapPublishManager manager, SnapshotDraftNotifier snapshotDraftNotifier) {
        super(snapshotDraftNotifier);
        this.manager = manager;
    }
}

/*
 * Plain value carrying a snapshot id, title and display status.
 */
package app.snapshot.holder;

import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

public class SnapShotInfo {

    public Long snapshotId;
    public String title;
    public SnapShotDisplayStatus status;

    /**
     * Leaves snapshotId null; both shorter constructors delegate to the full one.
     */
    public SnapShotInfo(String title, SnapShotDisplayStatus status) {
        this(null, title, status);
    }

    /**
     * Leaves title null.
     */
    public SnapShotInfo(Long snapshotId, SnapShotDisplayStatus status) {
        this(snapshotId, null, status);
    }

    /**
     * Stores the values as given, with no null checks.
     */
    public SnapShotInfo(Long snapshotId, String title, SnapShotDisplayStatus status) {
        this.snapshotId = snapshotId;
        this.title = title;
        this.status = status;
    }

    public Long getSnapshotId() {
        return snapshotId;
    }

    public String getTitle() {
        return title;
    }

    public SnapShotDisplayStatus getStatus() {
        return status;
    }

}

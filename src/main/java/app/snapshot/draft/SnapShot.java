/*
 * Read-side contract for one listed draft: its id, display status, removal and publishing.
 */
package app.snapshot.draft;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

public interface SnapShot {

    @Nullable Long getId();

    SnapShotDisplayStatus getStatus();

    void removeSnapShot();

    void publish();

}

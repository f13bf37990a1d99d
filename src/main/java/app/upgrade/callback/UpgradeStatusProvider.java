/*
 * Declares access to an upgrade's Status and SourceType, both of which can be set, plus a flag
 * that tells whether the upgrade is forced.
 */
package app.upgrade.callback;

import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.component.upgrade.constants.Status;

public interface UpgradeStatusProvider {
    Status getStatus();
    SourceType getSourceType();
    void setSourceType(SourceType sourceType);
    boolean  isForced();
    void setStatus(Status status);
}

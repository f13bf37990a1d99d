/*
 * Wraps one stored draft as a listable snapshot: the constructor keeps the draft and, when it is
 * non-null, copies its fields into the inherited parameters through copyFromDraft, which
 * subclasses extend. Removal and publishing hand that same draft object to the snapshot store and
 * the publish queue.
 */
package app.snapshot.draft;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import app.snapshot.SnapPublishManager;
import app.snapshot.SnapshotParams;

import java.util.Objects;

public abstract class AbstractSnapShot extends SnapshotParams implements SnapShot {

    public void copyFromDraft(GoShootDraft draft) {
        subject = draft.getPostId();
        title = draft.getTitle();
        content = draft.getContent();
        actId = draft.getActId();
        video = draft.getActName();
        // A null source becomes 0, and a null geo flag counts as off, so geo is then left at
        // whatever value it already had.
        source = draft.getSource() == null ? 0 : draft.getSource();
        geoOn = Objects.equals(draft.getIsGeoOn(), Boolean.TRUE);
        if (geoOn) {
            geo = draft.getGeo();
        }
        location = draft.getScheme();
    }

    @Override
    public void removeSnapShot() {
        SnapShots.deleteDraft(draft);
    }

    @Override
    public void publish() {
        SnapPublishManager.getInstance().enqueueDraft(draft, true);
    }

    /**
     * Runs copyFromDraft inside the constructor, before subclass field initializers run, so
     * subclass fields it sets must not have initializers.
     */
    public AbstractSnapShot(GoShootDraft draft) {
        this.draft = draft;
        if (draft == null) return;
        copyFromDraft(draft);
    }

    @Nullable
    @Override
    public Long getId() {
        return draft == null ? null : draft.getId();
    }

    @Override
    public SnapShotDisplayStatus getStatus() {
        // Needs a non-null draft, unlike getId.
        return SnapShotDisplayStatus.convertStatus(draft.getStatus());
    }

    @Override
    public GoShootDraft getDraft() {
        return draft;
    }

}

/*
 * Base for editing a draft: subclasses gather edited values into the inherited parameters, then
 * save calls fillDraft to write them onto the draft before persisting, and postEvent raises a flag
 * and broadcasts the draft.
 */
package app.snapshot.draft;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.tencent.videolite.android.snapshot.SnapShots;

import app.config.flags.KvConfig;
import app.snapshot.SnapshotParams;
import app.snapshot.holder.DraftHolder;
import app.ui.util.TimeUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class AbstractSnapShotEditor extends SnapshotParams implements SnapShotEditor {

    public AbstractSnapShotEditor() {

    }

    /**
     * Requires a non-null draft; create and update time both get the same server time, so each
     * fill also resets the create time.
     */
    public void fillDraft() {
        draft.setTitle(title);
        draft.setContent(content);
        long time = TimeUtils.getServerTimeMillis();
        draft.setCreateTime(time);
        draft.setUpdateTime(time);
        draft.setActId(actId);
        draft.setActName(video);
        draft.setIsGeoOn(geoOn);
        // With geo off, any earlier geo on the draft stays.
        if (geoOn) {
            draft.setGeo(geo);
        }
        draft.setSource(source);
        draft.setScheme(location);
    }

    @Override
    public boolean removeImage(int index) {
        return SnapShots.updateDraftStatus(draft, index);
    }

    @Override
    public boolean delete() {
        return DBManager.getInstance().deleteGoShootDraft(draft);
    }

    @Override
    public String getIdString() {
        // A null id yields the string "null".
        return String.valueOf(getId());
    }

    @Override
    public void postEvent() {
        KvConfig.publishNewSnapshot.set(true);
        EventBus.getDefault().post(new DraftHolder(draft));
    }

    @Override
    public Long getId() {
        return draft.getId();
    }

}

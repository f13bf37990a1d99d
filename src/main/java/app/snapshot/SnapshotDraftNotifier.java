/*
 * Turns an upload status for one GoShootDraft into a saved draft status plus notices: a publish
 * result through SnapShots for the success and failure codes, and a CircleDraftCache and a
 * SnapShotRecord posted on the default EventBus. applyStatus is the entry point; getDraftId is
 * also read by the upload callback to clear its pending entry.
 */
package app.snapshot;

import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import java.util.ArrayList;

import app.circle.base.CircleDraftCache;
import app.feed.model2.SnapShotRecord;
import app.snapshot.draft2.SnapshotDraftConverter;

import org.greenrobot.eventbus.EventBus;

public class SnapshotDraftNotifier {
    public GoShootDraft draft;

    public SnapshotDraftNotifier(GoShootDraft draft) {
        this.draft = draft;
    }

    /**
     * Null params leave draft null, after which applyStatus returns false and posts nothing.
     */
    public SnapshotDraftNotifier(SnapshotParams params) {
        if (params == null) {
            return;
        }
        this.draft = params.getDraft();
    }

    //处理
    public boolean handleStatus(int status) {
        // For statuses with no post id; returns the result of saveDraftStatus.
        return applyStatus(status, null, null);
    }

    //保存状态
    public boolean applyStatus(int status, String postId, String snapshotId) {
        if (this.draft == null) {
            return false;
        }
        //更新草稿 (first: the draft events of handleResult read the draft's status, which a new draft has not yet)
        boolean saved = GoShootDraftCache.saveDraftStatus(this.draft, status, postId);
        //处理结果回调
        this.handleResult(status, postId, snapshotId);
        return saved;
    }

    //处理请求结果
    private void handleResult(int status, String postId,String snapshotId) {
        // A status outside 2000, 1002, 2002 and 1003 posts no publish result, but the two EventBus
        // posts below still go out.
        if (status == 2000) {
            SnapShots.postPublishResult(true, snapshotId);
        }

        if (status == 1002 || status == 2002 || status == 1003) {
            SnapShots.postPublishResult(false, snapshotId);
        }
        updateDraftState(status, postId);
        dispatchStatusEvent(status, postId);
    }

    private void updateDraftState(int status, String postId) {
        if (getDraftId() == null) {
            return;
        }
        // One converted draft is wrapped in a new CircleDraftCache; its state holds the ordinal of
        // the display status, so reordering SnapShotDisplayStatus changes the number stored.
        CommunityDraft communityDraft = SnapshotDraftConverter.toCommunityDraft(this.draft);
        communityDraft.setState(SnapShotDisplayStatus.convertStatus(status).ordinal());
        CircleDraftCache cache = new CircleDraftCache();
        cache.drafts = new ArrayList<>();
        cache.drafts.add(communityDraft);
        EventBus.getDefault().post(cache);
    }

    public Long getDraftId() {
        if (this.draft == null) {
            return null;
        }
        return this.draft.getId();
    }

    private void dispatchStatusEvent(int status, String postId) {
        final Long draftId = getDraftId();
        if (draftId == null) {
            return;
        }
        SnapShotRecord record = new SnapShotRecord();
        // The draft id travels in the timestamp field; postId may be null, as it is when called
        // through handleStatus.
        record.timestamp = draftId;
        record.displayStatus = SnapShotDisplayStatus.convertStatus(status);
        record.snapshotId = postId;
        EventBus.getDefault().post(record);
    }

}

/*
 * Keeps process-wide, thread-safe in-memory indexes of short-video drafts next to the database
 * copy: statuses by draft id and by postId, draft objects by postId, and statuses parked per draft
 * id until taken. updateStatus is the main path: it refreshes the postId status index, then
 * finishDraft pulls the draft out of the postId map and either saves it again (status 1) or
 * deletes it from memory and the database. Saving runs in a fixed order: post a SnapShotInfo event
 * on the default EventBus, cache the draft again and possibly register its postId for polling with
 * ReviewPollServer, then write to the database. All state is static, so every caller shares the
 * same maps.
 */
package app.snapshot;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import java.util.concurrent.ConcurrentHashMap;

import app.snapshot.holder.SnapShotInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频草稿缓存
 */
public class GoShootDraftCache {
    /** 缓存map，key是草稿箱主键ID，值是草稿状态 */
    public static final ConcurrentHashMap<Long, Integer> statusById;
    /** 缓存map，key是草稿箱的postId，值是草稿状态 */
    public static final ConcurrentHashMap<String, Integer> statusByPostId;
    /** 缓存map，key是草稿箱的postId，值是草稿的对象 */
    public static final ConcurrentHashMap<String, GoShootDraft> draftByPostId;
    /** 缓存map，key是草稿箱主键ID，值是待处理的草稿状态 */
    public static final ConcurrentHashMap<Long, Integer> pendingStatuses;

    static {
        // ConcurrentHashMap rejects null keys, which is why many methods below check postId or
        // draft for null or empty before touching these maps.
        statusById = new ConcurrentHashMap<>();
        statusByPostId = new ConcurrentHashMap<>();
        draftByPostId = new ConcurrentHashMap<>();
        pendingStatuses = new ConcurrentHashMap<>();
    }

    /**
     * 删除草稿
     *
     * @param postId 要删除的草稿的postId
     */
    public static void removeDraft(String postId) {
        if (postId == null) {
            return;
        }
        // Polling and the postId status index are dropped before the lookup, so they go even when
        // no draft object is cached for this postId; this method itself leaves draftByPostId and
        // statusById as they are.
        forgetPost(postId);

        GoShootDraft draft = getDraft(postId);
        if (draft == null) {
            return;
        }
        DBManager.getInstance().deleteGoShootDraft(draft);
    }

    /**
     * 根据postId查询草稿箱draft对象
     */
    @Nullable
    public static GoShootDraft getDraft(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return null;
        }
        return draftByPostId.get(postId);
    }

    /**
     * 根据postId查询状态
     */
    @Nullable
    public static Integer getStatus(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return null;
        }
        return statusByPostId.get(postId);
    }

    public static Integer getStatusById(long id) {
        return statusById.get(id);
    }

    /**
     * Counts entries in statusById, which cacheDraft adds and deleteDraftRecord removes, not the
     * size of draftByPostId.
     */
    public static int getDraftCount() {
        return statusById.size();
    }

    /**
     * 发布状态event
     */
    public static void postStatusEvent(GoShootDraft draft, int status, String postId) {
        // The event is still posted for a null draft, carrying a null id and only the postId.
        Long id = draft == null ? null : draft.getId();
        SnapShotDisplayStatus displayStatus = SnapShotDisplayStatus.convertStatus(status);
        EventBus.getDefault().post(new SnapShotInfo(id, postId, displayStatus));
    }

    /**
     * 看看有没有pending的status，有则取出
     */
    public static Integer takePendingStatus(long id) {
        // Removes as it reads, so a parked status is returned once; a second call, or an id never
        // parked, yields null.
        return pendingStatuses.remove(id);
    }

    /**
     * 草稿缓存map
     */
    public static void cacheDraft(GoShootDraft draft, int status, String postId) {
        if (draft == null) {
            return;
        }
        if (!TextUtils.isEmpty(postId)) {
            draftByPostId.put(postId, draft);
            // Status 2000 or 1 registers the postId with ReviewPollServer, other statuses leave
            // polling unchanged; the draft is cached by postId only when postId is non-empty,
            // while statusById is updated for every non-null draft.
            if (status == 2000
                    || status == 1) {
                // 开启端上轮询
                ReviewPollServer.getInstance().addPendingPost(postId);
            }
        }
        // 把最新状态放入缓存
        statusById.put(draft.getId(), status);
    }

    /**
     * 添加到内存中
     */
    public static void putPendingStatus(long id, int status) {
        pendingStatuses.put(id, status);
    }

    /**
     * 更新草稿信息
     *
     * @param postId 更改此postId所对应的草稿信息
     * @param status 设置成此Status
     */
    public static void updateStatus(String postId, int status) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        // Example: updateStatus("p", 1) with a cached draft sets or drops "p" in statusByPostId
        // per isNotUploadState, then finishDraft removes the draft, caches it again through
        // saveDraftStatus (registering "p" for polling, since 1 is a polling status) and writes
        // status 1 with postId "p" to the database.
        updateStatusIndex(postId, status);
        finishDraft(postId, status);
    }

    /**
     * 根据状态更新或删除postId的状态索引
     */
    public static void updateStatusIndex(String postId, int status) {
        // 发布状态索引
        if (SnapShots.isNotUploadState(status)) {
            statusByPostId.remove(postId);
        } else {
            statusByPostId.put(postId, status);
        }
    }

    /**
     * 更新当前草稿：从缓存取出后更新入库或删库
     */
    public static void finishDraft(String postId, int status) {
        // postId must be non-null here because ConcurrentHashMap.remove throws on a null key;
        // updateStatus checks this, direct callers must. A missing draft gives null, which both
        // branches tolerate: saving then only posts the event, deleting does nothing.
        GoShootDraft draft = draftByPostId.remove(postId);
        if (status == 1) {
            saveDraftStatus(draft, status, postId);
        } else {
            deleteDraftRecord(draft);
        }
    }

    /**
     * 把草稿相关信息添加入库
     *
     * @return 是否成功更新DB数据
     */
    public static synchronized boolean saveDraftStatus(GoShootDraft draft, int status, String postId) {
        // 发UI事件
        postStatusEvent(draft, status, postId);
        // 内存缓存
        cacheDraft(draft, status, postId);
        // 落盘
        return persistDraft(draft, status, postId);
    }

    /**
     * 把更新信息插库
     */
    public static boolean persistDraft(GoShootDraft draft, int status, String postId) {
        if (draft == null) {
            return false;
        }
        // Status and postId are written onto the draft object itself, so the instance that
        // cacheDraft just put into draftByPostId carries them too.
        draft.setStatus(status);
        draft.setPostId(postId);
        return DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

    /**
     * 根据draft对象删除草稿箱信息（删除步骤：内存删/DB删底层）
     */
    public static void deleteDraftRecord(GoShootDraft draft) {
        if (draft == null) {
            return;
        }
        // When reached from finishDraft, statusByPostId was already updated by updateStatusIndex
        // and draftByPostId by the remove there, so only statusById is left to clear.
        statusById.remove(draft.getId());
        DBManager.getInstance().deleteGoShootDraft(draft);
    }

    /**
     * 移除pending中的draft状态
     */
    public static void removePendingStatus(Long draftId) {
        if (draftId == null) {
            return;
        }
        pendingStatuses.remove(draftId);
    }

    /**
     * postId must be non-null, since statusByPostId.remove throws on a null key; removeDraft
     * checks this before calling.
     */
    public static void forgetPost(String postId) {
        // 不再轮询此postId
        ReviewPollServer.getInstance().removePendingPost(postId);
        statusByPostId.remove(postId);
    }
}

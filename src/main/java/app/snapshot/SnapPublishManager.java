/*
 * Publishes snapshot drafts in two stages: a storage upload through SnapShotUploader2, then a
 * publish through SnapShotUploader. enqueueJob moves new edits to the IO thread, where they are
 * saved and their event posted before upload. enqueueDraft and enqueueDrafts route existing drafts
 * by status to upload, publish, a missing-data notice or a cache update. After a successful upload
 * the returned URLs are written onto the draft and persisted before publishing. Publishing then
 * picks a video or image callback depending on whether the draft has images.
 */
package app.snapshot;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadTask;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.snapshot.draft.SnapShotEditor;
import app.threading.ThreadDispatcher;

/**
 * 拍客发布封装类
 */
public class SnapPublishManager {

    public static volatile SnapPublishManager instance;
    public static final String TAG = "SnapShotPublishManager";

    public SnapPublishManager() {
    }

    public static SnapPublishManager getInstance() {
        if (instance == null) {
            synchronized (SnapPublishManager.class) {
                if (instance == null) {
                    instance = new SnapPublishManager();
                }
            }
        }
        return instance;
    }

    // job

    /**
     * 往队列丢一个任务
     *
     * @param editor
     */
    public void enqueueJob(final SnapShotEditor editor) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                onJobReady(editor);
            }
        });
    }

    private void onJobReady(SnapShotEditor editor) {
        // Runs on the IO thread. If the save fails, a database-write toast is shown and no event
        // is posted and no upload starts.
        if (editor == null) {
            return;
        }
        if (!editor.save()) {
            showWriteFailure();
            return;
        }
        editor.postEvent();
        submitJob(editor);
    }

    private void submitJob(SnapShotEditor editor) {
        // Only SnapshotParams editors carry a draft; other editors are saved and their event
        // posted, but nothing is uploaded.
        if (!(editor instanceof SnapshotParams)) {
            return;
        }
        SnapshotParams params = (SnapshotParams) editor;
        // This upload is labelled with the editor's id string, while uploadDraft uses the draft's
        // numeric id.
        submitUpload(editor.getIdString(), SnapShots.buildDraftTasks(params.draft), createUploadListener(params.draft), new SnapshotDraftNotifier(params));
    }

    public int getPendingCount() {
        return GoShootDraftCache.getDraftCount();
    }

    /**
     * 丢一个草稿
     *
     * @param draft
     */
    public void enqueueDraft(final GoShootDraft draft, final boolean hasCache) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                dispatchDraftStatus(draft, hasCache);
            }
        });
    }

    public void enqueueDrafts(final List<GoShootDraft> drafts) {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                // The list itself must not be null; null elements are skipped by
                // dispatchDraftStatus. hasCache is always false here, so deleted drafts only post
                // a failed result, not a toast.
                for (GoShootDraft draft : drafts) {
                    dispatchDraftStatus(draft, false);
                }
            }
        });
    }

    private void dispatchDraftStatus(GoShootDraft draft, final boolean hasCache) {
        if (draft == null) {
            return;
        }
        SnapShots.logDraft(TAG, draft);
        // Statuses matching none of the four checks are logged and otherwise ignored.
        if (SnapShots.isPendingStatus(draft.getStatus())) { // 待上传
            uploadDraft(draft);
        } else if (SnapShots.isSucceededStatus(draft.getStatus())) { // 已上传，等待发布
            publishDraft(draft);
        } else if (SnapShots.isDeletedStatus(draft.getStatus())) { // 本地数据不存在
            handleMissingLocalData(hasCache);
        } else if (SnapShots.isPublishedStatus(draft.getStatus())) {
            // Published drafts are only recorded in the cache with their status and post id;
            // nothing is uploaded.
            GoShootDraftCache.saveDraftStatus(draft, draft.getStatus(), draft.getPostId());
        }
    }

    /**
     * With a cache the user is told the local data is gone; without one only a failed publish
     * result is posted.
     */
    private void handleMissingLocalData(boolean hasCache) {
        if (hasCache) {
            ToastHelper.showDefaultToastRes(AppContextHolder.getContext(), R.string.local_data_not_exist);
        } else {
            SnapShots.publishResult(false);
        }
    }

    private void showWriteFailure() {
        ToastHelper.showDefaultToastRes(AppContextHolder.getContext(), R.string.fail_write_db);
    }

    private void uploadDraft(@NonNull GoShootDraft draft) {
        submitUpload(String.valueOf(draft.getId()), SnapShots.buildDraftTasks(draft), createUploadListener(draft), new SnapshotDraftNotifier(draft));
    }

    private void submitUpload(String draftDesc, List<UploadTask> tasks, SnapShotUploader2.UploadCallback callback, SnapshotDraftNotifier notifier) {
        SnapShotUploader2.create()
                .setTaskInfo(draftDesc, tasks)
                .setCallback(callback)
                .setResultListener(notifier)
                .start();
    }

    private SnapShotUploader2.UploadCallback createUploadListener(@NonNull final GoShootDraft draft) {
        return new SnapShotUploader2.UploadCallback() {
            @Override
            public void onSuccess(UploadRecord record) {
                // On success the storage URLs are saved before publishDraft, so the publish sees
                // them on the same draft object.
                super.onSuccess(record);
                saveUploadResult(record, draft);
                publishDraft(draft);
            }

            @Override
            public void onFailure(UploadRecord record) {
                // Failure only runs the base callback; the draft is not published.
                super.onFailure(record);
            }
        };
    }

    private void publishDraft(@NonNull GoShootDraft draft) {
        // A draft with no images is treated as a video post.
        SnapShotUploader.UploadCallback callback = SnapShots.hasNoImages(draft)
                ? createVideoCallback(draft) : createImageCallback(draft);
        SnapShotUploader uploader = new SnapShotUploader(callback);
        uploader.uploadDraft(draft);
    }

    private SnapShotUploader.UploadCallback createImageCallback(GoShootDraft draft) {
        return new ImagePublishTask(this, new SnapshotDraftNotifier(draft));
    }

    private SnapShotUploader.UploadCallback createVideoCallback(GoShootDraft draft) {
        return new VideoPublishTask(this, new SnapshotDraftNotifier(draft));
    }

    private void saveUploadResult(UploadRecord record, GoShootDraft draft) {
        // Video drafts keep the uploaded video and cover URLs, and image drafts keep the list of
        // image URLs. Either way the draft is then inserted or updated in the database.
        if (SnapShots.hasNoImages(draft)) {
            String video = SnapShots.getVideoUrl(record.getTaskList());
            String image = SnapShots.getVideoCoverUrl(record.getTaskList());
            draft.setVideoCOS(video);
            draft.setVideoCoverCOS(image);
        } else {
            List<String> images = SnapShots.getUrls(record.getTaskList());
            draft.setImageListCOS(images);
        }
        DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }


}

/*
 * Static helpers for snapshot posts and their GoShootDraft drafts: they classify integer status
 * and upload-state codes, turn a draft or editor into UploadTask lists (one task per image, or a
 * video plus its cover), read uploaded URLs back by task type, and delete drafts locally and on
 * the server. Each delete that builds its request with newDeleteCallback routes the response to a
 * toast, an EventBus StringHolder event and the ResultCallback held in the static callback field.
 * That field is a single shared slot, so whichever callback setCallback stored last receives every
 * later delete outcome routed this way.
 */
package com.tencent.videolite.android.snapshot;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.circlepage.ui.util.PostPublishResult;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotCreateResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotDelRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotDelResponse;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadTask;

import java.util.ArrayList;
import java.util.List;

import app.circle.popup.CreditTipPopup;
import app.config.flags.AppContextHolder;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.draft.ResultCallback;
import app.snapshot.GoShootDraftCache;
import app.snapshot.SnapShotUploader;
import app.snapshot.draft.ImageSnapShotEditor;
import app.snapshot.draft.VideoSnapShotEditor;
import app.snapshot.holder.StringHolder;
import app.upload.UploadApiProvider;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static state and methods, so all callers share the callback field below.
 */
public class SnapShots {
    /**
     * One shared slot read by notifyDeleteFailure and notifyDeleteSuccess; a later setCallback
     * replaces it, and it is never cleared here.
     */
    public static ResultCallback callback;
    /**
     * Draft status codes; isPendingStatus, isPublishedStatus, isDeletedStatus and
     * isSucceededStatus match against these values.
     */
    public static final int STATUS_PENDING = 1001;
    public static final int STATUS_PUBLISHED = 1000;
    public static final int STATUS_PENDING_RETRY = 1002;
    public static final int STATUS_DELETED = 1003;
    public static final int STATUS_SERVER_PUBLISHED = 2001;
    public static final int STATUS_SERVER_SUCCEEDED = 2000;
    public static final int STATUS_SERVER_REVIEWED = 2002;

    /**
     * Upload-state codes 0 to 5; isNotUploadState and isSucceededStatus compare against the
     * SUCCEEDED and UPLOADING values.
     */
    public static final int UPLOAD_STATE_IDLE = 0;

    public static final int UPLOAD_STATE_SUCCEEDED = 1;

    public static final int UPLOAD_STATE_UPLOADING = 2;

    public static final int UPLOAD_STATE_FAILED = 3;

    public static final int UPLOAD_STATE_PAUSED = 4;

    public static final int UPLOAD_STATE_CANCELED = 5;

    // Create-response error code whose message is shown to the user
    public static final int ERR_CODE_WITH_MESSAGE = 1010;

    /**
     * Unlike isAllTasksSucceed, a null or empty list counts as false here, so a record with no
     * tasks is never treated as ready on disk.
     */
    public static boolean allFilesExist(List<UploadTask> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (UploadTask uploadTask : list) {
            if (!FileUtils2.isFileExist(uploadTask.getPath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty task list falls through to true, so a record with no tasks counts as fully
     * succeeded.
     */
    public static boolean isAllTasksSucceed(@NonNull UploadRecord uploadRecord) {
        List<UploadTask> taskList = uploadRecord.getTaskList();
        if (taskList != null && taskList.size() > 0) {
            for (int index = 0; index < taskList.size(); index++) {
                if (!taskList.get(index).isSucceed()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasNoImages(GoShootDraft goShootDraft) {
        // A null draft gives false, so buildDraftTasks' null check must come first or it would be
        // sent down the image branch.
        return goShootDraft != null && TextUtils.isEmpty(goShootDraft.getImages());
    }

    /**
     * The value is unboxed, so the argument must be non-null; 1003 is the STATUS_DELETED value.
     */
    public static boolean isDeletedStatus(Integer num) {
        return num.intValue() == 1003;
    }

    /**
     * Only a SnapshotDelResponse with errCode 0 counts as success; a null response or any other
     * result type is a failure.
     */
    public static boolean isDeleteResponseOk(ResponseData responseData) {
        if (responseData == null) {
            return false;
        }
        if (!(responseData.getResult() instanceof SnapshotDelResponse)) {
            return false;
        }
        return ((SnapshotDelResponse) responseData.getResult()).errCode == 0;
    }

    public static boolean isNotUploadState(Integer num) {
        // Null, 1 (succeeded) and 2 (uploading) give false; every other value, such as 0, 3, 4 or
        // 5, gives true.
        return (num == null || UPLOAD_STATE_SUCCEEDED == num.intValue() || UPLOAD_STATE_UPLOADING == num.intValue()) ? false : true;
    }

    public static boolean isPendingStatus(Integer num) {
        // Null counts as pending, so a draft with no status yet is treated like a fresh or
        // retrying draft.
        return num == null || STATUS_PENDING == num.intValue() || STATUS_PENDING_RETRY == num.intValue();
    }

    public static boolean isPublishedStatus(Integer num) {
        if (num == null) {
            return false;
        }
        return STATUS_SERVER_REVIEWED == num.intValue() || STATUS_SERVER_PUBLISHED == num.intValue() || STATUS_PUBLISHED == num.intValue();
    }

    public static boolean isSucceededStatus(Integer num) {
        // Accepts both the server success code 2000 and the upload-state success code 1; the
        // unboxing makes null an error.
        return num.intValue() == 2000 || num.intValue() == 1;
    }

    public static boolean isUploadType(Integer num) {
        // True only for 2 to 999: for example 2 passes, while 1, 0 and 1000 are rejected.
        return num != null && num.intValue() > 0 && num.intValue() < 1000 && num.intValue() != 1;
    }

    /**
     * The post id is captured so a successful delete can publish it in the StringHolder event.
     */
    public static BaseRequest.RequestCallback newDeleteCallback(final String str) {
        return new BaseRequest.RequestCallback() {
            @Override
            public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable throwable) {
                SnapShots.reportDeleteFailure();
            }

            @Override
            public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                // Success is posted through HandlerUtils before the toast and callbacks run, while
                // a failure notification runs directly on the calling thread.
                if (SnapShots.checkDeleteResult(responseData)) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            SnapShots.reportDeleteSuccess(str);
                        }
                    });
                } else {
                    SnapShots.reportDeleteFailure();
                }
            }
        };
    }

    /**
     * Returns its argument so a caller can store and use it in one expression.
     */
    public static ResultCallback setCallback(ResultCallback resultCallback) {
        callback = resultCallback;
        return resultCallback;
    }

    public static boolean updateDraftStatus(GoShootDraft goShootDraft, int status) {
        if (goShootDraft == null) {
            return false;
        }
        // The status is set on the passed object before persisting, so the caller's draft changes
        // even when the database write returns false.
        goShootDraft.setStatus(status);
        return DBManager.getInstance().insertOrUpdateGoShoot(goShootDraft);
    }

    /**
     * Every image becomes a type 13 task; a null image list adds nothing and leaves the list
     * unchanged.
     */
    public static void addDraftImageTasks(GoShootDraft goShootDraft, List<UploadTask> list) {
        if (goShootDraft.getImageList() == null) {
            return;
        }
        for (String str : goShootDraft.getImageList()) {
            addImageTask(list, str, 13);
        }
    }

    public static void addImageTask(List<UploadTask> list, String str, int type) {
        UploadTask uploadTask = new UploadTask();
        // The id is the MD5 of the path, so the same file always yields the same task id, and
        // duplicate paths yield duplicate ids.
        uploadTask.setId(HashUtils.stringMd5(str));
        uploadTask.setType(type);
        uploadTask.setPath(str);
        // Dimensions come from the file header only; an empty path gives 0 by 0.
        int[] imageSize = getImageSize(str);
        uploadTask.setWidth(imageSize[0]);
        uploadTask.setHeight(imageSize[1]);
        list.add(uploadTask);
    }

    public static void addVideoTask(List<UploadTask> list, String str) {
        UploadTask uploadTask = new UploadTask();
        uploadTask.setId(HashUtils.stringMd5(str));
        // Type 14 marks the video task, which getVideoUrl later looks up.
        uploadTask.setType(14);
        uploadTask.setPath(str);
        list.add(uploadTask);
    }

    public static UploadRecord buildUploadRecord(@NonNull ImageSnapShotEditor imageSnapShotEditor) {
        UploadRecord uploadRecord = new UploadRecord();
        // The editor's id string becomes the record key, so one editor maps to one upload record.
        uploadRecord.setUniqueKey(imageSnapShotEditor.getIdString());
        uploadRecord.setTaskList(buildImageTasks(imageSnapShotEditor));
        return uploadRecord;
    }

    public static UploadRecord buildUploadRecordFromDraft(@NonNull VideoSnapShotEditor videoSnapShotEditor) {
        UploadRecord uploadRecord = new UploadRecord();
        uploadRecord.setUniqueKey(videoSnapShotEditor.getIdString());
        uploadRecord.setTaskList(buildVideoTasks(videoSnapShotEditor));
        return uploadRecord;
    }

    /**
     * Chooses a video-and-cover list when the draft's images string is empty, and otherwise one
     * type 13 task per image; a null draft gives an empty list.
     */
    @NonNull
    public static List<UploadTask> buildDraftTasks(GoShootDraft goShootDraft) {
        ArrayList<UploadTask> arrayList = new ArrayList<>();
        if (goShootDraft == null) {
            return arrayList;
        }
        if (hasNoImages(goShootDraft)) {
            addVideoTask(arrayList, goShootDraft.getVideo());
            // The cover is added as type 15 right after the video, the type getVideoCoverUrl
            // searches for.
            addImageTask(arrayList, goShootDraft.getVideoCover(), 15);
        } else {
            addDraftImageTasks(goShootDraft, arrayList);
        }
        return arrayList;
    }

    @NonNull
    public static List<UploadTask> buildImageTasks(ImageSnapShotEditor imageSnapShotEditor) {
        ArrayList<UploadTask> arrayList = new ArrayList<>();
        if (imageSnapShotEditor == null) {
            return arrayList;
        }
        // The editor's image list is iterated without a null check, so it must be non-null.
        for (String str : imageSnapShotEditor.getImageList()) {
            addImageTask(arrayList, str, 13);
        }
        return arrayList;
    }

    @NonNull
    public static List<UploadTask> buildVideoTasks(VideoSnapShotEditor videoSnapShotEditor) {
        ArrayList<UploadTask> arrayList = new ArrayList<>();
        if (videoSnapShotEditor == null) {
            return arrayList;
        }
        // Produces exactly two tasks in the order video (14) then cover (15).
        addVideoTask(arrayList, videoSnapShotEditor.getVideo3());
        addImageTask(arrayList, videoSnapShotEditor.getVideoCover(), 15);
        return arrayList;
    }

    /**
     * Looks up the draft's pending status in GoShootDraftCache and hands that value to
     * SnapShotUploader.addActiveId; a draft with no cached entry is a no-op.
     */
    public static void cancelUploadTask(long draftId) {
        Integer takePendingStatus = GoShootDraftCache.takePendingStatus(draftId);
        if (takePendingStatus == null) {
            return;
        }
        SnapShotUploader.addActiveId(takePendingStatus);
    }

    public static boolean checkDeleteResult(ResponseData responseData) {
        return isDeleteResponseOk(responseData);
    }

    public static void clearDraftCache(long draftId) {
        // The upload is cancelled by the draft id as a string, the same key form the upload API is
        // given here.
        UploadApiProvider.getUploadApi().cancel(String.valueOf(draftId));
        cancelUploadTask(draftId);
    }

    /**
     * Steps run in order: cancel uploads, request remote deletion when a post id exists, then
     * remove the database row; only the database result is returned.
     */
    public static boolean deleteDraft(GoShootDraft goShootDraft) {
        if (goShootDraft == null) {
            return false;
        }
        clearDraftCache(goShootDraft.getId());
        deleteRemotePost(goShootDraft.getPostId());
        return DBManager.getInstance().deleteGoShootDraft(goShootDraft);
    }

    /**
     * Needs the row to still exist, because the post id is read from the database; drafts without
     * a post id send nothing.
     */
    public static void deleteDraftRemoteByDraftId(long draftId) {
        GoShootDraft queryGoShootDraftById = DBManager.getInstance().queryGoShootDraftById(draftId);
        if (queryGoShootDraftById != null && !TextUtils.isEmpty(queryGoShootDraftById.getPostId())) {
            deleteRemotePostRequest(queryGoShootDraftById.getPostId());
        }
    }

    public static void deleteRemotePost(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        deleteRemotePostRequest(str);
    }

    /**
     * The post is removed from GoShootDraftCache before the request is built, so this happens
     * whether or not the server delete later succeeds.
     */
    public static void deleteRemotePostRequest(String str) {
        GoShootDraftCache.forgetPost(str);
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(new SnapshotDelRequest(str)).setCallback(newDeleteCallback(str)).getRequestType();
    }

    // Sends the delete request without waiting for its result
    public static void deleteSnapshotRemote(String str) {
        // No callback is attached and GoShootDraftCache is not touched, so no toast, event or
        // ResultCallback follows.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(new SnapshotDelRequest(str)).getRequestType();
    }

    public static BaseRequest.RequestCallback getDeleteCallback(String str) {
        return newDeleteCallback(str);
    }

    /**
     * Returns the URL of the first task whose type matches, or an empty string for a null list or
     * no match.
     */
    public static String getUrlByType(List<UploadTask> list, int type) {
        if (list == null) {
            return "";
        }
        for (UploadTask uploadTask : list) {
            if (uploadTask.getType() == type) {
                return uploadTask.getUrl();
            }
        }
        return "";
    }

    /**
     * Returns a two-element array of width then height.
     */
    public static int[] getImageSize(String str) {
        int[] size = new int[2];
        if (TextUtils.isEmpty(str)) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the image header without allocating pixels; if the file
        // cannot be decoded, Android reports -1 for both sizes.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /**
     * The response itself must be non-null; only error code 1010 yields a message, and every other
     * code or result type yields null.
     */
    @Nullable
    public static String getCreateErrorMessage(ResponseData responseData) {
        if (!(responseData.getResult() instanceof SnapshotCreateResponse)) {
            return null;
        }
        SnapshotCreateResponse snapshotCreateResponse = (SnapshotCreateResponse) responseData.getResult();
        if (snapshotCreateResponse.errCode == 1010) {
            return snapshotCreateResponse.errMsg;
        }
        return null;
    }

    /**
     * One entry per task in list order; a null list gives an empty list rather than null.
     */
    public static ArrayList<String> getUrls(List<UploadTask> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (list == null) {
            return arrayList;
        }
        for (UploadTask uploadTask : list) {
            arrayList.add(uploadTask.getUrl());
        }
        return arrayList;
    }

    public static String getVideoCoverUrl(List<UploadTask> list) {
        return getUrlByType(list, 15);
    }

    public static String getVideoUrl(List<UploadTask> list) {
        return getUrlByType(list, 14);
    }

    /**
     * A null draft logs nothing; fields are tab-separated in one verbose line.
     */
    public static void logDraft(String str, GoShootDraft goShootDraft) {
        if (goShootDraft == null) {
            return;
        }
        LogTools.logVerbose2(str, "id: " + goShootDraft.getId() + "\tpostId: " + goShootDraft.getPostId() + "\tstatus: " + goShootDraft.getStatus() + "\ttitle: " + goShootDraft.getTitle() + "\tcontent" + goShootDraft.getContent());
    }

    public static void notifyDeleteFailure() {
        ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.delete_post_failure);
        // Copied to a local so the null check and the call see the same instance even if
        // setCallback runs in between.
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onFailure();
        }
    }

    public static void notifyDeleteSuccess(String str) {
        ToastHelper.showShortToastRes(AppContextHolder.getAppContext(), R.string.delete_post_success);
        // The deleted post id is broadcast so other screens can drop that post.
        EventBus.getDefault().post(new StringHolder(str));
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }

    /**
     * The credit tip is scheduled through HandlerUtils rather than on the calling thread.
     */
    public static void postPublishResult(final boolean success, String str) {
        final PostPublishResult postPublishResult = new PostPublishResult(PostPublishResult.PostType.SNAP_SHOT, str);
        HandlerUtils.post(() -> CreditTipPopup.getInstance().scheduleTip(success, postPublishResult));
    }

    public static void publishResult(boolean success) {
        // Passes a null string, so the result carries no id.
        postPublishResult(success, null);
    }

    public static void reportDeleteFailure() {
        notifyDeleteFailure();
    }

    public static void reportDeleteSuccess(String str) {
        notifyDeleteSuccess(str);
    }

    /**
     * A null context shows nothing and stores no callback.
     */
    public static void showDeleteConfirmDialog(Context context, final String str, final ResultCallback resultCallback) {
        if (context == null) {
            return;
        }
        // Button -2 is Android's negative button and closes with no listener; -1 is the positive
        // button that starts the delete.
        new CommonDialog.Builder(context).setPriority(6).setTitle("确定要删除吗？").setButton(-2, "取消", (DialogInterface.OnClickListener) null).setButton(-1, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The callback is stored only on confirm, so cancelling leaves any earlier
                // callback in place.
                SnapShots.setCallback(resultCallback);
                HttpEngine.createRequest(JceHttpPostTask.class).setTag(new SnapshotDelRequest(str)).setCallback(SnapShots.getDeleteCallback(str)).getRequestType();
            }
        }).setWindowAnimations(1).setButtonTextSize(-1, 1).setButtonTextSize(-2, 1).show();
    }

    /**
     * Remote deletion must run before the local row is deleted, because deleteDraftRemoteByDraftId
     * reads the post id from that row.
     */
    public static boolean deleteDraftById(long draftId) {
        clearDraftCache(draftId);
        deleteDraftRemoteByDraftId(draftId);
        return DBManager.getInstance().deleteGoShootDraft(draftId);
    }
}

/*
 * Builds a SnapshotCreateRequest from a saved GoShootDraft, an image editor or a video editor, and
 * posts it through HttpEngine as a JceHttpPostTask. Every send uses the one UploadCallback passed
 * to the constructor, and a non-null draft id is recorded in GoShootDraftCache as pending under
 * the returned request id. On response, UploadCallback clears that pending entry, checks the
 * result with isUploadSuccess and hands a status to its SnapshotDraftNotifier, unless the request
 * id is in activeIds, in which case the post just created is deleted remotely instead.
 */
package app.snapshot;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotCreateRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotCreateResponse;
import com.tencent.videolite.android.snapshot.SnapShots;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.snapshot.draft.AbstractSnapShotEditor;
import app.snapshot.draft.ImageSnapShotEditor;
import app.snapshot.draft.VideoSnapShotEditor;
import app.task.registry.HttpEngine;
import com.tencent.videolite.android.basicapi.utils.ObjectUtils;

public class SnapShotUploader {
    public static final String TAG = "SnapShotHttpServer";
    /**
     * Shared by every request this instance sends; once getCacheKey runs, later sends pass null to
     * setCallback.
     */
    public SnapShotUploader.UploadCallback callback2;

    public SnapShotUploader(SnapShotUploader.UploadCallback callback) {
        this.callback2 = callback;
    }

    // request ids whose created post is deleted again once the response arrives
    public static final Set<Integer> activeIds = new CopyOnWriteArraySet<>();
    public static Set getActiveIds() {
        return activeIds;
    }
    /**
     * The id has to be added before its response arrives, because consumePending checks the set
     * only once, inside onSuccess; an id added later stays in the set.
     */
    public static void addActiveId(int id) {
        getActiveIds().add(id);
    }

    /**
     * Null editor or request leaves the request untouched; geo is copied only when the editor
     * reports geo on, otherwise the field keeps its default.
     */
    private void fillCommonFields(SnapshotCreateRequest request, AbstractSnapShotEditor editor) {
        if (editor == null || request == null) {
            return;
        }
        editor.removeImage(2001);
        request.title = editor.getTitle();
        request.content = editor.getContent();
        request.actID = editor.getActId();
        request.source = editor.getSource();
        if (editor.isGeoOn()) {
            request.geo = editor.getGeo();
        }
    }

    /**
     * A null draft yields an empty request. Otherwise the draft status is first updated with 2001,
     * and exactly one media kind is filled: a draft with no images sends its video and cover COS
     * keys, any other sends its image list plus EXIF data when EXIF is switched on.
     */
    private SnapshotCreateRequest buildDraftRequest(GoShootDraft draft) {
        SnapshotCreateRequest request = new SnapshotCreateRequest();
        if (draft == null) {
            return request;
        }
        //更新状态
        SnapShots.updateDraftStatus(draft, 2001);
        request.title = draft.getTitle();
        request.content = draft.getContent();
        request.actID = draft.getActId();
        request.source = draft.getSource() == null ? 0 : draft.getSource();
        // Comparing with Boolean.TRUE rather than unboxing the flag means a null flag counts as
        // off.
        if (ObjectUtils.isEqual(Boolean.TRUE, draft.getIsGeoOn())) {
            request.geo = draft.getGeo();
        }
        if (SnapShots.hasNoImages(draft)) {
            request.video = draft.getVideoCOS();
            request.videoImage = draft.getVideoCoverCOS();
        } else {
            if (ObjectUtils.isEqual(Boolean.TRUE, draft.getIsExifOn())) {
                request.exif = (ArrayList) draft.getExifList();
            }
            request.images = (ArrayList<String>) draft.getImageListCOS();
        }

        return request;
    }

    /**
     * Null editor returns an empty request; imgList is stored as given, and EXIF data is added
     * only when the editor has it enabled.
     */
    private SnapshotCreateRequest buildImageRequest(ImageSnapShotEditor editor, ArrayList<String> imgList) {
        SnapshotCreateRequest request = new SnapshotCreateRequest();
        if (editor == null) {
            return request;
        }
        fillCommonFields(request, editor);
        request.images = imgList;
        if (editor.isExifEnabled()) {
            request.exif = editor.getExifList();
        }
        return request;
    }

    /**
     * Unlike the image builder there is no editor check here; fillCommonFields skips a null
     * editor, leaving only the video key and cover set.
     */
    private SnapshotCreateRequest buildVideoRequest(VideoSnapShotEditor editor,
                                                    String videoKey, String videoCover) {
        SnapshotCreateRequest request = new SnapshotCreateRequest();
        fillCommonFields(request, editor);
        request.video = videoKey;
        request.videoImage = videoCover;
        return request;
    }

    //上传草稿
    public void uploadDraft(GoShootDraft draft) {
        final SnapshotCreateRequest request = buildDraftRequest(draft);
        sendRequest(request, draft.getId());
    }


    //上传图片
    public void uploadImages(ImageSnapShotEditor editor, ArrayList<String> imgList) {
        final SnapshotCreateRequest request = buildImageRequest(editor, imgList);
        sendRequest(request, editor.getId());
    }
    //上传视频
    public void uploadVideo(VideoSnapShotEditor snapShotEditor, String cosVideo, String videoCover) {
        final SnapshotCreateRequest createRequest = buildVideoRequest(snapShotEditor, cosVideo, videoCover);
        sendRequest(createRequest, snapShotEditor.getId());
    }


    /**
     * Returns as soon as execute hands back the int request id; with a null draftId nothing is
     * recorded as pending.
     */
    private void sendRequest(SnapshotCreateRequest createRequest, Long draftId) {
        int requestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(createRequest).setCallback(callback2).execute();
        final Long draftIdLong = draftId;
        if (draftIdLong != null) {
            GoShootDraftCache.putPendingStatus(draftId, requestId);
        }
    }

    /**
     * Success needs all three: a SnapshotCreateResponse result, errCode 0 and a non-empty postID.
     * For example, errCode 0 with postID "" logs and returns false, while a nonzero errCode logs
     * errMsg.
     */
    public static boolean isUploadSuccess(ResponseData response) {
        if (!(response.getResult() instanceof SnapshotCreateResponse)) {
            return false;
        }
        SnapshotCreateResponse rsp = (SnapshotCreateResponse) response.getResult();
        if (rsp.errCode != 0) {
            LogTools.logVerbose2(TAG, rsp.errMsg);
            return false;
        }
        if (TextUtils.isEmpty(rsp.postID)) {
            LogTools.logVerbose2(TAG, "postID is empty");
            return false;
        }
        return true;
    }

    public void getCacheKey() {
        callback2 = null;
    }



    /**
     * With a null notifier, both callbacks return at once without clearing any pending entry.
     */
    public abstract static class UploadCallback extends BaseRequest.RequestCallback {
        public SnapshotDraftNotifier notifier;

        public UploadCallback(SnapshotDraftNotifier notifier) {
            this.notifier = notifier;
        }

        private void notifyResult(int status, String postId, String snapshotId) {
            if (notifier == null) {
                return;
            }
            this.notifier.applyStatus(status,postId,snapshotId);
        }

        @Override
        public void onSuccess(int id, RequestData request, ResponseData response) {
            if (notifier == null) {
                return;
            }
            // The pending entry cleared is the notifier's draft, not one looked up from the
            // request id, so the notifier must belong to the draft this request was sent for.
            final Long draftId = this.notifier.getDraftId();
            GoShootDraftCache.removePendingStatus(draftId);
            final boolean isSuccess = SnapShotUploader.isUploadSuccess(response);
            if (isSuccess) {
                handleSuccessResponse(request, response);
            } else {
                handleError(response);
            }
        }

        private void handleSuccessResponse(RequestData request, ResponseData response) {
            assert response.getResult() != null;
            SnapshotCreateResponse rsp = (SnapshotCreateResponse) response.getResult();
            final String postId = rsp.postID;
            // A request marked in activeIds reports nothing: its new post is deleted and the draft
            // keeps its current status.
            if (consumePending(request, postId)) {
                return;
            }

            //上报发作结果
            notifyResult(2000, postId,null);
        }

        private boolean consumePending(RequestData request, String postId) {
            // The id is removed right after the delete, so each marked id triggers one deletion.
            if (getActiveIds().contains(request.getRequestId())) {
                SnapShots.deleteSnapshotRemote(postId);
                getActiveIds().remove(request.getRequestId());
                return true;
            }
            return false;
        }

        /**
         * The error message goes in the third argument, which applyStatus forwards to
         * postPublishResult(false, ...) because 2002 is one of its failure statuses.
         */
        public void handleError(ResponseData response) {
            notifyResult(2002, null, SnapShots.getCreateErrorMessage(response));
        }

        @Override
        public void onFailure(int id, RequestData request, ResponseData response, Throwable cause) {
            if (notifier == null) {
                return;
            }
            final Long draftId = this.notifier.getDraftId();
            GoShootDraftCache.removePendingStatus(draftId);

            // A transport failure reports 2002 with no message, unlike handleError.
            notifyResult(2002, null, null);
        }
    }

}

/*
 * Publishes community posts from locally stored drafts. It uploads media through the upload API,
 * sends CreatePostRequest or ForwardPostRequest once uploads end, then polls post state until the
 * server reports a state other than 1. Draft rows in DBManager carry the progress: 1 is pending, 2
 * is set once the post is created, 3 on failure. Each batch of changes is posted on EventBus as a
 * CircleDraftCache. postStateMap holds the post IDs still tracked: post creation, trackPost and
 * the resume methods add to it. The shared scheduler runs PostStatePoller, and handlePostStates
 * removes entries and stops the scheduler once the map is empty.
 */
package app.circle.popup;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.google.gson.Gson;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;
import com.tencent.videolite.android.business.framework.bean.PublishTagListBean;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.CreatePostRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CreatePostResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardPostRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardPostResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetPostInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PostInfo;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;
import com.tencent.videolite.android.upload.meta.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.AccountManager;
import app.activity.SwitchNotifier;
import app.circle.base.CircleDraftCache;
import app.feed.model2.TextHolder;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.upload.UploadApiProvider;
import upload.task.UploadTask2;
import upload.listener.UploadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadMediaManager {
    /**
     * Log tag shared with PostStatePoller and PostInfoCallback.
     */
    public static final String TAG = "UploadMediaManger";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile UploadMediaManager instance = null;

    /**
     * Static scheduler shared by every manager; schedulePoll checks isRunning so only one polling
     * cycle runs at a time.
     */
    public static final TickScheduler scheduler = TickFactory.newScheduledTick();
    /**
     * Created once in the constructor and added to the scheduler each time polling starts.
     */
    public TickTask pollTask;
    // 轮询API检查后台帖子状态
    public long pollIntervalMillis;

    /**
     * Count of state-1 drafts as last computed by refreshPendingCount; handlePostStates lowers it
     * by one for each tracked post that leaves polling, and isQueueFull compares it to 10.
     */
    public int pendingCount;


    /**
     * Maps post ID to local state. Every value put here is 1, so any other server state counts as
     * a change in handlePostStates. Its key set is exactly what PostStatePoller sends.
     */
    public HashMap<String, Integer> postStateMap;
    /**
     * Most recent record passed to startUpload; each call replaces it.
     */
    public UploadRecord uploadRecord;
    /**
     * Listener registered by the latest startUpload call; each call replaces it.
     */
    public UploadListener uploadListener;

    /**
     * Lazy singleton. The outer check avoids locking once the instance exists, and the inner check
     * inside the lock stops two threads from both constructing one.
     */
    public static UploadMediaManager getInstance() {
        if (instance == null) {
            synchronized (UploadMediaManager.class) {
                if (instance == null) {
                    instance = new UploadMediaManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers with EventBus so onCircleHeadEvent receives TextHolder events; the poll period
     * defaults to 15 * 1000 = 15000 ms.
     */
    public UploadMediaManager() {
        this.postStateMap = new HashMap<>();
        pollIntervalMillis = 15 * 1000;
        pollTask = new PostStatePoller(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Starts polling with no initial delay and a pollIntervalMillis period. If the scheduler is
     * already running it returns early, since the running task reads postStateMap afresh on each
     * tick and picks up newly added IDs.
     */
    private void schedulePoll() {
        if (scheduler.isRunning()) {
            return;
        }
        // 收集所有待跟踪post_id调用GetPostInfo API
        scheduler.addListener(pollTask);
        scheduler.schedule(0, pollIntervalMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * 上报给数平
     */
    private void reportPostEvent(String eid, String taskId, String circleId, String type, final int errorId, final String errorMsg, final String postId) {
        // Builds a nested report map: udf_kv holds the event fields plus cur_pg page info, and the
        // provider's common parameters sit beside it at the top level.
        Map<String, Object> udfParams = new HashMap<>();
        udfParams.put("eid", eid);
        udfParams.put("task_id", taskId);
        udfParams.put("circle_id", circleId);
        udfParams.put("vuserid", AccountManager.getInstance().getInnerId());
        udfParams.put("type", type);
        udfParams.put("error_id", errorId);
        udfParams.put("error_msg", errorMsg);

        Map<String, Object> curPgParams = new HashMap<>();
        Map<String, String> refPgParams = new HashMap<>();
        refPgParams.put("pgid", ReportCenter.getPrePageId());
        curPgParams.put("ref_pg", refPgParams);
        curPgParams.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPgParams.put("pgid", ReportCenter.getCurPageId() + "");
        udfParams.put("cur_pg", curPgParams);

        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("udf_kv", udfParams);
        // Common parameters are merged at the top level of the event; a common key named udf_kv
        // would replace the map set above.
        Map<String, String> bid = ReportCenter.getReportProvider().getCommonParams();
        eventParams.putAll(bid);
        MTAReport.reportWithKeyValues("post", eventParams, "");
    }

    // 视频、文本
    private String getMediaType(boolean hasVideo, String text) {
        // Chooses one of four labels: video or pictures, prefixed with text_ when content is
        // non-empty. For example, hasVideo=false with content "hi" gives text_pics; video with
        // empty or null text gives vids.
        if (hasVideo) {
            return TextUtils.isEmpty(text) ? "vids" : "text_vids";
        } else {
            return TextUtils.isEmpty(text) ? "pics" : "text_pics";
        }
    }

    /**
     * 请求失败后：将草稿本地状态更新为失败。
     */
    private void markDraftsFailed(String uniqueKey) {
        // Loads every draft tied to the upload key, sets each to state 3 and saves it, then posts
        // the whole list once. Nothing is posted when no draft matches.
        List<CommunityDraft> draftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uniqueKey);
        if (draftList != null && draftList.size() > 0) {
            CircleDraftCache draftCache = new CircleDraftCache();
            draftCache.drafts = draftList;
            for (CommunityDraft draft : draftList) {
                draft.setState(3);
                DBManager.getInstance().saveCommunityDraft(draft);
            }
            EventBus.getDefault().post(draftCache);
        }
    }

    /**
     * 恢复提交帖子
     */
    private void resumeDraft(CommunityDraft draft, Gson gson) {
        // Rebuilds the publish inputs from the stored draft: key2 as the source, key5 as tag JSON,
        // and the saved upload record JSON.
        String uniqueKey = draft.getUploadRecordId();
        String uploadRecordJson = draft.getUploadRecordJson();
        String postTransType = draft.getKey2();
        // An empty key2 gives source 0; a non-numeric one throws NumberFormatException out of this
        // method.
        int source = TextUtils.isEmpty(postTransType) ? 0 : Integer.parseInt(postTransType);
        String content = draft.getContent();
        ArrayList<String> topicIDs = new ArrayList<>();
        String tag = draft.getKey5();
        if (!TextUtils.isEmpty(tag)) {
            // PublishTagFormatter merges the tags into the post text, and only tags of type 2 add
            // their IDs to topicIDs. For example, tags of types 1, 2 and 2 give two topic IDs.
            PublishTagListBean tagbean = new Gson().fromJson(tag, PublishTagListBean.class);
            if (tagbean != null && tagbean.getPublishTagBeans() != null) {
                ArrayList<PublishTagBean> tags = tagbean.getPublishTagBeans();
                content = PublishTagFormatter.formatPostWithTags(content, tags);
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.get(i).getType() == 2) {
                        topicIDs.add(tags.get(i).getId());
                    }
                }
            }
        }
        String circleId = draft.getCircleId();

        // With a saved record, the upload is restarted through startUpload, which creates the post
        // after the uploads finish. Without one, the draft is published at once as a text post.
        if (!TextUtils.isEmpty(uploadRecordJson)) {
            UploadRecord uploadRecord = gson.fromJson(uploadRecordJson, UploadRecord.class);
            List<UploadTask> taskList = uploadRecord.getTaskList();
            // The unique key comes from the draft's upload record ID, so the listener and later
            // draft lookups by that key find this draft.
            uploadRecord.setUniqueKey(uniqueKey);
            uploadRecord.setTaskList(taskList);
            startUpload(uploadRecord, content, circleId, draft.getKey4(), topicIDs, source);
        } else {
            createPost(null, content, circleId, "", "", uniqueKey, "text", topicIDs, source);
        }
    }

    /**
     * Sends CreatePostRequest with either image URLs or a video URL and cover. On errCode 0 it
     * stores the returned post ID with state 2 on the matching drafts, reports success and starts
     * tracking the post. Otherwise it marks the drafts failed and reports the server error for
     * each one. A transport failure only marks the drafts failed.
     */
    private void createPost(ArrayList<String> imageUrls, String content, String circleId, String videoUrl,
                            String videoCover, final String uniqueKey, final String mediaType, ArrayList<String> topicIDs, int source) {
        CreatePostRequest post = new CreatePostRequest();
        post.circleId = circleId;
        post.content = content;
        post.images = imageUrls;
        post.video = videoUrl;
        post.videoImage = videoCover;
        post.source = source;
        post.topicIDs = topicIDs;
        LogTools.logInfo2(TAG, "CreatePostRequest  content:  " + content + " source: " + source);

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(post)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                        // A null result returns without touching the drafts, so they keep whatever
                        // state they had.
                        CreatePostResponse response = (CreatePostResponse) responseData.getResult();
                        if (response == null) {
                            return;
                        }

                        if (response.errCode == 0) {
                            CircleDraftCache draftCache = new CircleDraftCache();
                            String postId = response.postId;
                            // The same list is sent in the event after its entries are updated, so
                            // listeners see state 2 and the new post ID.
                            List<CommunityDraft> draftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uniqueKey);
                            draftCache.drafts = draftList;
                            if (draftList != null && draftList.size() > 0) {
                                for (int i = 0; i < draftList.size(); i++) {
                                    CommunityDraft draft = draftList.get(i);
                                    if (draft.getUploadRecordId().equals(uniqueKey)) {
                                        draft.setPostId(postId);
                                        draft.setState(2);
                                        boolean flag = DBManager.getInstance().saveCommunityDraft(draft);
                                        reportPostEvent("post_result", draft.getKey4(), circleId, mediaType, 0, "上传成功", postId);
                                        LogTools.logInfo2(TAG, "CreatePostRequest onSuccess postId: " + postId + "  saveCommunityDraft: " + flag);
                                    }
                                }
                            }

                            EventBus.getDefault().post(draftCache);
                            SwitchNotifier.getInstance().dispatchState(true);
                            // The new post starts at local state 1, so the first poll that returns
                            // any other state makes handlePostStates delete its drafts.
                            postStateMap.put(postId, 1);
                            schedulePoll();
                        } else {
                            SwitchNotifier.getInstance().dispatchState(false);
                            String msg = response.errMsg;
                            // markDraftsFailed already saves and broadcasts state 3; the reload
                            // below is only used for the per-draft error reports.
                            markDraftsFailed(uniqueKey);
                            List<CommunityDraft> draftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uniqueKey);
                            if (draftList != null && draftList.size() > 0) {
                                CircleDraftCache draftCache1 = new CircleDraftCache();
                                draftCache1.drafts = draftList;
                                for (CommunityDraft draft : draftList) {
                                    if (draft.getUploadRecordId().equals(uniqueKey)) {
                                        reportPostEvent("post_result", draft.getKey4(), draft.getCircleId(), mediaType, response.errCode, response.errMsg, "");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable tr) {
                        markDraftsFailed(uniqueKey);
                        LogTools.logVerbose2(TAG, "CreatePostRequest fail");
                    }
                })
                .getRequestType();
    }

    /**
     * Sets each given draft to state 1, saves it, and broadcasts the list once; resumeDraftsByTask
     * calls this before republishing.
     */
    private void markDraftsUploading(List<CommunityDraft> drafts) {
        CircleDraftCache draftCache = new CircleDraftCache();
        draftCache.drafts = drafts;
        for (CommunityDraft draft : drafts) {
            draft.setState(1);
            DBManager.getInstance().saveCommunityDraft(draft);
        }
        EventBus.getDefault().post(draftCache);
    }

    /**
     * Republishes a forwarded post from its draft. key5 tags are merged as in resumeDraft, and
     * key2 and key3 become the forward ID and type. Response handling follows createPost, except
     * that the media type is always reported as text and tracking goes through trackPost.
     */
    private void forwardPost(CommunityDraft draft) {
        final String uniqueKey = draft.getUploadRecordId();
        String content = draft.getContent();
        ArrayList<String> topicIDs = new ArrayList<>();
        String tag = draft.getKey5();
        if (!TextUtils.isEmpty(tag)) {
            PublishTagListBean tagbean = new Gson().fromJson(tag, PublishTagListBean.class);
            if (tagbean != null && tagbean.getPublishTagBeans() != null) {
                ArrayList<PublishTagBean> tags = tagbean.getPublishTagBeans();
                content = PublishTagFormatter.formatPostWithTags(content, tags);
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.get(i).getType() == 2) {
                        topicIDs.add(tags.get(i).getId());
                    }
                }
            }
        }
        String circleId = draft.getCircleId();
        String key2 = draft.getKey2();
        String key3 = draft.getKey3();

        ForwardPostRequest request = new ForwardPostRequest();
        request.content = content;
        request.circleId = circleId;
        request.forwardId = key2;
        request.forwardType = key3;
        request.topicIDs = topicIDs;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                        ForwardPostResponse response = (ForwardPostResponse) responseData.getResult();
                        if (response == null) {
                            return;
                        }

                        if (response.errCode == 0) {
                            CircleDraftCache draftCache = new CircleDraftCache();
                            String postId = response.postId;
                            List<CommunityDraft> draftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uniqueKey);
                            draftCache.drafts = draftList;
                            if (draftList != null && draftList.size() > 0) {
                                for (int i = 0; i < draftList.size(); i++) {
                                    CommunityDraft draft = draftList.get(i);
                                    if (draft.getUploadRecordId().equals(uniqueKey)) {
                                        draft.setPostId(postId);
                                        draft.setState(2);
                                        DBManager.getInstance().saveCommunityDraft(draft);
                                        reportPostEvent("post_result", draft.getKey4(), draft.getCircleId(), "text", 0, "上传成功", postId);
                                    }
                                }
                            }

                            EventBus.getDefault().post(draftCache);
                            SwitchNotifier.getInstance().dispatchState(true);
                            trackPost(postId);
                        } else {
                            SwitchNotifier.getInstance().dispatchState(false);
                            markDraftsFailed(uniqueKey);
                            List<CommunityDraft> draftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uniqueKey);
                            if (draftList != null && draftList.size() > 0) {
                                for (CommunityDraft draft : draftList) {
                                    if (draft.getUploadRecordId().equals(uniqueKey)) {
                                        reportPostEvent("post_result", draft.getKey4(), draft.getCircleId(), "text", response.errCode, response.errMsg, "");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable tr) {
                        tr.printStackTrace();
                        markDraftsFailed(uniqueKey);
                    }
                })
                .getRequestType();

    }

    /**
     * Collects the URLs of successful tasks in list order. Failed tasks are skipped, and a null or
     * empty task list gives an empty list, which createPost then sends as the image list.
     */
    private ArrayList<String> collectSucceededUrls(UploadRecord record) {
        List<UploadTask> taskList = record.getTaskList();
        ArrayList<String> imageUrls = new ArrayList<>();
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).isSucceed()) {
                    imageUrls.add(taskList.get(i).getUrl());
                }
            }
        }
        return imageUrls;
    }

    /**
     * Maps the task of type 6 to key "video" and type 7 to key "url"; the caller passes these as
     * the video URL and the cover. When several tasks share a type, the last one wins, and a
     * missing key reads back as null.
     */
    private HashMap<String, String> collectTaskUrls(UploadRecord record) {
        List<UploadTask> taskList = record.getTaskList();
        HashMap<String, String> urls = new HashMap<>();
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                int type = taskList.get(i).getType();
                if (type == 6) {
                    urls.put("video", taskList.get(i).getUrl());
                } else if (type == 7) {
                    urls.put("url", taskList.get(i).getUrl());
                }
            }
        }
        return urls;
    }

    /**
     * Compares the server states with postStateMap; PostInfoCallback calls it after each
     * successful poll. For each returned post whose state differs from the local one, the drafts
     * with that post ID get the new state. For states 0, 2, 3, 4 and 5 the entry is dropped,
     * pendingCount falls by one and the drafts are deleted; state 1 keeps polling.
     */
    void handlePostStates(GetPostInfoResponse infoResponse) {
        Map<String, PostInfo> postMap = infoResponse.postMap;
        if (postMap != null) {
            for (String key : postMap.keySet()) {
                String postId = infoResponse.postMap.get(key).postId;
                int responseStatus = infoResponse.postMap.get(key).state;
                // A post missing from the map counts as local state 0, so a returned state 0 for
                // it is treated as unchanged and nothing is deleted.
                int localState = 0;
                if (postStateMap.get(postId) != null) {
                    localState = postStateMap.get(postId).intValue();
                }
                if (localState != responseStatus) {
                    // 状态不一致，更新草稿状态
                    List<CommunityDraft> list = DBManager.getInstance().loadCommunityDraftByPostId(postId);
                    for (CommunityDraft draft : list) {
                        draft.setState(responseStatus);
                    }
                    // Example: a tracked post (local 1) returned with state 2 is removed and its
                    // drafts are deleted; returned with state 1, it stays and is polled again on
                    // the next tick.
                    switch (responseStatus) {
                        case 0:
                            postStateMap.remove(key);
                            pendingCount--;
                            DBManager.getInstance().delCommunityDraft(list);
                            break;
                        case 1:
                            break;
                        case 2:
                            postStateMap.remove(key);
                            pendingCount--;
                            DBManager.getInstance().delCommunityDraft(list);
                            break;
                        case 3:
                            postStateMap.remove(key);
                            pendingCount--;
                            DBManager.getInstance().delCommunityDraft(list);
                            break;
                        case 4:
                        case 5:
                            // 丢弃草稿，删除数据库
                            postStateMap.remove(key);
                            pendingCount--;
                            DBManager.getInstance().delCommunityDraft(list);
                            break;
                    }
                    LogTools.logInfo2(TAG, "handlePostState: localState: " + localState + " responseStatus: " + responseStatus);
                }
            }
            // Stops the shared scheduler once nothing is tracked; a later schedulePoll finds it
            // not running and starts it again.
            if (postStateMap.isEmpty()) {
                scheduler.stop();
            }
        }
    }

    /**
     * True only when no task failed; a null or empty list also counts as success.
     */
    private boolean allTasksSucceeded(UploadRecord record) {
        List<UploadTask> taskList = record.getTaskList();
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                if (!taskList.get(i).isSucceed()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * One task of type 6 makes the post a video post, which selects the video branch after upload.
     */
    private boolean hasVideoTask(UploadRecord record) {
        List<UploadTask> taskList = record.getTaskList();
        if (taskList != null && taskList.size() > 0) {
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).getType() == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Registers a listener under the record's unique key and submits the record's tasks as one
     * upload. At FINISH the listener saves the record JSON into the matching draft, then creates
     * the post if all tasks succeeded, or marks the drafts failed. With no tasks, a text post is
     * published directly.
     */
    public void startUpload(final UploadRecord uploadRecord, final String content, final String circleId, final String taskId, final ArrayList<String> topicIDs, final int source) {
        this.uploadRecord = uploadRecord;
        List<UploadTask> taskList = uploadRecord.getTaskList();
        if (taskList != null && taskList.size() > 0) {
            uploadListener = new UploadListener() {

                @Override
                public void onStateChanged(@NonNull UploadState uploadState, @NonNull UploadRecord record) {
                    // Only FINISH does any work; UPLOADING, WAITING and progress callbacks are
                    // ignored.
                    switch (uploadState) {
                        case UPLOADING:
                            break;
                        case WAITING:
                            break;
                        case FINISH:
                            String uniqueKey = record.getUniqueKey();
                            if (!TextUtils.isEmpty(uniqueKey)) {
                                LogTools.logInfo2(TAG, "onUpdateState finish uniqueKey: " + uniqueKey);
                                CommunityDraft foundDraft = null;
                                List<CommunityDraft> draftList = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uniqueKey);
                                if (draftList != null && draftList.size() > 0) {
                                    for (int i = 0; i < draftList.size(); i++) {
                                        CommunityDraft draft = draftList.get(i);
                                        if (draft.getUploadRecordId().equals(uniqueKey)) {
                                            foundDraft = draft;
                                            // The finished record, with its task URLs and results,
                                            // is stored as JSON so resumeDraft can later rebuild
                                            // it with Gson.
                                            String uploadRecordJson = new Gson().toJson(record);
                                            draft.setUploadRecordJson(uploadRecordJson);
                                            boolean flag = DBManager.getInstance().saveCommunityDraft(draft);
                                            LogTools.logInfo2(TAG, "onUpdateState finish saveCommunityDraft : " + flag);
                                        }
                                    }
                                }

                                // Posting requires every task to succeed. For example, three
                                // images with one failure take the failure branch instead of
                                // posting two.
                                if (allTasksSucceeded(record)) {
                                    if (hasVideoTask(record)) {
                                        HashMap<String, String> urls = collectTaskUrls(record);
                                        final String mediaType = getMediaType(true, content);
                                        createPost(null, content, circleId, urls.get("video"), urls.get("url"), uniqueKey, mediaType, topicIDs, source);
                                        reportPostEvent("post_service", taskId, circleId, mediaType, 0, "成功", "");
                                    } else {
                                        ArrayList<String> urls = collectSucceededUrls(record);
                                        final String mediaType = getMediaType(false, content);
                                        createPost(urls, content, circleId, null, null, uniqueKey, mediaType, topicIDs, source);
                                        reportPostEvent("post_service", taskId, circleId, mediaType, 0, "成功", "");
                                    }
                                } else {
                                    // Failure handling runs only if a draft matched the key. The
                                    // event carries only the matched draft, even though every
                                    // loaded draft is set to state 3.
                                    if (foundDraft != null) {
                                        CircleDraftCache draftCache = new CircleDraftCache();
                                        foundDraft.setState(3);
                                        for (CommunityDraft draft : draftList) {
                                            draft.setState(3);
                                            DBManager.getInstance().saveCommunityDraft(draft);
                                        }
                                        draftCache.drafts = new ArrayList<>();
                                        draftCache.drafts.add(foundDraft);
                                        EventBus.getDefault().post(draftCache);
                                        SwitchNotifier.getInstance().dispatchState(false);
                                        reportPostEvent("post_service", taskId, circleId, getMediaType(hasVideoTask(record), content), 1, "失败", "");
                                    }
                                    LogTools.logInfo2(TAG, "onUpdateState upload fail");
                                }
                            }
                            // Runs on every FINISH, success or failure, so this listener is not
                            // kept once the upload ends.
                            UploadApiProvider.getUploadApi().removeListener(uploadRecord.getUniqueKey(), uploadListener);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onProgress(long sent, long total, @NonNull UploadRecord record) {
                }
            };
            UploadApiProvider.getUploadApi().addListener(uploadRecord.getUniqueKey(), uploadListener);
            // The task name is the unique key, the same key the listener was registered under.
            UploadTask2.create()
                    .setTaskName(uploadRecord.getUniqueKey())
                    .setSubTasks(uploadRecord.getTaskList())
                    .submit();
        } else {
            // 没有上传任务，直接发布纯文本帖子
            createPost(null, content, circleId, "", "", uploadRecord.getUniqueKey(), "text", topicIDs, source);
            // Success is reported as soon as the request is sent, before the create response
            // arrives.
            reportPostEvent("post_service", taskId, circleId, "text", 0, "成功", "");
        }
    }

    // 恢复当前用户待发布的草稿
    public void resumeDrafts() {
        // Only drafts in state 1 are resumed. Those with a post ID were already created and only
        // need polling; the rest are published again, through resumeDraft for "original" and
        // forwardPost for "transmit". Any other postTransType is skipped.
        List<CommunityDraft> drafts = DBManager.getInstance().loadCommunityDraftByUserId();
        if (drafts != null && drafts.size() > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < drafts.size(); i++) {
                CommunityDraft draft = drafts.get(i);
                String postTransType = draft.getPostTransType();
                int state = draft.getState();
                if (postTransType.equals("original")) {
                    if (state == 1) {
                        String postId = draft.getPostId();
                        if (!TextUtils.isEmpty(postId)) {
                            postStateMap.put(postId, 1);
                            schedulePoll();
                        } else {
                            resumeDraft(draft, gson);
                        }
                    }
                } else if (postTransType.equals("transmit")) {
                    if (state == 1) {
                        String postId = draft.getPostId();
                        if (!TextUtils.isEmpty(postId)) {
                            postStateMap.put(postId, 1);
                            schedulePoll();
                        } else {
                            forwardPost(draft);
                        }
                    }
                }
            }
        }
    }

    // 恢复上传、发布
    public void resumeDraftsByTask(String uniqueKey) {
        // Unlike resumeDrafts, this ignores the stored state. Every draft for the key is first set
        // to state 1 and broadcast, then each is either polled (if it has a post ID) or
        // republished.
        if (!TextUtils.isEmpty(uniqueKey)) {
            List<CommunityDraft> drafts = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uniqueKey);
            if (drafts != null && drafts.size() > 0) {
                markDraftsUploading(drafts);
                Gson gson = new Gson();
                for (int i = 0; i < drafts.size(); i++) {
                    CommunityDraft draft = drafts.get(i);
                    String postTransType = draft.getPostTransType();
                    String postId = draft.getPostId();
                    if (postTransType.equals("original")) {
                        if (!TextUtils.isEmpty(postId)) {
                            postStateMap.put(postId, 1);
                            schedulePoll();
                        } else {
                            resumeDraft(draft, gson);
                        }
                    } else if (postTransType.equals("transmit")) {
                        if (!TextUtils.isEmpty(postId)) {
                            postStateMap.put(postId, 1);
                            schedulePoll();
                        } else {
                            forwardPost(draft);
                        }
                    }
                }
            }
        }
    }

    /**
     * 进行当前任务队列上传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleHeadEvent(TextHolder textHolder) {
        // The event's text is used as the upload unique key; an empty one does nothing in
        // resumeDraftsByTask.
        if (textHolder != null) {
            String uniqueKey = textHolder.text;
            resumeDraftsByTask(uniqueKey);
        }
    }

    /**
     * Starts polling a post ID at local state 1; adding an ID already present only resets it to 1.
     */
    public void trackPost(String postId) {
        postStateMap.put(postId, 1);
        schedulePoll();
    }

    /**
     * Recounts pendingCount from the current user's drafts, counting only those in state 1. Null
     * entries are skipped, and a null or empty result leaves the count at 0.
     */
    public void refreshPendingCount() {
        pendingCount = 0;
        List<CommunityDraft> drafts = DBManager.getInstance().loadCommunityDraftByUserId();
        if (drafts != null && drafts.size() != 0) {
            for (CommunityDraft draft : drafts) {
                if (draft != null && draft.getState() == 1) {
                    pendingCount++;
                }
            }
        }
    }

    /**
     * 是否达到最大待完成数
     */
    public boolean isQueueFull() {
        // The limit is 10, so the queue is full at 10 or more. The count is only as fresh as the
        // last refreshPendingCount or handlePostStates update.
        if (pendingCount >= 10) {
            return true;
        }
        return false;
    }
}

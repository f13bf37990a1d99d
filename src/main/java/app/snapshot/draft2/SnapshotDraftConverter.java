/*
 * Converts locally stored snapshot drafts, each a GoShootDraft held by a VideoSnapShot or an
 * ImageSnapShot, into two shapes: WaterFallItemModel entries for a feed, and CommunityDraft
 * records that carry a JSON upload record. The list methods pull every snapshot from
 * SnapShotManager, unwrap the draft by subclass and pass it to buildWaterFallItem, buildVideoDraft
 * or buildPicTextDraft. The single-draft methods instead pick the video or image path with
 * SnapShots.hasNoImages. Every conversion reads the current account from AccountManager, and the
 * feed conversions produce nothing when no account user info is present.
 */
package app.snapshot.draft2;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.google.gson.Gson;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.business.framework.model.WaterFallItemModel;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LayoutInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LikeIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.snapshot.SnapShots;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadTask;
import com.tencent.videolite.android.userpage.SnapshotTitleContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.AccountManager;
import app.common.GsonUtil;
import app.snapshot.draft.ImageSnapShot;
import app.snapshot.draft.SnapShot;
import app.snapshot.draft.SnapShotManager;
import app.snapshot.draft.VideoSnapShot;
import app.ui.util.HashUtils;

/**
 * Holds no state; every member is static, so the public constructor is never needed to use it.
 */
public class SnapshotDraftConverter {
    public SnapshotDraftConverter() {
    }

    /**
     * Returns the manager's snapshot list directly, with no filtering applied here.
     */
    public static List<SnapShot> getAllDraftItems() {
        return SnapShotManager.getInstance().getAllSnapShots();
    }

    /**
     * Starts from every stored snapshot; toWaterFallItems then drops snapshots whose draft cannot
     * be shown.
     */
    public static List<WaterFallItemModel> getAllWaterFallItems() {
        List<SnapShot> itemList = getAllDraftItems();
        return toWaterFallItems(itemList);
    }

    public static List<WaterFallItemModel> getWaterFallItemsByActId(String actId) {
        return toWaterFallItems(getDraftItemsByActId(actId));
    }

    /**
     * Keeps only video and image snapshots whose draft act id equals actId; other snapshot types
     * are skipped. TextUtils.equals treats two nulls as equal, so a null actId matches drafts with
     * a null act id. Always returns a new list, which is empty when the manager returns null or
     * nothing.
     */
    public static List<SnapShot> getDraftItemsByActId(String actId) {
        List<SnapShot> actDraftList = new ArrayList<>();
        List<SnapShot> mAllDraftItems = SnapShotManager.getInstance().getAllSnapShots();
        if(null != mAllDraftItems && mAllDraftItems.size() > 0) {
            Iterator<SnapShot> it = mAllDraftItems.iterator();
            while (it.hasNext()) {
                SnapShot snapShot = it.next();
                if (snapShot instanceof VideoSnapShot) {
                    GoShootDraft draft = ((VideoSnapShot)snapShot).getDraft();
                    if(null != draft && TextUtils.equals(actId, draft.getActId())) {
                        actDraftList.add(snapShot);
                    }
                } else if(snapShot instanceof ImageSnapShot) {
                    GoShootDraft draft = ((ImageSnapShot)snapShot).getDraft();
                    if(null != draft && TextUtils.equals(actId, draft.getActId())) {
                        actDraftList.add(snapShot);
                    }
                }
            }
        }
        return actDraftList;
    }

    /**
     * Returns an empty list when the input is null or empty, or when no account user info exists.
     * The avatar and nickname are read once and shared by every item. For example, with three
     * image snapshots where one draft has status 1003, the result holds two models.
     */
    public static List<WaterFallItemModel> toWaterFallItems(List<SnapShot> itemList) {
        List<WaterFallItemModel> waterItemList = new ArrayList<>();
        if(null == itemList || itemList.size() == 0) {
            return waterItemList;
        }
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        AccountUserInfo userInfo = userInfoWrapper == null ? null : userInfoWrapper.accountUserInfo;
        if(null == userInfo) {
            return waterItemList;
        }
        String headUrl = userInfo.strHead;
        String userName = userInfo.strNick;

        GoShootDraft draft;
        boolean isVideoSnapshot;
        for(final SnapShot item : itemList) {
            // Reset on each pass so that a snapshot of another type is not built from the previous
            // iteration's draft or video flag.
            draft = null;
            isVideoSnapshot = false;
            if(item instanceof VideoSnapShot) {
                draft = ((VideoSnapShot)item).getDraft();
                isVideoSnapshot = true;
            } else if(item instanceof ImageSnapShot) {
                draft = ((ImageSnapShot)item).getDraft();
            }
            // A draft is converted only with a non-null id and status, and with a status other
            // than 1003.
            if(null != draft && null != draft.getId() && null != draft.getStatus() && draft.getStatus() != 1003) {
                WaterFallItemModel model = buildWaterFallItem(draft, headUrl, userName, isVideoSnapshot);
                waterItemList.add(model);
            }
        }
        return waterItemList;
    }

    /**
     * Single-draft form of the list conversion: returns null without account user info, and a
     * draft with no images is treated as a video. Unlike toWaterFallItems, it applies no id or
     * status check.
     */
    public static WaterFallItemModel toWaterFallItem(GoShootDraft draft) {
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        AccountUserInfo userInfo = userInfoWrapper == null ? null : userInfoWrapper.accountUserInfo;
        if(null == userInfo) {
            return null;
        }
        return buildWaterFallItem(draft, userInfo.strHead, userInfo.strNick, SnapShots.hasNoImages(draft));
    }

    /**
     * Builds an ONAWaterfallItem and creates the nested objects first, so the later assignments
     * have targets. The author name and avatar come from the arguments. The cover, its ratio and
     * the text line depend on the video flag. The result is wrapped in a WaterFallItemModel that
     * keeps the draft id, the display status and the video flag.
     */
    public static WaterFallItemModel buildWaterFallItem(GoShootDraft draft, final String headUrl, final String userName, final boolean isVideoSnapshot) {
        ONAWaterfallItem waterItem = new ONAWaterfallItem();
        waterItem.snapshotId = draft.getPostId();
        waterItem.followItem = new FollowActorItem();
        waterItem.poster = new DecorPoster();
        waterItem.likeItem = new LikeItem();
        waterItem.action = new Action();
        // Only image drafts with a post id get an item-level detail link; video items leave
        // action.url unset.
        if (!isVideoSnapshot && !TextUtils.isEmpty(waterItem.snapshotId)) {
            waterItem.action.url = "zalnetia://pelvania.com/SnapShotDetailActivity?isMock=1&snapshotId=" + waterItem.snapshotId;
        }
        waterItem.activityInfo = new PosterInfo();
        waterItem.impression = new Impression();
        waterItem.followItem.actorItem = new ActorItem();
        waterItem.followItem.actorItem.nickName = new TextInfo();
        waterItem.followItem.actorItem.nickName.text = userName;
        waterItem.followItem.actorItem.headUrl = headUrl;
        waterItem.followItem.actorItem.action = new Action();
        // The account is looked up again here for the home-page link, so the link is left unset
        // when no user info exists, even though the name and avatar came from the arguments.
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        AccountUserInfo userInfo = userInfoWrapper == null ? null : userInfoWrapper.accountUserInfo;
        if(null != userInfo) {
            long userId = userInfo.vuid;
            waterItem.followItem.actorItem.action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + userId;
        }
        if(isVideoSnapshot) {
            waterItem.poster.poster = new PosterInfo();
            // The local cover path is turned into a file URI, and the ratio stored on the draft is
            // used as is.
            waterItem.poster.poster.imageUrl = "file://" + draft.getVideoCover();
            waterItem.imageRatio = draft.getVideoRatio();
        } else {
            List<String> imageList = draft.getImageList();
            if (imageList != null && imageList.size() > 0) {
                // Only the first image becomes the cover.
                String imagePath = imageList.get(0);
                waterItem.poster.poster = new PosterInfo();
                waterItem.poster.poster.imageUrl = "file://" + imagePath;
                // The ratio is width over height from the decoded bounds; for example, 1080 by
                // 1920 gives 1080 / 1920 = 0.5625.
                BitmapFactory.Options imageBounds = BitmapUtil.getImageBounds(imagePath);
                waterItem.imageRatio = imageBounds.outWidth * 1f / imageBounds.outHeight;
                waterItem.poster.poster.action = new Action();
                if (!TextUtils.isEmpty(waterItem.snapshotId)) {
                    waterItem.poster.poster.action.url = "zalnetia://pelvania.com/SnapShotDetailActivity?isMock=1&snapshotId=" + waterItem.snapshotId;
                }
            }
        }
        // The title is preferred; when it is null or empty, the draft content is shown instead.
        waterItem.poster.poster.firstLine = new TextInfo();
        if(!TextUtils.isEmpty(draft.getTitle())) {
            waterItem.poster.poster.firstLine.text = draft.getTitle();
        } else {
            waterItem.poster.poster.firstLine.text = draft.getContent();
        }
        // 添加视频标识
        if(isVideoSnapshot) {
            // Only video items get a decor list, with one mark image decor.
            waterItem.poster.decorList = new ArrayList<>();
            Decor decor = new Decor();
            decor.layoutInfo = new LayoutInfo(0, 8, 8, 0, 0, 0);
            decor.position = 1;
            decor.type = 2;
            decor.markImageUrl = "https://img.example/pics/20230530_cce33ddfpeo.png?img_width=20&img_height=20";
            waterItem.poster.decorList.add(decor);
        }

        // The like item gets empty ids, the default icon and isShow false, so no like control is
        // shown for a draft.
        waterItem.likeItem.id = "";
        waterItem.likeItem.firstValue = "";
        waterItem.likeItem.from = "";
        waterItem.likeItem.isShow = false;
        waterItem.likeItem.type = 4;
        waterItem.likeItem.showStyle = 0;
        waterItem.likeItem.likeIconInfo = new LikeIconInfo("", "default");
        waterItem.likeItem.impression = new Impression();

        // The draft id and converted status let callers tie the displayed item back to its stored
        // draft.
        WaterFallItemModel waterItemModel = new WaterFallItemModel(waterItem);
        waterItemModel.draftId = draft.getId();
        waterItemModel.publishingStatus = SnapShotDisplayStatus.convertStatus(draft.getStatus());
        waterItemModel.isVideoSnapshot = isVideoSnapshot;
        return waterItemModel;
    }

    public static CommunityDraft toCommunityDraft(GoShootDraft draft) {
        // A draft with no images is built as a video draft, and any other draft as a
        // picture-and-text draft.
        if(SnapShots.hasNoImages(draft)) {
            // 视频草稿
            return buildVideoDraft(draft);
        } else {
            // 图文草稿
            return buildPicTextDraft(draft);
        }
    }

    /**
     * 获取社区草稿列表
     */
    public static List<CommunityDraft> getCommunityDrafts() {
        // Turns each video or image snapshot into one CommunityDraft, choosing the builder by
        // snapshot subclass. Unlike toWaterFallItems, it applies no id or status filter.
        List<CommunityDraft> communityDrafts = new ArrayList<>();
        List<SnapShot> itemList = SnapShotManager.getInstance().getAllSnapShots();
        GoShootDraft draftBean;
        if(null != itemList && itemList.size() != 0) {
           for (SnapShot draftItem : itemList) {
               // Reset on each pass so a stale draft from the previous snapshot is never reused.
               draftBean = null;
               if(draftItem instanceof VideoSnapShot) {
                   draftBean = ((VideoSnapShot)draftItem).getDraft();
                   CommunityDraft draft = buildVideoDraft(draftBean);
                   communityDrafts.add(draft);
               } else if(draftItem instanceof ImageSnapShot) {
                   draftBean = ((ImageSnapShot)draftItem).getDraft();
                   CommunityDraft draft = buildPicTextDraft(draftBean);
                   communityDrafts.add(draft);
               }
           }
        }
        return communityDrafts;
    }

    /**
     * Builds a video CommunityDraft with blank circle fields and JSON title and content. It adds
     * an upload record keyed by the draft id that holds two pending tasks, the cover first and the
     * video second. The record is serialized to JSON only after both tasks are added.
     */
    public static CommunityDraft buildVideoDraft(GoShootDraft videoDraft) {
        CommunityDraft draft = new CommunityDraft();
        // One timestamp is taken and used for both the update time and key4, so the two always
        // match.
        long draftUpdateTime = System.currentTimeMillis();
        draft.setId(videoDraft.getId());
        draft.setUserId(AccountManager.getInstance().getUserId());
        draft.setUpdateTime(draftUpdateTime);
        draft.setPostId(TextUtils.isEmpty(videoDraft.getPostId()) ? "" : videoDraft.getPostId());
        draft.setCircleId("");
        draft.setCircleName("");
        draft.setCircleIconUrl("");
        draft.setCircleAction("");

        // Title and content are stored together as one JSON string made by the shared GsonUtil
        // instance.
        SnapshotTitleContent titleContent = new SnapshotTitleContent(videoDraft.getTitle(), videoDraft.getContent());
        Gson gson = GsonUtil.getGson();
        String contentRes = gson.toJson(titleContent);
        draft.setContent(contentRes);

        // The key is the draft id as text, for example id 42 gives "42", and a null id gives an
        // empty key.
        String uniqueKey = videoDraft.getId() == null ? "" : "" + videoDraft.getId();
        UploadRecord record = new UploadRecord();
        record.setUniqueKey(uniqueKey);
        // The upload record id is read back from the record, so it always equals the unique key
        // set just above.
        draft.setUploadRecordId(record.getUniqueKey());
        draft.setKey4(String.valueOf(draftUpdateTime));

        List<UploadTask> taskList = new ArrayList<>();
        record.setTaskList(taskList);

        // 添加视频封面图片
        String coverPath = videoDraft.getVideoCover();
        UploadTask coverTask = new UploadTask();
        // The task id is the MD5 of the file path, so the same path always yields the same id.
        coverTask.setId(HashUtils.stringMd5(coverPath));
        coverTask.setType(7);
        coverTask.setPath(coverPath);
        coverTask.setSucceed(false);
        taskList.add(coverTask);

        // 添加视频
        String videoPath = videoDraft.getVideo();
        UploadTask contentTask = new UploadTask();
        contentTask.setPath(videoPath);
        contentTask.setId(HashUtils.stringMd5(videoPath));
        contentTask.setType(6);
        contentTask.setSucceed(false);
        // Both tasks start with succeeded set to false.
        taskList.add(contentTask);

        // Serialized with a new plain Gson instance, not the GsonUtil one used for the content.
        String uploadRecordJson = new Gson().toJson(record);
        draft.setUploadRecordJson(uploadRecordJson);
        draft.setUploadSuccess(false);
        // Stores the ordinal of the converted display status, so reordering that enum would change
        // the meaning of saved states.
        draft.setState(SnapShotDisplayStatus.convertStatus(videoDraft.getStatus()).ordinal());
        draft.setType("vid_text");
        // key3 keeps the video ratio as text, for example 0.5625 becomes "0.5625".
        draft.setKey3(String.valueOf(videoDraft.getVideoRatio()));
        draft.setPostTransType("original");
        draft.setTransOriginTitle("");
        draft.setTransOriginActionUrl("");
        draft.setTransOriginVideo("");
        draft.setTransOriginActionUrl("");

        return draft;
    }

    /**
     * Builds a picture-and-text CommunityDraft the same way as buildVideoDraft, except that it
     * adds one upload task per image in list order. Each task carries the image's path and decoded
     * width and height. A null or empty image list leaves the record with no tasks. key3 still
     * comes from getVideoRatio.
     */
    public static CommunityDraft buildPicTextDraft(GoShootDraft picTextDraft) {
        CommunityDraft draft = new CommunityDraft();
        long draftUpdateTime = System.currentTimeMillis();
        draft.setId(picTextDraft.getId());
        draft.setUserId(AccountManager.getInstance().getUserId());
        draft.setUpdateTime(draftUpdateTime);
        draft.setPostId(TextUtils.isEmpty(picTextDraft.getPostId()) ? "" : picTextDraft.getPostId());
        draft.setCircleId("");
        draft.setCircleName("");
        draft.setCircleIconUrl("");
        draft.setCircleAction("");

        SnapshotTitleContent titleContent = new SnapshotTitleContent(picTextDraft.getTitle(), picTextDraft.getContent());
        Gson gson = GsonUtil.getGson();
        String contentRes = gson.toJson(titleContent);
        draft.setContent(contentRes);

        String uniqueKey = picTextDraft.getId() == null ? "" : "" + picTextDraft.getId();
        UploadRecord record = new UploadRecord();
        record.setUniqueKey(uniqueKey);
        draft.setUploadRecordId(record.getUniqueKey());
        draft.setKey4(String.valueOf(draftUpdateTime));

        List<UploadTask> taskList = new ArrayList<>();
        record.setTaskList(taskList);

        List<String> imageList = picTextDraft.getImageList();
        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                UploadTask task = new UploadTask();
                // The id is the MD5 of the image path, so two identical paths in the list produce
                // two tasks with the same id.
                task.setId(HashUtils.stringMd5(imageList.get(i)));
                task.setType(5);
                String imagePath = imageList.get(i);
                // The bounds are read to store the width and height; for example, a 1080 by 1920
                // image yields width 1080 and height 1920.
                BitmapFactory.Options options = BitmapUtil.getImageBounds(imagePath);
                task.setPath(imagePath);
                task.setWidth(options.outWidth);
                task.setHeight(options.outHeight);
                // Image tasks start as succeeded, unlike the video draft's tasks.
                task.setSucceed(true);
                taskList.add(task);
            }
        }

        String uploadRecordJson = new Gson().toJson(record);
        draft.setUploadRecordJson(uploadRecordJson);
        draft.setUploadSuccess(false);
        // As in the video draft, the saved state is the ordinal of the converted display status.
        draft.setState(SnapShotDisplayStatus.convertStatus(picTextDraft.getStatus()).ordinal());
        draft.setType("pic_text");
        draft.setKey3(String.valueOf(picTextDraft.getVideoRatio()));
        draft.setPostTransType("original");
        draft.setTransOriginTitle("");
        draft.setTransOriginActionUrl("");
        draft.setTransOriginVideo("");
        draft.setTransOriginActionUrl("");

        return draft;
    }
}

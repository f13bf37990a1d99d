/*
 * Turns a stored CommunityDraft into encoded feed template items that render the draft as a
 * community post card: header, text, image or video, an optional forwarded block, vote, circle
 * entrance, toolbar and spacers. createCardByType picks a card builder from the draft's type
 * string, and each builder fills a CommonCommunityCard's component list by calling the add and
 * build helpers in a fixed order. Every helper encodes one component with JceBodyEncoder and
 * appends its item type plus "_" to a StringBuffer shared across the build, which becomes the
 * card's groupType, so call order fixes both list order and that string. Two further helpers
 * delete drafts from the database, one of them on an IO thread. Each method first asks
 * PatchRedirectCenter for a redirector under its own index and, if one comes back, delegates to it
 * and skips its own body.
 */
package com.tencent.videolite.android.business.circlepage.ui.util;

import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;
import com.tencent.videolite.android.business.framework.bean.PublishTagListBean;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityToolBarLikeUsersItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentCircleEntranceItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextAttributeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadTask;
import com.tencent.videolite.android.userpage.SnapshotTitleContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.account.AccountManager;
import app.common.GsonUtil;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.feed.model.ItemViewTypes;

/**
 * Holds only static builders and has no instance state. The string constants hold the same values
 * that createCardByType, addImageSection and addVideoSection compare against as literals.
 */
public class CircleInsertData {
    /**
     * Draft type routed by createCardByType to buildImageCard; TYPE_VID_TEXT below is routed to
     * buildVideoCardModel, and any other type yields null.
     */
    public static final String TYPE_PIC_TEXT = "pic_text";
    public static final String TYPE_VID_TEXT = "vid_text";
    /**
     * Values of the draft's postTransType: "transmit" makes the media section a forwarded block,
     * "original" adds the draft's own media, and any other value adds no media section at all.
     */
    public static final String POST_TRANS_TYPE_TRANSMIT = "transmit";
    public static final String POST_TRANS_TYPE_ORIGINAL = "original";
    /**
     * Header modes passed as headerType; with HEADER_TYPE_DRAFT (1) a draft that has no postId
     * takes its local database id as postId in both the header and the card.
     */
    public static final int HEADER_TYPE_NORMAL = 0;
    public static final int HEADER_TYPE_DRAFT = 1;

    public CircleInsertData() {
        // A redirector found for class id 2127 and method index 1 is handed this instance; when
        // none is found the constructor does nothing.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Returns a toolbar item whose comment, like and share icons are all shown with zero counts
     * and no share item, with pageType copied into its type. It appends "82_" to the buffer but
     * does not add the item to any list, so the caller must add the returned item itself and keep
     * the two in step.
     */
    public static TemplateItem buildToolbarTemplate(CommunityDraft communityDraft, int pageType, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 20);
        if (iPatchRedirector != null) {
            return (TemplateItem) iPatchRedirector.redirect((short) 20, communityDraft, Integer.valueOf(pageType), stringBuffer);
        }
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemType = 82;
        ONACommunityComponentToolbarItem oNACommunityComponentToolbarItem = new ONACommunityComponentToolbarItem();
        CommunityToolBarLikeUsersItem communityToolBarLikeUsersItem = new CommunityToolBarLikeUsersItem();
        communityToolBarLikeUsersItem.showState = 0;
        oNACommunityComponentToolbarItem.likeUserItem = communityToolBarLikeUsersItem;
        oNACommunityComponentToolbarItem.type = pageType;
        CommentIconInfo commentIconInfo = new CommentIconInfo();
        commentIconInfo.isShow = true;
        commentIconInfo.count = 0;
        oNACommunityComponentToolbarItem.commentIconInfo = commentIconInfo;
        LikeItem likeItem = new LikeItem();
        likeItem.isShow = true;
        likeItem.state = 3;
        likeItem.id = "1";
        oNACommunityComponentToolbarItem.likeItem = likeItem;
        ShareIconInfo shareIconInfo = new ShareIconInfo();
        shareIconInfo.isShow = true;
        shareIconInfo.count = 0;
        oNACommunityComponentToolbarItem.shareIconInfo = shareIconInfo;
        oNACommunityComponentToolbarItem.shareItem = null;
        // The component is stored in encoded form in itemInfo, so every field has to be set before
        // this call; later changes to the object are not seen by the template.
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityComponentToolbarItem);
        stringBuffer.append("82_");
        return templateItem;
    }

    /**
     * Builds the author header for the draft and appends "79_"; like the toolbar, the returned
     * item must be added to the list by the caller. The circle id, user id and post id come from
     * the draft, while avatar and nickname come from whichever account is logged in at build time.
     */
    public static TemplateItem buildHeaderTemplate(CommunityDraft communityDraft, int pageType, StringBuffer stringBuffer, int headerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 19);
        if (iPatchRedirector != null) {
            return (TemplateItem) iPatchRedirector.redirect((short) 19, communityDraft, Integer.valueOf(pageType), stringBuffer, Integer.valueOf(headerType));
        }
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemType = 79;
        ONACommunityComponentHeaderItem oNACommunityComponentHeaderItem = new ONACommunityComponentHeaderItem();
        ShareItem shareItem = new ShareItem();
        shareItem.canShare = false;
        shareItem.shareId = "111";
        oNACommunityComponentHeaderItem.shareItem = shareItem;
        oNACommunityComponentHeaderItem.showMore = 1;
        oNACommunityComponentHeaderItem.type = 1;
        oNACommunityComponentHeaderItem.circleId = communityDraft.getCircleId();
        oNACommunityComponentHeaderItem.personId = communityDraft.getUserId();
        // postId rule: with headerType 1 and an empty draft postId, the local id is used, so id 42
        // gives "42" and a null id gives ""; in every other case the draft's postId is copied as
        // is, even if empty or null.
        if (headerType == 1 && TextUtils.isEmpty(communityDraft.getPostId())) {
            if (communityDraft.getId() != null) {
                oNACommunityComponentHeaderItem.postId = "" + communityDraft.getId().longValue();
            } else {
                oNACommunityComponentHeaderItem.postId = "";
            }
        } else {
            oNACommunityComponentHeaderItem.postId = communityDraft.getPostId();
        }
        // With no logged-in account, the icon URL and name stay unset rather than failing.
        UserAccount currentUserAccount = AccountManager.getInstance().getCurrentUserAccount();
        if (currentUserAccount != null) {
            oNACommunityComponentHeaderItem.iconUrl = currentUserAccount.getHeadImgUrl();
            oNACommunityComponentHeaderItem.name = currentUserAccount.getNickName();
        }
        // Only pageType 0 gets an avatar action, which opens the user home page keyed by the
        // current account's inner id; other page types leave iconAction unset.
        if (pageType == 0) {
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + AccountManager.getInstance().getInnerId();
            oNACommunityComponentHeaderItem.iconAction = action;
        }
        oNACommunityComponentHeaderItem.subtitleAction = new Action();
        // A null updateTime gives a publish timestamp of 0 instead of throwing on unboxing.
        oNACommunityComponentHeaderItem.publishTimestamp = communityDraft.getUpdateTime() != null ? communityDraft.getUpdateTime().longValue() : 0L;
        oNACommunityComponentHeaderItem.headerType = headerType;
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityComponentHeaderItem);
        stringBuffer.append("79_");
        return templateItem;
    }

    /**
     * Adds one image component and appends "80_". For a forwarded draft the image list is parsed
     * straight from the stored JSON array; for an own post it is rebuilt from the UploadRecord
     * JSON, one entry per upload task. Callers go through addImagesIfPresent, which only calls
     * this when the chosen JSON string is non-empty.
     */
    public static void addImageComponent(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean isForward, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, arrayList, communityDraft, Boolean.valueOf(isForward), stringBuffer);
            return;
        }
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemType = 80;
        ONACommunityComponentImageItem oNACommunityComponentImageItem = new ONACommunityComponentImageItem();
        if (isForward) {
            oNACommunityComponentImageItem.type = 1;
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
            // list of CommunitySingleImageInfo objects instead of untyped maps.
            oNACommunityComponentImageItem.images = (ArrayList) GsonUtil.getGson().fromJson(communityDraft.getTransOriginImageUrlArrayJson(), new TypeToken<ArrayList<CommunitySingleImageInfo>>() {
                {
                    // The anonymous class runs the same redirector hook under its own class id
                    // 2125 when it is created.
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(2125, (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 1, (Object) this);
                    }
                }
            }.getType());
        } else {
            oNACommunityComponentImageItem.type = 0;
            // Each task in the record's task list stands for one picked image, in the order stored
            // in the record.
            UploadRecord uploadRecord = (UploadRecord) GsonUtil.getGson().fromJson(communityDraft.getUploadRecordJson(), UploadRecord.class);
            ArrayList<CommunitySingleImageInfo> imageInfos = new ArrayList<>();
            oNACommunityComponentImageItem.images = imageInfos;
            for (UploadTask uploadTask : uploadRecord.getTaskList()) {
                CommunitySingleImageInfo communitySingleImageInfo = new CommunitySingleImageInfo();
                communitySingleImageInfo.previewPicInfo = new ImageInfo();
                communitySingleImageInfo.thumbnailPicInfo = new ImageInfo();
                if (!TextUtils.isEmpty(uploadTask.getPath())) {
                    communitySingleImageInfo.previewPicInfo.url = "file://" + uploadTask.getPath();
                    communitySingleImageInfo.thumbnailPicInfo.url = "file://" + uploadTask.getPath();
                    communitySingleImageInfo.thumbnailPicInfo.height = uploadTask.getHeight();
                    communitySingleImageInfo.thumbnailPicInfo.width = uploadTask.getWidth();
                    communitySingleImageInfo.previewPicInfo.width = uploadTask.getWidth();
                    communitySingleImageInfo.previewPicInfo.height = uploadTask.getHeight();
                }
                // The entry is added even when the path is empty, with blank ImageInfos, so the
                // image count always equals the task count.
                imageInfos.add(communitySingleImageInfo);
            }
        }
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityComponentImageItem);
        stringBuffer.append("80_");
        arrayList.add(templateItem);
    }

    /**
     * Adds text components and appends "81_" for each one. A forwarded draft takes its text from
     * transOriginTitle as serialized RichTextInfo. An own post takes its content either as a JSON
     * object with title and content or as plain text, and turns the tag JSON in key5 into colored
     * text attributes. When a title is found, a separate bold title item is added before the body
     * item.
     */
    public static void addTextComponent(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean isForward, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, arrayList, communityDraft, Boolean.valueOf(isForward), stringBuffer);
            return;
        }
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemType = 81;
        ONACommunityComponentTextItem oNACommunityComponentTextItem = new ONACommunityComponentTextItem();
        if (isForward) {
            oNACommunityComponentTextItem.type = 1;
            // An empty forwarded title leaves content unset; addTextSection only calls this when
            // the title is non-empty, so that branch applies only to direct callers.
            if (!TextUtils.isEmpty(communityDraft.getTransOriginTitle())) {
                oNACommunityComponentTextItem.content = (RichTextInfo) GsonUtil.getGson().fromJson(communityDraft.getTransOriginTitle(), RichTextInfo.class);
                TextInfo textInfo = oNACommunityComponentTextItem.content.textInfo;
                if (textInfo != null) {
                    // Forwarded text is forced to size "14" so it reads smaller than the "16" used
                    // for the poster's own text below.
                    textInfo.textSize = "14";
                }
            }
        } else {
            oNACommunityComponentTextItem.content = new RichTextInfo();
            oNACommunityComponentTextItem.content.textInfo = new TextInfo();
            oNACommunityComponentTextItem.type = 0;
            String content = communityDraft.getContent();
            SnapshotTitleContent snapshotTitleContent = null;
            // Only content that looks like a JSON object is parsed as title plus content. If
            // parsing throws, the raw string is shown as body text and snapshotTitleContent stays
            // null, so no title item is added.
            if (GsonUtil.isJsonObject(content)) {
                try {
                    snapshotTitleContent = (SnapshotTitleContent) GsonUtil.getGson().fromJson(content, SnapshotTitleContent.class);
                    oNACommunityComponentTextItem.content.textInfo.text = snapshotTitleContent.content;
                    oNACommunityComponentTextItem.content.textInfo.textSize = "16";
                } catch (Exception e) {
                    e.printStackTrace();
                    oNACommunityComponentTextItem.content.textInfo.text = communityDraft.getContent();
                    oNACommunityComponentTextItem.content.textInfo.textSize = "16";
                }
            } else {
                oNACommunityComponentTextItem.content.textInfo.text = communityDraft.getContent();
                oNACommunityComponentTextItem.content.textInfo.textSize = "16";
            }
            // key5 holds a JSON tag list. Any exception while parsing or reading it is logged and
            // leaves attributeList unset, but the text item is still added without highlights.
            if (!TextUtils.isEmpty(communityDraft.getKey5())) {
                try {
                    ArrayList<TextAttributeInfo> attributeInfos = new ArrayList<>();
                    PublishTagListBean publishTagListBean = (PublishTagListBean) new Gson().fromJson(communityDraft.getKey5(), PublishTagListBean.class);
                    if (!(publishTagListBean == null || publishTagListBean.getPublishTagBeans() == null)) {
                        ArrayList publishTagBeans = publishTagListBean.getPublishTagBeans();
                        // Tags are sorted by start offset so the attributes follow the order of
                        // the text; tags starting at 10 and 3 come out as 3 then 10.
                        Collections.sort(publishTagBeans, new Comparator<PublishTagBean>() {
                            {
                                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(2126, (short) 1);
                                if (patchRedirector != null) {
                                    patchRedirector.redirect((short) 1, (Object) this);
                                }
                            }

                            public int compareByStart(PublishTagBean publishTagBean, PublishTagBean otherTagBean) {
                                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2126, (short) 2);
                                if (iPatchRedirector != null) {
                                    return ((Integer) iPatchRedirector.redirect((short) 2, this, publishTagBean, otherTagBean)).intValue();
                                }
                                // Integer.compare gives the sign without subtracting, so very
                                // large or negative offsets cannot overflow the result.
                                return Integer.compare(publishTagBean.getRange().from, otherTagBean.getRange().from);
                            }

                            @Override
                            public int compare(PublishTagBean publishTagBean, PublishTagBean otherTagBean) {
                                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2126, (short) 3);
                                if (iPatchRedirector != null) {
                                    return ((Integer) iPatchRedirector.redirect((short) 3, this, publishTagBean, otherTagBean)).intValue();
                                }
                                return compareByStart(publishTagBean, otherTagBean);
                            }
                        });
                        // Reads the sorted list by index, so attribute i matches the i-th tag in
                        // text order.
                        for (int i = 0; i < publishTagBeans.size(); i++) {
                            TextAttributeInfo textAttributeInfo = new TextAttributeInfo();
                            textAttributeInfo.type = ((PublishTagBean) publishTagBeans.get(i)).getType();
                            textAttributeInfo.displayOnOneLine = false;
                            textAttributeInfo.id = ((PublishTagBean) publishTagBeans.get(i)).getId();
                            textAttributeInfo.action = new Action();
                            String scheme = ((PublishTagBean) publishTagBeans.get(i)).getScheme();
                            // A tag with no scheme gets an empty action URL rather than a null
                            // one.
                            if (!TextUtils.isEmpty(scheme)) {
                                textAttributeInfo.action.url = scheme;
                            } else {
                                textAttributeInfo.action.url = "";
                            }
                            // The highlight span starts at the tag's range start and its length
                            // comes from the tag name, not from the range end; a name "#abc"
                            // starting at 5 highlights offsets 5 to 8.
                            textAttributeInfo.startIndex = ((PublishTagBean) publishTagBeans.get(i)).getRange().from;
                            textAttributeInfo.length = ((PublishTagBean) publishTagBeans.get(i)).getName().length();
                            // Every tag uses the same fixed ARGB color string.
                            textAttributeInfo.textColor = "#FF3983DC";
                            attributeInfos.add(textAttributeInfo);
                        }
                    }
                    oNACommunityComponentTextItem.content.attributeList = new ArrayList<>();
                    oNACommunityComponentTextItem.content.attributeList.addAll(attributeInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The title item is added and its "81_" appended before the body item's, so list order
            // and groupType both read title then body, as in "...81_81_...".
            if (snapshotTitleContent != null) {
                ONACommunityComponentTextItem titleTextItem = new ONACommunityComponentTextItem();
                titleTextItem.content = new RichTextInfo();
                titleTextItem.content.textInfo = new TextInfo();
                TextInfo titleTextInfo = titleTextItem.content.textInfo;
                titleTextInfo.text = snapshotTitleContent.title;
                titleTextInfo.textSize = "16";
                titleTextInfo.textStyle = 1;
                titleTextItem.type = 0;
                TemplateItem titleTemplateItem = new TemplateItem();
                titleTemplateItem.itemType = 81;
                titleTemplateItem.itemInfo = JceBodyEncoder.encode(titleTextItem);
                stringBuffer.append("81_");
                arrayList.add(titleTemplateItem);
            }
        }
        // Reached on every path, so one body text item is always added, even when forwarded
        // content was left null.
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityComponentTextItem);
        stringBuffer.append("81_");
        arrayList.add(templateItem);
    }

    /**
     * Adds one video component and appends "83_". A forwarded draft takes its stream info from
     * transOriginVideo and its poster from key1, both as JSON. An own post takes its poster image
     * from the upload record, its stream ratio from key3, and gets a fresh empty action and
     * impression.
     */
    public static void addLiteVideoComponent(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean isForward, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, arrayList, communityDraft, Boolean.valueOf(isForward), stringBuffer);
            return;
        }
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemType = 83;
        ONACommunityComponentLiteVideoItem oNACommunityComponentLiteVideoItem = new ONACommunityComponentLiteVideoItem();
        oNACommunityComponentLiteVideoItem.isForward = isForward;
        if (isForward) {
            // Each forwarded field is parsed only when its string is non-empty; otherwise it stays
            // unset while the component is still added.
            if (!TextUtils.isEmpty(communityDraft.getTransOriginVideo())) {
                oNACommunityComponentLiteVideoItem.videoInfo = (VideoStreamInfo) GsonUtil.getGson().fromJson(communityDraft.getTransOriginVideo(), VideoStreamInfo.class);
            }
            if (!TextUtils.isEmpty(communityDraft.getKey1())) {
                oNACommunityComponentLiteVideoItem.poster = (DecorPoster) GsonUtil.getGson().fromJson(communityDraft.getKey1(), DecorPoster.class);
            }
        } else {
            if (!TextUtils.isEmpty(communityDraft.getUploadRecordJson())) {
                UploadRecord uploadRecord = (UploadRecord) GsonUtil.getGson().fromJson(communityDraft.getUploadRecordJson(), UploadRecord.class);
                oNACommunityComponentLiteVideoItem.poster = new DecorPoster();
                oNACommunityComponentLiteVideoItem.poster.poster = new PosterInfo();
                // With an empty task list the method returns here, so no video item is added and
                // no "83_" is appended, leaving the card without a video component.
                if (Utils.isEmpty(uploadRecord.getTaskList())) {
                    return;
                }
                for (UploadTask uploadTask : uploadRecord.getTaskList()) {
                    // Only tasks of type 7 supply the poster path; if several match, the last one
                    // in the list wins.
                    if (uploadTask.getType() == 7) {
                        oNACommunityComponentLiteVideoItem.poster.poster.imageUrl = "file://" + uploadTask.getPath();
                    }
                }
            }
            oNACommunityComponentLiteVideoItem.videoInfo = new VideoStreamInfo();
            if (!TextUtils.isEmpty(communityDraft.getKey3())) {
                // key3 must hold a number string; Float.parseFloat throws NumberFormatException
                // for anything else, and nothing here catches it.
                float parseFloat = Float.parseFloat(communityDraft.getKey3());
                // Each branch leaves streamRatio equal to the parsed value, so key3 "0.75" gives
                // 0.75; an empty key3 keeps the VideoStreamInfo default.
                if (parseFloat == 1.0f) {
                    oNACommunityComponentLiteVideoItem.videoInfo.streamRatio = 1.0f;
                } else if (parseFloat == 0.5f) {
                    oNACommunityComponentLiteVideoItem.videoInfo.streamRatio = 0.5f;
                } else {
                    oNACommunityComponentLiteVideoItem.videoInfo.streamRatio = parseFloat;
                }
            }
            oNACommunityComponentLiteVideoItem.action = new Action();
            oNACommunityComponentLiteVideoItem.impression = new Impression();
        }
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityComponentLiteVideoItem);
        stringBuffer.append("83_");
        arrayList.add(templateItem);
    }

    /**
     * Deletes every draft linked to the upload task id on an IO thread and returns before the
     * deletion runs; an empty id does nothing. Callers cannot tell when or whether the rows are
     * gone.
     */
    public static void deleteDraftsByUploadId(final String uploadId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) uploadId);
        } else if (!TextUtils.isEmpty(uploadId)) {
            // uploadId is final so the anonymous Runnable can capture it for the later run.
            ThreadManager.getInstance().execIo(new Runnable() {
                {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(2124, (short) 1);
                    if (patchRedirector != null) {
                        // The Runnable's own hook under class id 2124 also receives the captured
                        // uploadId.
                        patchRedirector.redirect((short) 1, (Object) this, (Object) uploadId);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(2124, (short) 2);
                    if (runRedirector != null) {
                        runRedirector.redirect((short) 2, this);
                        return;
                    }
                    List<CommunityDraft> loadCommunityDraftByUploadTaskId = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uploadId);
                    // The delete is skipped when the lookup finds nothing.
                    if (!Utils.isEmpty(loadCommunityDraftByUploadTaskId)) {
                        DBManager.getInstance().delCommunityDraft(loadCommunityDraftByUploadTaskId);
                    }
                }
            });
        }
    }

    /**
     * Deletes drafts on the calling thread, so it must not run on a thread that blocks on database
     * access. A non-empty uploadId takes priority: when both ids are given, only drafts matching
     * the upload id are removed. When both are empty, nothing happens.
     */
    public static void deleteDrafts(String uploadId, String postId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, uploadId, postId);
        } else if (!TextUtils.isEmpty(uploadId) || !TextUtils.isEmpty(postId)) {
            List<CommunityDraft> list;
            if (!TextUtils.isEmpty(uploadId)) {
                list = DBManager.getInstance().loadCommunityDraftByUploadTaskId(uploadId);
            } else {
                list = DBManager.getInstance().loadCommunityDraftByPostId(postId);
            }
            if (!Utils.isEmpty(list)) {
                DBManager.getInstance().delCommunityDraft(list);
            }
        }
    }

    /**
     * Builds an image-and-text card as a TemplateItem. For an own post with text and images shown
     * on pageType 0, the buffer grows to "79_81_3_80_82_3_": header, text, white spacer, images,
     * toolbar, grey spacer.
     */
    public static TemplateItem buildImageCard(CommunityDraft communityDraft, int pageType, int headerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 5);
        if (iPatchRedirector != null) {
            return (TemplateItem) iPatchRedirector.redirect((short) 5, communityDraft, Integer.valueOf(pageType), Integer.valueOf(headerType));
        }
        CommonCommunityCard commonCommunityCard = new CommonCommunityCard();
        commonCommunityCard.state = communityDraft.getState();
        commonCommunityCard.componentList = new ArrayList<>();
        // Same postId rule as buildHeaderTemplate, so the card and its header carry the same id.
        if (headerType == 1) {
            if (TextUtils.isEmpty(communityDraft.getPostId())) {
                if (communityDraft.getId() != null) {
                    commonCommunityCard.postId = "" + communityDraft.getId().longValue();
                } else {
                    commonCommunityCard.postId = "";
                }
            } else {
                commonCommunityCard.postId = communityDraft.getPostId();
            }
        } else {
            commonCommunityCard.postId = communityDraft.getPostId();
        }
        // Every added component appends its item type to this buffer; the result is the card's group type.
        StringBuffer stringBuffer = new StringBuffer();
        TemplateItem buildHeaderTemplate = buildHeaderTemplate(communityDraft, pageType, stringBuffer, headerType);
        commonCommunityCard.componentList.add(buildHeaderTemplate);
        addTextSection(commonCommunityCard.componentList, communityDraft, false, stringBuffer);
        addImageSection(commonCommunityCard.componentList, communityDraft, stringBuffer);
        // pageType 1 adds a white spacer and the circle entrance before the toolbar, adding
        // "3_77_" to the group type.
        if (pageType == 1) {
            addCircleEntrance(commonCommunityCard.componentList, communityDraft, stringBuffer);
        }
        TemplateItem buildToolbarTemplate = buildToolbarTemplate(communityDraft, pageType, stringBuffer);
        commonCommunityCard.componentList.add(buildToolbarTemplate);
        addSpace(commonCommunityCard.componentList, 8, "#EFF2F6", stringBuffer);
        // groupType is read only after the final spacer has appended its type, so it covers the
        // full component list.
        commonCommunityCard.groupType = stringBuffer.toString();
        ONACommunityCircleImageCardItem oNACommunityCircleImageCardItem = new ONACommunityCircleImageCardItem();
        oNACommunityCircleImageCardItem.content = commonCommunityCard;
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityCircleImageCardItem);
        // The card stores the encoded ONACommunityCircleImageCardItem with the card's item type,
        // and the component list is encoded along with it.
        templateItem.itemType = 75;
        return templateItem;
    }

    /**
     * Builds a video-and-text card in the same order as buildImageCard, using the video section in
     * place of images, and returns it wrapped in a CommunityCircleMockVideoCardItemModel. A
     * forwarded post with its own text and a forwarded title and video, no vote, on pageType 0
     * gives "79_81_3_3_81_3_83_3_82_3_".
     */
    public static SimpleModel<ONACommunityCircleVideoCardItem> buildVideoCardModel(CommunityDraft communityDraft, int pageType, int headerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 6);
        if (iPatchRedirector != null) {
            return (SimpleModel) iPatchRedirector.redirect((short) 6, communityDraft, Integer.valueOf(pageType), Integer.valueOf(headerType));
        }
        TemplateItem templateItem = new TemplateItem();
        CommonCommunityCard commonCommunityCard = new CommonCommunityCard();
        commonCommunityCard.state = communityDraft.getState();
        commonCommunityCard.componentList = new ArrayList<>();
        // Same postId rule as buildHeaderTemplate and buildImageCard.
        if (headerType == 1) {
            if (TextUtils.isEmpty(communityDraft.getPostId())) {
                if (communityDraft.getId() != null) {
                    commonCommunityCard.postId = "" + communityDraft.getId().longValue();
                } else {
                    commonCommunityCard.postId = "";
                }
            } else {
                commonCommunityCard.postId = communityDraft.getPostId();
            }
        } else {
            commonCommunityCard.postId = communityDraft.getPostId();
        }
        StringBuffer stringBuffer = new StringBuffer();
        TemplateItem buildHeaderTemplate = buildHeaderTemplate(communityDraft, pageType, stringBuffer, headerType);
        commonCommunityCard.componentList.add(buildHeaderTemplate);
        addTextSection(commonCommunityCard.componentList, communityDraft, false, stringBuffer);
        addVideoSection(commonCommunityCard.componentList, communityDraft, stringBuffer);
        if (pageType == 1) {
            addCircleEntrance(commonCommunityCard.componentList, communityDraft, stringBuffer);
        }
        TemplateItem buildToolbarTemplate = buildToolbarTemplate(communityDraft, pageType, stringBuffer);
        commonCommunityCard.componentList.add(buildToolbarTemplate);
        addSpace(commonCommunityCard.componentList, 8, "#EFF2F6", stringBuffer);
        // groupType has to be set before the card item is wrapped in the model on the lines below.
        commonCommunityCard.groupType = stringBuffer.toString();
        ONACommunityCircleVideoCardItem oNACommunityCircleVideoCardItem = new ONACommunityCircleVideoCardItem();
        oNACommunityCircleVideoCardItem.content = commonCommunityCard;
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityCircleVideoCardItem);
        templateItem.itemType = ItemViewTypes.COMMUNITY_CIRCLE_VIDEO_CARD;
        return new CommunityCircleMockVideoCardItemModel(oNACommunityCircleVideoCardItem);
    }

    /**
     * Adds a white 8-unit spacer and then the circle entrance built from the draft's circle name
     * and action URL, appending "3_77_".
     */
    public static void addCircleEntrance(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, arrayList, communityDraft, stringBuffer);
            return;
        }
        addSpace(arrayList, 8, "#FFFFFF", stringBuffer);
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemType = 77;
        ONACommunityComponentCircleEntranceItem oNACommunityComponentCircleEntranceItem = new ONACommunityComponentCircleEntranceItem();
        oNACommunityComponentCircleEntranceItem.circleName = communityDraft.getCircleName();
        Action action = new Action();
        action.url = communityDraft.getCircleAction();
        oNACommunityComponentCircleEntranceItem.action = action;
        templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityComponentCircleEntranceItem);
        stringBuffer.append("77_");
        arrayList.add(templateItem);
    }

    /**
     * Builds the forwarded block between two grey spacers: forwarded text, then video and/or
     * images as the flags ask, then an optional vote. Each inner helper checks its own data, so a
     * forward with no text, media or vote still adds the two spacers, "3_3_".
     */
    public static void addForwardComponents(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean withVideo, boolean withImages, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, arrayList, communityDraft, Boolean.valueOf(withVideo), Boolean.valueOf(withImages), stringBuffer);
            return;
        }
        addSpace(arrayList, 8, "#f5f6f9", stringBuffer);
        addTextSection(arrayList, communityDraft, true, stringBuffer);
        if (withVideo) {
            addVideoIfPresent(arrayList, communityDraft, true, stringBuffer);
        }
        if (withImages) {
            addImagesIfPresent(arrayList, communityDraft, true, stringBuffer);
        }
        // The vote is tried in every forwarded block and added only when key4 is non-empty.
        addVoteItem(arrayList, communityDraft, true, stringBuffer);
        addSpace(arrayList, 8, "#f5f6f9", stringBuffer);
    }

    /**
     * Calls equals on the draft's postTransType, so that value must not be null. "transmit" adds a
     * forwarded block with images only, "original" adds the draft's own images, and any other
     * value adds nothing.
     */
    public static void addImageSection(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, arrayList, communityDraft, stringBuffer);
        } else if (communityDraft.getPostTransType().equals("transmit")) {
            addForwardComponents(arrayList, communityDraft, false, true, stringBuffer);
        } else if (communityDraft.getPostTransType().equals("original")) {
            addImagesIfPresent(arrayList, communityDraft, false, stringBuffer);
        }
    }

    /**
     * Checks the JSON source that addImageComponent will read, the forwarded image array or the
     * upload record, and adds the component only when that string is non-empty.
     */
    public static void addImagesIfPresent(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean isForward, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, arrayList, communityDraft, Boolean.valueOf(isForward), stringBuffer);
        } else if (!(isForward ? TextUtils.isEmpty(communityDraft.getTransOriginImageUrlArrayJson()) : TextUtils.isEmpty(communityDraft.getUploadRecordJson()))) {
            addImageComponent(arrayList, communityDraft, isForward, stringBuffer);
        }
    }

    /**
     * Returns a SimpleModel for "vid_text", a TemplateItem for "pic_text", and null for an empty
     * or unknown type, so callers must check the runtime type of the result.
     */
    public static Object createCardByType(CommunityDraft communityDraft, int pageType, int headerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 4);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 4, communityDraft, Integer.valueOf(pageType), Integer.valueOf(headerType));
        }
        if (TextUtils.isEmpty(communityDraft.getType())) {
            return null;
        }
        Object obj = null;
        String type = communityDraft.getType();
        // 65535 is the char value of -1 and marks "no match", so a type that matches neither
        // branch leaves obj null.
        char typeIndex = 65535;
        int hashCode = type.hashCode();
        // The hash check only narrows the choice; equals must confirm it, so a different string
        // with the same hash still leaves the no-match value.
        if (hashCode != -749555006) {
            if (hashCode == 1146001563 && type.equals("vid_text")) {
                typeIndex = 0;
            }
        } else if (type.equals("pic_text")) {
            typeIndex = 1;
        }
        if (typeIndex == 0) {
            obj = buildVideoCardModel(communityDraft, pageType, headerType);
        } else if (typeIndex == 1) {
            obj = buildImageCard(communityDraft, pageType, headerType);
        }
        return obj;
    }

    /**
     * Adds a spacer of the given height and background color and appends "3_"; every section
     * spacer in the card goes through here.
     */
    public static void addSpace(ArrayList<TemplateItem> arrayList, int height, String bgColor, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, arrayList, Integer.valueOf(height), bgColor, stringBuffer);
            return;
        }
        TemplateItem templateItem = new TemplateItem();
        templateItem.itemType = 3;
        ONASpaceItem oNASpaceItem = new ONASpaceItem();
        oNASpaceItem.bgColor = bgColor;
        oNASpaceItem.height = height;
        templateItem.itemInfo = JceBodyEncoder.encode(oNASpaceItem);
        stringBuffer.append("3_");
        arrayList.add(templateItem);
    }

    /**
     * Uses the forwarded title or the draft's content depending on isForward, and adds nothing
     * when that string is empty. Otherwise the text is followed by an 8-unit spacer, grey inside a
     * forwarded block and white in the post itself, appending "3_" after the text types.
     */
    public static void addTextSection(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean isForward, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, arrayList, communityDraft, Boolean.valueOf(isForward), stringBuffer);
        } else if (!(isForward ? TextUtils.isEmpty(communityDraft.getTransOriginTitle()) : TextUtils.isEmpty(communityDraft.getContent()))) {
            addTextComponent(arrayList, communityDraft, isForward, stringBuffer);
            if (isForward) {
                addSpace(arrayList, 8, "#f5f6f9", stringBuffer);
            } else {
                addSpace(arrayList, 8, "#FFFFFF", stringBuffer);
            }
        }
    }

    /**
     * Same dispatch as addImageSection, and it also needs a non-null postTransType: "transmit"
     * adds a forwarded block with video only, "original" adds the draft's own video.
     */
    public static void addVideoSection(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, arrayList, communityDraft, stringBuffer);
        } else if (communityDraft.getPostTransType().equals("transmit")) {
            addForwardComponents(arrayList, communityDraft, true, false, stringBuffer);
        } else if (communityDraft.getPostTransType().equals("original")) {
            addVideoIfPresent(arrayList, communityDraft, false, stringBuffer);
        }
    }

    /**
     * A forwarded video needs a non-empty transOriginVideo and an own video needs a non-empty
     * upload record; otherwise no video component is added.
     */
    public static void addVideoIfPresent(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean isForward, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, arrayList, communityDraft, Boolean.valueOf(isForward), stringBuffer);
        } else if (!(isForward ? TextUtils.isEmpty(communityDraft.getTransOriginVideo()) : TextUtils.isEmpty(communityDraft.getUploadRecordJson()))) {
            addLiteVideoComponent(arrayList, communityDraft, isForward, stringBuffer);
        }
    }

    /**
     * Decodes key4 as an ONACommunityVoteItem, sets its isForward to true, then encodes and adds
     * it with "170_". A parse or encode failure is logged, and since the append and add come after
     * encoding, the list and buffer are left unchanged.
     */
    public static void addVoteItem(ArrayList<TemplateItem> arrayList, CommunityDraft communityDraft, boolean isForward, StringBuffer stringBuffer) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2127, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, arrayList, communityDraft, Boolean.valueOf(isForward), stringBuffer);
            return;
        }
        try {
            if (!TextUtils.isEmpty(communityDraft.getKey4())) {
                TemplateItem templateItem = new TemplateItem();
                templateItem.itemType = 170;
                ONACommunityVoteItem oNACommunityVoteItem = (ONACommunityVoteItem) new Gson().fromJson(communityDraft.getKey4(), ONACommunityVoteItem.class);
                oNACommunityVoteItem.isForward = true;
                templateItem.itemInfo = JceBodyEncoder.encode(oNACommunityVoteItem);
                stringBuffer.append("170_");
                arrayList.add(templateItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Holds one video record as a tag-numbered JCE struct. readFrom fills the public fields from a
 * JceInputStream under tags 0 to 65, and writeTo emits them to a JceOutputStream under the same
 * tags, so the two methods must stay in step. The static cache_ fields are class-wide templates
 * that readFrom passes to the stream, so the stream knows which struct, list element or map entry
 * type to decode at each tag. Both constructors, the static initialiser and both stream methods
 * first ask PatchRedirectCenter for a redirector; when one is returned, they hand the call to it
 * and skip their own body. Otherwise the no-arg constructor sets defaults, and readFrom keeps them
 * for any optional primitive tag missing from the stream.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields are public and mutable with no accessors, so callers read and set them directly.
 * Serialization sees only the fields that readFrom and writeTo name by tag.
 */
public final class VideoData extends JceStruct {

    /**
     * These are type templates, not per-object data. Each is built once in the static block and
     * used in this class only as an argument to jceInputStream.read, while the decoded value goes
     * into the matching instance field. Because they are public and static, reassigning one
     * affects every later readFrom call on any VideoData.
     */
    public static DecorPoster cache_poster;
    public static Action cache_action;
    public static VideoPlayReportInfo cache_playReportInfo;
    public static ShareItem cache_shareItem;
    public static LikeItem cache_likeItem;
    public static FavoriteItem cache_favoriteItem;
    public static CommentIconInfo cache_commentIconInfo;
    public static ReportItem cache_reportItem;
    public static FollowActorItem cache_detailFollowItem;
    /**
     * List templates hold exactly one element, and that element gives the decoder the element type
     * for the list at that tag.
     */
    public static ArrayList<TopicEntryItem> cache_topicEntryItemList;
    public static ArrayList<String> cache_briefInfo;
    public static SimplePoster cache_om_info;
    public static ForwardItem cache_forwardItem;
    public static VideoPayInfo cache_videoPayInfo;
    /**
     * Map template with a single entry, an empty String key mapped to a one-element AdItem list,
     * so the key type and the value type are both known when tag 40 is decoded.
     */
    public static Map<String, ArrayList<AdItem>> cache_type2Ads;
    public static VideoDetailMatchInfo cache_matchInfo;
    public static ArrayList<VideoDetailSubtitleInfo> cache_subtitleList;
    public static WatchRecordItem cache_watchRecordItem;
    public static VideoGameItem cache_gameItem;
    public static Action cache_portraitAction;
    public static DeleteItem cache_deleteItem;
    public static ArrayList<String> cache_clarityList;
    public static ArrayList<String> cache_drmDlnaDefinitionList;
    public static RichTextInfo cache_portraitTitleRichTextInfo;
    public static RichTextInfo cache_portraitBriefRichTextInfo;
    public static BigVideoTvGuideItem cache_tvGuideItem;
    public static VideoSortItem cache_sortItem;
    public static ArrayList<FollowActorItem> cache_followActorList;
    public static CoverGuideItem cache_coverGuideItem;
    /**
     * These six fields are declared apart from the rest at the bottom of the class. Where a field
     * is declared has no effect on the wire format, which follows the tag numbers used in readFrom
     * and writeTo.
     */
    public String highBitrateId;
    public FollowActorItem detailFollowItem;
    public ArrayList<TopicEntryItem> topicEntryItemList;
    public ArrayList<String> briefInfo;
    public SimplePoster om_info;
    public String showTitle;

    /**
     * Takes one argument per serialized field, in the same order as the tags 0 to 65. References,
     * including the lists and the ad map, are stored as given with no copy, so the caller and this
     * object share those instances.
     */
    public VideoData(String vid, DecorPoster poster, int skipStart, int skipEnd, Action action, String title, long videoType, String parentId, float streamRatio, VideoPlayReportInfo playReportInfo, int episodeNum, String navigationKey, int isFullVideo, int shouldStoreHistory, int payStatus, int videoShowFlags, ShareItem shareItem, int likeCount, int collectStatus, int videoFlag, String highBitrateId, LikeItem likeItem, FavoriteItem favoriteItem, CommentIconInfo commentIconInfo, ReportItem reportItem, String subTitle, int is4KVideo, FollowActorItem detailFollowItem, boolean detailFollowItemHide, ArrayList<TopicEntryItem> topicEntryItemList, ArrayList<String> briefInfo, String portraitBriefInfo, String materialProvider, String pid, SimplePoster om_info, String showTitle, String objectId, int objectType, ForwardItem forwardItem, VideoPayInfo videoPayInfo, Map<String, ArrayList<AdItem>> type2Ads, boolean isQuickView, boolean isAdOn, boolean isAudioOn, String videoTitle, String audioLimitTimeIcon, VideoDetailMatchInfo matchInfo, String audioPosterUrl, ArrayList<VideoDetailSubtitleInfo> subtitleList, boolean vodScreenshotSwitch, boolean vodVideoClipSwitch, WatchRecordItem watchRecordItem, VideoGameItem gameItem, Action portraitAction, DeleteItem deleteItem, boolean isVodHighQuality, ArrayList<String> clarityList, String definitionName, int encrypt, ArrayList<String> drmDlnaDefinitionList, RichTextInfo portraitTitleRichTextInfo, RichTextInfo portraitBriefRichTextInfo, BigVideoTvGuideItem tvGuideItem, VideoSortItem sortItem, ArrayList<FollowActorItem> followActorList, CoverGuideItem coverGuideItem) {
        // hot-patch hook: a registered redirector replaces this constructor body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12634, (short) 2);
        // Returning skips every assignment below, so after a redirected call the fields hold only
        // what the redirector itself sets.
        if (redirector != null) {
            redirector.redirect((short) 2, this, vid, poster, skipStart, skipEnd, action, title, videoType, parentId, streamRatio, playReportInfo, episodeNum, navigationKey, isFullVideo, shouldStoreHistory, payStatus, videoShowFlags, shareItem, likeCount, collectStatus, videoFlag, highBitrateId, likeItem, favoriteItem, commentIconInfo, reportItem, subTitle, is4KVideo, detailFollowItem, detailFollowItemHide, topicEntryItemList, briefInfo, portraitBriefInfo, materialProvider, pid, om_info, showTitle, objectId, objectType, forwardItem, videoPayInfo, type2Ads, isQuickView, isAdOn, isAudioOn, videoTitle, audioLimitTimeIcon, matchInfo, audioPosterUrl, subtitleList, vodScreenshotSwitch, vodVideoClipSwitch, watchRecordItem, gameItem, portraitAction, deleteItem, isVodHighQuality, clarityList, definitionName, encrypt, drmDlnaDefinitionList, portraitTitleRichTextInfo, portraitBriefRichTextInfo, tvGuideItem, sortItem, followActorList, coverGuideItem);
            return;
        }
        // This default block matches the no-arg constructor, but the argument assignments starting
        // at vid overwrite every field. A null argument therefore leaves that field null rather
        // than at the default here; for example, passing title = null gives title == null, not the
        // empty string.
        this.vid = "";
        this.poster = null;
        this.skipStart = 0;
        this.skipEnd = 0;
        this.action = null;
        this.title = "";
        this.videoType = 0L;
        this.parentId = "";
        this.streamRatio = 0.0f;
        this.playReportInfo = null;
        this.episodeNum = 0;
        this.navigationKey = "";
        this.isFullVideo = 0;
        this.shouldStoreHistory = 1;
        this.payStatus = 0;
        this.videoShowFlags = 0;
        this.shareItem = null;
        this.likeCount = 0;
        this.collectStatus = 0;
        this.videoFlag = 0;
        this.highBitrateId = "";
        this.likeItem = null;
        this.favoriteItem = null;
        this.commentIconInfo = null;
        this.reportItem = null;
        this.subTitle = "";
        this.is4KVideo = 0;
        this.detailFollowItem = null;
        this.detailFollowItemHide = false;
        this.topicEntryItemList = null;
        this.briefInfo = null;
        this.portraitBriefInfo = "";
        this.materialProvider = "";
        this.pid = "";
        this.om_info = null;
        this.showTitle = "";
        this.objectId = "";
        this.objectType = 0;
        this.forwardItem = null;
        this.videoPayInfo = null;
        this.type2Ads = null;
        this.isQuickView = false;
        this.isAdOn = false;
        this.isAudioOn = true;
        this.videoTitle = "";
        this.audioLimitTimeIcon = "";
        this.matchInfo = null;
        this.audioPosterUrl = "";
        this.subtitleList = null;
        this.vodScreenshotSwitch = false;
        this.vodVideoClipSwitch = false;
        this.watchRecordItem = null;
        this.gameItem = null;
        this.portraitAction = null;
        this.deleteItem = null;
        this.isVodHighQuality = false;
        this.clarityList = null;
        this.definitionName = "";
        this.encrypt = 0;
        this.drmDlnaDefinitionList = null;
        this.portraitTitleRichTextInfo = null;
        this.portraitBriefRichTextInfo = null;
        this.tvGuideItem = null;
        this.sortItem = null;
        this.followActorList = null;
        this.coverGuideItem = null;
        // Arguments are assigned without null checks. writeTo passes vid and poster to the stream
        // without a guard, and readFrom requires tags 0 and 1, so these two are the values a round
        // trip depends on.
        this.vid = vid;
        this.poster = poster;
        this.skipStart = skipStart;
        this.skipEnd = skipEnd;
        this.action = action;
        this.title = title;
        this.videoType = videoType;
        this.parentId = parentId;
        this.streamRatio = streamRatio;
        this.playReportInfo = playReportInfo;
        this.episodeNum = episodeNum;
        this.navigationKey = navigationKey;
        this.isFullVideo = isFullVideo;
        this.shouldStoreHistory = shouldStoreHistory;
        this.payStatus = payStatus;
        this.videoShowFlags = videoShowFlags;
        this.shareItem = shareItem;
        this.likeCount = likeCount;
        this.collectStatus = collectStatus;
        this.videoFlag = videoFlag;
        this.highBitrateId = highBitrateId;
        this.likeItem = likeItem;
        this.favoriteItem = favoriteItem;
        this.commentIconInfo = commentIconInfo;
        this.reportItem = reportItem;
        this.subTitle = subTitle;
        this.is4KVideo = is4KVideo;
        this.detailFollowItem = detailFollowItem;
        this.detailFollowItemHide = detailFollowItemHide;
        this.topicEntryItemList = topicEntryItemList;
        this.briefInfo = briefInfo;
        this.portraitBriefInfo = portraitBriefInfo;
        this.materialProvider = materialProvider;
        this.pid = pid;
        this.om_info = om_info;
        this.showTitle = showTitle;
        this.objectId = objectId;
        this.objectType = objectType;
        this.forwardItem = forwardItem;
        this.videoPayInfo = videoPayInfo;
        // type2Ads keeps the caller's map instance, so any later change the caller makes to it
        // shows up in what writeTo emits.
        this.type2Ads = type2Ads;
        this.isQuickView = isQuickView;
        this.isAdOn = isAdOn;
        this.isAudioOn = isAudioOn;
        this.videoTitle = videoTitle;
        this.audioLimitTimeIcon = audioLimitTimeIcon;
        this.matchInfo = matchInfo;
        this.audioPosterUrl = audioPosterUrl;
        this.subtitleList = subtitleList;
        this.vodScreenshotSwitch = vodScreenshotSwitch;
        this.vodVideoClipSwitch = vodVideoClipSwitch;
        this.watchRecordItem = watchRecordItem;
        this.gameItem = gameItem;
        this.portraitAction = portraitAction;
        this.deleteItem = deleteItem;
        this.isVodHighQuality = isVodHighQuality;
        this.clarityList = clarityList;
        this.definitionName = definitionName;
        this.encrypt = encrypt;
        this.drmDlnaDefinitionList = drmDlnaDefinitionList;
        this.portraitTitleRichTextInfo = portraitTitleRichTextInfo;
        this.portraitBriefRichTextInfo = portraitBriefRichTextInfo;
        this.tvGuideItem = tvGuideItem;
        this.sortItem = sortItem;
        this.followActorList = followActorList;
        this.coverGuideItem = coverGuideItem;
    }

    static {
        // Runs once when the class is loaded, before any instance exists. If a redirector is
        // present, no template is created here, and the cache_ fields stay null unless that
        // redirector assigns them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12634, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Struct templates are default instances whose job is to tell the decoder which type
            // to build at their tag.
            cache_poster = new DecorPoster();
            cache_action = new Action();
            cache_playReportInfo = new VideoPlayReportInfo();
            cache_shareItem = new ShareItem();
            cache_likeItem = new LikeItem();
            cache_favoriteItem = new FavoriteItem();
            cache_commentIconInfo = new CommentIconInfo();
            cache_reportItem = new ReportItem();
            cache_detailFollowItem = new FollowActorItem();
            // Each list template gets a single element: a default TopicEntryItem here, and an
            // empty String for the String lists. The decoder uses that element to type the entries
            // it reads.
            cache_topicEntryItemList = new ArrayList<>();
            cache_topicEntryItemList.add(new TopicEntryItem());
            cache_briefInfo = new ArrayList<>();
            cache_briefInfo.add("");
            cache_om_info = new SimplePoster();
            cache_forwardItem = new ForwardItem();
            cache_videoPayInfo = new VideoPayInfo();
            // The ad map template pairs an empty String key with a list holding one default
            // AdItem, which covers both levels of the nested value type.
            cache_type2Ads = new HashMap<>();
            ArrayList<AdItem> arr = new ArrayList<>();
            arr.add(new AdItem());
            cache_type2Ads.put("", arr);
            cache_matchInfo = new VideoDetailMatchInfo();
            cache_subtitleList = new ArrayList<>();
            cache_subtitleList.add(new VideoDetailSubtitleInfo());
            cache_watchRecordItem = new WatchRecordItem();
            cache_gameItem = new VideoGameItem();
            // portraitAction has its own Action template instead of reusing cache_action, so tags
            // 4 and 53 each decode through a separate template object.
            cache_portraitAction = new Action();
            cache_deleteItem = new DeleteItem();
            cache_clarityList = new ArrayList<>();
            cache_clarityList.add("");
            cache_drmDlnaDefinitionList = new ArrayList<>();
            cache_drmDlnaDefinitionList.add("");
            cache_portraitTitleRichTextInfo = new RichTextInfo();
            cache_portraitBriefRichTextInfo = new RichTextInfo();
            cache_tvGuideItem = new BigVideoTvGuideItem();
            cache_sortItem = new VideoSortItem();
            cache_followActorList = new ArrayList<>();
            // followActorList uses a one-element list of FollowActorItem, while tag 27 uses the
            // single-struct template cache_detailFollowItem of the same class.
            cache_followActorList.add(new FollowActorItem());
            cache_coverGuideItem = new CoverGuideItem();
        }
    }

    /**
     * Builds a blank instance for readFrom to fill. The defaults set here are what optional
     * primitive tags keep when the stream lacks them.
     */
    public VideoData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12634, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // vid starts empty and poster starts null even though readFrom treats tags 0 and 1 as
        // required. A blank instance therefore has no poster until one is read or assigned.
        this.vid = "";
        this.poster = null;
        this.skipStart = 0;
        this.skipEnd = 0;
        this.action = null;
        this.title = "";
        this.videoType = 0L;
        this.parentId = "";
        this.streamRatio = 0.0f;
        this.playReportInfo = null;
        this.episodeNum = 0;
        this.navigationKey = "";
        this.isFullVideo = 0;
        // shouldStoreHistory defaults to 1, and isAudioOn at 288 defaults to true; these are the
        // only two non-zero primitive defaults. readFrom passes the current value as the fallback,
        // so decoding a stream that holds only tags 0 and 1 yields shouldStoreHistory == 1 and
        // isAudioOn == true.
        this.shouldStoreHistory = 1;
        this.payStatus = 0;
        this.videoShowFlags = 0;
        this.shareItem = null;
        this.likeCount = 0;
        this.collectStatus = 0;
        this.videoFlag = 0;
        this.highBitrateId = "";
        this.likeItem = null;
        this.favoriteItem = null;
        this.commentIconInfo = null;
        this.reportItem = null;
        this.subTitle = "";
        this.is4KVideo = 0;
        this.detailFollowItem = null;
        this.detailFollowItemHide = false;
        this.topicEntryItemList = null;
        this.briefInfo = null;
        this.portraitBriefInfo = "";
        this.materialProvider = "";
        this.pid = "";
        this.om_info = null;
        this.showTitle = "";
        this.objectId = "";
        this.objectType = 0;
        this.forwardItem = null;
        this.videoPayInfo = null;
        this.type2Ads = null;
        this.isQuickView = false;
        this.isAdOn = false;
        this.isAudioOn = true;
        this.videoTitle = "";
        this.audioLimitTimeIcon = "";
        this.matchInfo = null;
        this.audioPosterUrl = "";
        this.subtitleList = null;
        this.vodScreenshotSwitch = false;
        this.vodVideoClipSwitch = false;
        this.watchRecordItem = null;
        this.gameItem = null;
        this.portraitAction = null;
        this.deleteItem = null;
        this.isVodHighQuality = false;
        this.clarityList = null;
        this.definitionName = "";
        this.encrypt = 0;
        this.drmDlnaDefinitionList = null;
        this.portraitTitleRichTextInfo = null;
        this.portraitBriefRichTextInfo = null;
        this.tvGuideItem = null;
        this.sortItem = null;
        this.followActorList = null;
        this.coverGuideItem = null;
    }

    /**
     * Decodes tags in ascending order from 0 to 65, matching writeTo. Primitive reads pass the
     * field's current value as the fallback for an absent tag. On a fresh instance this keeps the
     * constructor defaults; on a reused instance it keeps the previous values. Struct, list and
     * map reads pass the shared cache_ template instead of the field.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12634, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are the only reads with the required flag set to true, so a stream lacking
        // vid or poster fails here instead of falling back.
        this.vid = jceInputStream.readString(0, true);
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 1, true);
        // Every tag from 2 onward is optional, with false as the required flag.
        this.skipStart = jceInputStream.read(this.skipStart, 2, false);
        this.skipEnd = jceInputStream.read(this.skipEnd, 3, false);
        this.action = (Action) jceInputStream.read(cache_action, 4, false);
        this.title = jceInputStream.readString(5, false);
        this.videoType = jceInputStream.read(this.videoType, 6, false);
        this.parentId = jceInputStream.readString(7, false);
        this.streamRatio = jceInputStream.read(this.streamRatio, 8, false);
        this.playReportInfo = (VideoPlayReportInfo) jceInputStream.read(cache_playReportInfo, 9, false);
        this.episodeNum = jceInputStream.read(this.episodeNum, 10, false);
        this.navigationKey = jceInputStream.readString(11, false);
        this.isFullVideo = jceInputStream.read(this.isFullVideo, 12, false);
        this.shouldStoreHistory = jceInputStream.read(this.shouldStoreHistory, 13, false);
        this.payStatus = jceInputStream.read(this.payStatus, 14, false);
        this.videoShowFlags = jceInputStream.read(this.videoShowFlags, 15, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 16, false);
        this.likeCount = jceInputStream.read(this.likeCount, 17, false);
        this.collectStatus = jceInputStream.read(this.collectStatus, 18, false);
        this.videoFlag = jceInputStream.read(this.videoFlag, 19, false);
        this.highBitrateId = jceInputStream.readString(20, false);
        this.likeItem = (LikeItem) jceInputStream.read(cache_likeItem, 21, false);
        this.favoriteItem = (FavoriteItem) jceInputStream.read(cache_favoriteItem, 22, false);
        this.commentIconInfo = (CommentIconInfo) jceInputStream.read(cache_commentIconInfo, 23, false);
        this.reportItem = (ReportItem) jceInputStream.read(cache_reportItem, 24, false);
        this.subTitle = jceInputStream.readString(25, false);
        this.is4KVideo = jceInputStream.read(this.is4KVideo, 26, false);
        this.detailFollowItem = (FollowActorItem) jceInputStream.read(cache_detailFollowItem, 27, false);
        this.detailFollowItemHide = jceInputStream.read(this.detailFollowItemHide, 28, false);
        // The cast to raw ArrayList compiles because generic types are erased; the element type
        // comes from the template's single element, not from this cast.
        this.topicEntryItemList = (ArrayList) jceInputStream.read(cache_topicEntryItemList, 29, false);
        this.briefInfo = (ArrayList) jceInputStream.read(cache_briefInfo, 30, false);
        this.portraitBriefInfo = jceInputStream.readString(31, false);
        this.materialProvider = jceInputStream.readString(32, false);
        this.pid = jceInputStream.readString(33, false);
        this.om_info = (SimplePoster) jceInputStream.read(cache_om_info, 34, false);
        this.showTitle = jceInputStream.readString(35, false);
        this.objectId = jceInputStream.readString(36, false);
        this.objectType = jceInputStream.read(this.objectType, 37, false);
        this.forwardItem = (ForwardItem) jceInputStream.read(cache_forwardItem, 38, false);
        this.videoPayInfo = (VideoPayInfo) jceInputStream.read(cache_videoPayInfo, 39, false);
        // The whole map, with its nested AdItem lists, is decoded in one call using the one-entry
        // template.
        this.type2Ads = (Map) jceInputStream.read(cache_type2Ads, 40, false);
        this.isQuickView = jceInputStream.read(this.isQuickView, 41, false);
        this.isAdOn = jceInputStream.read(this.isAdOn, 42, false);
        // isAudioOn falls back to its current value, which is true on a fresh instance, when tag
        // 43 is absent.
        this.isAudioOn = jceInputStream.read(this.isAudioOn, 43, false);
        this.videoTitle = jceInputStream.readString(44, false);
        this.audioLimitTimeIcon = jceInputStream.readString(45, false);
        this.matchInfo = (VideoDetailMatchInfo) jceInputStream.read(cache_matchInfo, 46, false);
        this.audioPosterUrl = jceInputStream.readString(47, false);
        this.subtitleList = (ArrayList) jceInputStream.read(cache_subtitleList, 48, false);
        this.vodScreenshotSwitch = jceInputStream.read(this.vodScreenshotSwitch, 49, false);
        this.vodVideoClipSwitch = jceInputStream.read(this.vodVideoClipSwitch, 50, false);
        this.watchRecordItem = (WatchRecordItem) jceInputStream.read(cache_watchRecordItem, 51, false);
        this.gameItem = (VideoGameItem) jceInputStream.read(cache_gameItem, 52, false);
        this.portraitAction = (Action) jceInputStream.read(cache_portraitAction, 53, false);
        this.deleteItem = (DeleteItem) jceInputStream.read(cache_deleteItem, 54, false);
        this.isVodHighQuality = jceInputStream.read(this.isVodHighQuality, 55, false);
        // clarityList and drmDlnaDefinitionList (tag 59) each decode through their own one-String
        // template, though both are lists of String.
        this.clarityList = (ArrayList) jceInputStream.read(cache_clarityList, 56, false);
        this.definitionName = jceInputStream.readString(57, false);
        this.encrypt = jceInputStream.read(this.encrypt, 58, false);
        this.drmDlnaDefinitionList = (ArrayList) jceInputStream.read(cache_drmDlnaDefinitionList, 59, false);
        this.portraitTitleRichTextInfo = (RichTextInfo) jceInputStream.read(cache_portraitTitleRichTextInfo, 60, false);
        this.portraitBriefRichTextInfo = (RichTextInfo) jceInputStream.read(cache_portraitBriefRichTextInfo, 61, false);
        this.tvGuideItem = (BigVideoTvGuideItem) jceInputStream.read(cache_tvGuideItem, 62, false);
        this.sortItem = (VideoSortItem) jceInputStream.read(cache_sortItem, 63, false);
        this.followActorList = (ArrayList) jceInputStream.read(cache_followActorList, 64, false);
        // Tag 65 is the highest tag read. A new field needs an unused tag that both this method
        // and writeTo handle, because the two sides match fields only by tag number.
        this.coverGuideItem = (CoverGuideItem) jceInputStream.read(cache_coverGuideItem, 65, false);
    }

    /**
     * Writes each field under the tag that readFrom uses for it. Primitive fields are always
     * written, even at zero or false. String, struct, list and map fields are skipped when null,
     * so the reader's fallback applies to them. For example, with action == null and likeCount ==
     * 0, tag 4 is absent from the output while tag 17 carries 0.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12634, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // vid and poster are written with no null guard, matching the required reads of tags 0 and
        // 1.
        jceOutputStream.write(this.vid, 0);
        jceOutputStream.write(this.poster, 1);
        jceOutputStream.write(this.skipStart, 2);
        jceOutputStream.write(this.skipEnd, 3);
        // From here on, every reference field is guarded so that a null value leaves its tag out
        // of the stream rather than being written.
        if (this.action != null) {
            jceOutputStream.write(this.action, 4);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 5);
        }
        // videoType is a long and is always written, so tag 6 is present even when the value is 0.
        jceOutputStream.write(this.videoType, 6);
        if (this.parentId != null) {
            jceOutputStream.write(this.parentId, 7);
        }
        // streamRatio is a float and is written unconditionally, including 0.0f.
        jceOutputStream.write(this.streamRatio, 8);
        if (this.playReportInfo != null) {
            jceOutputStream.write(this.playReportInfo, 9);
        }
        jceOutputStream.write(this.episodeNum, 10);
        if (this.navigationKey != null) {
            jceOutputStream.write(this.navigationKey, 11);
        }
        jceOutputStream.write(this.isFullVideo, 12);
        jceOutputStream.write(this.shouldStoreHistory, 13);
        jceOutputStream.write(this.payStatus, 14);
        jceOutputStream.write(this.videoShowFlags, 15);
        if (this.shareItem != null) {
            jceOutputStream.write(this.shareItem, 16);
        }
        jceOutputStream.write(this.likeCount, 17);
        jceOutputStream.write(this.collectStatus, 18);
        jceOutputStream.write(this.videoFlag, 19);
        if (this.highBitrateId != null) {
            jceOutputStream.write(this.highBitrateId, 20);
        }
        if (this.likeItem != null) {
            jceOutputStream.write(this.likeItem, 21);
        }
        if (this.favoriteItem != null) {
            jceOutputStream.write(this.favoriteItem, 22);
        }
        if (this.commentIconInfo != null) {
            jceOutputStream.write(this.commentIconInfo, 23);
        }
        if (this.reportItem != null) {
            jceOutputStream.write(this.reportItem, 24);
        }
        if (this.subTitle != null) {
            jceOutputStream.write(this.subTitle, 25);
        }
        jceOutputStream.write(this.is4KVideo, 26);
        if (this.detailFollowItem != null) {
            jceOutputStream.write(this.detailFollowItem, 27);
        }
        // The boolean at tag 28 is always written, so a reader always receives an explicit false
        // rather than falling back.
        jceOutputStream.write(this.detailFollowItemHide, 28);
        if (this.topicEntryItemList != null) {
            jceOutputStream.write(this.topicEntryItemList, 29);
        }
        if (this.briefInfo != null) {
            jceOutputStream.write(this.briefInfo, 30);
        }
        if (this.portraitBriefInfo != null) {
            jceOutputStream.write(this.portraitBriefInfo, 31);
        }
        if (this.materialProvider != null) {
            jceOutputStream.write(this.materialProvider, 32);
        }
        if (this.pid != null) {
            jceOutputStream.write(this.pid, 33);
        }
        if (this.om_info != null) {
            jceOutputStream.write(this.om_info, 34);
        }
        if (this.showTitle != null) {
            jceOutputStream.write(this.showTitle, 35);
        }
        if (this.objectId != null) {
            jceOutputStream.write(this.objectId, 36);
        }
        jceOutputStream.write(this.objectType, 37);
        if (this.forwardItem != null) {
            jceOutputStream.write(this.forwardItem, 38);
        }
        if (this.videoPayInfo != null) {
            jceOutputStream.write(this.videoPayInfo, 39);
        }
        // The map is written as a whole, with each AdItem list nested under its String key.
        if (this.type2Ads != null) {
            jceOutputStream.write(this.type2Ads, 40);
        }
        jceOutputStream.write(this.isQuickView, 41);
        jceOutputStream.write(this.isAdOn, 42);
        jceOutputStream.write(this.isAudioOn, 43);
        if (this.videoTitle != null) {
            jceOutputStream.write(this.videoTitle, 44);
        }
        if (this.audioLimitTimeIcon != null) {
            jceOutputStream.write(this.audioLimitTimeIcon, 45);
        }
        if (this.matchInfo != null) {
            jceOutputStream.write(this.matchInfo, 46);
        }
        if (this.audioPosterUrl != null) {
            jceOutputStream.write(this.audioPosterUrl, 47);
        }
        if (this.subtitleList != null) {
            jceOutputStream.write(this.subtitleList, 48);
        }
        jceOutputStream.write(this.vodScreenshotSwitch, 49);
        jceOutputStream.write(this.vodVideoClipSwitch, 50);
        if (this.watchRecordItem != null) {
            jceOutputStream.write(this.watchRecordItem, 51);
        }
        if (this.gameItem != null) {
            jceOutputStream.write(this.gameItem, 52);
        }
        if (this.portraitAction != null) {
            jceOutputStream.write(this.portraitAction, 53);
        }
        if (this.deleteItem != null) {
            jceOutputStream.write(this.deleteItem, 54);
        }
        jceOutputStream.write(this.isVodHighQuality, 55);
        if (this.clarityList != null) {
            jceOutputStream.write(this.clarityList, 56);
        }
        if (this.definitionName != null) {
            jceOutputStream.write(this.definitionName, 57);
        }
        // encrypt is an int and is always written, even at 0.
        jceOutputStream.write(this.encrypt, 58);
        if (this.drmDlnaDefinitionList != null) {
            jceOutputStream.write(this.drmDlnaDefinitionList, 59);
        }
        if (this.portraitTitleRichTextInfo != null) {
            jceOutputStream.write(this.portraitTitleRichTextInfo, 60);
        }
        if (this.portraitBriefRichTextInfo != null) {
            jceOutputStream.write(this.portraitBriefRichTextInfo, 61);
        }
        if (this.tvGuideItem != null) {
            jceOutputStream.write(this.tvGuideItem, 62);
        }
        if (this.sortItem != null) {
            jceOutputStream.write(this.sortItem, 63);
        }
        if (this.followActorList != null) {
            jceOutputStream.write(this.followActorList, 64);
        }
        // Tag 65 closes the struct. The order of these writes matches the ascending tag order in
        // readFrom.
        if (this.coverGuideItem != null) {
            jceOutputStream.write(this.coverGuideItem, 65);
        }
    }

    /**
     * The remaining serialized fields. Each maps to exactly one tag in readFrom and writeTo, for
     * example vid to tag 0 and coverGuideItem to tag 65.
     */
    public String vid;
    public DecorPoster poster;
    public int skipStart;
    public int skipEnd;
    public Action action;
    public String title;
    /**
     * A long at tag 6, the only long field in the struct.
     */
    public long videoType;
    public String parentId;
    /**
     * A float at tag 8, the only float field in the struct.
     */
    public float streamRatio;
    public VideoPlayReportInfo playReportInfo;
    public int episodeNum;
    public String navigationKey;
    public int isFullVideo;
    /**
     * Defaults to 1 in both constructors' default blocks, and readFrom keeps it when tag 13 is
     * absent.
     */
    public int shouldStoreHistory;
    public int payStatus;
    public int videoShowFlags;
    public ShareItem shareItem;
    public int likeCount;
    public int collectStatus;
    public int videoFlag;
    public LikeItem likeItem;
    public FavoriteItem favoriteItem;
    public CommentIconInfo commentIconInfo;
    public ReportItem reportItem;
    public String subTitle;
    public int is4KVideo;
    public boolean detailFollowItemHide;
    public String portraitBriefInfo;
    public String materialProvider;
    public String pid;
    public String objectId;
    public int objectType;
    public ForwardItem forwardItem;
    public VideoPayInfo videoPayInfo;
    /**
     * Maps String keys to lists of AdItem; it is null until it is assigned or read from tag 40.
     */
    public Map<String, ArrayList<AdItem>> type2Ads;
    public boolean isQuickView;
    public boolean isAdOn;
    /**
     * Defaults to true, and readFrom keeps it when tag 43 is absent.
     */
    public boolean isAudioOn;
    public String videoTitle;
    public String audioLimitTimeIcon;
    public VideoDetailMatchInfo matchInfo;
    public String audioPosterUrl;
    public ArrayList<VideoDetailSubtitleInfo> subtitleList;
    public boolean vodScreenshotSwitch;
    public boolean vodVideoClipSwitch;
    public WatchRecordItem watchRecordItem;
    public VideoGameItem gameItem;
    /**
     * A second Action, separate from action at tag 4, read and written under tag 53.
     */
    public Action portraitAction;
    public DeleteItem deleteItem;
    public boolean isVodHighQuality;
    public ArrayList<String> clarityList;
    public String definitionName;
    public int encrypt;
    public ArrayList<String> drmDlnaDefinitionList;
    public RichTextInfo portraitTitleRichTextInfo;
    public RichTextInfo portraitBriefRichTextInfo;
    public BigVideoTvGuideItem tvGuideItem;
    public VideoSortItem sortItem;
    public ArrayList<FollowActorItem> followActorList;
    public CoverGuideItem coverGuideItem;
}

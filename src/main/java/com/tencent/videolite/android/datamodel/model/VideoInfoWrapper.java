/*
 * Gathers into one object of public fields what a player needs for one video or live stream: the
 * stream, poster, action and social items such as share, favorite, report, follow, like, comment
 * and forward. Each of the ten constructors copies a different subset from a different source:
 * loose items, an ONABigVideoItem, an ONATVBigVideoItem, an ONACommunityComponentFullVideoItem, or
 * a pid with LiveStreamInfo for live content. Every constructor first asks PatchRedirectCenter for
 * a redirector under class id 11442 and its own method index. When one is returned, the arguments
 * go to it and the constructor body is skipped. Fields no constructor sets, such as mutePlay or
 * playActSource, keep their initial values until callers write them directly.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CoverGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.LandscapeData;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.NewsData;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VipPowerItem;
import com.tencent.videolite.android.datamodel.cctvjce.WirelessCastItem;

import java.util.ArrayList;
import java.util.List;

/*
    封装一层视频信息
 */
public class VideoInfoWrapper {

    /**
     * On-demand stream, set by every non-live constructor body; the single-ONABigVideoItem
     * constructor sets it only when that item is non-null. The three live constructors leave it
     * null and fill liveStreamInfo instead.
     */
    public VideoStreamInfo videoStreamInfo;
    public RichTextInfo portraitTitleRichTextInfo;   // 竖版标题, 只是给竖版用的
    public RichTextInfo portraitBriefRichTextInfo;   // 竖版标题下方内容，只是给竖版用的
    /**
     * Starts as "", but the long portrait constructor overwrites it, and materialProvider below,
     * with whatever is passed, null included.
     */
    public String portraitBriefInfo = "";  // 竖版标题下方内容，只是给竖版用的
    public String materialProvider = "";  // 素材提供方，只是给竖版用的
    public PosterInfo posterInfo;
    public Action action;
    public ShareItem shareItem;
    public FavoriteItem favoriteItem;
    public ReportItem reportItem;
    public FollowActorItem followActorItem;
    public List<FollowActorItem> followActorItems;  // 资方信息，只是给竖版用的
    public LikeItem likeItem;
    public CommentIconInfo commentInfo;
    public boolean detailFollowItemHide;
    /**
     * Only the ONATVBigVideoItem constructor stores this. The two constructors that take an
     * ONABigVideoItem directly copy its parts but leave this field null.
     */
    public ONABigVideoItem bigVideoItem;
    /**
     * Either taken from the first entry of a topic entry list or passed in directly by the live
     * constructors; otherwise null.
     */
    public TopicPlayerItem topicPlayerItem;
    public ForwardItem forwardItem;
    public String subTitle;
    public LiveStreamInfo liveStreamInfo;
    /**
     * Stays false except in the three constructors taking pid and LiveStreamInfo, whose bodies set
     * it true; pid and liveStreamInfo are filled only on those paths.
     */
    public boolean isLive = false;
    public String pid;
    public boolean needDlnaCast = false;  // 是否需要展示Dlna投屏按钮
    public WirelessCastItem wirelessCastItem;
    public boolean playFromUserClick;   // 是否是用户自己点击，给竖版的手势逻辑用的
    /**
     * No constructor assigns mutePlay, notShowSmallTitle, needAudioPlay, showMuteButton,
     * playFromUserClick, detailFollowItemHide, cidDataKey or cidPageContext, so callers must write
     * them after construction.
     */
    public boolean mutePlay = false;
    public boolean notShowSmallTitle = false;
    public String cidDataKey;  // 回源中cidData的key
    public boolean needAudioPlay = false;
    public boolean showMuteButton;   // 外部是否需要显示静音播放的按钮。在横版播放器中显示
    /**
     * -1 is the starting value here and for playableCardType below; no constructor assigns either,
     * so -1 remains until a caller writes one.
     */
    public int playActSource = -1;
    public String objectId;   // 微信小程序id
    public int objectType;  // 微信小程序类型
    public CPCidData cpCidData;
    /**
     * This, pauseAdItemInfo and audioPosterUrl are set only by the live constructor that takes ad
     * items.
     */
    public AdItemInfo adItemInfo;  // 广告播放信息
    public AdItem pauseAdItemInfo; // 暂停广告播放信息
    public boolean isAudioOn;    // 是否是听听播放
    public LandscapeData landscapeData;  // 横版直播少儿数据
    public String channelId;
    public NewsData newsData; // 横版直播咪视直播
    public String cid;
    public CoverGuideItem coverGuideItem;
    public VipPowerItem vipPowerItem;
    public String cidPageContext;  // cid刷新时额外的信息
    public int playableCardType = -1;  // 可试看类型
    public PortraitDialogData portraitDialogData;  // 竖版播放器可以处理的事件

    public String playCount;
    public String audioPosterUrl;  // 直播的时候，听听播放使用，循环播放海报

    public String liveStartTime;/*直播开始时间*/
    public String liveEndTime;/*直播结束时间*/

    /**
     * The decor list, liveStartTime, liveEndTime and matchScoreState are set only by the last live
     * constructor.
     */
    public ArrayList<Decor> decorList;/*开窗item*/
    public int matchScoreState;/*比赛阶段状态值*/

    /**
     * Wraps an on-demand video from loose items; action is taken from the poster rather than
     * passed in.
     */
    public VideoInfoWrapper(VideoStreamInfo videoStreamInfo, PosterInfo posterInfo, ShareItem shareItem,
                            FavoriteItem favoriteItem, ReportItem reportItem, ForwardItem forwardItem) {
        // Index 1 names this constructor under class id 11442. A non-null redirector receives this
        // and every argument, and the return skips all assignments below, so fields keep their
        // declared values unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoStreamInfo, posterInfo, shareItem, favoriteItem, reportItem,
                    forwardItem);
            return;
        }
        this.videoStreamInfo = videoStreamInfo;
        this.posterInfo = posterInfo;
        // posterInfo must be non-null because it is dereferenced here; a null posterInfo.action
        // simply leaves action null.
        this.action = posterInfo.action;
        this.shareItem = shareItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.forwardItem = forwardItem;
    }

    /**
     * Builds the full on-demand wrapper, including the portrait-only title, brief, provider and
     * follow-list fields. Unlike the constructor above it does not copy posterInfo.action, so
     * action stays null on this path.
     */
    public VideoInfoWrapper(VideoStreamInfo videoStreamInfo, PosterInfo posterInfo, ShareItem shareItem,
                            FavoriteItem favoriteItem, ReportItem reportItem, FollowActorItem followActorItem,
                            List<FollowActorItem> followActorItems, LikeItem likeItem, CommentIconInfo commentInfo,
                            ArrayList<TopicEntryItem> topicEntryItemList, RichTextInfo titleRichTextInfo,
                            RichTextInfo briefRichTextInfo, String portraitBriefInfo,
                            String materialProvider, String subTitle, ForwardItem forwardItem,
                            String objectId, int objectType, CPCidData cpCidData, boolean isAudioOn,
                            LandscapeData landscapeData, NewsData newsData, PortraitDialogData portraitDialogData, CoverGuideItem coverGuideItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 8);
        if (redirector != null) {
            // objectType and isAudioOn are boxed with valueOf so they can go in the same argument
            // list as the object arguments.
            redirector.redirect((short) 8, this, videoStreamInfo, posterInfo, shareItem, favoriteItem, reportItem,
                    followActorItem, followActorItems, likeItem, commentInfo, topicEntryItemList, titleRichTextInfo,
                    briefRichTextInfo, portraitBriefInfo, materialProvider, subTitle, forwardItem, objectId,
                    Integer.valueOf(objectType), cpCidData, Boolean.valueOf(isAudioOn), landscapeData, newsData,
                    portraitDialogData, coverGuideItem);
            return;
        }
        this.videoStreamInfo = videoStreamInfo;
        this.posterInfo = posterInfo;
        this.shareItem = shareItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.followActorItem = followActorItem;
        this.followActorItems = followActorItems;
        this.likeItem = likeItem;
        this.commentInfo = commentInfo;
        this.subTitle = subTitle;
        // topicEntryItemList must be non-null, since size() is called without a check. Only the
        // first entry's topicPlayerItem is kept: a list of three entries yields the item of entry
        // 0, and an empty list leaves topicPlayerItem null.
        if (topicEntryItemList.size() > 0) {
            this.topicPlayerItem = topicEntryItemList.get(0).topicPlayerItem;
        }
        this.portraitTitleRichTextInfo = titleRichTextInfo;
        this.portraitBriefRichTextInfo = briefRichTextInfo;
        this.portraitBriefInfo = portraitBriefInfo;
        this.materialProvider = materialProvider;
        this.forwardItem = forwardItem;
        this.objectId = objectId;
        this.objectType = objectType;
        this.cpCidData = cpCidData;
        this.portraitDialogData = portraitDialogData;
        this.coverGuideItem = coverGuideItem;
        this.isAudioOn = isAudioOn;
        this.landscapeData = landscapeData;
        this.newsData = newsData;
    }

    /**
     * Accepts null. A null item gives a wrapper with every field at its initial value; otherwise
     * only the stream info is copied, and poster, action and bigVideoItem stay null.
     */
    public VideoInfoWrapper(ONABigVideoItem bigVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, bigVideoItem);
            return;
        }
        if (bigVideoItem != null) {
            this.videoStreamInfo = bigVideoItem.info;
        }
    }

    /**
     * Unlike the single-argument constructor, this one does not check for null. bigVideoItem, its
     * poster and poster.poster must all be non-null, and action is left null.
     */
    public VideoInfoWrapper(ONABigVideoItem bigVideoItem, ShareItem shareItem,
                            FavoriteItem favoriteItem, ReportItem reportItem,
                            ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, bigVideoItem, shareItem, favoriteItem, reportItem, forwardItem);
            return;
        }
        videoStreamInfo = bigVideoItem.info;
        posterInfo = bigVideoItem.poster.poster;
        this.shareItem = shareItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.forwardItem = forwardItem;
    }

    /**
     * Fills most fields from a TV big-video item: stream and poster from its inner bigVideoItem,
     * social items from the outer item.
     */
    public VideoInfoWrapper(ONATVBigVideoItem onatvBigVideoItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onatvBigVideoItem);
            return;
        }
        // onatvBigVideoItem, its bigVideoItem, that item's poster and poster.poster must all be
        // non-null, since each is dereferenced without a check.
        ONABigVideoItem bigVideoItem = onatvBigVideoItem.bigVideoItem;
        videoStreamInfo = bigVideoItem.info;
        posterInfo = bigVideoItem.poster.poster;
        shareItem = onatvBigVideoItem.shareItem;
        favoriteItem = onatvBigVideoItem.favoriteItem;
        reportItem = onatvBigVideoItem.reportItem;
        followActorItem = onatvBigVideoItem.followItem;
        likeItem = onatvBigVideoItem.likeItem;
        commentInfo = onatvBigVideoItem.commentInfo;
        this.bigVideoItem = bigVideoItem;
        // The topic list is guarded here, so a null or empty list just leaves topicPlayerItem
        // null; otherwise the first entry's item is used.
        if (onatvBigVideoItem.topicEntryItemList != null && onatvBigVideoItem.topicEntryItemList.size() > 0) {
            topicPlayerItem = onatvBigVideoItem.topicEntryItemList.get(0).topicPlayerItem;
        }
        forwardItem = onatvBigVideoItem.forwardItem;
        // Read from the same PosterInfo stored in posterInfo, so action and posterInfo.action are
        // the same reference.
        this.action = bigVideoItem.poster.poster.action;
    }

    /**
     * Copies the stream, poster and social items out of a community full-video item. The item, its
     * poster and poster.poster must be non-null.
     */
    public VideoInfoWrapper(ONACommunityComponentFullVideoItem communityItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, communityItem);
            return;
        }
        videoStreamInfo = communityItem.videoInfo;
        posterInfo = communityItem.poster.poster;
        shareItem = communityItem.shareItem;
        favoriteItem = communityItem.favoriteItem;
        reportItem = communityItem.reportItem;
        followActorItem = communityItem.followItem;
        likeItem = communityItem.likeItem;
        commentInfo = communityItem.commentInfo;
        forwardItem = communityItem.forwardItem;
        // Taken from the community item itself, not from its poster, so it can differ from
        // posterInfo.action.
        action = communityItem.action;
    }

    /**
     * Lightweight wrapper holding only stream, action and playCount; this is the only constructor
     * that sets playCount.
     */
    public VideoInfoWrapper(VideoStreamInfo videoStreamInfo, String playCount, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, videoStreamInfo, playCount, action);
            return;
        }
        this.videoStreamInfo = videoStreamInfo;
        this.playCount = playCount;
        this.action = action;
    }


    /**
     * Minimal live wrapper: poster, social items and videoStreamInfo stay null.
     */
    public VideoInfoWrapper(String pid, LiveStreamInfo liveStreamInfo, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, liveStreamInfo, action);
            return;
        }
        isLive = true;
        this.liveStreamInfo = liveStreamInfo;
        this.pid = pid;
        this.action = action;
    }

    /**
     * Live wrapper that also carries ad, pause-ad, audio poster, VIP and channel data. It has no
     * action parameter, so action stays null.
     */
    public VideoInfoWrapper(String pid, LiveStreamInfo liveStreamInfo, PosterInfo posterInfo,
                            boolean needDlnaCast, ShareItem shareItem,
                            FavoriteItem favoriteItem, ReportItem reportItem,
                            FollowActorItem followActorItem, List<FollowActorItem> followActorItems,
                            TopicPlayerItem topicPlayerItem, WirelessCastItem wirelessCastItem,
                            AdItemInfo adItemInfo,
                            AdItem pauseAdItemInfo, String audioPosterUrl, VipPowerItem vipPowerItem, String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, pid, liveStreamInfo, posterInfo, Boolean.valueOf(needDlnaCast),
                    shareItem, favoriteItem, reportItem, followActorItem, followActorItems, topicPlayerItem,
                    wirelessCastItem, adItemInfo, pauseAdItemInfo, audioPosterUrl, vipPowerItem, channelId);
            return;
        }
        isLive = true;
        this.liveStreamInfo = liveStreamInfo;
        this.posterInfo = posterInfo;
        this.pid = pid;
        this.needDlnaCast = needDlnaCast;
        this.shareItem = shareItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.followActorItem = followActorItem;
        this.followActorItems = followActorItems;
        this.topicPlayerItem = topicPlayerItem;
        this.wirelessCastItem = wirelessCastItem;
        this.adItemInfo = adItemInfo;
        this.pauseAdItemInfo = pauseAdItemInfo;
        this.audioPosterUrl = audioPosterUrl;
        this.vipPowerItem = vipPowerItem;
        this.channelId = channelId;
    }

    /**
     * Live wrapper carrying decor items, schedule times, match state and action. It leaves the ad
     * fields and audioPosterUrl null.
     */
    public VideoInfoWrapper(String pid, LiveStreamInfo liveStreamInfo, PosterInfo posterInfo,
                            boolean needDlnaCast, ShareItem shareItem,
                            FavoriteItem favoriteItem, ReportItem reportItem,
                            FollowActorItem followActorItem, List<FollowActorItem> followActorItems,
                            TopicPlayerItem topicPlayerItem, WirelessCastItem wirelessCastItem,
                            ArrayList<Decor> decorList, Action action, String startTime, String endTime, VipPowerItem vipPowerItem, String channelId, int matchScoreState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11442, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, pid, liveStreamInfo, posterInfo, Boolean.valueOf(needDlnaCast),
                    shareItem, favoriteItem, reportItem, followActorItem, followActorItems, topicPlayerItem,
                    wirelessCastItem, decorList, action, startTime, endTime, vipPowerItem, channelId,
                    Integer.valueOf(matchScoreState));
            return;
        }
        isLive = true;
        this.liveStreamInfo = liveStreamInfo;
        this.posterInfo = posterInfo;
        this.pid = pid;
        this.needDlnaCast = needDlnaCast;
        this.shareItem = shareItem;
        this.favoriteItem = favoriteItem;
        this.reportItem = reportItem;
        this.followActorItem = followActorItem;
        this.followActorItems = followActorItems;
        this.topicPlayerItem = topicPlayerItem;
        this.wirelessCastItem = wirelessCastItem;
        this.decorList = decorList;
        this.action = action;
        this.liveStartTime = startTime;
        this.liveEndTime = endTime;
        this.vipPowerItem = vipPowerItem;
        this.channelId = channelId;
        this.matchScoreState = matchScoreState;
    }
}

/*
 * Holds the per-video state that the player and its overlays share: ids, play type, definitions,
 * pay and VIP data, live and time-shift times, report maps, and many UI flags. Almost every field
 * is public and also has a plain getter and setter, and a smaller set of methods derive answers
 * from the stored fields. Those derived answers include the play-type checks, whether mob-live
 * playback is supported, the aspect-ratio rule, the VIP pop-up codes, and the 4K/8K clarity
 * checks. The no-arg constructor seeds the current and DLNA definitions from PlayerConfigMgr and
 * DlnaConfigMgr, and the definition getters refill them lazily whenever they are null.
 * updateVideoInfo merges selected non-empty fields from another instance. equals combines a
 * play-type-specific id comparison with Config.isEqual.
 */
package com.tencent.videolite.android.component.player.meta;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.DlnaConfigMgr;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.mgr.IntervalImgPreviewBean;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.controller.SeekBackViewDataModel;
import com.tencent.videolite.android.component.player.longvideo_player.meta.VideoPayType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CoverGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.DeleteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGameDetailInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSuspenderEntryInfo;
import com.tencent.videolite.android.datamodel.cctvjce.NewsData;
import com.tencent.videolite.android.datamodel.cctvjce.ONABigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailMatchInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailSubtitleInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordItem;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.account.AccountManager;

/**
 * Because the fields are public, callers can read raw values and skip the fallbacks the getters
 * apply. getVid, getCid, getTitle and similar getters pass the field through Utils.emptyAs with an
 * empty default, while code such as isEqualVideo and hashCode reads the raw field.
 */
public final class VideoInfo implements Cloneable {
    /**
     * Lower bound for isHighQualitySetMoreThanNine: a stored highQualitySet whose integer value is
     * this number or larger makes that method return true.
     */
    public static final int ZCST_THRESHOLD = 9;
    /**
     * Compared with checkVidInfo's pay type. isSinglePayVideo accepts this code or
     * SINGLE_MONTH_VIP_CODE, while isSingleVipVideo accepts only this one.
     */
    public static final String SINGLE_VIP_CODE = "1464";//单次付费
    public static final String SINGLE_MONTH_VIP_CODE = "1465";//包月付费

    /**
     * The url of this action decides isPortraitVideo; a null action makes that check false.
     */
    public Action action;
    public String audioLimitIcon;
    public ONABigVideoItem bigVideoItem;
    public BigVideoTvGuideItem bigVideoTvGuideItem;
    /**
     * Searched with contains by isVodVideo4K, isVodVideo8K and isVodVideo4K8K. updateVideoInfo
     * replaces it by reference whenever the source list is non-null, even if that list is empty.
     */
    public ArrayList<String> clarityList;
    public String columnId;
    public CommentIconInfo commentInfo;
    public CoverGuideItem coverGuideItem;
    public CPCidData cpCidData;
    public ArrayList<Decor> decorList;
    public String definitionNameKey;
    public DeleteItem deleteItem;
    public boolean detailFollowItemHide;
    public VideoDetailMatchInfo detailMatchInfo;
    /**
     * Like clarityList, updateVideoInfo takes this list over by reference whenever the other
     * instance's list is non-null, so both instances then share one list object.
     */
    public ArrayList<String> drmDlnaDefinitionList;
    /**
     * Only the value checked in isDRM has a meaning in this class; the field is written through
     * setEncrypt and has no getter.
     */
    public int encrypt;
    public FavoriteItem favoriteItem;
    public FollowActorItem followActorItem;
    public List<FollowActorItem> followActorItems;
    public boolean forcePlay;
    public ForwardItem forwardItem;
    public ArrayList<Decor> fullDecorList;
    public String hdrInfo;
    public String highBitrateId;
    public String highQualitySet;
    public List<IntervalImgPreviewBean> intervalImgPreviewBeanList;
    /**
     * Flags read by isVideoHighK. They are set independently of the clarity-list checks in
     * isVodVideo4K and isVodVideo8K, so the two kinds of check can give different answers.
     */
    public boolean is4KVideo;
    public boolean is8KVideo;
    public boolean isAudioOn;
    public boolean isLiveProgressBarStatus;
    public boolean isLogin;
    public boolean isSearch;
    /**
     * Stored VIP state used by canUseSchemaPosition. isShowVipPop and isShowVipBottomPop do not
     * read it; they ask AccountManager instead.
     */
    public boolean isVip;
    public LikeItem likeItem;
    public String liveEndTime;
    public ArrayList<LiveGameDetailInfoItem> liveGameDetailInfoItemList;
    public String liveStartTime;
    public LiveSuspenderEntryInfo liveSuspenderEntryInfo;
    public long liveVideoTsTime;
    public AdItemInfo mAdItemInfo;
    /**
     * onPlayComplete resets this to 0; mCurrentTotalPosition is kept separately and is not reset
     * there.
     */
    public long mCurrentPosition;
    public long mCurrentTotalPosition;
    public long mDuration;
    public String mFeedReportParams;
    public boolean mHasNext;
    public String mHistoryVid;
    public boolean mIsCharged;
    public boolean mIsLiveReview;
    public boolean mIsQuataVanMainPlayer;
    //试看状态走完了，需要去显示缴费的浮层
    public boolean mIsTryPlayFinish;
    //是否是试看状态
    public boolean mIsTryPlaying;
    public boolean mIsTvFeedLive;
    public long mJumpStart;
    public int mLiveStatus;
    /**
     * The four mob-live values use 0 to mean unset. supportMobLivePlayBack needs all four to be
     * nonzero.
     */
    public long mMobLiveDistributeSerTick;
    public long mMobLiveMaxPlayBackTime;
    public long mMobLivePlayBackEndTime;
    public long mMobLivePlayBackStartTime;
    public boolean mNeedCharge;
    public String mNextCid;
    public String mNextTitle;
    public String mNextVid;
    public long mNextVideoSkipEnd;
    public long mNextVideoSkipStart;
    public boolean mNoTitlePortrait;
    public String mObjectId;
    public int mObjectType;
    public DefinitionBean mOfflineDefinitionBean;
    public AdItem mPauseAdItemInfo;
    /**
     * May stay null; getPayType maps null to VideoPayType.Unknown so callers always get an enum
     * value.
     */
    public VideoPayType mPayType;
    public long mPrePlayTime;
    public long mRelSeekBackPos;
    public boolean mResetAudioDefinition;
    public long mSeekBackPos;
    public String mServerFrom;
    public boolean mShowLandscapeEntrance;
    public boolean mShowMuteButton;
    /**
     * Scanned by isShowVipPop and isDefinitionVip. A null or empty list means neither method finds
     * a VIP definition.
     */
    public List<DefinitionBean> mSupportedDefinitions;
    public TopicPlayerItem mTopicPlayerItem;
    public long mTotalTime;
    //默认的试看时间
    public long mTryPlayTime;
    public VideoAdInfo mVideoAdInfo;
    public long mVideoSkipEnd;
    public long mVideoSkipStart;
    /**
     * toString prints only this bean's fn, or nothing when the field is null.
     */
    public DefinitionBean mWantedDefinition;
    public long mWatchRecordStart;
    public String mXml;
    public int matchScoreState;
    public NewsData newsData;
    public long offsetTime;
    public String playCount;
    public Action portraitAction;
    public RichTextInfo portraitBriefRichTextInfo;
    public PortraitDialogData portraitDialogData;
    public RichTextInfo portraitTitleRichTextInfo;
    public PosterInfo posterInfo;
    public ReportItem reportItem;
    public ShareItem shareItem;
    public Map<String, LiveShiftPointInfo> shiftPointInfo;
    public VideoDetailSubtitleInfo videoDetailSubtitleInfo;
    /**
     * isVRVideo treats any nonzero value as true, so callers should not rely on specific bit
     * values here.
     */
    public int videoFlag;
    public VideoGameItem videoGameItem;
    public String vipUrl;
    public WatchRecordItem watchRecordItem;
    /**
     * Starts as an empty string, so isEqualVideo skips the sid comparison for VOD until a
     * non-empty sid is set on the left-hand object.
     */
    public String mSid = "";
    /**
     * The default 0 is below 0.1, so isLandscapeStreamRatio treats an unset ratio as landscape.
     */
    public float mStreamRatio = 0.0f;//画面宽高比
    public int copyRight = 1;
    /**
     * updateVideoInfo copies this flag only when the source instance is a live play type.
     */
    public boolean canCastScreen = false;
    /**
     * Internal store written by the add methods. getPlayerReportMap returns a copy, so edits to
     * that copy never reach this map.
     */
    public Map<String, String> playerReportMap = new HashMap<>();
    public int mPlayActSource = -1;
    public boolean mPlayFromDetailReturn = false;
    /**
     * Starts at -1 so an unset timestamp differs from a real value of 0.
     */
    public long mTvCurTimeStamp = -1L;
    public String portraitBriefInfo = "";
    public String materialProvider = "";
    public String subTitle = "";
    public int playableCardType = -1;
    public boolean isVipVideo = false;
    public boolean isShowTimeout = false;
    /**
     * Only a getter exists; the value stays 0 unless the public field is assigned directly.
     */
    public int resetPosition = 0;
    /**
     * First branch of isShowVipBottomPop: when the account is not VIP and some supported
     * definition is VIP, a true value here yields 1.
     */
    public boolean isShowBottomPop = false;
    /**
     * Only the value 1 matters to isShowVipBottomPop, where it yields 2 if isShowBottomPop is
     * false.
     */
    public int adjustResult = 0;
    public String channelId = "";
    public boolean vodScreenshotSwitch = false;
    public boolean vodVideoClipSwitch = false;
    public String videoTitle = "";
    /**
     * Unlike playerReportMap, getReportMap returns this map itself and setReportMap replaces it
     * without a null check. Edits through the getter therefore change this object, and null can be
     * stored.
     */
    public Map<String, String> reportMap = new HashMap<>();
    public boolean isPrestrain = false;
    public boolean isNeedInPip = false;
    public boolean showToast = true;
    public boolean isVodHighQuality = false;
    /**
     * Source of the pay type for isSinglePayVideo and isSingleVipVideo; while null, both return
     * false.
     */
    public CheckVidInfo checkVidInfo = null;
    //是否需要立即显示试看超时浮层
    public boolean isNeedImmediatelyShowTryTimeOut = false;
    /**
     * canUseSchemaPosition checks this flag, and for VIP-only videos the stored isVip flag as
     * well, before schemaPosition may be used as a start point.
     */
    public boolean isAllowSeekToSchemaPosition = false;
    public long schemaPosition = 0L;
    public boolean portraitBarIsSeeking = false;
    public boolean mCanShowSeekView = false;
    /**
     * Defaults to true, so history is stored unless a caller turns it off.
     */
    public boolean mShouldStoreHistory = true;
    /**
     * setAuthorityList never reassigns this list; it only refills it. A reference obtained from
     * getAuthorityList therefore keeps seeing later non-empty updates.
     */
    public List<SeekBackViewDataModel.TVProgramWrapper> authorityList = new ArrayList<>();
    public boolean hasNextData = false;
    /**
     * Compared with equals in isEqualVideo for VOD and offline types, and hashed in hashCode. The
     * no-arg constructor sets it to an empty string, while the seven-argument constructor leaves
     * it null.
     */
    public String mVid;
    public String mCid;
    public String mLid;
    public String mEpisodeStr;
    public String mQuickVideoJsonStr;
    /**
     * Seeded from PlayerConfigMgr in the no-arg constructor and refilled from it by
     * getCurrentDefinition whenever it is null.
     */
    public DefinitionBean mCurrentDefinition;
    public DefinitionBean mCurrentDlnaDefinition;
    /**
     * Backs setStatusIn, setStatusOut, isInStatus and isOutOfStatus. Only the no-arg constructor
     * creates it.
     */
    public VideoStatusRecord mVideoStatusRecord;
    public VideoReportBean mVideoReportBean;
    /**
     * Drives isLive, isTimeShift, isVod and isOffline, and selects the identity rule used in
     * isEqualVideo.
     */
    public PlayType mPlayType;
    public String mTitle;
    public long mVideoFileSize;
    public String mPosterUrl;
    /**
     * Second half of equals: two instances with the same video still differ when Config.isEqual
     * reports that their configs differ.
     */
    public Config mConfig;
    /**
     * Overwritten on every getDefinitionSource call, so a value stored through the setter lasts
     * only until the next read.
     */
    public int mDefinitionSource;
    public String mPid;
    /**
     * Identity key for live and time-shift types in isEqualVideo. isValidVideoInfo also accepts it
     * when there is no vid.
     */
    public String mStreamId;
    public boolean mIsTvLive;
    public String audioPosterUrl;
    public String mTvTitle;
    public long tvProgramStartTime;
    public long tvProgramDuration;
    public String tvProgramName;
    public String tvProgramId;

    /**
     * Creates the VideoAdInfo on the first call, then calls updateInfo with this object on every
     * call. The same instance is reused, but it is refreshed from the current fields each time.
     */
    public VideoAdInfo getVideoAdInfo() {
        if (mVideoAdInfo == null) {
            mVideoAdInfo = new VideoAdInfo(this);
        }
        mVideoAdInfo.updateInfo(this);
        return mVideoAdInfo;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Sets only the seven given fields. All others keep their declared initializers or Java
     * defaults, so here mVid, mCid, mConfig, mVideoStatusRecord, mVideoReportBean and both current
     * definitions stay null until assigned; the definition getters fill their fields on first
     * read.
     */
    public VideoInfo(String pid, String streamId, PlayType videoType, boolean isTvLive, String audioPosterUrl, String mTvTitle, String channelId) {
        this.mPid = pid;
        this.mStreamId = streamId;
        this.mPlayType = videoType;
        this.mIsTvLive = isTvLive;
        this.audioPosterUrl = audioPosterUrl;
        this.mTvTitle = mTvTitle;
        this.channelId = channelId;
    }

    /**
     * Sets the id and text fields to empty strings, creates the status record, report bean and
     * Config, and seeds both current definitions before deriving mDefinitionSource from the seeded
     * definition.
     */
    public VideoInfo() {
        mVid = "";
        mCid = "";
        mLid = "";
        mEpisodeStr = "";
        mQuickVideoJsonStr = "";
        mCurrentDefinition = PlayerConfigMgr.INSTANCE.getDefinition();
        // DlnaConfigMgr receives this object while construction is still running. The id strings
        // are already empty at this point, but mPlayType, mTitle and mConfig are not yet set.
        mCurrentDlnaDefinition = DlnaConfigMgr.INSTANCE.getDefinition(this);
        mVideoStatusRecord = new VideoStatusRecord();
        mVideoReportBean = new VideoReportBean();
        this.mPlayType = PlayType.ONLINE_VOD;
        this.mTitle = "";
        mVideoFileSize = 0;
        this.mPosterUrl = "";
        mConfig = new Config();
        // Same rule getDefinitionSource applies on each read: 1 when DefinitionBean.isAudio
        // reports the current definition as audio, otherwise 3.
        if(DefinitionBean.isAudio(mCurrentDefinition)){
            mDefinitionSource = 1;
        }else{
            mDefinitionSource = 3;
        }
    }

    public long getTvProgramStartTime() {
        return tvProgramStartTime;
    }

    public void setTvProgramStartTime(long tvProgramStartTime) {
        this.tvProgramStartTime = tvProgramStartTime;
    }

    public long getTvProgramDuration() {
        return tvProgramDuration;
    }

    public void setTvProgramDuration(long tvProgramDuration) {
        this.tvProgramDuration = tvProgramDuration;
    }

    public String getTvProgramName() {
        return tvProgramName;
    }

    public void setTvProgramName(String tvProgramName) {
        this.tvProgramName = tvProgramName;
    }

    public String getTvProgramId() {
        return tvProgramId;
    }

    public void setTvProgramId(String tvProgramId) {
        this.tvProgramId = tvProgramId;
    }

    public ReportItem getReportItem() {
        return reportItem;
    }

    public void setReportItem(ReportItem reportItem) {
        this.reportItem = reportItem;
    }

    public FavoriteItem getFavoriteItem() {
        return favoriteItem;
    }

    public void setFavoriteItem(FavoriteItem favoriteItem) {
        this.favoriteItem = favoriteItem;
    }

    public FollowActorItem getFollowActorItem() {
        return followActorItem;
    }

    public void setFollowActorItem(FollowActorItem followActorItem) {
        this.followActorItem = followActorItem;
    }

    /**
     * Walks followActorItem and then its followInfo, returning an empty string when either is null
     * and the stored dataKey otherwise.
     */
    public String getPortraitDataKey() {
        return followActorItem == null || followActorItem.followInfo == null ? "" : followActorItem.followInfo.dataKey;
    }

    public String getHistoryVid() {
        return Utils.emptyAs(mHistoryVid, "");
    }

    public void setHistoryVid(String mHistoryVid) {
        this.mHistoryVid = mHistoryVid;
    }


    public long getVideoFileSize() {
        return mVideoFileSize;
    }

    public void setVideoFileSize(long mVideoFileSize) {
        this.mVideoFileSize = mVideoFileSize;
    }

    public String getEpisodeStr() {
        return Utils.emptyAs(mEpisodeStr, "");
    }

    public void setEpisodeStr(String mEpisodeStr) {
        this.mEpisodeStr = mEpisodeStr;
    }

    public String getQuickVideoJsonStr() {
        return Utils.emptyAs(mQuickVideoJsonStr, "");
    }

    public void setQuickVideoJsonStr(String mQuickVideoJsonStr) {
        this.mQuickVideoJsonStr = mQuickVideoJsonStr;
    }

    /**
     * Reads the raw field, so both null and an empty string mean no quick start; any non-empty
     * JSON text counts, without being parsed.
     */
    public boolean isQuickStart() {
        return !TextUtils.isEmpty(mQuickVideoJsonStr);
    }

    public boolean hasNextVideo() {
        return mHasNext;
    }

    public void setHasNext(boolean mHasNext) {
        this.mHasNext = mHasNext;
    }

    public ShareItem getShareItem() {
        return shareItem;
    }

    public void setShareItem(ShareItem shareItem) {
        this.shareItem = shareItem;
    }

    public ForwardItem getForwardItem() {
        return forwardItem;
    }

    public void setForwardItem(ForwardItem forwardItem) {
        this.forwardItem = forwardItem;
    }

    public String getServerFrom() {
        return this.mServerFrom;
    }

    public void setServerFrom(String mServerFrom) {
        this.mServerFrom = mServerFrom;
    }

    public PosterInfo getPosterInfo() {
        return posterInfo;
    }

    public void setPosterInfo(PosterInfo posterinfo) {
        this.posterInfo = posterinfo;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setMobLivePlayBackEndTime(long mMobLivePlayBackEndTime) {
        // Of the four mob-live setters, only this one logs its argument.
        LogTools.logInfo("VideoInfo", "setMobLivePlayBackEndTime " + mMobLivePlayBackEndTime);
        this.mMobLivePlayBackEndTime = mMobLivePlayBackEndTime;
    }

    public long getMobLivePlayBackStartTime() {
        return mMobLivePlayBackStartTime;
    }

    public void setMobLivePlayBackStartTime(long mMobLivePlayBackStartTime) {
        this.mMobLivePlayBackStartTime = mMobLivePlayBackStartTime;
    }

    public long getMobLivePlayBackEndTime() {
        return mMobLivePlayBackEndTime;
    }

    public long getMobLiveMaxPlayBackTime() {
        return mMobLiveMaxPlayBackTime;
    }

    public void setMobLiveMaxPlayBackTime(long mMobLiveMaxPlayBackTime) {
        this.mMobLiveMaxPlayBackTime = mMobLiveMaxPlayBackTime;
    }

    public long getMobLiveDistributeSerTick() {
        return mMobLiveDistributeSerTick;
    }

    public void setMobLiveDistributeSerTick(long mLiveDistributeSerTick) {
        this.mMobLiveDistributeSerTick = mLiveDistributeSerTick;
    }

    /**
     * Example: start 1000, end 2000, max 3600, tick 0 gives false because the tick is unset. Only
     * 0 disables playback support; negative values still count as set.
     */
    public boolean supportMobLivePlayBack() {
        return mMobLivePlayBackStartTime != 0 && mMobLivePlayBackEndTime != 0
                && mMobLiveMaxPlayBackTime != 0 && mMobLiveDistributeSerTick != 0;
    }

    public float getStreamRatio() {
        return this.mStreamRatio;
    }

    public void setStreamRatio(float streamRatio) {
        this.mStreamRatio = streamRatio;
    }

    /**
     * Example: 0.0 and 0.05 return true, 0.5625 returns false, and 0.99 and 1.78 return true.
     * Every ratio in the half-open range from 0.1 up to but excluding 0.99 counts as
     * non-landscape.
     */
    public static boolean isLandscapeStreamRatio(float ratio) {
        return (ratio < 0.1f || ratio >= 0.99f);
    }

    public boolean isLandscapeStreamRatio() {
        return isLandscapeStreamRatio(mStreamRatio);
    }

    public boolean isLiveReview() {
        return mIsLiveReview;
    }

    public void setIsLiveReview(boolean isLiveReview) {
        this.mIsLiveReview = isLiveReview;
    }

    public void setDefinitionSource(int mDefinitionSource) {
        this.mDefinitionSource = mDefinitionSource;
    }

    public int getDefinitionSource() {
        // Recomputed on every read through getCurrentDefinition, which may first fill a null
        // definition from PlayerConfigMgr and always writes a log line.
        if(DefinitionBean.isAudio(getCurrentDefinition())) {
            mDefinitionSource = 1;
        } else {
            mDefinitionSource = 3;
        }
        return mDefinitionSource;
    }

    public HashMap<String, String> getPlayerReportMap() {
        // Returns a new HashMap filled from the internal map, so callers can change the result
        // without affecting later reports.
        return new HashMap<String, String>(playerReportMap);
    }

    public void addPlayerReportParamMap(Map<String, String> playerReportParamMap) {
        // A null argument is ignored. For keys already present, putAll replaces the old values
        // with the incoming ones.
        if (playerReportParamMap != null) {
            playerReportMap.putAll(playerReportParamMap);
        }
    }


    public void addPlayerReportParam(String playerReportParam, String isNeed) {
        // Replaces any earlier value stored under the same key; a null key or value is accepted as
        // HashMap allows.
        playerReportMap.put(playerReportParam, isNeed);
    }

    public Map<String, String> getReportMap() {
        return reportMap;
    }

    public void setReportMap(Map<String, String> reportMap) {
        this.reportMap = reportMap;
    }

    /**
     * Merges selected fields from another instance into this one and ignores a null argument.
     * String fields are copied only when non-empty, while lists, items and the definition name key
     * are copied whenever non-null, by reference. Ids, play type, positions and definitions are
     * never touched here.
     */
    public void updateVideoInfo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(videoInfo.getPosterUrl())) {
            this.setPosterUrl(videoInfo.getPosterUrl());
        }
        if (!TextUtils.isEmpty(videoInfo.getEpisodeStr())) {
            this.setEpisodeStr(videoInfo.getEpisodeStr());
        }
        if (!TextUtils.isEmpty(videoInfo.getHighBitrateId())) {
            this.setHighBitrateId(videoInfo.getHighBitrateId());
        }
        if (videoInfo.getDrmDlnaDefinitionList() != null) {
            this.setDrmDlnaDefinitionList(videoInfo.getDrmDlnaDefinitionList());
        }
        if (videoInfo.getClarityList() != null) {
            this.setClarityList(videoInfo.getClarityList());
        }
        if (videoInfo.getDefinitionNameKey() != null) {
            this.setDefinitionNameKey(videoInfo.getDefinitionNameKey());
        }
        if (!TextUtils.isEmpty(videoInfo.getTitle())) {
            this.setTitle(videoInfo.getTitle());
        }
        if (videoInfo.getShareItem() != null) {
            this.setShareItem(videoInfo.getShareItem());
        }
        if (videoInfo.getForwardItem() != null) {
            this.setForwardItem(videoInfo.getForwardItem());
        }
        if (videoInfo.getDecorList() != null) {
            this.setDecorList(videoInfo.getDecorList());
        }
        // Cast permission is taken over only when the incoming instance is a live play type; for
        // other types this object keeps its own canCastScreen.
        if (videoInfo.isLive()) {
            this.setCanCastScreen(videoInfo.canCastScreen());
        }
        if (videoInfo.getFullDecorList() != null) {
            this.setFullDecorList(videoInfo.getFullDecorList());
        }
    }

    /**
     * Checks the raw vid only; isValidVideoInfo also accepts a stream id instead.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mVid);
    }

    public DefinitionBean getCurrentDefinition() {
        // Logs the casting state and the full toString on every call. toString does not call this
        // getter, so the log does not recurse.
        LogTools.logInfo("VideoInfo", "getCurrentDefinition isCasting = " + DlnaPlayMgr.getInstance().isCasting() + ",videoInfo = " + VideoInfo.this.toString());
        if (mCurrentDefinition == null) {
            mCurrentDefinition = PlayerConfigMgr.INSTANCE.getDefinition();
        }

        return mCurrentDefinition;
    }

    public void setCurrentDefinition(DefinitionBean rate) {
        mCurrentDefinition = rate;
    }

    /**
     * When no DLNA definition is stored, asks DlnaConfigMgr with this object. Setting null through
     * the setter makes the next read ask again.
     */
    public DefinitionBean getCurrentDlnaDefinition() {
        if (mCurrentDlnaDefinition == null){
            mCurrentDlnaDefinition = DlnaConfigMgr.INSTANCE.getDefinition(this);
        }
        return mCurrentDlnaDefinition;
    }

    public void setCurrentDlnaDefinition(DefinitionBean rate) {
        mCurrentDlnaDefinition = rate;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public String getPid() {
        return mPid;
    }

    public void setPid(String mPid) {
        this.mPid = mPid;
    }

    public String getStreamId() {
        return mStreamId;
    }

    public void setStreamId(String mStreamId) {
        this.mStreamId = mStreamId;
    }

    public CheckVidInfo getCheckVidInfo() {
        return checkVidInfo;
    }

    public void setCheckVidInfo(CheckVidInfo checkVidInfo) {
        this.checkVidInfo = checkVidInfo;
    }

    /**
     * Example: a pay type equal to SINGLE_MONTH_VIP_CODE makes this true but isSingleVipVideo
     * false. A null checkVidInfo or an empty pay type makes both false before any comparison is
     * made.
     */
    public boolean isSinglePayVideo() {
        return checkVidInfo != null && !TextUtils.isEmpty(checkVidInfo.getPay_type()) && (checkVidInfo.getPay_type().equals(SINGLE_VIP_CODE) || checkVidInfo.getPay_type().equals(SINGLE_MONTH_VIP_CODE));
    }

    public boolean isSingleVipVideo() {
        return checkVidInfo != null && !TextUtils.isEmpty(checkVidInfo.getPay_type()) && checkVidInfo.getPay_type().equals(SINGLE_VIP_CODE);
    }

    /**
     * Goes through the getters, so a null vid or stream id counts as missing, the same as an empty
     * one.
     */
    public boolean isValidVideoInfo() {
        return !TextUtils.isEmpty(getVid()) || !TextUtils.isEmpty(getStreamId());
    }

    public String getVid() {
        // Like the other id and title getters, passes the raw field through Utils.emptyAs with an
        // empty default.
        return Utils.emptyAs(mVid, "");
    }

    public String getCid() {
        return Utils.emptyAs(mCid, "");
    }

    public String getLid() {
        return Utils.emptyAs(mLid, "");
    }

    public void setVid(String vid) {
        mVid = vid;
    }

    public void setLid(String lid) {
        mLid = lid;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    /**
     * Reads the raw fields: a non-empty cid or lid marks a long video, while a vid alone does not.
     */
    public boolean isLongVideo() {
        return !TextUtils.isEmpty(mCid) || !TextUtils.isEmpty(mLid);
    }

    public void setmSid(String sid) {
        this.mSid = sid;
    }

    public String getmSid() {
        return this.mSid;
    }

    public String getTitle() {
        return Utils.emptyAs(mTitle, "");
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTvTitle() {
        return Utils.emptyAs(mTvTitle, "");
    }

    public void setTvTitle(String tvTitle) {
        mTvTitle = tvTitle;
    }

    public String getPosterUrl() {
        return Utils.emptyAs(mPosterUrl, "");
    }

    public void setPosterUrl(String posterUrl) {
        mPosterUrl = posterUrl;
    }

    public PlayType getPlayType() {
        return mPlayType;
    }

    public void setPlayType(PlayType playType) {
        mPlayType = playType;
    }

    public VideoPayType getPayType() {
        return mPayType == null ? VideoPayType.Unknown : mPayType;
    }

    public void setPayType(VideoPayType payType) {
        mPayType = payType;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isVipVideo() {
        return isVipVideo;
    }

    public void setVipVideo(boolean vipVideo) {
        isVipVideo = vipVideo;
    }

    public boolean isNeedCharge() {
        return mNeedCharge;
    }

    public void setNeedCharge(boolean needCharge) {
        mNeedCharge = needCharge;
    }

    public boolean isCharged() {
        return mIsCharged;
    }

    public void setCharged(boolean charged) {
        mIsCharged = charged;
    }

    public boolean isTryPlaying() {
        return mIsTryPlaying;
    }

    public void setTryPlaying(boolean tryPlaying) {
        mIsTryPlaying = tryPlaying;
    }

    public boolean isTryPlayFinish() {
        return mIsTryPlayFinish;
    }

    public void setTryPlayFinish(boolean tryPlayFinish) {
        mIsTryPlayFinish = tryPlayFinish;
    }

    public long getTryPlayTime() {
        return mTryPlayTime;
    }

    public void setTryPlayTime(long mTryPlayTime) {
        this.mTryPlayTime = mTryPlayTime;
    }

    /**
     * Rewinds the stored position to 0 and ends the try-play state. mIsTryPlayFinish and
     * mCurrentTotalPosition are left as they are.
     */
    public void onPlayComplete() {
        mCurrentPosition = 0L;
        mIsTryPlaying = false;
    }

    public boolean isLive() {
        // The four type checks compare mPlayType by identity, so at most one of them is true. A
        // null or other PlayType makes all four false.
        return mPlayType == PlayType.ONLINE_LIVE;
    }

    public boolean isTimeShift() {
        return mPlayType == PlayType.ONLINE_TIMESHIFT;
    }

    public boolean isVod() {
        return mPlayType == PlayType.ONLINE_VOD;
    }

    public boolean isOffline() {
        return mPlayType == PlayType.OFFLINE;
    }

    public long getJumpStart() {
        return mJumpStart;
    }

    public void setJumpStart(long jumpStart) {
        mJumpStart = jumpStart;
    }

    public long getVideoSkipStart() {
        return mVideoSkipStart;
    }

    public void setVideoSkipStart(long videoSkipStart) {
        mVideoSkipStart = videoSkipStart;
    }

    public long getVideoSkipEnd() {
        return mVideoSkipEnd;
    }

    public void setVideoSkipEnd(long videoSkipEnd) {
        mVideoSkipEnd = videoSkipEnd;
    }

    /**
     * Example: skip start 0 and end 90000 gives true; only when both are 0 does the video count as
     * having no skip data.
     */
    public boolean hasSkipData() {
        return getVideoSkipStart() != 0L || getVideoSkipEnd() != 0L;
    }

    public long getNextVideoSkipStart() {
        return mNextVideoSkipStart;
    }

    public void setNextVideoSkipStart(long nextVideoSkipStart) {
        mNextVideoSkipStart = nextVideoSkipStart;
    }

    public long getNextVideoSkipEnd() {
        return mNextVideoSkipEnd;
    }

    public void setNextVideoSkipEnd(long nextVideoSkipEnd) {
        mNextVideoSkipEnd = nextVideoSkipEnd;
    }

    public long getSeekBackPos() {
        return mSeekBackPos;
    }

    public void setSeekBackPos(long seekBackPos) {
        mSeekBackPos = seekBackPos;
    }

    public long getRelSeekBackPos() {
        return mRelSeekBackPos;
    }

    public void setRelSeekBackPos(long relSeekBackPos) {
        mRelSeekBackPos = relSeekBackPos;
    }

    public long getWatchRecordStart() {
        return mWatchRecordStart;
    }

    public void setWatchRecordStart(long watchRecordStart) {
        mWatchRecordStart = watchRecordStart;
    }

    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        mCurrentPosition = currentPosition;
    }

    public long getCurrentTotalPosition() {
        return mCurrentTotalPosition;
    }

    public void setCurrentTotalPosition(long currentTotalPosition) {
        mCurrentTotalPosition = currentTotalPosition;
    }

    public boolean isShouldStoreHistory() {
        return mShouldStoreHistory;
    }

    public void setShouldStoreHistory(boolean shouldStoreHistory) {
        mShouldStoreHistory = shouldStoreHistory;
    }

    public String getNextVid() {
        return Utils.emptyAs(mNextVid, "");
    }

    public void setNextVid(String nextVid) {
        mNextVid = nextVid;
    }


    /**
     * Takes a boxed Boolean and unboxes it on assignment, so passing null throws
     * NullPointerException.
     */
    public void setIsSearch(Boolean isSearch) {
        this.isSearch = isSearch;
    }

    public boolean isTvFeedLive() {
        return mIsTvFeedLive;
    }

    public void setIsTvFeedLive(boolean isTvFeedLive) {
        this.mIsTvFeedLive = isTvFeedLive;
    }

    public void setIsTvLive(boolean isTvLive) {
        this.mIsTvLive = isTvLive;
    }

    public void setNoTitlePortrait(boolean noTitlePortrait) {
        this.mNoTitlePortrait = noTitlePortrait;
    }

    public boolean isNoTitlePortrait() {
        return mNoTitlePortrait;
    }

    public String getNextCid() {
        return Utils.emptyAs(mNextCid, "");
    }

    public String getNextTitle() {
        // Unlike getNextCid and getNextVid, returns the raw field, which stays null until set.
        return mNextTitle;
    }

    public void setNextCid(String nextCid) {
        mNextCid = nextCid;
    }

    public void setNextTitle(String nextTitle) {
        mNextTitle = nextTitle;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public void setObjectId(String objectId) {
        mObjectId = objectId;
    }

    public int getObjectType() {
        return mObjectType;
    }

    public void setObjectType(int objectType) {
        mObjectType = objectType;
    }

    public long getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(long offsetTime) {
        this.offsetTime = offsetTime;
    }

    public long getTotalTime() {
        return mTotalTime;
    }

    public void setTotalTime(long totalTime) {
        this.mTotalTime = totalTime;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getPlayableCardType() {
        return playableCardType;
    }

    public void setPlayableCardType(int pCardType) {
        playableCardType = pCardType;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String pCount) {
        playCount = pCount;
    }

    public int getPlayActSource() {
        return mPlayActSource;
    }

    public void setPlayActSource(int playActSource) {
        mPlayActSource = playActSource;
    }

    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    /**
     * Any nonzero flag value counts, for example 1 or -1; only 0 gives false.
     */
    public boolean isVRVideo() {
        return videoFlag != 0;
    }

    public String getHighBitrateId() {
        return highBitrateId;
    }

    public void setHighBitrateId(String bitrateString) {
        highBitrateId = bitrateString;
    }

    public ArrayList<String> getDrmDlnaDefinitionList() {
        return drmDlnaDefinitionList;
    }

    public void setDrmDlnaDefinitionList(ArrayList<String> clarityList) {
        this.drmDlnaDefinitionList = clarityList;
    }

    public ArrayList<String> getClarityList() {
        return clarityList;
    }

    public void setClarityList(ArrayList<String> clarityList) {
        this.clarityList = clarityList;
    }

    public String getDefinitionNameKey() {
        return definitionNameKey;
    }

    public void setDefinitionNameKey(String definitionNameKey) {
        this.definitionNameKey = definitionNameKey;
    }

    public int getMatchScoreState() {
        return matchScoreState;
    }

    public void setMatchScoreState(int mMatchScoreState) {
        this.matchScoreState = mMatchScoreState;
    }

    public Action getPortraitAction() {
        return portraitAction;
    }

    public void setPortraitAction(Action portraitAction) {
        this.portraitAction = portraitAction;
    }

    public RichTextInfo getPortraitTitleRichTextInfo() {
        return portraitTitleRichTextInfo;
    }

    public void setPortraitTitleRichTextInfo(RichTextInfo portraitTitleRichTextInfo) {
        this.portraitTitleRichTextInfo = portraitTitleRichTextInfo;
    }

    public RichTextInfo getPortraitBriefRichTextInfo() {
        return portraitBriefRichTextInfo;
    }

    public void setPortraitBriefRichTextInfo(RichTextInfo portraitBriefRichTextInfo) {
        this.portraitBriefRichTextInfo = portraitBriefRichTextInfo;
    }

    public ArrayList<Decor> getDecorList() {
        return decorList;
    }

    public void setDecorList(ArrayList<Decor> decorList) {
        this.decorList = decorList;
    }

    public ArrayList<Decor> getFullDecorList() {
        return fullDecorList;
    }

    public void setFullDecorList(ArrayList<Decor> fullDecorList) {
        this.fullDecorList = fullDecorList;
    }

    public String getHdrInfo() {
        return hdrInfo;
    }

    public void setHdrInfo(String hdrInfo) {
        this.hdrInfo = hdrInfo;
    }

    // 只接受纯数字的设置
    public void setHighQualitySet(String highQualitySet) {
        // Example: "12" and "09" are stored, while null, "", "1.5" and "-3" are dropped and the
        // previous value stays.
        if (isNumeric(highQualitySet)) {
            this.highQualitySet = highQualitySet;
        }
    }

    public String getHighQualitySet() {
        return this.highQualitySet;
    }

    /**
     * The empty check comes first because the starred pattern also matches an empty string.
     * matches() requires the whole string to be ASCII digits, so "12a" fails. The pattern is
     * compiled again on each call.
     */
    private boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    public String getXml() {
        return mXml;
    }

    public void setXml(String xml) {
        this.mXml = xml;
    }

    public Map<String, LiveShiftPointInfo> getShiftPointInfo() {
        return shiftPointInfo;
    }

    public void setShiftPointInfo(Map<String, LiveShiftPointInfo> shiftPointInfo) {
        this.shiftPointInfo = shiftPointInfo;
    }

    public LiveSuspenderEntryInfo getLiveSuspenderEntryInfo() {
        return liveSuspenderEntryInfo;
    }

    public void setLiveSuspenderEntryInfo(LiveSuspenderEntryInfo liveSuspenderEntryInfo) {
        this.liveSuspenderEntryInfo = liveSuspenderEntryInfo;
    }


    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public LikeItem getLikeItem() {
        return likeItem;
    }

    public void setLikeItem(LikeItem likeItem) {
        this.likeItem = likeItem;
    }

    public CommentIconInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentIconInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public String getMaterialProvider() {
        return materialProvider;
    }

    public void setMaterialProvider(String mMaterialProvider) {
        this.materialProvider = mMaterialProvider;
    }

    public void setPortraitBriefInfo(String mPortraitBriefInfo) {
        this.portraitBriefInfo = mPortraitBriefInfo;
    }

    public String getPortraitBriefInfo() {
        return portraitBriefInfo;
    }

    public int getResetPosition() {
        return resetPosition;
    }

    public boolean isShowTimeout() {
        return isShowTimeout;
    }

    public void setShowTimeout(boolean isShowTimeout) {
        this.isShowTimeout = isShowTimeout;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    /**
     * Returns 1 for a VIP account on a VIP-only video. Returns 2 for a VIP account when the
     * current definition's fn matches a supported definition flagged VIP. Returns -1 otherwise,
     * including for every non-VIP account. The account state comes from AccountManager, not the
     * stored isVip field.
     */
    public int isShowVipPop() {
        boolean isVip = AccountManager.getInstance().isVip();

        int isShowVipPop = -1;

        if (isVip) { //判断是否vip
            if (isVipVideo()) {
                isShowVipPop = 1;
            } else if (getSupportedDefinitions() != null && getSupportedDefinitions().size() > 0) {
                // The loop keeps going after a match; any matching VIP definition sets 2, and the
                // result cannot change back.
                for (int i = 0; i < getSupportedDefinitions().size(); i++) {
                    if (getSupportedDefinitions().get(i).getFn().equals(mCurrentDefinition.getFn()) && getSupportedDefinitions().get(i).isVip()) {
                        isShowVipPop = 2;
                    }
                }
            }
        }

        return isShowVipPop;
    }

    /**
     * Returns 1 or 2 only for a non-VIP account when at least one supported definition is VIP. It
     * gives 1 when the bottom-pop flag is set, 2 when adjustResult is 1, and otherwise -1.
     */
    public int isShowVipBottomPop() {
        boolean isVip = AccountManager.getInstance().isVip();

        int isShowVipBottomPop = -1;

        if (!isVip && isDefinitionVip()) { //判断是否vip
            if (isShowBottomPop()) {
                isShowVipBottomPop = 1;
            } else if (getAdjustResult() == 1) {
                isShowVipBottomPop = 2;
            }
        }

        return isShowVipBottomPop;
    }

    /**
     * Returns true as soon as one supported definition reports isVip. Returns false when
     * Utils.isEmpty reports the list empty or when no entry is VIP.
     */
    private boolean isDefinitionVip() {
        if (Utils.isEmpty(this.getSupportedDefinitions())) {
            return false;
        }

        for (int i = 0; i < this.getSupportedDefinitions().size(); i++) {
            if (this.getSupportedDefinitions().get(i).isVip()) {
                return true;
            }
        }

        return false;
    }

    public boolean isShowBottomPop() {
        return isShowBottomPop;
    }

    public void setShowBottomPop(boolean showBottomPop) {
        isShowBottomPop = showBottomPop;
    }

    public int getAdjustResult() {
        return adjustResult;
    }

    public void setAdjustResult(int adjustResult) {
        this.adjustResult = adjustResult;
    }

    public boolean isPlayFromDetailReturn() {
        return mPlayFromDetailReturn;
    }

    public void setPlayFromDetailReturn(boolean playFromDetailReturn) {
        this.mPlayFromDetailReturn = playFromDetailReturn;
    }

    public boolean isNeedInPip() {
        return isNeedInPip;
    }

    public void setNeedInPip(boolean needInPip) {
        isNeedInPip = needInPip;
    }

    public DefinitionBean getOfflineDefinitionBean() {
        return mOfflineDefinitionBean;
    }

    public void setOfflineDefinitionBean(DefinitionBean mOfflineDefinitionBean) {
        this.mOfflineDefinitionBean = mOfflineDefinitionBean;
    }

    public AdItem getmPauseAdItemInfo() {
        return mPauseAdItemInfo;
    }

    public void setPauseAdItemInfo(AdItem mPauseAdItemInfo) {
        this.mPauseAdItemInfo = mPauseAdItemInfo;
    }

    public AdItemInfo getAdItemInfo() {
        return mAdItemInfo;
    }

    public void setAdItemInfo(AdItemInfo adItemInfo) {
        this.mAdItemInfo = adItemInfo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<DefinitionBean> getSupportedDefinitions() {
        return mSupportedDefinitions;
    }

    public void setSupportedDefinitions(List<DefinitionBean> list) {
        this.mSupportedDefinitions = list;
    }

    public boolean isResetAudioDefinition() {
        return mResetAudioDefinition;
    }

    public void setResetAudioDefinition(boolean resetAudioDefinition) {
        mResetAudioDefinition = resetAudioDefinition;
    }

    public boolean isDetailFollowItemHide() {
        return detailFollowItemHide;
    }

    public void setDetailFollowItemHide(boolean detailFollowItemHide) {
        this.detailFollowItemHide = detailFollowItemHide;
    }

    public VideoDetailMatchInfo getDetailMatchInfo() {
        return detailMatchInfo;
    }

    public void setDetailMatchInfo(VideoDetailMatchInfo detailMatchInfo) {
        this.detailMatchInfo = detailMatchInfo;
    }

    public boolean isShowLandscapeEntrance() {
        return mShowLandscapeEntrance;
    }

    public void setShowLandscapeEntrance(boolean showLandscapeEntrance) {
        mShowLandscapeEntrance = showLandscapeEntrance;
    }

    public boolean isPrestrain() {
        return isPrestrain;
    }

    public void setPrestrain(boolean prestrain) {
        isPrestrain = prestrain;
    }

    public List<FollowActorItem> getFollowActorItems() {
        return followActorItems;
    }

    public void setFollowActorItems(List<FollowActorItem> followActorItems) {
        this.followActorItems = followActorItems;
    }

    public String getAudioPosterUrl() {
        return audioPosterUrl;
    }

    public void setAudioPosterUrl(String audioPosterUrl) {
        this.audioPosterUrl = audioPosterUrl;
    }


    public boolean isLiveProgressBarStatus() {
        return isLiveProgressBarStatus;
    }

    public void setLiveProgressBarStatus(boolean liveProgressBarStatus) {
        isLiveProgressBarStatus = liveProgressBarStatus;
    }

    public boolean isNeedImmediatelyShowTryTimeOut() {
        return isNeedImmediatelyShowTryTimeOut;
    }

    public void setNeedImmediatelyShowTryTimeOut(boolean needImmediatelyShowTryTimeOut) {
        isNeedImmediatelyShowTryTimeOut = needImmediatelyShowTryTimeOut;
    }

    @Nullable
    public DefinitionBean getWantedDefinition() {
        return mWantedDefinition;
    }

    public void setWantedDefinition(DefinitionBean mWantedDefinition) {
        this.mWantedDefinition = mWantedDefinition;
    }

    public boolean isAudioOn() {
        return isAudioOn;
    }

    public void setAudioOn(boolean audioOn) {
        isAudioOn = audioOn;
    }

    public String getAudioLimitIcon() {
        return audioLimitIcon;
    }

    public void setAudioLimitIcon(String audioLimitIcon) {
        this.audioLimitIcon = audioLimitIcon;
    }

    public boolean getIs4KVideo() {
        return this.is4KVideo;
    }

    public void setIs4KVideo(boolean is4KVideo) {
        this.is4KVideo = is4KVideo;
    }

    public boolean getIs8KVideo() {
        return this.is8KVideo;
    }

    public void setIs8KVideo(boolean is8KVideo) {
        this.is8KVideo = is8KVideo;
    }

    public boolean isAllowSeekToSchemaPosition() {
        return isAllowSeekToSchemaPosition;
    }

    public void setAllowSeekToSchemaPosition(boolean allowSeekToSchemaPosition) {
        isAllowSeekToSchemaPosition = allowSeekToSchemaPosition;
    }

    /**
     * For a VIP-only video, both the stored isVip flag and the allow flag must be true; for other
     * videos only the allow flag counts. Example: isVipVideo true, isVip false and allow true give
     * false.
     */
    public boolean canUseSchemaPosition() {
        if (isVipVideo) {
            return isVip && isAllowSeekToSchemaPosition;
        } else {
            return isAllowSeekToSchemaPosition;
        }
    }

    public long getSchemaPosition() {
        return schemaPosition;
    }

    public void setSchemaPosition(long schemaPosition) {
        this.schemaPosition = schemaPosition;
    }

    public boolean isPortraitBarIsSeeking() {
        return portraitBarIsSeeking;
    }

    public void setPortraitBarIsSeeking(boolean portraitBarIsSeeking) {
        this.portraitBarIsSeeking = portraitBarIsSeeking;
    }


    public long getLiveVideoTsTime() {
        return liveVideoTsTime;
    }

    public void setLiveVideoTsTime(long liveVideoTsTime) {
        this.liveVideoTsTime = liveVideoTsTime;
    }

    public long getTvCurTimeStamp() {
        return mTvCurTimeStamp;
    }

    public void setTvCurTimeStamp(long tvCurTimeStamp) {
        this.mTvCurTimeStamp = tvCurTimeStamp;
    }


    public boolean canShowSeekView() {
        return mCanShowSeekView;
    }

    public void setCanShowSeekView(boolean canShowSeekView) {
        this.mCanShowSeekView = canShowSeekView;
    }

    public boolean isShowMuteButton() {
        return mShowMuteButton;
    }

    public void setShowMuteButton(boolean showMuteButton) {
        this.mShowMuteButton = showMuteButton;
    }


    public List<SeekBackViewDataModel.TVProgramWrapper> getAuthorityList() {
        return authorityList;
    }

    public void setAuthorityList(List<SeekBackViewDataModel.TVProgramWrapper> authorityList) {
        // Null or empty input is ignored, so this setter can neither clear the list nor replace it
        // with an empty one. Otherwise the contents are replaced in the same list object.
        if (authorityList != null && authorityList.size() > 0) {
            this.authorityList.clear();
            this.authorityList.addAll(authorityList);
        }
    }

    /**
     * True only when action and its url are set and the url begins with the fixed scheme prefix
     * below; a url that merely contains that text elsewhere gives false.
     */
    public boolean isPortraitVideo() {

        return action != null && !TextUtils.isEmpty(action.url) &&
                action.url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity");
    }

    public WatchRecordItem getWatchRecordItem() {
        return watchRecordItem;
    }

    public void setWatchRecordItem(WatchRecordItem watchRecordItem) {
        this.watchRecordItem = watchRecordItem;
    }

    public CPCidData getCpCidData() {
        return cpCidData;
    }

    public void setCpCidData(CPCidData cpCidData) {
        this.cpCidData = cpCidData;
    }

    public PortraitDialogData getPortraitDialogData() {
        return portraitDialogData;
    }

    public void setPortraitDialogData(PortraitDialogData portraitDialogData) {
        this.portraitDialogData = portraitDialogData;
    }

    public CoverGuideItem getCoverGuideItem() {
        return coverGuideItem;
    }

    public void setCoverGuideItem(CoverGuideItem coverGuideItem) {
        this.coverGuideItem = coverGuideItem;
    }

    public boolean isVodHighQuality() {
        return isVodHighQuality;
    }

    public void setVodHighQuality(boolean vodHighQuality) {
        isVodHighQuality = vodHighQuality;
    }


    public boolean isTvLive() {
        return mIsTvLive;
    }


    public boolean isSearch() {
        return isSearch;
    }

    public int getLiveStatus() {
        return mLiveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.mLiveStatus = liveStatus;
    }

    public BigVideoTvGuideItem getTvGuideItem() {
        return bigVideoTvGuideItem;
    }

    public void setTvGuideItem(BigVideoTvGuideItem tvGuideItem) {
        this.bigVideoTvGuideItem = tvGuideItem;
    }

    /**
     * Set when the user closes the TV guide or the game entry in the portrait bottom bar, so it
     * stays closed for this video.
     */
    public boolean mBigVideoTvGuideViewClosed;
    public boolean mPortraitPanelVideoGameItemClosed;

    /**
     * Nothing in this class clears the flag, so it stays true on this instance until the setter is
     * called with false.
     */
    public boolean isCloseBigVideoTvGuideView() {
        return mBigVideoTvGuideViewClosed;
    }

    public void setBigVideoTvGuideViewClosed(boolean closed) {
        mBigVideoTvGuideViewClosed = closed;
    }

    public boolean isClosePortraitPanelVideoGameItem() {
        return mPortraitPanelVideoGameItemClosed;
    }

    public void setPortraitPanelVideoGameItemClosed(boolean closed) {
        mPortraitPanelVideoGameItemClosed = closed;
    }

    public ONABigVideoItem getBigVideoItem() {
        return bigVideoItem;
    }

    public void setBigVideoItem(ONABigVideoItem bigVideoItem) {
        this.bigVideoItem = bigVideoItem;
    }

    public TopicPlayerItem getTopicPlayerItem() {
        return mTopicPlayerItem;
    }

    public void setTopicPlayerItem(TopicPlayerItem topicPlayerItem) {
        this.mTopicPlayerItem = topicPlayerItem;
    }

    public List<IntervalImgPreviewBean> getIntervalImgPreviewBeanList() {
        return intervalImgPreviewBeanList;
    }

    public void setIntervalImgPreviewBeanList(List<IntervalImgPreviewBean> intervalImgPreviewBeanList) {
        this.intervalImgPreviewBeanList = intervalImgPreviewBeanList;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isVodScreenshotSwitch() {
        return vodScreenshotSwitch;
    }

    public void setVodScreenshotSwitch(boolean vodScreenshotSwitch) {
        this.vodScreenshotSwitch = vodScreenshotSwitch;
    }

    public boolean isVodVideoClipSwitch() {
        return vodVideoClipSwitch;
    }

    public void setVodVideoClipSwitch(boolean vodVideoClipSwitch) {
        this.vodVideoClipSwitch = vodVideoClipSwitch;
    }

    /**
     * Uses only the stored 4K and 8K flags, not the clarity list.
     */
    public boolean isVideoHighK() {
        return getIs4KVideo() || getIs8KVideo();
    }

    public boolean isVodVideo4K() {
        // Requires a non-empty highBitrateId and a clarity list containing this exact string. A
        // null or empty list, or a missing highBitrateId, gives false whatever the flags read by
        // isVideoHighK say.
        if (!TextUtils.isEmpty(highBitrateId) && this.clarityList != null && this.clarityList.size() > 0 && this.clarityList.contains("1455")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVodVideo8K() {
        // Same preconditions as isVodVideo4K, but tests for the second clarity string.
        if (!TextUtils.isEmpty(highBitrateId) && this.clarityList != null && this.clarityList.size() > 0 && this.clarityList.contains("1456")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVodVideo4K8K() {
        // Same preconditions as the two methods above; true when either string is present, so it
        // matches isVodVideo4K() || isVodVideo8K().
        if (!TextUtils.isEmpty(highBitrateId) && this.clarityList != null && this.clarityList.size() > 0 && (this.clarityList.contains("1455") || this.clarityList.contains("1456"))) {
            return true;
        } else {
            return false;
        }
    }

    public VideoDetailSubtitleInfo getVideoDetailSubtitleInfo() {
        return videoDetailSubtitleInfo;
    }

    public void setVideoDetailSubtitleInfo(VideoDetailSubtitleInfo videoDetailSubtitleInfo) {
        this.videoDetailSubtitleInfo = videoDetailSubtitleInfo;
    }

    public ArrayList<LiveGameDetailInfoItem> getLiveGameDetailInfoItemList() {
        return liveGameDetailInfoItemList;
    }

    public void setLiveGameDetailInfoItemList(ArrayList<LiveGameDetailInfoItem> liveGameDetailInfoItemList) {
        this.liveGameDetailInfoItemList = liveGameDetailInfoItemList;
    }

    public VideoGameItem getVideoGameItem() {
        return videoGameItem;
    }

    public void setVideoGameItem(VideoGameItem videoGameItem) {
        this.videoGameItem = videoGameItem;
    }

    public boolean isIsQuataVanMainPlayer() {
        return mIsQuataVanMainPlayer;
    }

    public void setIsQuataVanMainPlayer(boolean mIsQuataVanMainPlayer) {
        this.mIsQuataVanMainPlayer = mIsQuataVanMainPlayer;
    }

    public int getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(int copyRight) {
        this.copyRight = copyRight;
    }

    public boolean hasPlayVideoCopyRight() {
        return copyRight == SeekBackViewDataModel.COPYRIGHT.COPYRIGHT_VIDEO.ordinal();
    }

    public void setForcePlay(boolean forcePlay) {
        this.forcePlay = forcePlay;
    }

    public boolean isForcePlay() {
        return forcePlay;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    public DeleteItem getDeleteItem() {
        return deleteItem;
    }

    public boolean isHasNextData() {
        return hasNextData;
    }

    public void setHasNextData(boolean hasNextData) {
        this.hasNextData = hasNextData;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    // encrypt 为 2 时是 DRM 加密视频
    public boolean isDRM() {
        return encrypt == 2;
    }

    public NewsData getNewsData() {
        return newsData;
    }

    public void setNewsData(NewsData newsData) {
        this.newsData = newsData;
    }

    public boolean canCastScreen() {
        return canCastScreen;
    }

    public void setCanCastScreen(boolean canCastScreen) {
        this.canCastScreen = canCastScreen;
    }

    public VideoReportBean getVideoReportBean() {
        return mVideoReportBean;
    }

    /**
     * The four status methods forward to mVideoStatusRecord, which only the no-arg constructor
     * creates.
     */
    public void setStatusIn(int status) {
        mVideoStatusRecord.setStatusIn(status);
    }

    public void setStatusOut(int status) {
        mVideoStatusRecord.setStatusOut(status);
    }

    public boolean isInStatus(int status) {
        return mVideoStatusRecord.isStatusIn(status);
    }

    public boolean isOutOfStatus(int status) {
        return mVideoStatusRecord.isStatusOut(status);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null. The video identity check runs before the config
        // comparison, and both must pass.
        if (!(o instanceof VideoInfo)) {
            return false;
        }
        VideoInfo item = (VideoInfo) o;
        if (!this.isEqualVideo(item)) {
            return false;
        }
        // The other side's config is passed as the raw mConfig field, not through getConfig.
        if (!getConfig().isEqual(item.mConfig)) {
            return false;
        }
        return true;
    }

    /**
     * Same-reference and null checks come first. After that, the play types must match, and then
     * only the id that fits that type is compared.
     */
    public boolean isEqualVideo(VideoInfo o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o.getPlayType() != this.getPlayType()) {
            return false;
        }

        if (o.getPlayType() == PlayType.ONLINE_VOD) {
            if (!this.mVid.equals(o.mVid)) {
                return false;
            }

            // For VOD, the sid is compared only when this object's sid is non-empty, so the check
            // is one-sided. This object with sid "" equals one with sid "a", but "a" against "" is
            // not equal.
            if (!TextUtils.isEmpty(this.mSid) && !this.mSid.equals(o.getmSid())) {
                return false;
            }
        }
        // Live and time-shift instances are identified by stream id alone; vid and cid are ignored
        // for them.
        if (o.getPlayType() == PlayType.ONLINE_LIVE && !this.mStreamId.equals(o.mStreamId)) {
            return false;
        }
        if (o.getPlayType() == PlayType.ONLINE_TIMESHIFT && !this.mStreamId.equals(o.mStreamId)) {
            return false;
        }
        if (o.getPlayType() == PlayType.OFFLINE && !this.mVid.equals(o.mVid)) {
            return false;
        }
        // Matching play types that none of the branches above cover reach this line and count as
        // the same video.
        return true;
    }

    public Config getConfig() {
        return mConfig;
    }


    @Override
    public int hashCode() {
        // Uses only vid and cid. Example: with both null the result is 31 + 0 + 0 + 1 = 32, and
        // the no-arg constructor's empty strings also give 32 because an empty string hashes to 0.
        // Int overflow in the sum wraps silently.
        int result = 31 + ((this.mVid == null) ? 0 : this.mVid.hashCode());
        return result + ((this.mCid == null) ? 0 : this.mCid.hashCode()) + 1;
    }

    @Override
    public String toString() {
        // Read by the log line in getCurrentDefinition. It prints raw fields, so unset ones show
        // as null, except the wanted definition, which shows its fn or nothing.
        return "VideoInfo{mVid='" + mVid + '\''
                + ", mCid='" + mCid + '\''
                + "\uff0cmPid='" + mPid + '\''
                + ", mStreamId='" + mStreamId + '\''
                + ", mWantedDefinition='" + (mWantedDefinition != null ? mWantedDefinition.getFn() : "") + '\''
                + ", mPlayType=" + mPlayType
                + ", mPayType=" + mPayType
                + ", mTryPlayTime=" + mTryPlayTime
                + ", mTitle='" + mTitle + '\''
                + ", mDuration=" + mDuration
                + ", mVideoSkipStart=" + mVideoSkipStart
                + ", mVideoSkipEnd=" + mVideoSkipEnd
                + ", mWatchRecordStart=" + mWatchRecordStart
                + '}';
    }

    public String getFeedReportParams() {
        return mFeedReportParams;
    }

    public void setFeedReportParams(String feedReportParams) {
        this.mFeedReportParams = feedReportParams;
    }

    public boolean isHighQualitySetMoreThanNine() {
        // Examples: "9" and "10" give true, "8" gives false, and null or empty gives false.
        // setHighQualitySet stores only digit strings, so parseInt sees digits here unless the
        // public field was assigned directly.
        if (!TextUtils.isEmpty(getHighQualitySet()) && Integer.parseInt(getHighQualitySet()) >= ZCST_THRESHOLD) {
            return true;
        }

        return false;
    }

    public long getPrePlayTime() {
        return mPrePlayTime;
    }

    public void setPrePlayTime(long time) {
        this.mPrePlayTime = time;
    }

    /**
     * Three states for insertState. This class only stores them, starting from IDLE; any change
     * goes through setInsertState or the public field.
     */
    public enum PORTRAIT_INSERT_STATE {
        IDLE, REQUESTING, INSERTED
    }

    /**
     * Stored only, with matching getters and setters; no method in this class derives or reads
     * these values.
     */
    public boolean canRealTimeRec;
    public float realTimeRecPlayThreshold;
    public PORTRAIT_INSERT_STATE insertState = PORTRAIT_INSERT_STATE.IDLE;
    public boolean isInsert;
    public int insertIndex;
    /**
     * Plain stored value; unlike mCurrentPosition, onPlayComplete does not reset it.
     */
    public long portraitRestPosition;
    public int portraitFollowType;
    public long videoType;

    public boolean isCanRealTimeRec() {
        return canRealTimeRec;
    }

    public void setCanRealTimeRec(boolean canRealTimeRec) {
        this.canRealTimeRec = canRealTimeRec;
    }

    public float getRealTimeRecPlayThreshold() {
        return realTimeRecPlayThreshold;
    }

    public void setRealTimeRecPlayThreshold(float realTimeRecPlayThreshold) {
        this.realTimeRecPlayThreshold = realTimeRecPlayThreshold;
    }

    public PORTRAIT_INSERT_STATE getInsertState() {
        return insertState;
    }

    public void setInsertState(PORTRAIT_INSERT_STATE insertState) {
        this.insertState = insertState;
    }

    public boolean isInsert() {
        return isInsert;
    }

    public void setInsert(boolean insert) {
        this.isInsert = insert;
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    public void setInsertIndex(int insertIndex) {
        this.insertIndex = insertIndex;
    }

    public long getPortraitRestPosition() {
        return portraitRestPosition;
    }

    public void setPortraitRestPosition(long portraitRestPosition) {
        this.portraitRestPosition = portraitRestPosition;
    }

    public int getPortraitFollowType() {
        return portraitFollowType;
    }

    public void setPortraitFollowType(int portraitFollowType) {
        this.portraitFollowType = portraitFollowType;
    }

    public long getVideoType() {
        return videoType;
    }

    public void setVideoType(long videoType) {
        this.videoType = videoType;
    }
}

/*
 * Converts the app's stream, bean and server data types into VideoInfo objects for the player,
 * with one static factory per input type. Each VideoInfo factory sets a PlayType: ONLINE_VOD for
 * on-demand data, ONLINE_LIVE for live streams, ONLINE_TIMESHIFT for live shift data and OFFLINE
 * for offline beans. Every factory except makeTvLiveInfo first asks PatchRedirectCenter for a
 * redirector under id 7783 and returns its result when one exists. The VideoData factory also
 * posts a LazyNoticeDetailMatchEvent on the default EventBus once the object is filled in, while
 * makeTvLiveInfo builds a VideoInfoWrapper for TV channels instead.
 */
package com.tencent.videolite.android.component.player.meta;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.LazyNoticeDetailMatchEvent;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TopicEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoInfoBuilder {
    /**
     * All factories are static; the constructor only consults the redirector and holds no state.
     */
    public VideoInfoBuilder() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Builds a live VideoInfo from only a pid and stream id with live status 2; maskVideoInfo
     * below sets the same fields and also sets prestrain.
     */
    public static VideoInfo makePureLiveInfo(String pid, String streamId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 9);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 9, pid, streamId);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setPid(pid);
        videoInfo.setStreamId(streamId);
        videoInfo.setLiveStatus(2);
        videoInfo.setPlayType(PlayType.ONLINE_LIVE);
        return videoInfo;
    }

    /**
     * Only the vid and play type are filled in here; every other field is left unset.
     */
    public static VideoInfo makeVideoInfo(String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 2);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 2, vid);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVid(vid);
        videoInfo.setPlayType(PlayType.ONLINE_VOD);
        return videoInfo;
    }

    /**
     * Same fields as makePureLiveInfo plus setPrestrain(true).
     */
    public static VideoInfo maskVideoInfo(String pid, String streamId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 6);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 6, pid, streamId);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setPid(pid);
        videoInfo.setStreamId(streamId);
        videoInfo.setPrestrain(true);
        videoInfo.setLiveStatus(2);
        videoInfo.setPlayType(PlayType.ONLINE_LIVE);
        return videoInfo;
    }

    /**
     * Copies stream fields one to one, mapping parentId to cid and definitionName to the
     * definition name key; videoStreamInfo must be non-null.
     */
    public static VideoInfo makeVideoInfo(VideoStreamInfo videoStreamInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 3);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 3, videoStreamInfo);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVid(videoStreamInfo.vid);
        videoInfo.setStreamRatio(videoStreamInfo.streamRatio);
        videoInfo.setHighBitrateId(videoStreamInfo.highBitrateId);
        videoInfo.setCid(videoStreamInfo.parentId);
        videoInfo.setVideoFlag(videoStreamInfo.videoFlag);
        videoInfo.setVideoFileSize(videoStreamInfo.videoFileSize);
        videoInfo.setVodScreenshotSwitch(videoStreamInfo.vodScreenshotSwitch);
        videoInfo.setVodVideoClipSwitch(videoStreamInfo.vodVideoClipSwitch);
        videoInfo.setVodHighQuality(videoStreamInfo.isVodHighQuality);
        videoInfo.setClarityList(videoStreamInfo.clarityList);
        videoInfo.setDefinitionNameKey(videoStreamInfo.definitionName);
        videoInfo.setDrmDlnaDefinitionList(videoStreamInfo.drmDlnaDefinitionList);
        videoInfo.setPlayType(PlayType.ONLINE_VOD);
        videoInfo.setEncrypt(videoStreamInfo.encrypt);
        return videoInfo;
    }

    public static VideoInfo makeVideoInfo(VideoBean videoBean) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 4);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 4, videoBean);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVid(videoBean.getVid());
        videoInfo.setCid(videoBean.getCid());
        videoInfo.setLid(videoBean.getLid());
        videoInfo.setHistoryVid(videoBean.getHistoryVid());
        videoInfo.setVideoSkipStart(videoBean.getSkipStart());
        videoInfo.setWatchRecordStart(videoBean.getWatchRecordStart());
        videoInfo.setOfflineDefinitionBean(videoBean.getOfflineDefinitionBean());
        videoInfo.setXml(videoBean.getXml());
        videoInfo.setShareItem(videoBean.getShareItem());
        videoInfo.setVideoFlag(videoBean.getVideoFlag());
        videoInfo.setServerFrom(videoBean.getServerFrom());
        videoInfo.setForwardItem(videoBean.getForwardItem());
        // The object id reuses the vid, so both hold the same value.
        videoInfo.setObjectId(videoBean.getVid());
        videoInfo.setPlayType(videoBean.isOffline() ? PlayType.OFFLINE : PlayType.ONLINE_VOD);
        // This reads back the play type set on the line above, so the order matters: only offline
        // beans get their title copied as the video title.
        if (videoInfo.getPlayType() == PlayType.OFFLINE) {
            videoInfo.setVideoTitle(videoBean.getTitle());
        }
        videoInfo.setEncrypt(videoBean.getEncrypt());
        return videoInfo;
    }

    /**
     * videoData must be non-null, because it is read well before the later null checks. Optional
     * nested parts such as pause ads, the poster, the topic list, and the audio poster and icon
     * are set only when present.
     */
    public static VideoInfo makeVideoInfo(VideoData videoData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 5);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 5, videoData);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setShareItem(videoData.shareItem);
        videoInfo.setForwardItem(videoData.forwardItem);
        videoInfo.setFollowActorItem(videoData.detailFollowItem);
        videoInfo.setFollowActorItems(videoData.followActorList);
        videoInfo.setFavoriteItem(videoData.favoriteItem);
        videoInfo.setReportItem(videoData.reportItem);
        videoInfo.setDeleteItem(videoData.deleteItem);
        videoInfo.setVideoDetailSubtitleInfo(videoInfo.getVideoDetailSubtitleInfo());
        videoInfo.setVideoSkipStart(videoData.skipStart);
        videoInfo.setVideoSkipEnd(videoData.skipEnd);
        videoInfo.setCid(videoData.parentId);
        videoInfo.setVid(videoData.vid);
        videoInfo.setStreamRatio(videoData.streamRatio);
        Map<String, ArrayList<AdItem>> map = videoData.type2Ads;
        if (map != null) {
            // Only the list under key "4" of type2Ads is used, and only its first AdItem becomes
            // the pause ad; a missing or empty list leaves the pause ad unset.
            ArrayList<AdItem> adItems = map.get("4");
            if (adItems != null && adItems.size() > 0) {
                videoInfo.setPauseAdItemInfo(adItems.get(0));
            }
        }
        videoInfo.setSubTitle(videoData.subTitle);
        videoInfo.setMaterialProvider(videoData.materialProvider);
        DecorPoster decorPoster = videoData.poster;
        // Both poster levels are checked, so a DecorPoster without a PosterInfo leaves the URL and
        // poster info unset.
        if (decorPoster != null) {
            PosterInfo posterInfo = decorPoster.poster;
            if (posterInfo != null) {
                videoInfo.setPosterUrl(posterInfo.imageUrl);
                videoInfo.setPosterInfo(videoData.poster.poster);
            }
        }
        videoInfo.setCommentInfo(videoData.commentIconInfo);
        videoInfo.setLikeItem(videoData.likeItem);
        ArrayList<TopicEntryItem> topicEntryItemList = videoData.topicEntryItemList;
        // Only the first topic entry is used; a null first entry leaves the topic player item
        // unset even if later entries exist.
        if (topicEntryItemList != null && topicEntryItemList.size() > 0) {
            TopicEntryItem topicEntryItem = videoData.topicEntryItemList.get(0);
            if (topicEntryItem != null) {
                videoInfo.setTopicPlayerItem(topicEntryItem.topicPlayerItem);
            }
        }
        videoInfo.setTitle(videoData.title);
        videoInfo.setVideoTitle(videoData.videoTitle);
        videoInfo.setShouldStoreHistory(Utils.isTrue(videoData.shouldStoreHistory));
        videoInfo.setVideoFlag(videoData.videoFlag);
        videoInfo.setHighBitrateId(videoData.highBitrateId);
        // Null or empty strings are skipped, so the audio poster URL and limit icon are set only
        // when non-empty.
        if (videoData != null && !TextUtils.isEmpty(videoData.audioPosterUrl)) {
            videoInfo.setAudioPosterUrl(videoData.audioPosterUrl);
        }
        if (videoData != null && !TextUtils.isEmpty(videoData.audioLimitTimeIcon)) {
            videoInfo.setAudioLimitIcon(videoData.audioLimitTimeIcon);
        }
        if (videoData != null) {
            videoInfo.setAudioOn(videoData.isAudioOn);
        }
        videoInfo.setDrmDlnaDefinitionList(videoData.drmDlnaDefinitionList);
        videoInfo.setDetailMatchInfo(videoData.matchInfo);
        videoInfo.setVodScreenshotSwitch(videoData.vodScreenshotSwitch);
        videoInfo.setVodVideoClipSwitch(videoData.vodVideoClipSwitch);
        videoInfo.setPortraitAction(videoData.portraitAction);
        videoInfo.setVodHighQuality(videoData.isVodHighQuality);
        videoInfo.setClarityList(videoData.clarityList);
        videoInfo.setDefinitionNameKey(videoData.definitionName);
        videoInfo.setPlayType(PlayType.ONLINE_VOD);
        videoInfo.setEncrypt(videoData.encrypt);
        // Posted last so subscribers receive the VideoInfo with every field above already set.
        EventBus.getDefault().post(new LazyNoticeDetailMatchEvent(videoInfo));
        return videoInfo;
    }

    /**
     * Builds a live VideoInfo from stream metadata; unlike makePureLiveInfo it sets no pid or live
     * status.
     */
    public static VideoInfo makeVideoInfo(LiveStreamInfo liveStreamInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 7);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 7, liveStreamInfo);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setStreamId(liveStreamInfo.streamId);
        videoInfo.setStreamRatio(liveStreamInfo.streamRatio);
        videoInfo.setVideoFlag(liveStreamInfo.videoFlag);
        videoInfo.setHighBitrateId(liveStreamInfo.highBitrateId);
        // definitionType 1 marks 4K and 2 marks 8K; any other value, such as 0, leaves both flags
        // false.
        videoInfo.setIs4KVideo(liveStreamInfo.definitionType == 1);
        videoInfo.setIs8KVideo(liveStreamInfo.definitionType == 2);
        videoInfo.setHdrInfo(liveStreamInfo.hdrInfo);
        videoInfo.setHighQualitySet(liveStreamInfo.highQualitySet);
        videoInfo.setDefinitionNameKey(liveStreamInfo.definitionName);
        videoInfo.setDrmDlnaDefinitionList(liveStreamInfo.drmDlnaDefinitionList);
        videoInfo.setPlayType(PlayType.ONLINE_LIVE);
        videoInfo.setEncrypt(liveStreamInfo.encrypt);
        return videoInfo;
    }

    public static VideoInfo makeVideoInfo(LiveShiftInfo liveShiftInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7783, (short) 8);
        if (iPatchRedirector != null) {
            return (VideoInfo) iPatchRedirector.redirect((short) 8, liveShiftInfo);
        }
        // liveShiftInfo and its streamInfo must be non-null. Stream fields are copied as in the
        // LiveStreamInfo overload, while the shift-specific flags and times come from
        // liveShiftInfo.
        LiveStreamInfo liveStreamInfo = liveShiftInfo.streamInfo;
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setStreamId(liveStreamInfo.streamId);
        videoInfo.setStreamRatio(liveStreamInfo.streamRatio);
        videoInfo.setVideoFlag(liveStreamInfo.videoFlag);
        videoInfo.setHighBitrateId(liveStreamInfo.highBitrateId);
        videoInfo.setIs4KVideo(liveStreamInfo.definitionType == 1);
        videoInfo.setIs8KVideo(liveStreamInfo.definitionType == 2);
        videoInfo.setHdrInfo(liveStreamInfo.hdrInfo);
        videoInfo.setHighQualitySet(liveStreamInfo.highQualitySet);
        videoInfo.setDefinitionNameKey(liveStreamInfo.definitionName);
        // A flag counts as on only when it equals 1; any other value gives false.
        videoInfo.setVodVideoClipSwitch(liveShiftInfo.videoScreenFlag == 1);
        videoInfo.setVodScreenshotSwitch(liveShiftInfo.picScreenFlag == 1);
        videoInfo.setMobLivePlayBackStartTime(liveShiftInfo.startTime);
        videoInfo.setMobLivePlayBackEndTime(liveShiftInfo.endTime);
        videoInfo.setDrmDlnaDefinitionList(liveStreamInfo.drmDlnaDefinitionList);
        // Logs the shift window under the tag VideoInfoBuilder so start and end times can be
        // checked.
        LogTools.logInfo2("VideoInfoBuilder", "makeVideoInfo liveShiftInfo startTime = " + liveShiftInfo.startTime + ", endTime = " + liveShiftInfo.endTime);
        videoInfo.setMobLiveMaxPlayBackTime(liveShiftInfo.duration);
        // startTime is used twice, as the playback start and as the seek-back position, while the
        // maximum playback time comes from duration, not from endTime minus startTime.
        videoInfo.setSeekBackPos(liveShiftInfo.startTime);
        videoInfo.setPlayType(PlayType.ONLINE_TIMESHIFT);
        videoInfo.setEncrypt(liveStreamInfo.encrypt);
        return videoInfo;
    }

    /**
     * Wraps a TV channel's live stream for playback, as the TV live list does. Returns null when the
     * stream has no id.
     */
    public static VideoInfoWrapper makeTvLiveInfo(ONATVLiveStreamInfo info, AdItemInfo adItemInfo, AdItem pauseAdItem,
            HashMap<String, Object> extraParams, String channelId) {
        // Each null check runs before the next field is read, so a null info or streamInfo returns
        // null without a NullPointerException.
        if (info == null || info.streamInfo == null || TextUtils.isEmpty(info.streamInfo.streamId)) {
            return null;
        }
        TopicPlayerItem topicPlayerItem = null;
        // Takes the first topic entry's player item only when that entry is non-null; otherwise
        // null is passed to the wrapper.
        if (info.topicEntryItemList != null && info.topicEntryItemList.size() > 0 && info.topicEntryItemList.get(0) != null) {
            topicPlayerItem = info.topicEntryItemList.get(0).topicPlayerItem;
        }
        // Arguments are positional: the poster falls back to null when info.poster is null, and
        // the slot after the follow actor item is always null.
        VideoInfoWrapper videoInfo = new VideoInfoWrapper(info.pid, info.streamInfo, info.poster != null ? info.poster.poster : null, true,
                info.shareItem, info.favoriteItem, info.reportItem, info.followActorItem, null, topicPlayerItem, info.castItem,
                adItemInfo, pauseAdItem, info.audioPosterUrl, info.vipPowerItem, channelId);
        // Because these are assigned after construction, they are the values the returned wrapper
        // holds whatever its constructor set.
        videoInfo.needAudioPlay = true;
        videoInfo.playableCardType = 1;
        // The instanceof check skips a missing key and any value that is not an Integer, leaving
        // playActSource as the wrapper set it; a String "3", for example, is ignored.
        if (extraParams != null && extraParams.get("play_act_source") instanceof Integer) {
            videoInfo.playActSource = (Integer) extraParams.get("play_act_source");
        }
        return videoInfo;
    }
}

/*
 * Turns portrait feed data into player VideoInfo objects and restores player state after casting
 * ends. Templates of item type 64 are decoded into ONAPortraitItem, converted through
 * VideoInfoWrapper and VideoDataConverter, and then given a title, ids and a starting definition;
 * responseToVideoInfos applies this to a whole response. The cast helpers read and change state
 * held in several places: the Player's PlayerContext, the global PlayerConfigMgr definition
 * choice, the DlnaPlayMgr casting session and the PortraitPlayerManager per-fragment casting flag.
 * resetAfterCast runs its steps in a fixed order and ends by reloading the video. Every method is
 * static.
 */
package portrait.player;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlaySelectedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.FavoriteCountCache;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.videodetail.portrait.PortraitVideoListState;
import videodetail.portrait.player.PortraitPlayerManager;
import app.player.core.VideoDataConverter;

public class PortraitPlayerHelper {

    public static long lastUpdateTime = 0;

    /**
     * Builds a detached copy of a list state, so later changes to the copy's lists or paging don't
     * touch the source. Both item lists become new ArrayLists holding the same element references,
     * and null stays null. The seven paging fields are copied into a new Paging. The request keeps
     * only cid, vid and pageContext, the response starts empty, and attachInfo is the same
     * reference. videoListState and its paging must be non-null, because paging is read without a
     * check.
     */
    public static PortraitVideoListState clonePreloadManager(
            PortraitVideoListState videoListState) {
        PortraitVideoListState state = new PortraitVideoListState();
        state.templateItems =
                (videoListState.templateItems != null) ? new ArrayList<>(
                        videoListState.templateItems) : null;
        state.portraitItems =
                (videoListState.portraitItems != null) ? new ArrayList<>(
                        videoListState.portraitItems) : null;
        state.paging = new Paging();
        state.paging.refreshContext = videoListState.paging.refreshContext;
        state.paging.pageContext = videoListState.paging.pageContext;
        state.paging.hasNextPage = videoListState.paging.hasNextPage;
        state.paging.refreshTips = videoListState.paging.refreshTips;
        state.paging.layoutType = videoListState.paging.layoutType;
        state.paging.hasPrePage = videoListState.paging.hasPrePage;
        state.paging.updateType = videoListState.paging.updateType;
        state.request = new PortraitVideoListRequest();
        state.request.cid = videoListState.request != null ? videoListState.request.cid : null;
        state.request.vid = videoListState.request != null ? videoListState.request.vid : null;
        state.request.pageContext =
                videoListState.request != null ? videoListState.request.pageContext : null;
        state.response = new PortraitVideoListResponse();
        state.attachInfo = videoListState.attachInfo;
        return state;
    }

    /**
     * A null item gives null; otherwise videoData and its poster must be non-null. The method
     * builds stream info, then the wrapper, and updates the favorite-count cache from favoriteItem
     * before conversion, so the cache changes even when conversion yields null. Extra fields are
     * then copied onto the converted VideoInfo.
     */
    public static VideoInfo toVideoInfo(ONAPortraitItem portraitItem) {
        if (portraitItem == null) {
            return null;
        }
        VideoData videoData = portraitItem.videoData;
        VideoStreamInfo videoStreamInfo =
                new VideoStreamInfo(videoData.vid, videoData.parentId, videoData.streamRatio,
                        videoData.videoType, 0L, videoData.videoFlag, videoData.highBitrateId, "",
                        videoData.videoPayInfo, videoData.vodScreenshotSwitch,
                        videoData.vodVideoClipSwitch, videoData.isVodHighQuality,
                        videoData.clarityList, videoData.definitionName,
                        videoData.encrypt, videoData.drmDlnaDefinitionList);
        VideoInfoWrapper videoInfoWrapper =
                new VideoInfoWrapper(videoStreamInfo, videoData.poster.poster, videoData.shareItem,
                        videoData.favoriteItem, videoData.reportItem, videoData.detailFollowItem,
                        videoData.followActorList, videoData.likeItem, videoData.commentIconInfo,
                        videoData.topicEntryItemList, videoData.portraitTitleRichTextInfo,
                        videoData.portraitBriefRichTextInfo, videoData.portraitBriefInfo,
                        videoData.materialProvider, videoData.subTitle, videoData.forwardItem,
                        videoData.objectId, videoData.objectType, portraitItem.cpCidData,
                        videoData.isAudioOn,
                        portraitItem.landscapeData, portraitItem.newsData, portraitItem.dialogData,
                        videoData.coverGuideItem);
        videoInfoWrapper.detailFollowItemHide = videoData.detailFollowItemHide;
        FavoriteCountCache.updateFavoriteCount(videoData.favoriteItem);
        VideoInfo videoInfo = (VideoInfo) VideoDataConverter.convert3(videoInfoWrapper);
        if (videoInfo != null) {
            videoInfo.setTitle(videoData.title);
            videoInfo.setCid(portraitItem.cid);
            videoInfo.setLid(portraitItem.lid);
            videoInfo.setmSid(portraitItem.dataKey);
            if (portraitItem.vipPowerItem != null) {
                videoInfo.setVipUrl(portraitItem.vipPowerItem.definitionVipIconUrl);
                videoInfo.setShowBottomPop(portraitItem.vipPowerItem.isShowBottomToast);
            }
            if (videoData.deleteItem != null) {
                videoInfo.setDeleteItem(videoData.deleteItem);
            }
            // Only the first subtitle entry is used; an empty or null list leaves the subtitle
            // unset.
            if (videoData.subtitleList != null && videoData.subtitleList.size() > 0) {
                videoInfo.setVideoDetailSubtitleInfo(videoData.subtitleList.get(0));
            }
            videoInfo.setVideoGameItem(videoData.gameItem);
            videoInfo.setVodScreenshotSwitch(videoStreamInfo.vodScreenshotSwitch);
            videoInfo.setVodVideoClipSwitch(videoStreamInfo.vodVideoClipSwitch);
            videoInfo.setVodHighQuality(videoData.isVodHighQuality);
            videoInfo.setClarityList(videoStreamInfo.clarityList);
            videoInfo.setDefinitionNameKey(videoData.definitionName);
            videoInfo.setWatchRecordItem(videoData.watchRecordItem);
            videoInfo.setTvGuideItem(videoData.tvGuideItem);
            // High-quality streams start on AUTO. Others use the user's saved portrait choice, or
            // FHD when none is saved. Example: isVodHighQuality false and no saved choice gives
            // FHD.
            if (videoInfo.isVodHighQuality()) {
                // 智能调度
                videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
                // 手动切换
            } else {
                if (PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition() != null) {
                    videoInfo.setCurrentDefinition(
                            PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition());
                } else {
                    videoInfo.setCurrentDefinition(DefinitionBean.FHD);
                }
            }
        }
        return videoInfo;
    }

    /**
     * Only templates whose itemType is 64 are decoded. Any other type or a null template gives
     * null, and so does a decode result that toVideoInfo receives as null.
     */
    public static VideoInfo templateToVideoInfo(TemplateItem templateItem) {
        VideoInfo videoInfo = null;
        if (templateItem != null && templateItem.itemType == 64) {
            videoInfo = toVideoInfo(
                    JceBodyEncoder.decode(templateItem.itemInfo, ONAPortraitItem.class));
        }
        return videoInfo;
    }

    /**
     * The next-video flag is set only when decoding produced an info; hasNext false also sets the
     * status-out value to 1.
     */
    public static VideoInfo templateToVideoInfoWithNext(TemplateItem templateItem, boolean hasNext) {
        VideoInfo videoInfo = templateToVideoInfo(templateItem);
        if (videoInfo != null) {
            videoInfo.setHasNext(hasNext);
            if (!hasNext) {
                videoInfo.setStatusOut(1);
            }
        }
        return videoInfo;
    }

    /**
     * pip转video info
     */
    public static VideoInfo templateToVideoInfoWithPip(TemplateItem templateItem, boolean hasNext,
            boolean isNeedInPip) {
        // Behaves like templateToVideoInfoWithNext and adds the picture-in-picture flag, which is
        // set only when decoding produced an info.
        VideoInfo videoInfo = templateToVideoInfo(templateItem);
        if (videoInfo != null) {
            videoInfo.setHasNext(hasNext);
            if (!hasNext) {
                videoInfo.setStatusOut(1);
            }
            videoInfo.setNeedInPip(isNeedInPip);
        }
        return videoInfo;
    }

    /**
     * Produces one entry per template, in response order, so a template that is not type 64 leaves
     * a null in the list and the size always equals response.data.size(). Every entry gets the
     * response-wide autoPlayNextVideo flag. A null response or null data gives an empty list,
     * never null.
     */
    public static List<VideoInfo> responseToVideoInfos(PortraitVideoListResponse response) {
        List<VideoInfo> videoInfos = new ArrayList<>();
        if (response != null && response.data != null) {
            for (int i = 0; i < response.data.size(); i++) {
                videoInfos.add(
                        templateToVideoInfoWithNext(response.data.get(i), response.autoPlayNextVideo));
            }
        }
        return videoInfos;
    }

    /**
     * Returns the host fragment only when it is a PortraitDetailCommonFragment; a null context, a
     * null host or any other fragment type gives null.
     */
    public static PortraitDetailCommonFragment getPortraitDetailFragment(PlayerContext playerContext) {
        if (playerContext != null && playerContext.getHost() != null
                && playerContext.getHost().getFragment() instanceof PortraitDetailCommonFragment) {
            return (PortraitDetailCommonFragment) playerContext.getHost().getFragment();
        }
        return null;
    }

    /**
     * Same lookup as getPortraitDetailFragment, but for a PortraitCenterCommonFragment host.
     */
    public static PortraitCenterCommonFragment getPortraitCenterFragment(PlayerContext playerContext) {
        if (playerContext != null && playerContext.getHost() != null
                && playerContext.getHost().getFragment()
                instanceof PortraitCenterCommonFragment) {
            return (PortraitCenterCommonFragment) playerContext.getHost().getFragment();
        }
        return null;
    }

    /**
     * True only while DLNA casting is active and its current video has a non-empty vid equal to
     * the given one. A null vid never matches, because equals(null) is false.
     */
    public static boolean isCastingVid(String vid) {
        return DlnaPlayMgr.getInstance() != null
                && DlnaPlayMgr.getInstance().isCasting()
                && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid())
                && DlnaPlayMgr.getInstance().getCurVideoInfo().getVid().equals(vid);
    }

    //------------------------------------------    cast --------------------------------------------//
    //退出投屏

    /**
     * 投屏处理
     */
    public static void resetAfterCast(Player player) {
        // The order is fixed: turn off VR dual vision, bring back a video definition if audio was
        // in use, turn looping back on, then reload. Each step checks its own nulls, and the
        // reload acts only while the context still reports casting.
        disableVrDualVision(player);
        restoreDefinition(player);
        // 恢复循环
        setLoopback2(player, true);
        reloadCastingVideo(player);
    }

    /**
     * 退出投屏后恢复清晰度
     */
    public static void restoreDefinition(Player player) {
        // Acts only when the current definition is AUDIO. It then picks the same way toVideoInfo
        // sets a starting definition: AUTO for high-quality streams, else the saved portrait
        // choice, else FHD.
        if (player != null && player.getPlayerContext() != null
                && player.getPlayerContext().getMediaPlayerApi() != null
                && player.getPlayerContext().getVideoInfo() != null
                && DefinitionBean.AUDIO.equals(player.getPlayerContext().getCurrentDefinition())) {
            // 智能调度
            if (player.getPlayerContext().getVideoInfo().isVodHighQuality()) {
                player.getPlayerContext().getMediaPlayerApi().switchDefinition(DefinitionBean.AUTO);
                // 手动切换
            } else {
                if (PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition() != null) {
                    player.getPlayerContext()
                            .getMediaPlayerApi()
                            .switchDefinition(PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition());
                } else {
                    player.getPlayerContext()
                            .getMediaPlayerApi()
                            .switchDefinition(DefinitionBean.FHD);
                }
            }
        }
    }

    /**
     * 重载视频，退出cast后需要调用
     */
    public static void reloadCastingVideo(Player player) {
        // Does anything only while casting. The video is loaded into the player, the host
        // fragment's casting flag is cleared and switchVideoMediaPlayer is called. After that, the
        // same VideoInfo is loaded into the media player API, but only when the player is active
        // and has a video.
        if (player != null && player.getPlayerContext() != null
                && player.getPlayerContext().isCasting()) {
            player.loadVideo(player.getPlayerContext().getVideoInfo());
            setCenterFragmentFlag(player, false);
            player.getPlayerContext().getMediaPlayerApi().switchVideoMediaPlayer();
            if (player.isActive()) {
                if (player.getPlayerContext().getVideoInfo() != null) {
                    player.getPlayerContext().getMediaPlayerApi()
                            .loadVideo(player.getPlayerContext().getVideoInfo());
                }
            }
        }
    }

    /**
     * 重置速率
     */
    public static void resetSpeed(Player player) {
        // Needs a non-null PlayerInfo. The 1.0 speed event is posted every time so listeners
        // update. The media player call is made only when the stored ratio differs: a ratio of 1.5
        // leads to setPlaySpeedRatio(1.0), while 1.0 skips it.
        if (player != null && player.getPlayerContext() != null
                && player.getPlayerContext().getPlayerInfo() != null) {
            player.getPlayerContext().getGlobalEventBus()
                    .post(new SpeedPlaySelectedEvent(1.0F, ""));
            if (player.getPlayerContext().getPlayerInfo().getSpeedPlayRatio() != 1.0F) {
                player.getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(1.0F);
            }
        }
    }

    /**
     * vr全景视频-双眼关闭
     */
    public static void disableVrDualVision(Player player) {
        // Dual vision is cleared only when it is on; otherwise nothing changes.
        if (player != null && player.getPlayerContext() != null
                && player.getPlayerContext().isVrDualVision()) {
            player.getPlayerContext()
                    .setVrDualVision(false);
        }
    }

    /**
     * 设置循环模式
     */
    public static void setLoopback2(Player player, boolean isLoop) {
        // Passes isLoop with the fixed range arguments 0 and -1; nothing happens when there is no
        // media player API.
        if (player != null && player.getPlayerContext() != null
                && player.getPlayerContext().getMediaPlayerApi() != null) {
            player.getPlayerContext().getMediaPlayerApi().setLoopback(isLoop, 0L, -1L);
        }
    }

    /**
     * A center fragment host wins and returns at once. Otherwise a detail fragment host hands off
     * to its own center fragment, and any other host starts nothing.
     */
    public static void startFragmentPlay(PlayerContext playerContext) {
        PortraitCenterCommonFragment portraitCenterCommonFragment = getPortraitCenterFragment(
                playerContext);
        if (portraitCenterCommonFragment != null) {
            portraitCenterCommonFragment.startPlay();
            return;
        }
        PortraitDetailCommonFragment portraitDetailCommonFragment = getPortraitDetailFragment(
                playerContext);
        if (portraitDetailCommonFragment != null && portraitDetailCommonFragment.getCenterFragment()
                != null) {
            portraitDetailCommonFragment.getCenterFragment().startPlay();
        }
    }

    /**
     * 设置centerfragment的标志位
     */
    public static void setCenterFragmentFlag(Player player, boolean castingStatus) {
        // Records the casting state in the PortraitPlayerManager singleton against the host
        // fragment. A host whose getFragment is not an androidx Fragment, including null, is
        // skipped.
        if (player != null && player.getPlayerContext() != null
                && player.getPlayerContext().getHost() != null) {
            Object fragment = player.getPlayerContext().getHost().getFragment();
            if (!(fragment instanceof Fragment)) {
                return;
            }
            PortraitPlayerManager.getInstance()
                    .setCasting(((Fragment) fragment), castingStatus);
        }
    }
}

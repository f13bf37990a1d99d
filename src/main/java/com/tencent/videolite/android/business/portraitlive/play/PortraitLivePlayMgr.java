/*
 * Drives one portrait live player for a host fragment. It builds a VideoInfo for each kind of
 * content: a live stream (status 2), a time-shift replay (5), a preview (1) or a VOD playback (4).
 * Each one goes through startLoad into the Player. Page data updates are sent to player layers as
 * host events, and player bus events come back through the @Subscribe handlers to a
 * PortraitLiveListener. The player, liveBundle, liveDetail, pid and the prepared flag are shared
 * by these paths. Set the bundle and detail before loading, and call releasePlayer last so that
 * every later call does nothing.
 */
package com.tencent.videolite.android.business.portraitlive.play;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment;
import com.tencent.videolite.android.business.portraitlive.fragment.PortraitLivesPagerFragment;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DismissVipLayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ForceFullScreenEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.KeyDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.RequestLoadMultiCameraEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestShowSharePosterEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWShareClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShoppingEntranceClickEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.lottery.evnet.UpdateInteractInfoEvent;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.event.CameraInfoDismissEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.HideLiveStatusPanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.SelectCameraEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowLiveDecorEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowLiveStatusPanelEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowMultiVideoDialogEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateCameraListEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLikeNumEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLikeStateEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLiveDataEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateLottieTypeEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateMulTabEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSelectCameraEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateWatchNumEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.ChangeAudioVisibleEvent;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.ChangeClearScreenModeEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSuspenderEntryInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.DranoZoPlayBean;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import n.z.h0.a.u.x.layer.MultiCameraLayerInjector;
import app.live.comment.portrait.PortraitLiveHelper;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.impression.report.PlayerReporter2;
import app.watchrecord.WatchRecordFactory;
import app.livecomment.Refreshable;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.NumberParser;
import n.z.h0.a.watchrecord.WatchRecordManager;
import org.greenrobot.eventbus.Subscribe;

public class PortraitLivePlayMgr {

    /**
     * Polling interval for playCheckRunnable. Start-play readiness is checked again every 20 ms
     * until it holds.
     */
    public static final long PLAY_CHECK_DELAY_MS = 20L;
    public Player player;
    public VideoLiveBundleBean liveBundle;
    public LiveDetailResponse liveDetail;
    public String pid;
    public Fragment hostFragment;
    /**
     * Lets startLoad reload a video even while that same video is being cast. Only markCastBlocked
     * sets it, and nothing in this class clears it.
     */
    public boolean castBlocked = false;
    /**
     * Last state received through onUpdatePlayerStateEvent. It is null until the first
     * UpdatePlayerStateEvent arrives.
     */
    public PlayerState playerState;
    public CommonActivity.BackPressListener backPressProxy;
    /**
     * True from VIDEO_PREPARED until a playing state or STOP_PLAY arrives. The start-play checks
     * need it, so playback starts only inside that window.
     */
    public boolean prepared = false;
    /**
     * Built before the player because createPlayer hands it to the PlayerBuilder. The back-press
     * listener also asks it first whether a layer consumes the back key.
     */
    public HostEventDispatcher hostEventDispatcher;
    public PortraitLiveListener listener;
    /**
     * Polls readiness. Once the state is past preparing, has no no-network error and prepared is
     * set, it calls scheduleStartPlay unless the state is TRY_PLAY_TIMEOUT. In either case it
     * stops polling. Otherwise it reposts itself, so it keeps running until those conditions hold.
     */
    public Runnable playCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAfterPreparing() && !hasNoNetError() && prepared) {
                if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getPlayerInfo() != null
                        && player.getPlayerContext().getPlayerInfo().getState() != PlayerState.TRY_PLAY_TIMEOUT) {
                    // scheduleStartPlay checks the same conditions again and also needs a media
                    // player API before it actually starts playback.
                    scheduleStartPlay();
                }
                HandlerUtils.removeCallbacks(playCheckRunnable);
            } else {
                HandlerUtils.postDelayed(playCheckRunnable, PLAY_CHECK_DELAY_MS);
            }
        }
    };

    /**
     * The order matters: setupHostAndBackPress creates hostEventDispatcher, and createPlayer then
     * passes it to the builder. Swapping the two calls would build the player with a null
     * dispatcher.
     */
    public PortraitLivePlayMgr(@NonNull ViewGroup container, Fragment hostFragment) {
        this.hostFragment = hostFragment;
        setupHostAndBackPress(hostFragment.getActivity());
        createPlayer(container, hostFragment);
    }

    public void setLiveDetail(LiveDetailResponse liveDetail) {
        this.liveDetail = liveDetail;
    }

    /**
     * Builds a live-stream VideoInfo with status 2 from the detail response. The pid comes from
     * the pid field, which setLiveBundle fills, not from the response. The response must be
     * non-null because its fields are read directly.
     */
    public VideoInfo buildVideoInfo(LiveDetailResponse response, LiveStreamInfo streamInfo, Map<String, String> playerParams,
            Map<String, String> reportMap) {
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(streamInfo);
        videoInfo.setDecorList(response.decorList);
        videoInfo.setFullDecorList(response.fullDecorList);
        videoInfo.setLiveStatus(2);
        videoInfo.setCanCastScreen(response.screenFlag);
        videoInfo.setAudioOn(response.isAudioOn);
        videoInfo.setPid(pid);
        videoInfo.setShareItem(response.shareItem);
        // Adds the shared play-report info to the video's report bean before the per-call player
        // params and report map are attached.
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.addPlayerReportParamMap(playerParams);
        videoInfo.setTitle(response.title);
        videoInfo.setLikeItem(response.likeItem);
        videoInfo.setFavoriteItem(response.favoriteItem);
        videoInfo.setReportItem(response.reportItem);
        videoInfo.setReportMap(reportMap);
        videoInfo.setAudioPosterUrl(response.posterUrl);
        return videoInfo;
    }

    /**
     * Switches to another live stream without seeking back. This is the path taken when a camera
     * is chosen in onSelectCameraEvent.
     */
    public LiveStreamInfo selectStream(LiveStreamInfo streamInfo) {
        return prepareStreamInfo(streamInfo, false);
    }

    /**
     * Picks a definition, loads the video and returns the stream info, adjusted to the stream that
     * is actually playing. A non-empty getHighQualitySet must be decimal text, since it goes
     * through Integer.parseInt. For example, "9" or "12" gives AUTO, while "5" or an empty value
     * gives HDR.
     */
    public LiveStreamInfo selectStreamInfo(VideoInfo videoInfo, LiveStreamInfo liveStreamInfo) {
        if (videoInfo != null) {
            if (!TextUtils.isEmpty(videoInfo.getHighQualitySet()) && Integer.parseInt(videoInfo.getHighQualitySet()) >= 9) {
                videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
            } else {
                videoInfo.setCurrentDefinition(DefinitionBean.HDR);
            }
        }
        // startLoad may return the VideoInfo already being cast instead of the one passed in, or
        // null when there is no player.
        VideoInfo vi = startLoad(videoInfo);
        // If the loaded video reports a different stream id, it overwrites the caller's streamId.
        // Callers and the UpdateSelectCameraEvent below then see the stream that is really loaded.
        if (null != vi && null != vi.getStreamId() && liveStreamInfo != null && !vi.getStreamId().equals(liveStreamInfo.streamId)) {
            liveStreamInfo.streamId = vi.getStreamId();
        }
        if (player != null) {
            player.sendHostEvent(new UpdateSelectCameraEvent(liveStreamInfo));
        }
        return liveStreamInfo;
    }

    /**
     * Loads a time-shift replay with status 5 from liveShiftInfo. Unlike buildVideoInfo, the cast
     * flag, share, favorite and report items come from the arguments. It returns the shift's
     * stream info, with its stream id synced to what was loaded.
     */
    public LiveStreamInfo playTimeShift(LiveDetailResponse liveDetail, String pid, LiveShiftInfo liveShiftInfo, boolean castEnable,
            ShareItem shareItem, FavoriteItem favoriteItem, ReportItem reportItem, Map<String, String> playerParams,
            Map<String, String> reportMap) {
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(liveShiftInfo);
        videoInfo.setDecorList(liveDetail.decorList);
        videoInfo.setFullDecorList(liveDetail.fullDecorList);
        videoInfo.setAudioOn(liveDetail.isAudioOn);
        videoInfo.setLiveStatus(5);
        videoInfo.setCanCastScreen(castEnable);
        videoInfo.setPid(pid);
        videoInfo.setShareItem(shareItem);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.addPlayerReportParamMap(playerParams);
        videoInfo.setTitle(liveDetail.title);
        videoInfo.setLikeItem(liveDetail.likeItem);
        videoInfo.setFavoriteItem(favoriteItem);
        videoInfo.setReportItem(reportItem);
        videoInfo.setReportMap(reportMap);
        // Same definition rule as selectStreamInfo: a high-quality set of 9 or more means AUTO,
        // and anything else means HDR.
        if (!TextUtils.isEmpty(videoInfo.getHighQualitySet()) && Integer.parseInt(videoInfo.getHighQualitySet()) >= 9) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
        } else {
            videoInfo.setCurrentDefinition(DefinitionBean.HDR);
        }

        // seeback_timestamp is multiplied by 1000 and the shift's startTime is then subtracted as
        // is. For "120" with startTime 100000, the position is 20000. With startTime 150000 the
        // result goes negative, and Math.max clamps it to 0. An unparsable value parses to 0.
        if (liveBundle != null && !TextUtils.isEmpty(liveBundle.seeback_timestamp)) {
            long seekBackMs = NumberParser.parseLongOrDefault(liveBundle.seeback_timestamp, 0) * 1000;
            videoInfo.setCurrentPosition(Math.max(0, seekBackMs - liveShiftInfo.startTime));
            videoInfo.setSeekBackPos(seekBackMs);
        }
        VideoInfo vi = startLoad(videoInfo);
        // liveShiftInfo.streamInfo is dereferenced whenever the loaded video has a stream id, so a
        // shift info passed here needs a stream info.
        LiveStreamInfo streamInfo = liveShiftInfo.streamInfo;
        if (null != vi && null != vi.getStreamId()) {
            if (!vi.getStreamId().equals(streamInfo.streamId)) {
                streamInfo.streamId = vi.getStreamId();
            }
        }
        return streamInfo;
    }

    /**
     * Loads a preview clip with status 1 from a video stream. High-quality VOD starts in AUTO and
     * anything else starts in FHD. Loopback is switched on after loading so the preview keeps
     * repeating.
     */
    public void playPreview(LiveDetailResponse liveDetail, String pid, VideoStreamInfo videoStreamInfo,
            String title, boolean castEnable, ShareItem shareItem, String bgPoster,
            FavoriteItem favoriteItem, ReportItem reportItem, Map<String, String> reportMap) {
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(videoStreamInfo);
        videoInfo.setDecorList(liveDetail.decorList);
        videoInfo.setFullDecorList(liveDetail.fullDecorList);
        videoInfo.setAudioOn(liveDetail.isAudioOn);
        videoInfo.setLiveStatus(1);
        videoInfo.setCanCastScreen(castEnable);
        videoInfo.setShareItem(shareItem);
        videoInfo.setPosterUrl(bgPoster);
        videoInfo.setLikeItem(liveDetail.likeItem);
        videoInfo.setFavoriteItem(favoriteItem);
        videoInfo.setReportItem(reportItem);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.setTitle(title);
        videoInfo.setVideoTitle(title);
        videoInfo.setPid(pid);
        videoInfo.setReportMap(reportMap);
        if (videoInfo.isVodHighQuality()) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
        } else {
            videoInfo.setCurrentDefinition(DefinitionBean.FHD);
        }
        startLoad(videoInfo);
        if (player != null) {
            // Loopback is set after startLoad and only while a player exists. When there is no
            // player, startLoad has already returned null.
            player.getPlayerContext().setLoopback(true);
        }
    }

    /**
     * Loads a finished-live replay with status 4 and marks it as a live review. When no stream
     * info is given, the VideoInfo is built from the vid alone. A stream info that carries no vid
     * of its own gets the passed vid.
     */
    public void playVodPlayback(LiveDetailResponse liveDetail, String pid, String vid, VideoStreamInfo videoStreamInfo,
            boolean castEnable, ShareItem shareItem, String bgPoster,
            FavoriteItem favoriteItem, ReportItem reportItem, Map<String, String> reportMap) {
        VideoInfo videoInfo;
        if (videoStreamInfo != null) {
            videoInfo = VideoInfoBuilder.makeVideoInfo(videoStreamInfo);
            if (TextUtils.isEmpty(videoInfo.getVid())) {
                videoInfo.setVid(vid);
            }
        } else {
            videoInfo = VideoInfoBuilder.makeVideoInfo(vid);
        }
        videoInfo.setTitle(liveDetail.title);
        videoInfo.setVideoTitle(liveDetail.title);
        videoInfo.setDecorList(liveDetail.decorList);
        videoInfo.setFullDecorList(liveDetail.fullDecorList);
        videoInfo.setAudioOn(liveDetail.isAudioOn);
        videoInfo.setLiveStatus(4);
        videoInfo.setCanCastScreen(castEnable);
        videoInfo.setShareItem(shareItem);
        videoInfo.setPosterUrl(bgPoster);
        videoInfo.setLikeItem(liveDetail.likeItem);
        videoInfo.setFavoriteItem(favoriteItem);
        videoInfo.setReportItem(reportItem);
        videoInfo.setPid(pid);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.setIsLiveReview(true);
        videoInfo.setReportMap(reportMap);
        if (videoInfo.isVodHighQuality()) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
        } else {
            videoInfo.setCurrentDefinition(DefinitionBean.FHD);
        }
        // vod_seeback_timestamp is used without scaling, unlike seeback_timestamp in
        // playTimeShift, which is multiplied by 1000. So "30000" becomes a start position of
        // 30000.
        if (liveBundle != null && !TextUtils.isEmpty(liveBundle.vod_seeback_timestamp)) {
            videoInfo.setCurrentPosition(NumberParser.parseLongOrDefault(liveBundle.vod_seeback_timestamp, 0));
        }
        startLoad(videoInfo);
        if (player != null) {
            player.getPlayerContext().setLoopback(true);
        }
    }

    /**
     * Common load step for every play path. It copies the VIP icon and toast flags from
     * liveDetail, shows the controller and hides the status panel. It then either keeps an ongoing
     * cast or loads the new video, and returns what is now in the player.
     */
    private VideoInfo startLoad(@NonNull VideoInfo videoInfo) {
        if (player == null) {
            return null;
        }
        if (liveDetail != null && liveDetail.vipPowerItem != null) {
            videoInfo.setVipUrl(liveDetail.vipPowerItem.definitionVipIconUrl);
            videoInfo.setShowBottomPop(liveDetail.vipPowerItem.isShowBottomToast);
        }
        setControllerVisible(true);
        hideLiveStatusPanel();
        // When the same live pid or VOD vid is already being cast, reloading would disturb the
        // cast session. The current casting VideoInfo is returned instead, unless markCastBlocked
        // was called.
        if (player.getPlayerContext().isCasting() && !castBlocked && isSameVideo(videoInfo, player.getPlayerContext().getVideoInfo())) {
            return player.getPlayerContext().getVideoInfo();
        }
        if (videoInfo != null) {
            // Stamps the load start time in elapsedRealtime milliseconds into the report map,
            // which later reports use to time the start.
            videoInfo.getReportMap().put("player_start_load", "" + SystemClock.elapsedRealtime());
        }
        // The impression is reported here only when the player is not idle-without-ad per
        // PortraitLiveHelper.
        if (!PortraitLiveHelper.isIdleWithoutAd(player.getPlayerContext())) {
            reportImpression(videoInfo);
        }
        player.loadVideo(videoInfo);
        return videoInfo;
    }

    /**
     * Two live videos match on equal non-null pids, and two VOD videos match on equal non-null
     * vids. A live/VOD mix, a null pid or vid, or a null side all give false.
     */
    private boolean isSameVideo(VideoInfo src, VideoInfo dest) {
        if (src == null || dest == null) {
            return false;
        }
        if (src.isLive() && dest.isLive() && src.getPid() != null && src.getPid().equals(dest.getPid())) {
            return true;
        }
        if (src.isVod() && dest.isVod() && src.getVid() != null && src.getVid().equals(dest.getVid())) {
            return true;
        }
        return false;
    }

    /**
     * True only when the player has a loaded VideoInfo whose stream id equals the bundle's
     * stream_id, with live status 2, the player state exactly VIDEO_PREPARED, and liveDetail
     * present.
     */
    private boolean isLivePrepared(VideoInfo videoInfo) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getPlayerInfo() == null) {
            return false;
        }
        if (liveBundle == null || TextUtils.isEmpty(liveBundle.stream_id) || videoInfo == null) {
            return false;
        }
        boolean sameStream = liveBundle.stream_id.equals(videoInfo.getStreamId());
        boolean livingStatus = videoInfo.getLiveStatus() == 2;
        boolean playerPrepared = player.getPlayerContext().getPlayerInfo().getState() == PlayerState.VIDEO_PREPARED;
        boolean hasLiveDetail = liveDetail != null;
        return sameStream && livingStatus && playerPrepared && hasLiveDetail;
    }

    /**
     * Counterpart of isLivePrepared for the bundle's own stream at status 2. It is true while the
     * player state has not yet reached any after-prepared state.
     */
    private boolean isLiveWaitingPrepare(VideoInfo videoInfo) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getPlayerInfo() == null) {
            return false;
        }
        if (liveBundle == null || TextUtils.isEmpty(liveBundle.stream_id) || videoInfo == null) {
            return false;
        }
        boolean sameStream = liveBundle.stream_id.equals(videoInfo.getStreamId());
        boolean livingStatus = videoInfo.getLiveStatus() == 2;
        boolean afterPrepared = PlayerState.isAfterPreparedState(player.getPlayerContext().getPlayerInfo().getState());
        return sameStream && livingStatus && !afterPrepared;
    }

    /**
     * Starts the loaded live stream only when isLivePrepared holds and a media player API exists,
     * and returns whether it did. The impression report and start stamp are done here because the
     * start happens here rather than in startLoad.
     */
    private boolean handleStartPlay() {
        if (player == null || player.getPlayerContext() == null) {
            return false;
        }
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (!isLivePrepared(videoInfo) || player.getPlayerContext().getMediaPlayerApi() == null) {
            return false;
        }
        if (videoInfo != null) {
            videoInfo.getReportMap().put("player_start_load", "" + SystemClock.elapsedRealtime());
        }
        reportImpression(videoInfo);
        player.getPlayerContext().getMediaPlayerApi().startPlay();
        LogTools.logInfo2("livestartplay", "handleStartPlayVideo");
        return true;
    }

    /**
     * Updates the player's decor and poster for a live status change. Status 1 shows the poster
     * and, for portrait posters, the full decor. Status 3 quits any cast and shows the end panel.
     * Every other status clears the decor.
     */
    public void handleLiveStatus(int liveStatus, Action action, String bgPoster, String endTip,
            ArrayList<Decor> fullDecorList) {
        if (player == null) {
            return;
        }
        if (liveStatus == 1) {
            setBgPoster(bgPoster);
            // Posting ShowUseMobileCarrierEvent with false on the global bus keeps the
            // mobile-carrier notice hidden while there is no stream to play.
            player.getPlayerContext().getGlobalEventBus().post(new ShowUseMobileCarrierEvent(false));
            // The full decor list goes out only when PortraitLiveLayoutUtils says the poster image
            // is not landscape. A landscape poster gets no decor event in this branch.
            if (!PortraitLiveLayoutUtils.isImageLandscape(bgPoster)) {
                player.sendHostEvent(new ShowLiveDecorEvent(fullDecorList));
            }
        } else if (liveStatus == 3) {
            // An ended live cannot go on being cast, so the cast is quit before the end panel
            // appears.
            if (player.getPlayerContext().isCasting()) {
                player.sendHostEvent(new QuitCastVideoEvent(false));
            }
            String subtitle = "";
            // The no-review subtitle is used only when there is no action or the action has no
            // URL. Otherwise the subtitle stays empty and the action is handed to the panel.
            if (action == null || TextUtils.isEmpty(action.url)) {
                subtitle = StringUtils.getString(R.string.live_status_end_tips_no_review);
            }
            // An empty endTip falls back to a fixed default tip so the panel never shows blank
            // text.
            if (TextUtils.isEmpty(endTip)) {
                endTip = "直播已结束，正在生成回看";
            }
            ShowLiveStatusPanelEvent event = new ShowLiveStatusPanelEvent(endTip, subtitle, action, false);
            player.sendHostEvent(event);
            player.sendHostEvent(new ShowLiveDecorEvent(null));
            // The poster is set through HandlerUtils.post instead of inline, so it runs after this
            // method has sent the panel and decor events. setBgPoster also hides the controller.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    setBgPoster(bgPoster);
                }
            });
            player.getPlayerContext().getGlobalEventBus().post(new ShowUseMobileCarrierEvent(false));
        } else {
            player.sendHostEvent(new ShowLiveDecorEvent(null));
        }
    }

    /**
     * Returns the state cached by onUpdatePlayerStateEvent, which is null before any update.
     */
    public PlayerState getPlayerState() {
        return playerState;
    }

    /**
     * Activates the player and starts playback as soon as it is ready. If it is not ready yet,
     * playCheckRunnable is handed the work and polls every PLAY_CHECK_DELAY_MS. Without a media
     * player API it returns before activating anything.
     */
    public void scheduleStartPlay() {
        if (!hasMediaPlayerApi()) {
            return;
        }
        player.setActive(true);
        if (isAfterPreparing() && !hasNoNetError() && prepared) {
            player.getPlayerContext().getMediaPlayerApi().startPlay();
            // The pending poll is removed because playback has started, and a later poll would
            // otherwise call scheduleStartPlay again.
            HandlerUtils.removeCallbacks(playCheckRunnable);
        } else {
            HandlerUtils.postDelayed(playCheckRunnable, PLAY_CHECK_DELAY_MS);
        }
    }

    /**
     * False when there is no player context or player info, so every readiness check stays false
     * until the player is fully set up.
     */
    private boolean isAfterPreparing() {
        return hasPlayerContext() && PlayerState.isAfterPreparingState(getPlayerContext().getPlayerInfo().getState());
    }

    private boolean hasNoNetError() {
        return hasPlayerContext() && PlayerState.isNoNetError(getPlayerContext().getPlayerInfo().getState());
    }

    private boolean hasPlayerContext() {
        return player != null && player.getPlayerContext() != null && player.getPlayerContext().getPlayerInfo() != null;
    }

    private boolean hasMediaPlayerApi() {
        return player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null;
    }

    /**
     * Restarts the current video. A time-shift video seeks back to its mobile playback start time
     * and restarts, while any other valid video is loaded again through the media player API.
     */
    public void reloadVideo() {
        PlayerContext playerContext = getPlayerContext();
        if (playerContext == null) {
            return;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo == null || !videoInfo.isValidVideoInfo()) {
            return;
        }
        if (videoInfo.isTimeShift()) {
            playerContext.getMediaPlayerApi().seekForLive(videoInfo.getMobLivePlayBackStartTime());
            playerContext.getMediaPlayerApi().restartPlay();
        } else {
            playerContext.getMediaPlayerApi().loadVideo(videoInfo);
        }
    }

    /**
     * Only callers that have already checked player for null use this, since it sends without a
     * check.
     */
    private void hideLiveStatusPanel() {
        player.sendHostEvent(new HideLiveStatusPanelEvent());
    }

    /**
     * Clears each point's shiftFlag before attaching the map to the current video.
     * UpdateLiveDataEvent then tells the layers to refresh, forcing a reload when forceReload is
     * true.
     */
    public void updateShiftInfo(Map<String, LiveShiftPointInfo> shiftPointInfo, boolean forceReload) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }
        resetShiftFlags(shiftPointInfo);
        player.getPlayerContext().getVideoInfo().setShiftPointInfo(shiftPointInfo);
        player.sendHostEvent(new UpdateLiveDataEvent(forceReload));
    }

    /**
     * Updates the replay window only when the new duration differs from the stored maximum. For
     * example, a stored 3600000 and a new duration of 3660000 rewrite start, end and max and post
     * GetVideoDurationEvent. The same duration with shifted start or end changes nothing.
     */
    public void updateMobPlayback(LiveShiftInfo liveShiftInfo) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }
        if (!isValidShiftInfo(liveShiftInfo)) {
            return;
        }
        PlayerContext playerContext = player.getPlayerContext();
        if (playerContext.getVideoInfo().getMobLiveMaxPlayBackTime() != liveShiftInfo.duration) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            videoInfo.setMobLivePlayBackStartTime(liveShiftInfo.startTime);
            videoInfo.setMobLivePlayBackEndTime(liveShiftInfo.endTime);
            videoInfo.setMobLiveMaxPlayBackTime(liveShiftInfo.duration);
            playerContext.setVideoInfo(videoInfo);
            player.getPlayerContext().getGlobalEventBus().post(new GetVideoDurationEvent(liveShiftInfo.duration));
        }
    }

    /**
     * A null shift info, or a duration or end time of zero or less, is rejected. Out-of-range
     * windows therefore never reach the player.
     */
    private boolean isValidShiftInfo(LiveShiftInfo liveShiftInfo) {
        return liveShiftInfo != null && liveShiftInfo.duration > 0 && liveShiftInfo.endTime > 0;
    }

    /**
     * Rebuilds a live VideoInfo for streamInfo from liveDetail, keeping the current report map,
     * then loads it through selectStreamInfo. liveDetail must be set, and when isSeekBack is true
     * liveBundle must be too, because both are read without checks.
     */
    public LiveStreamInfo prepareStreamInfo(LiveStreamInfo streamInfo, boolean isSeekBack) {
        if (player == null || player.getPlayerContext() == null) {
            return null;
        }
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            // With no VideoInfo yet, a temporary one is built only to supply a report map.
            // buildVideoInfo then replaces it.
            videoInfo = VideoInfoBuilder.makeVideoInfo(streamInfo);
            videoInfo.setPid(pid);
        }
        videoInfo = buildVideoInfo(liveDetail, streamInfo, null, videoInfo.getReportMap());
        if (isSeekBack) {
            // Seconds are converted to milliseconds as in playTimeShift, so "90" becomes 90000. A
            // missing or zero timestamp leaves the progress bar status and seek positions
            // untouched.
            long seekBackMs = NumberParser.parseLongOrDefault(liveBundle.seeback_timestamp, 0) * 1000;
            if (seekBackMs > 0) {
                // Turning on the live progress bar status is what makes buildMomentBean later
                // record both the current and the total seek-back positions for status 2.
                player.getPlayerContext().setLiveProgressBarStatus(true);
                videoInfo.setRelSeekBackPos(seekBackMs);
                videoInfo.setSeekBackPos(seekBackMs);
            }
        }
        return selectStreamInfo(videoInfo, streamInfo);
    }

    /**
     * Sets shiftFlag to false on each point in the map's iteration order. The loop returns at the
     * first null value, so entries after it keep their flags.
     */
    private void resetShiftFlags(Map<String, LiveShiftPointInfo> shiftPointInfo) {
        if (shiftPointInfo == null) {
            return;
        }
        Set<Map.Entry<String, LiveShiftPointInfo>> entrySet = shiftPointInfo.entrySet();
        for (Map.Entry<String, LiveShiftPointInfo> entry : entrySet) {
            LiveShiftPointInfo value = entry.getValue();
            if (value == null) {
                return;
            }
            value.shiftFlag = false;
        }
    }

    /**
     * Audio-only mode is read from the current definition. With no video or no definition it
     * reports false.
     */
    public boolean isCurrentAudio() {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null) {
            return false;
        }
        DefinitionBean definitionBean = player.getPlayerContext().getCurrentDefinition();
        if (definitionBean != null) {
            return DefinitionBean.isAudio(definitionBean);
        }
        return false;
    }

    public void setLiveStatus2(int liveStatus) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }
        player.getPlayerContext().getVideoInfo().setLiveStatus(liveStatus);
    }

    public void setSuspenderEntry(LiveSuspenderEntryInfo suspenderInfo) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }
        player.getPlayerContext().getVideoInfo().setLiveSuspenderEntryInfo(suspenderInfo);
    }

    /**
     * Sets the start position on the current VideoInfo only. Nothing is reloaded, so it takes
     * effect at the next load.
     */
    public void setCurrentPosition2(int position) {
        if (getPlayerContext() == null || getPlayerContext().getVideoInfo() == null) {
            return;
        }
        getPlayerContext().getVideoInfo().setCurrentPosition(position);
    }

    public boolean isLandscapeLwStyle() {
        return player != null && player.getPlayerContext() != null
                && player.getPlayerContext().getPlayerInfo() != null && player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    /**
     * Sets RESULT_OK with the playback bean under "playBeanKey". The opening screen can then pick
     * up where this one left off. Nothing is set when there is no activity or no current video.
     */
    private void putResultWithBean(Activity activity) {
        if (activity != null) {
            if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getVideoInfo() != null) {
                VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
                Intent intent = new Intent();
                DranoZoPlayBean bean = buildMomentBean(videoInfo);
                intent.putExtra("playBeanKey", bean);
                activity.setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * The bean id joins vid and stream id as strings, so a null part appears as the text null.
     * Which seek-back fields are filled depends on the live status.
     */
    private DranoZoPlayBean buildMomentBean(VideoInfo videoInfo) {
        String mobId = videoInfo.getVid() + videoInfo.getStreamId();
        DranoZoPlayBean bean = new DranoZoPlayBean(mobId, videoInfo.getLiveStatus());
        // Time shift undoes the subtraction in playTimeShift. Position 20000 plus a shift
        // startTime of 100000 gives a seek-back timestamp of 120000.
        if (videoInfo.getLiveStatus() == 5) {
            if (liveDetail != null && liveDetail.liveShiftInfo != null) {
                bean.setSeekBackTimeStamp(videoInfo.getCurrentPosition() + liveDetail.liveShiftInfo.startTime);
            }
        } else if (videoInfo.getLiveStatus() == 2 && player != null
                && player.getPlayerContext() != null && player.getPlayerContext().isLiveProgressBarStatus()) {
            bean.setCurSeekBackTimeStamp(videoInfo.getCurrentPosition());
            bean.setSeekBackTimeStamp(videoInfo.getCurrentTotalPosition());
        } else if (videoInfo.getLiveStatus() == 4) {
            bean.setVodSeekBackTimeStamp(videoInfo.getCurrentPosition());
        }
        return bean;
    }

    /**
     * Posts only while a player, context and global bus all exist. Otherwise the event is dropped.
     */
    public void postGlobalEvent(Object event) {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getGlobalEventBus() != null) {
            player.getPlayerContext().getGlobalEventBus().post(event);
        }
    }

    /**
     * Showing only sets the flag in player info. Hiding also sends
     * MainControllerVisibilityEvent(2) so that a controller already on screen is taken down.
     */
    private void setControllerVisible(boolean visible) {
        if (player == null) {
            return;
        }
        player.getPlayerContext().getPlayerInfo().setCanShowController(visible);

        if (!visible) {
            player.sendHostEvent(new MainControllerVisibilityEvent(2));
        }
    }

    public void stopPlayer() {
        if (player == null) {
            return;
        }
        player.stop();
    }

    public void pause(PlayerState state) {
        if (player == null) {
            return;
        }
        player.pause(state);
    }

    public void pauseByUser() {
        pause(PlayerState.PAUSING_BY_USER);
    }

    public void setActive(boolean isActive) {
        if (player == null) {
            return;
        }
        player.setActive(isActive);
    }

    /**
     * pid is taken from the bundle so later VideoInfo builds carry it. A null bundle clears
     * liveBundle but leaves the previous pid.
     */
    public void setLiveBundle(VideoLiveBundleBean liveBundleBean) {
        this.liveBundle = liveBundleBean;
        if (liveBundle != null) {
            this.pid = liveBundle.pid;
        }
    }

    public void setListener(PortraitLiveListener listener) {
        this.listener = listener;
    }

    public void postScreenStyle(PlayerScreenStyle screenStyle) {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().postPlayerScreenStyle(screenStyle);
        }
    }

    /**
     * Posts straight to the player's global bus with no null checks, so the player must exist.
     */
    public void forceFullScreen() {
        player.getPlayerContext().getGlobalEventBus().post(new ForceFullScreenEvent());
    }

    /**
     * The request to switch to PORTRAIT_SW is skipped while player info is in lock state.
     */
    public void requestPortraitSw() {
        if (player != null && !player.getPlayerContext().getPlayerInfo().isLockState()) {
            player.getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        }
    }

    public void setShareData(ShareItem shareItem) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new SetShareDataEvent(shareItem, null, false));
    }

    public void resumeCastVideo() {
        if (player != null) {
            player.sendHostEvent(new ResumeCastVideoModeEvent(false));
        }
    }

    public void showJoinLotteryOverlay() {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new OverlayVisibilityEvent(LayerType.OVERLAY_JOIN_LOTTERY, true));
    }

    public void updateWatchNum(String watchNumDesc, String uvNumDesc) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateWatchNumEvent(watchNumDesc, uvNumDesc));
    }

    /**
     * Forwards the like count to the layers. isReset and the Refreshable are passed through
     * unchanged.
     */
    public void updateLikeNum(LikeItem likeItem, String likeNum, boolean isReset, Refreshable refreshable) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateLikeNumEvent(likeItem, likeNum, isReset, refreshable));
    }

    public void updateLikeState(boolean fromRefresh) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateLikeStateEvent(true, fromRefresh));
    }

    public void updateInteractInfo(InteractInfo interactInfo) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateInteractInfoEvent(interactInfo));
    }

    public void setActorFollowInfo(FollowActorItem followActorItem) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new SetActorFollowInfoEvent(followActorItem));
    }

    public void updateMulTab(Fragment fragment, LiveDetailResponse liveDetail, String pid) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateMulTabEvent(fragment, liveDetail, pid));
    }

    public void updateCameraList(ArrayList<LiveCameraInfo> cameras, String streamId, boolean hasLiveDetail) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateCameraListEvent(cameras, streamId, hasLiveDetail));
    }

    /**
     * Hands the history trigger the same hashCode key that createPlayer registered, so the watch
     * record is flushed for this instance. It then unregisters from the player's event bus and
     * releases the player.
     */
    public void releasePlayer() {
        LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video back");
        HistoryTriggerImpl.getInstance().onRecordRemoved(this.hashCode());
        HistoryTriggerImpl.getInstance().onProgressChanged(this.hashCode());
        if (player != null) {
            player.unregisterPlayerEventBus(this);
            player.release();
            // Nulling player turns every guarded method in this class into a no-op after release.
            player = null;
        }
        // If the fragment has already detached from its activity, getActivity fails the instanceof
        // test and the proxy is not unregistered.
        if (hostFragment.getActivity() instanceof CommonActivity) {
            ((CommonActivity) hostFragment.getActivity()).unregisterBackPressProxy(backPressProxy);
        }
    }

    /**
     * Registers a back-press proxy with a CommonActivity. Player layers get the first chance at
     * the back key through hostEventDispatcher. When no layer takes it, the playback bean is
     * stored as the activity result and false lets the activity go back normally.
     */
    private void setupHostAndBackPress(final Activity activity) {
        hostEventDispatcher = new HostEventDispatcher();
        // The proxy is created once and reused, so registering and unregistering always pass the
        // same listener object.
        if (backPressProxy == null) {
            backPressProxy = new CommonActivity.BackPressListener() {
                @Override
                public boolean onBack() {
                    if (hostEventDispatcher != null && player != null) {
                        boolean eventConsumer = hostEventDispatcher.dispatchEvent(1);
                        if (!eventConsumer) {
                            putResultWithBean(activity);
                        }
                        return eventConsumer;
                    }
                    return false;
                }
            };
        }
        if (activity instanceof CommonActivity) {
            ((CommonActivity) activity).registerBackPressProxy(backPressProxy);
        }
    }

    private void createPlayer(@NonNull ViewGroup container, @NonNull Fragment hostFragment) {
        player = PlayerBuilder.newBuilder().host(hostFragment).container(container)
                .style(PlayerStyle.PORTRAIT_LIVE_VIDEO)
                .playerLayerType(PlayerLayerType.SURFACE_VIEW)
                .addLayerInjector(new MultiCameraLayerInjector())
                .hostEventDispatcher(hostEventDispatcher)
                .cache(false).build();
        player.setActive(false);
        player.registerPlayerEventBus(this);
        // History tracking is keyed by this manager's hashCode, which releasePlayer uses again to
        // close the record.
        HistoryTriggerImpl.getInstance().onPositionChanged(this.hashCode());
        HistoryTriggerImpl.getInstance().onCountChanged(this.hashCode());
    }

    /**
     * Showing a poster also hides the controller, since there is no video to control behind it.
     */
    private void setBgPoster(String posterUrl) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new SetBgPosterEvent(posterUrl));
        setControllerVisible(false);
    }

    public void sendHostEvent(Object event) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(event);
    }

    public void resume() {
        if (player == null) {
            return;
        }
        player.resume();
    }

    /**
     * Restarts playback only when a media player API, a VideoInfo and a stream id exist and the
     * state is a pausing state. A pause made by the user through pauseByUser is left alone.
     */
    public void resumeIfPaused() {
        if (getPlayerContext() == null || getPlayerContext().getMediaPlayerApi() == null) {
            return;
        }
        if (PortraitLiveLayoutUtils.hasNoVideoInfo(getPlayerContext())) {
            return;
        }
        if (TextUtils.isEmpty(getPlayerContext().getStreamId())) {
            return;
        }
        if (!PlayerState.isPausingState(getPlayerContext().getPlayerInfo().getState())) {
            return;
        }
        if (getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER) {
            return;
        }
        getPlayerContext().getMediaPlayerApi().restartPlay();
    }

    /**
     * Returns the current video's VIP pop flag, or -1 when there is no player, context or video.
     */
    public int getVipPopStatus() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getVideoInfo() != null) {
            return player.getPlayerContext().getVideoInfo().isShowVipPop();
        }
        return -1;
    }

    public void dismissVipLayer() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getGlobalEventBus() != null) {
            player.getPlayerContext().getGlobalEventBus().post(new DismissVipLayerEvent());
        }
    }

    public void updateLottieType(String type) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateLottieTypeEvent(type));
    }

    public void switchStream() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getGlobalEventBus() != null) {
            player.getPlayerContext().getGlobalEventBus().post(new SwitchStreamEvent());
        }
    }

    /**
     * One-way switch: after this, startLoad reloads the video even when the same one is being
     * cast.
     */
    public void markCastBlocked() {
        castBlocked = true;
    }

    public boolean isCasting() {
        return player != null && player.getPlayerContext() != null && player.getPlayerContext().isCasting();
    }

    public void hideMultiCameraList() {
        if (player != null) {
            PlayerContext playerContext = player.getPlayerContext();
            if (playerContext != null && playerContext.getGlobalEventBus() != null) {
                playerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MULTI_CAMERA_LIST, false));
            }
        }
    }

    /**
     * Caches each new player state and updates the prepared window. A completed video is
     * restarted, and a camera change ends any cast and picture-in-picture. Every update then
     * stores watch history and checks for an error state.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        playerState = event.getPlayerState();
        if (playerState == PlayerState.PLAY_COMPLETION) {
            restartPlayIfComplete();
        } else if (PlayerState.isPlayingState(playerState)) {
            // Playing clears prepared, so later start-play checks wait for the next
            // VIDEO_PREPARED.
            prepared = false;
            if (listener != null) {
                listener.onPlayingResumed();
            }
        } else if (playerState == PlayerState.VIDEO_PREPARED) {
            prepared = true;
        } else if (playerState == PlayerState.STOP_PLAY) {
            prepared = false;
        } else if (playerState == PlayerState.CHANGE_CAMERA) {
            // A camera change leaves the cast, and any picture-in-picture window, showing the old
            // camera, so both are ended.
            if (getPlayerContext().isCasting()) {
                player.sendHostEvent(new QuitCastVideoEvent(false));
            }
            if (PipControllerUtils.isInPip(getPlayerContext())){
                PipControllerUtils.exitPip();
            }
        }
        // Runs for every state update, not just the handled branches. The watch record therefore
        // follows all transitions.
        storeWatchHistory(true);
        handleErrorState(playerState);
    }

    /**
     * Error handling applies only when the host is a PortraitLiveFragment. Other hosts are
     * ignored.
     */
    private void handleErrorState(PlayerState playerState) {
        if (!(hostFragment instanceof PortraitLiveFragment)) {
            return;
        }
        PortraitLiveFragment fragment = (PortraitLiveFragment) hostFragment;
        if (PlayerState.isErrorState(playerState)) {
            downBottomIfNeeded(fragment);
        }
    }

    /**
     * Lowers the bottom container on error only for a portrait stream whose seek bar is showing.
     */
    private void downBottomIfNeeded(PortraitLiveFragment fragment) {
        if (PortraitLiveLayoutUtils.isPortraitStream(getPlayerContext()) && PortraitLiveLayoutUtils.isSeekBarShowing(this)) {
            fragment.downBottomContainer();
        }
    }

    /**
     * Notifies FollowGuideMgr and the listener first. On entering PORTRAIT_LW or LANDSCAPE_LW, a
     * player that is active and enabled but not playing is resumed.
     */
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        FollowGuideMgr.getInstance().onScreenStyleChanged(event.newPlayerScreenStyle);
        if (listener != null) {
            listener.onPlayerScreenStyleChangedEvent(event);
        }
        PlayerScreenStyle screenStyle = event.newPlayerScreenStyle;
        if ((screenStyle == PlayerScreenStyle.PORTRAIT_LW || screenStyle == PlayerScreenStyle.LANDSCAPE_LW)
                && !player.isPlaying() && player.isActive() && player.isPlayerEnable()) {
            player.resume();
        }
    }

    @Subscribe
    public void onPictureInPictureModeChangedEvent(PictureInPictureModeChangeEvent event) {
        if (listener != null) {
            listener.onPictureInPictureModeChangedEvent(event.isInPictureInPictureMode());
        }
    }

    @Subscribe
    public void onChangeClearModeEvent(ChangeClearScreenModeEvent event) {
        if (listener != null) {
            listener.onClearModeChanged();
        }
    }

    @Subscribe
    public void onSWMoreClickEvent(SWMoreClickEvent event) {
        if (listener != null) {
            listener.onSWMoreClick();
        }
    }

    /**
     * Tags the share item with scene "3", item_type "2" and the current pid as item_id, then opens
     * the share through ShareUtils. A null share item is passed through untagged.
     */
    @Subscribe
    public void onSWShareClickEvent(SWShareClickEvent event) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        String pid = videoInfo != null ? videoInfo.getPid() : null;
        Map<String, String> tag = new HashMap<>();
        tag.put("scene", "3");
        tag.put("item_type", "2");
        tag.put("item_id", pid);
        ShareItem shareItem = event.getShareItem();
        if (shareItem != null) {
            shareItem.setTag(tag);
        }
        ShareUtils.share(hostFragment.getActivity(), shareItem);
    }

    @Subscribe
    public void onChangeAudioVisibleEvent(ChangeAudioVisibleEvent event) {
        if (listener != null) {
            listener.onAudioVisibleChanged(event.isAudioState);
        }
    }

    /**
     * The stream is switched first so the listener sees the camera after its load has started.
     */
    @Subscribe
    public void onSelectCameraEvent(SelectCameraEvent event) {
        selectStream(event.getLiveStreamInfo());
        if (listener != null) {
            listener.onSelectCamera(event.getLiveStreamInfo());
        }
    }

    /**
     * Only a show event for the multi-camera list reports true. Hiding it, or any other layer type
     * showing or hiding, reports false. A lottery overlay shown, for example, still gives false.
     */
    @Subscribe
    public void onOverlayVisibilityEvent(OverlayVisibilityEvent event) {
        if (event.getType() == LayerType.OVERLAY_MULTI_CAMERA_LIST && event.isNeedShow()) {
            if (listener != null) {
                listener.onOverlayVisibility(true);
            }
        } else {
            if (listener != null) {
                listener.onOverlayVisibility(false);
            }
        }
    }

    @Subscribe
    public void onRequestShowSharePosterEvent(RequestShowSharePosterEvent event) {
        if (listener != null) {
            listener.onRequestSharePoster();
        }
    }

    @Subscribe
    public void onShoppingEntranceClickEvent(ShoppingEntranceClickEvent event) {
        if (listener != null) {
            listener.onShoppingEntranceClick();
        }
    }

    @Subscribe
    public void onDefinitionAnimationEvent(DefinitionAnimationEvent event) {
        if (listener != null) {
            listener.onDefinitionAnimation(event.getState());
        }
    }

    @Subscribe
    public void onCameraInfoDismissEvent(CameraInfoDismissEvent event) {
        if (listener != null) {
            listener.onCameraInfoDismissed();
        }
    }

    @Subscribe
    public void onShowMultiVideoDialogEvent(ShowMultiVideoDialogEvent event) {
        if (listener != null) {
            listener.onShowMultiVideoDialog();
        }
    }

    /**
     * Only state 1 reports casting as started. Other states notify nothing, and the end of a cast
     * comes through onQuitCastVideoEvent.
     */
    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        if (event.getState() == 1) {
            if (listener != null) {
                listener.onCastStateChanged(true);
            }
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        if (listener != null) {
            listener.onCastStateChanged(false);
        }
    }

    /**
     * Finishes the host activity when a player layer asks to close, and does nothing if the
     * fragment is detached.
     */
    @Subscribe
    public void onCloseHostEvent(CloseHostEvent event) {
        if (hostFragment != null && hostFragment.getActivity() != null) {
            hostFragment.getActivity().finish();
        }
    }

    @Subscribe
    public void onStartLoadMultiCameraData(RequestLoadMultiCameraEvent event) {
        if (listener != null) {
            listener.onStartLoadMultiCamera();
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        // The scale type is fixed for the current orientation before the listener hears about the
        // new load.
        PortraitLiveLayoutUtils.setScaleTypeForOrientation(getPlayerContext());
        if (listener != null) {
            listener.onLoadVideo();
        }
    }

    // Up/down keys page between live rooms
    @Subscribe
    public void onKeyDownEvent(KeyDownEvent event) {
        // Keys are ignored unless this page's fragment is selected and the screen is not in
        // LANDSCAPE_LW, so only the visible portrait page reacts.
        if (shouldIgnoreKeyEvent()) {
            return;
        }
        PortraitLivesPagerFragment pagerFragment = getPagerFragment();
        if (pagerFragment == null) {
            return;
        }
        // Up goes to the previous page and down to the next. Any other key code is ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            pagerFragment.switchPrePage();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            pagerFragment.switchNextPage();
        }
    }

    private boolean shouldIgnoreKeyEvent() {
        PortraitLiveFragment fragment = getPortraitLiveFragment();
        if (fragment == null) {
            return true;
        }
        return !fragment.isSelected()
                || player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    /**
     * Reads the host fragment from the player context and casts it to PortraitLiveFragment. It
     * returns null when any link in the chain is missing.
     */
    private PortraitLiveFragment getPortraitLiveFragment() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getHost() != null
                && player.getPlayerContext().getHost().getFragment() != null) {
            return (PortraitLiveFragment) player.getPlayerContext().getHost().getFragment();
        }
        return null;
    }

    /**
     * Returns the parent only when it is a PortraitLivesPagerFragment. Otherwise it returns null,
     * so key paging does nothing outside the pager.
     */
    private PortraitLivesPagerFragment getPagerFragment() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getHost() != null
                && player.getPlayerContext().getHost().getFragment() != null) {
            Fragment fragment = (PortraitLiveFragment) player.getPlayerContext().getHost().getFragment();
            if (fragment.getParentFragment() instanceof PortraitLivesPagerFragment) {
                return (PortraitLivesPagerFragment) fragment.getParentFragment();
            }
        }
        return null;
    }

    @Nullable
    public PlayerContext getPlayerContext() {
        if (player != null) {
            return player.getPlayerContext();
        }
        return null;
    }

    /**
     * After release this returns a fresh PlayerReporter2 built with null, so callers never receive
     * null.
     */
    public PlayerReporter2 getPlayerReporter() {
        PlayerContext playerContext = getPlayerContext();
        return playerContext == null ? new PlayerReporter2(null) : playerContext.getPlayerReporter();
    }

    /**
     * Sends an "imp" impression for the liveplay window. The body's udf_kv holds the page chain,
     * orientation, stream, owner, pid and status, and the common params are merged in at the top
     * level. The same ids are also added as player report params on the VideoInfo, so later player
     * reports carry them.
     */
    private void reportImpression(final VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        body.put("udf_kv", udfKv);
        {
            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> pre = new HashMap<>();
            pre.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", pre);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", ReportCenter.getCurPageId() + "");
            udfKv.put("cur_pg", curPg);
        }
        udfKv.put("eid", "liveplay_window");
        // A landscape stream ratio is reported as is_vertical "0", and any other ratio as "1".
        udfKv.put("is_vertical", videoInfo.isLandscapeStreamRatio() ? "0" : "1");
        udfKv.put("stream_id", videoInfo.getStreamId());
        if (videoInfo.getFollowActorItem() != null && videoInfo.getFollowActorItem().followInfo != null) {
            udfKv.put("owner_id", videoInfo.getFollowActorItem().followInfo.dataKey);
        }
        udfKv.put("pid", videoInfo.getPid());
        udfKv.put("status", videoInfo.getLiveStatus() + "");
        if (liveBundle != null) {
            videoInfo.addPlayerReportParam("unique_id", liveBundle.unique_id);
        }
        videoInfo.addPlayerReportParam("eid", "liveplay_window");
        videoInfo.addPlayerReportParam("vid", videoInfo.getVid());
        videoInfo.addPlayerReportParam("pid", videoInfo.getPid());
        videoInfo.addPlayerReportParam("state", videoInfo.getLiveStatus() + "");
        videoInfo.addPlayerReportParamMap(PlayReportHelper.getPlayPageUUIDMap(player));
        body.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("imp", body);
    }

    /**
     * Writes a progress record built with the pid into memory when the video allows history. When
     * continuePlay is true the manager's records are then cleared. A null video or a video not
     * allowing history stores nothing.
     */
    private void storeWatchHistory(boolean continuePlay) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            LogTools.logInfo2("WatchRecordLogic", "don't store history, videoInfo=" + videoInfo);
            return;
        }
        boolean isShouldStoreHistory = videoInfo.isShouldStoreHistory();
        LogTools.logInfo2("WatchRecordLogic", "store history, ShouldStoreHistory=" + isShouldStoreHistory + ", videoInfo= " + videoInfo);
        if (!isShouldStoreHistory) {
            return;
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecordWithPid(videoInfo));
        if (continuePlay) {
            WatchRecordManager.getManager().clearRecords();
        }
    }

    /**
     * Completed playback restarts only when the player context has a non-empty vid. While casting,
     * DlnaPlayMgr is first told that continue-play is handled, and the media player then restarts.
     */
    private void restartPlayIfComplete() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
            if (TextUtils.isEmpty(player.getPlayerContext().getVid())) {
                return;
            }
            if (player.getPlayerContext().isCasting()) {
                DlnaPlayMgr.getInstance().setHasHandleContinuePlay(true);
            }
            player.getPlayerContext().getMediaPlayerApi().restartPlay();
        }
    }

    public interface PortraitLiveListener {

        void onPictureInPictureModeChangedEvent(boolean isInPictureInPictureMode);

        void onClearModeChanged();

        void onAudioVisibleChanged(boolean isAudioState);

        void onOverlayVisibility(boolean isVisible);

        void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState state);

        void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event);

        void onSWMoreClick();

        void onLoadVideo();

        void onRequestSharePoster();

        void onSelectCamera(LiveStreamInfo streamInfo);

        void onShoppingEntranceClick();

        void onCameraInfoDismissed();

        /**
         * True comes only from a cast state change to 1, and false from a quit-cast event.
         */
        void onCastStateChanged(boolean isCast);

        void onShowMultiVideoDialog();

        void onStartLoadMultiCamera();

        /**
         * Called on every UpdatePlayerStateEvent that carries a playing state.
         */
        void onPlayingResumed();
    }

}

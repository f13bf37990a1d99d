/*
 * Wraps one Player built from a ZalreZoConfig and adapts it to the feed-facing IZalreZo interface,
 * translating in both directions. Host calls such as play, onHostEvent and the screen-style
 * requests become player calls or posts on the player's global event bus. In the other direction,
 * the @Subscribe methods receive player events and pass them to registered PlayerEventListeners as
 * numbered PlayerEvents. State shared across these paths includes the pending seekBackPosition,
 * the shouldShowMore flag, the history cache that play reads, and two runnables delayed through
 * HandlerUtils: one promotes the player to the portrait large window, the other repeats fast
 * backward. Watch records are saved on state changes and on release, which also unregisters and
 * frees the player.
 */
package com.tencent.videolite.android.feedplayerimpl.player;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.bean.TvProgramDataBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.dlna.GetTvProgramProgressEvent;
import com.tencent.videolite.android.component.player.common.event.dlna.UpdateTvProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.AdNotNetRestartEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DismissPortraitEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetTvChannelProgramDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.InterceptLoadDlnaVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnClickPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerViewClickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowTvFeedShareEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvChannelProgramVisibleChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoSoundEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowMarkLabelEarlyEvent;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvCurPlayProgramRequestEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvCurPlayProgramResponseEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvMaxPlayBackTimeRequestEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.GetTvMaxPlayBackTimeResponseEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvDialogSeekBackEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvDialogSeekBackNotPlayEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvReturnToLiveEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvSeekBackEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitSeekingEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitAnimationStateEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.ZalreZoProgressBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoSoundBean;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PortraitAnimationState;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.flags.AppContextHolder;
import app.shared.video.core.basic.feed.FeedSubscriptionSwitch;
import app.shared.video.core.basic.util.NumberUtils;
import app.shared.video.core.zalrezo.api.ZalreZoConfig;
import app.shared.video.core.zalrezo.api.HostEvent;
import app.shared.video.core.zalrezo.api.IZalreZo;
import app.player.core.PlayerEvent;
import app.player.core.PlayerEventListener;
import app.shared.video.core.zalrezo.api.VideoInfoConverter;
import app.shared.video.core.zalrezo.item.FeedPlayableItem;
import app.player.playable.PlayableCard;
import app.forward.builder.ForwardBeanFactory;
import app.watchrecord.WatchRecordFactory;
import app.shared.video.core.module.config.keys.AppConfigs;
import app.shared.video.core.module.pip.util.PipExtraChecker;
import app.shared.video.core.module.player.feed.IZalreZoExtension;
import app.shared.video.core.module.player.layer.FeedLayerInjector;
import videodetail.portrait.state.ToggleState;
import app.shared.video.core.module.player.portrait.helper.PortraitLwHelper;
import app.shared.video.core.module.service.DetailPageService;
import app.dlna.ServiceRegistry;
import app.welsaren.WelsaRenHelper;
import app.shared.video.core.watchrecord.WatchRecordStore;

/**
 * Implements both the playback interface and its extension on top of a single Player; the
 * constructor subscribes the instance to the player's event bus, so release must be called to stop
 * it receiving events and to free the player.
 */
public class SmallCommonZalreZo implements IZalreZo, IZalreZoExtension {
    /**
     * Set from the need_show_more entry of play's extraInfo; while it is true, showTvFeedShare
     * re-sends ShowTvFeedShareEvent, and while it is false that method does nothing.
     */
    public boolean shouldShowMore = false;
    /**
     * Handed to the PlayerBuilder so the built player and onHostEvent share one dispatcher;
     * onHostEvent returns whatever its dispatchEvent calls report.
     */
    public HostEventDispatcher hostEventDispatcher = new HostEventDispatcher();
    /**
     * Pending seek-back target, where -1 means none. handleSeekBack and handleSeekBackNotPlay
     * store a value here when the player is paused or prepared. onUpdatePlayerStateEvent posts it
     * as a TvDialogSeekBackEvent on the next playing state and then resets it to -1.
     */
    public long seekBackPosition = -1;
    /**
     * Keyed by vid. play reads the cached position from here before falling back to the
     * watch-record store, so setHistoryCache has to be called before the first play.
     */
    public LruCache<String, PlayerInfoBean> historyCache;
    /**
     * Scheduled 500 ms after each LoadVideoEvent and cancelled on STOP_PLAY. It asks for
     * PORTRAIT_LW only when all of these hold: the video has a config, the player has no error and
     * is not in AE split mode, the play source is 0, and the stream is either not landscape or has
     * card type 3.
     */
    public Runnable portraitStyleRunnable = new Runnable() {
        @Override
        public void run() {
            VideoInfo videoInfo = getPlayerOf(SmallCommonZalreZo.this).getPlayerContext().getVideoInfo();
            if (videoInfo == null || videoInfo.getConfig() == null || isPlayerBlocked(SmallCommonZalreZo.this)) {
                return;
            }
            // For example, a landscape stream with card type 3 still qualifies, while a landscape
            // stream with card type 1 keeps its current style.
            if (videoInfo.getPlayActSource() == 0 && (!videoInfo.isLandscapeStreamRatio() || videoInfo.getPlayableCardType() == 3)) {
                getPlayerOf(SmallCommonZalreZo.this).getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
            }
        }
    };
    /**
     * Runs one step of a long-press fast backward. While the player is playing, each step seeks
     * 3000 ms back. The step then reschedules itself through triggerFastBackward, so steps repeat
     * every 500 ms until stopLongPressFastBackward removes the runnable. The chain ends on its own
     * only when there is no video info.
     */
    public Runnable fastBackwardRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPlayerContext().getVideoInfo() != null) {
                if (PlayerState.isPlayingState(getPlayerOf(SmallCommonZalreZo.this).getPlayerContext().getPlayerInfo().getState())) {
                    // The target is clamped at zero, so a step taken at 2000 ms seeks to 0 instead
                    // of -1000.
                    int targetPos = (int) getPlayerContext().getVideoInfo().getCurrentPosition() - 3000;
                    targetPos = Math.max(0, targetPos);
                    getPlayerContext().getMediaPlayerApi().seekToAccuratePos(targetPos);
                }
                // Rescheduling happens even when the player is not playing, so a paused player
                // keeps the chain alive without seeking.
                triggerFastBackward(SmallCommonZalreZo.this);
            }
        }
    };
    /**
     * The wrapped player, created once in the constructor and used by almost every method; some
     * methods null-check it and others do not.
     */
    public Player player;
    /**
     * Receive every PlayerEvent sent by dispatchPlayerEvent. Both lists are copy-on-write, so a
     * listener can add or remove listeners from inside onPlayerEvent without disturbing the
     * iteration in progress.
     */
    public List<PlayerEventListener> playerListeners;
    /**
     * Changed only through addExtraListener and removeExtraListener; dispatchPlayerEvent iterates
     * playerListeners, not this list.
     */
    public List<PlayerEventListener> extraListeners;

    public SmallCommonZalreZo(ZalreZoConfig builder, PlayerStyle style) {
        LogTools.dispatchAction("PlayerTracer", "ZalreZo_PlayerProxy", "", "创建当前播播放器");
        player = PlayerBuilder.newBuilder().host(builder.getHost())
                .container(builder.getContainer())
                .competitionView(builder.getCompetitionView())
                .style(style)
                .playerLayerType(builder.useSurfaceView()? PlayerLayerType.SURFACE_VIEW : PlayerLayerType.TEXTURE_VIEW)
                .hostEventDispatcher(hostEventDispatcher)
                .addLayerInjector(new FeedLayerInjector())
                .clickAnimTime(builder.getClickAnimTime())
                .cache(false)
                .build();
        player.registerPlayerEventBus(this);
        playerListeners = new CopyOnWriteArrayList<>();
        extraListeners = new CopyOnWriteArrayList<>();
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_PlayerProxy", "", "创建当前播播放器");
        HistoryTriggerImpl.getInstance().addHost(hashCode());
        HistoryTriggerImpl.getInstance().addTrigger(hashCode());
    }

    /**
     * These static accessors let the anonymous runnables reach the enclosing instance's player and
     * blocked check through SmallCommonZalreZo.this.
     */
    public static Player getPlayerOf(SmallCommonZalreZo player) {
        return player.player;
    }

    public static boolean isPlayerBlocked(SmallCommonZalreZo player) {
        return player.isBlockedOrInAesSplit();
    }

    /**
     * Looks up the stored record under the lid/cid/vid key and, when the record has a V1 part,
     * uses its videoTime as the start position. videoTime is multiplied by 1000, so a stored 75
     * starts playback at 75000 ms.
     */
    private void restoreWatchRecord(VideoInfo videoInfo) {
        if (videoInfo != null) {
            WatchRecord rangePlayRecord = (WatchRecord) WatchRecordStore.getInstance().getWatchRecord(
                    WatchRecordFactory.buildRecordKey(videoInfo.getLid(), videoInfo.getCid(), videoInfo.getVid(), ""));
            if (rangePlayRecord != null && rangePlayRecord.getWatchRecordV1() != null) {
                videoInfo.setWatchRecordStart(rangePlayRecord.getWatchRecordV1().videoTime * 1000L);
            }
        }
    }

    /**
     * True only when every link from player to error info exists and the error code is non-zero; a
     * null anywhere along the chain counts as no error.
     */
    private boolean hasPlayerError() {
        return player != null && player.getPlayerContext() != null &&
                player.getPlayerContext().getPlayerInfo() != null &&
                player.getPlayerContext().getPlayerInfo().getPlayerErrorInfo() != null &&
                player.getPlayerContext().getPlayerInfo().getPlayerErrorInfo().getErrorCode() != 0;
    }

    /**
     * Used by portraitStyleRunnable to skip the large-window request after an error or while AE
     * split mode is active.
     */
    private boolean isBlockedOrInAesSplit() {
        return hasPlayerError() || AESplitPlayers.inAESplitMode(getPlayerContext());
    }

    /**
     * Both conditions must hold: the app is in picture-in-picture, and the extra info asks for the
     * pip player to pause.
     */
    private boolean isInPipWithExtra(HashMap<String, Object> extraInfo) {
        return PictureInPictureModeObserver.isInPictureInPictureMode() && PipExtraChecker.shouldPausePip(extraInfo);
    }

    /**
     * Feeds the skip-video option of the more dialog; it is false whenever there is no player
     * context, video info or full-screen item.
     */
    private boolean isShowSkipVideo() {
        if (player != null && player.getPlayerContext() != null) {
            VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
            if (videoInfo == null) {
                return false;
            }
            if (videoInfo.getFullScreenItem() != null) {
                return videoInfo.getFullScreenItem().showSkip;
            }
        }
        return false;
    }

    /**
     * Removing before posting keeps only one fast-backward chain queued, even when a start arrives
     * while a chain is running. The first step runs 500 ms after the flag is set.
     */
    private void startLongPressFastBackward() {
        HandlerUtils.removeCallbacks(fastBackwardRunnable);
        getPlayerContext().getPlayerInfo().setLongPressFastBackward(true);
        HandlerUtils.postDelayed(fastBackwardRunnable, 500);
    }

    /**
     * Both save helpers return early when the video opts out of history. The live variant builds a
     * completed record and the VOD variant a regular one; uploadWatchRecords is called only when
     * allowUpload is true.
     */
    private void saveLiveWatchRecord(VideoInfo videoInfo, boolean allowUpload) {
        if (!videoInfo.isShouldStoreHistory()) {
            return;
        }
        WatchRecord watchRecord = WatchRecordFactory.createCompletedWatchRecord(videoInfo);
        WatchRecordManagerImpl.getInstance().saveWatchRecord(watchRecord);
        if (allowUpload) {
            WatchRecordStore.getInstance().uploadWatchRecords();
        }
    }

    private void saveVodWatchRecord(VideoInfo videoInfo, boolean allowUpload) {
        if (!videoInfo.isShouldStoreHistory()) {
            return;
        }
        WatchRecord watchRecord = WatchRecordFactory.createWatchRecord(videoInfo);
        WatchRecordManagerImpl.getInstance().saveWatchRecord(watchRecord);
        if (allowUpload) {
            WatchRecordStore.getInstance().uploadWatchRecords();
        }
    }

    /**
     * Ignores data that is not a FollowActorItem, including null.
     */
    private void dispatchFollowActorInfo(HostEvent event) {
        if (event.getData() instanceof FollowActorItem) {
            FollowActorItem item = (FollowActorItem) event.getData();
            player.getPlayerContext().getGlobalEventBus().post(new SetActorFollowInfoEvent(item));
        }
    }

    /**
     * Only a portrait video player with a media player API gets a loop decision; in any other case
     * the current loop setting stays untouched. In PORTRAIT_LW the video loops unless every
     * auto-advance condition holds, and in that case it loops only when there is no next data. In
     * LANDSCAPE_LW it loops only when there is no next video. Any other screen style turns looping
     * off.
     */
    private void updateLoopback() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null
                && player.getPlayerContext().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            boolean loopback = false;
            // 是否需要循环播放
            if (player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                // Auto-advance needs all of these: no floating views or dialogs on the host
                // fragment, no clear mode, no pip, no scroll drag, no bar seek, no long press, and
                // the auto-play-next config on. The host fragment must be a CommonFragment for
                // this cast. For example, one open dialog makes the count 1, so the video just
                // loops instead of moving on.
                if (((CommonFragment) player.getPlayerContext().getHost().getFragment()).getFloatViewAndDialogCount() <= 0
                        && !PortraitClears.isClearMode(player.getPlayerContext())
                        && !PipControllerUtils.isInPip(player.getPlayerContext())
                        && !player.getPlayerContext().getPlayerInfo().isPortraitScrollDragging()
                        && (player.getPlayerContext().getVideoInfo() == null
                        || !player.getPlayerContext().getVideoInfo().isPortraitBarIsSeeking())
                        && !PortraitLongPressStatus.isLongPressIng(
                        player.getPlayerContext().getPlayerInfo().getPortraitLongPressStatus())
                        && (Boolean) AppConfigs.PORTRAIT_AUTO_PLAY_NEXT.get()) {
                    // When every condition is met, a video with next data gets loopback false so
                    // playback can move on; a missing context or missing video info counts as no
                    // next data, and the video loops.
                    loopback = player == null
                            || player.getPlayerContext() == null
                            || player.getPlayerContext().getVideoInfo() == null
                            || !player.getPlayerContext().getVideoInfo().isHasNextData();
                } else {
                    loopback = true;
                }
            } else if (player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                loopback = player.getPlayerContext() == null
                        || player.getPlayerContext().getVideoInfo() == null
                        || !player.getPlayerContext().getVideoInfo().hasNextVideo();
            }
            setLoopback(loopback);
        }
    }

    /**
     * Host event type 16 carries a PlayerRoundInfo with a radius and a top flag; type 4 carries a
     * bare float radius and leaves isTop false.
     */
    private void updateRoundRadius(HostEvent event, boolean isRound) {
        float radius = 0;
        boolean isTop = false;
        if (isRound) {
            PlayerRoundInfo info = (PlayerRoundInfo) event.getData();
            radius = info.getRadius();
            isTop = info.isTop();
        } else {
            radius = (float) event.getData();
        }
        PlayerContext ctx = player.getPlayerContext();
        if (ctx != null) {
            // A feed player shown inside the detail environment always gets radius 0, while
            // keeping the requested isTop.
            if (ctx.getPlayerStyle() == PlayerStyle.FEED_VIDEO &&
                    ctx.getPlayerInfo() != null && ctx.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
                ctx.getGlobalEventBus().post(new SetPlayerRoundRadiusEvent(0, isTop));
            } else {
                ctx.getGlobalEventBus().post(new SetPlayerRoundRadiusEvent(radius, isTop));
            }
        }
    }

    /**
     * When the player is paused or only prepared, the seek is not applied directly. Playback is
     * resumed and the target is parked in seekBackPosition until the playing state arrives.
     * Otherwise the dialog event is posted at once with the position from the event data, which
     * must be a Long.
     */
    private void handleSeekBack(HostEvent event) {
        PlayerState state = player.getPlayerContext().getPlayerInfo().getState();
        if (PlayerState.isPausingState(state) || state == PlayerState.VIDEO_PREPARED) {
            resumePlay();
            seekBackPosition = (long) event.getData();
        } else {
            player.getPlayerContext().getGlobalEventBus().post(new TvDialogSeekBackEvent((long) event.getData()));
        }
    }

    /**
     * Uses the same deferral as handleSeekBack, but first returns when the player, context or
     * player info is missing, and in the immediate case it posts the not-play variant of the
     * dialog event.
     */
    private void handleSeekBackNotPlay(HostEvent event) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getPlayerInfo() == null) {
            return;
        }
        PlayerState state = player.getPlayerContext().getPlayerInfo().getState();
        if (PlayerState.isPausingState(state) || state == PlayerState.VIDEO_PREPARED) {
            resumePlay();
            seekBackPosition = (long) event.getData();
        } else {
            player.getPlayerContext().getGlobalEventBus().post(new TvDialogSeekBackNotPlayEvent((long) event.getData()));
        }
    }

    /**
     * Called on PLAY_COMPLETION. Videos that are neither live nor time-shifted get a completed
     * record through the live helper, and so do live or time-shifted ones with card type 2; other
     * live content is not saved here.
     */
    private void saveCurrentWatchRecord(boolean allowUpload) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo != null) {
            if (!videoInfo.isLive() && !videoInfo.isTimeShift()) {
                saveLiveWatchRecord(videoInfo, allowUpload);
            } else if (videoInfo.getPlayableCardType() == 2) {
                saveLiveWatchRecord(videoInfo, allowUpload);
            }
        }
    }

    /**
     * Adjusts the video view's margins for the portrait large window. It disables the feed
     * subscription switch while the offset applies and enables it again when the offset is
     * removed. It returns early when there is no video view.
     */
    private void updateViewOffset(boolean shouldOffset) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoView() == null) {
            return;
        }
        if (shouldOffset) {
            int statusH = 0;
            if (PlayerScreenUtils.isFullScreenMobile()) {
                statusH = UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
            }
            // The gap starts at 40 dp. Only landscape-ratio streams add the status bar height, and
            // that height is non-zero only on full-screen phones. For example, if 40 dp converts
            // to 120 px and the bar is 72 px, the gap is 192. In pip the gap is always 0.
            int topGapCommon = AppUtils.dip2px(40.0f);
            int topGap = topGapCommon;
            if (player.getPlayerContext().getVideoInfo() != null) {
                if (player.getPlayerContext().getVideoInfo().isLandscapeStreamRatio()) {
                    topGap = topGapCommon + statusH;
                }
            }
            if (PipControllerUtils.isInPip(player.getPlayerContext())) {
                topGap = 0;
            }
            // The first three margins are passed as -100 and only the last one changes; the
            // non-offset branch sets that last margin back to 0.
            UIHelper.setMargins(player.getPlayerContext().getVideoView().getView(), -100, -100, -100, topGap);
            FeedSubscriptionSwitch.getInstance().setEnabled(false);
            // Only the entering path notifies PortraitLwHelper here; the exit counterpart is
            // called from onRequestPlayerScreenStyleEvent.
            PortraitLwHelper.onEnterLargeWindow(player);
        } else {
            UIHelper.setMargins(player.getPlayerContext().getVideoView().getView(), -100, -100, -100, 0);
            FeedSubscriptionSwitch.getInstance().setEnabled(true);
        }
    }

    /**
     * Runs on every state update other than completion, and on release. Live or time-shifted
     * videos get a VOD record only for card types 2 or 8, and never when they are TV feed live.
     * Ordinary VOD is always saved, subject to the history opt-out in saveVodWatchRecord.
     */
    private void saveVodOrLiveRecordForPortrait(boolean allowUpload) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo != null) {
            if (videoInfo.isLive() || videoInfo.isTimeShift()) {
                if (videoInfo.isTvFeedLive()) {
                    return;
                }
                if (videoInfo.getPlayableCardType() == 2 || videoInfo.getPlayableCardType() == 8) {
                    saveVodWatchRecord(videoInfo, allowUpload);
                }
            } else {
                saveVodWatchRecord(videoInfo, allowUpload);
            }
        }
    }

    /**
     * Static entry point that fastBackwardRunnable uses to queue its next step.
     */
    public static void triggerFastBackward(SmallCommonZalreZo player) {
        player.startLongPressFastBackward();
    }

    /**
     * Does nothing unless the last play asked for the more option. When sync is true, the send is
     * posted through HandlerUtils; when it is false, the send runs at once on the calling thread.
     */
    private void showTvFeedShare(boolean sync) {
        if (!this.shouldShowMore) {
            return;
        }
        Runnable realRun = new Runnable() {
            @Override
            public void run() {
                getPlayerOf(SmallCommonZalreZo.this).sendHostEvent(new ShowTvFeedShareEvent(true));
            }
        };
        if (sync) {
            HandlerUtils.post(realRun);
        } else {
            realRun.run();
        }
    }

    /**
     * Delivers synchronously, in registration order, on the caller's thread; a listener that
     * throws stops delivery to the listeners after it.
     */
    public void dispatchPlayerEvent(PlayerEvent event) {
        for (PlayerEventListener listener : playerListeners) {
            listener.onPlayerEvent(event);
        }
    }

    /**
     * Only portrait video players with video info take part. Showing registers a detail page of
     * type 4 for the portrait detail activity, carrying the current vid and cid. Hiding passes
     * null to clear it.
     */
    public void updatePortraitDetail(boolean show) {
        if (player == null || player.getPlayerContext() == null
                || player.getPlayerContext().getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
            return;
        }
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            return;
        }

        if (show) {
            VideoDetailBundleBean bean = new VideoDetailBundleBean();
            bean.vid = videoInfo.getVid();
            bean.cid = videoInfo.getCid();
            if (player.getPlayerContext().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                DetailPageService.DetailPageInfo detailBundle = new DetailPageService.DetailPageInfo(4, PortraitDetailActivity.class, bean);
                ServiceRegistry.getInstance(DetailPageService.class).updateDetailPage(detailBundle);
            } else {
                DetailPageService.DetailPageInfo detailBundle = new DetailPageService.DetailPageInfo(1, VideoDetailActivity.class, bean);
                ServiceRegistry.getInstance(DetailPageService.class).updateDetailPage(detailBundle);
            }

        } else {
            ServiceRegistry.getInstance(DetailPageService.class).updateDetailPage(null);
        }
    }

    @Override
    public boolean isCasting() {
        // Reports false when there is no player or no context.
        if (player != null && player.getPlayerContext() != null) {
            return player.getPlayerContext().isCasting();
        }
        return false;
    }

    @Override
    public void resumePlay() {
        player.resume();
    }

    @Override
    public boolean onHostEvent(HostEvent event) {
        boolean isActiveMode = false;
        if (event.getType() == 1) {
            isActiveMode = hostEventDispatcher.dispatchEvent(2);
        } else if (event.getType() == 2) {
            isActiveMode = hostEventDispatcher.dispatchEvent(3);
        } else if (event.getType() == 3) {
            isActiveMode = hostEventDispatcher.dispatchEvent(1);
        } else if (event.getType() == 4) {
            updateRoundRadius(event, false);
        } else if (event.getType() == 16) {
            updateRoundRadius(event, true);
        } else if (event.getType() == 6) {
            // Types 6 and 7 record the host's pause and resume in the player context instead of
            // pausing or resuming playback directly.
            player.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_PAUSE);
        } else if (event.getType() == 7) {
            player.getPlayerContext().setHostLifeCycleState(PlayerHostLifeCycleState.ON_RESUME);
        } else if (event.getType() == 8) {
            dispatchFollowActorInfo(event);
        } else if (event.getType() == 9) {
            handleSeekBack(event);
        } else if (event.getType() == 15) {
            handleSeekBackNotPlay(event);
        } else if (event.getType() == 104) {
            player.getPlayerContext().getGlobalEventBus().post(new TvReturnToLiveEvent());
        } else if (event.getType() == 10) {
            // Type 10 posts controller visibility code 1 only outside TV program mode; type 11
            // always posts code 2.
            if (player.getPlayerContext() != null && !player.getPlayerContext().getPlayerInfo().isEnterTvProgramMode()) {
                player.getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(1));
            }
        } else if (event.getType() == 11) {
            player.getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
        } else if (event.getType() == 102) {
            // Types 102 and 103 set the portrait small or large window through
            // postPlayerScreenStyle, rather than by posting a RequestPlayerScreenStyleEvent as
            // requestPortraitSw and requestPortraitLw do.
            player.getPlayerContext().postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
        } else if (event.getType() == 103) {
            player.getPlayerContext().postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
        } else if (event.getType() == 13) {
            // Types 13 and 14 only post requests. The answers come back through
            // onGetTvCurTimeStampResponseEvent and onGetTvMaxPlayBackTimeResponseEvent and reach
            // listeners as PlayerEvents 14 and 15.
            player.getPlayerContext().getGlobalEventBus().post(new GetTvCurPlayProgramRequestEvent());
        } else if (event.getType() == 14) {
            player.getPlayerContext().getGlobalEventBus().post(new GetTvMaxPlayBackTimeRequestEvent());
        } else if (event.getType() == 105) {
            isActiveMode = hostEventDispatcher.dispatchEvent(105);
        } else if (event.getType() == 106) {
            player.getPlayerContext().getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
        } else if(event.getType() == 107) {
            // Types 107 and 108 expect TvProgramDataBean data; other data fails the cast with
            // ClassCastException, while null passes through.
            TvProgramDataBean tvProgramDataBean = (TvProgramDataBean) event.getData();
            player.getPlayerContext().getGlobalEventBus().post(new UpdateTvProgramDataEvent(tvProgramDataBean));
        } else if(event.getType() == 108) {
            TvProgramDataBean tvProgramDataBean = (TvProgramDataBean) event.getData();
            player.getPlayerContext().getGlobalEventBus().post(new TvChannelProgramVisibleChangeEvent(tvProgramDataBean, true));
        }

        return isActiveMode;
    }

    @Override
    public void updateVideoInfo(Object videoInfo) {
        if (videoInfo instanceof VideoInfo) {
            VideoInfo info = (VideoInfo) videoInfo;
            VideoInfo oldInfo = player.getPlayerContext().getVideoInfo();
            try {
                info.setVipVideo(oldInfo.isVipVideo());
                info.setVip(oldInfo.isVip());
                info.setLogin(oldInfo.isLogin());
                info.setShowTimeout(oldInfo.isShowTimeout());
                info.setPrePlayTime(oldInfo.getPrePlayTime());
                info = (VideoInfo) info.clone();
                if (player.getPlayerContext().getVideoInfo() != null) {
                    info.setCurrentDefinition(player.getPlayerContext().getVideoInfo().getCurrentDefinition());
                    info.setSupportedDefinitions(player.getPlayerContext().getVideoInfo().getSupportedDefinitions());
                    info.setFeedReportParams(player.getPlayerContext().getVideoInfo().getFeedReportParams());
                }
            } catch (CloneNotSupportedException en) {
                en.printStackTrace();
            }
            UpdatePortraitUIEvent updatePortraitUIEvent = new UpdatePortraitUIEvent(info);
            updatePortraitUIEvent.hidePoster = true;
            updatePortraitUIEvent.updateFeed = true;
            updatePortraitUIEvent.isFromFeed = true;
            player.getPlayerContext().getGlobalEventBus().post(updatePortraitUIEvent);
            player.getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
        }
    }

    @Override
    public void switchDlnaMediaPlayer() {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().getMediaPlayerApi().switchDlnaMediaPlayer();
        }
    }

    @Override
    public void addExtraListener(PlayerEventListener callback) {
        extraListeners.add(callback);
    }

    /**
     * Duplicates are allowed, so a listener added twice receives each event twice.
     */
    @Override
    public void addPlayerListener(PlayerEventListener callback) {
        playerListeners.add(callback);
    }

    @Override
    public Object getPlayer() {
        return player;
    }

    @Override
    public com.tencent.videolite.android.component.player.meta.PlayerContext getPlayerContext() {
        return (player == null) ? null : player.getPlayerContext();
    }

    @Override
    public PlayerInfoBean getPlayerInfo() {
        if (player != null) {
            PlayerInfoBean playerInfoBean = new PlayerInfoBean();
            MediaPlayerApi mediaPlayerApi = player.getPlayerContext().getMediaPlayerApi();
            if (mediaPlayerApi != null) {
                playerInfoBean.position = mediaPlayerApi.getCurrentPosition();
                playerInfoBean.duration = mediaPlayerApi.getDuration();
                playerInfoBean.vid = player.getPlayerContext().getVid();
                playerInfoBean.action = player.getPlayerContext().getAction();
                if (player.getPlayerContext().getVideoInfo() != null) {
                    playerInfoBean.playableCardType = player.getPlayerContext().getVideoInfo().getPlayableCardType();
                }
            }
            return playerInfoBean;
        }

        return null;
    }

    @Override
    public void removeExtraListener(PlayerEventListener callback) {
        extraListeners.remove(callback);
    }

    @Override
    public void showCommentList() {
        if (player != null && player.getPlayerContext().getVideoInfo() != null) {
            VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
            VideoData videoData = new VideoData();
            videoData.vid = videoInfo.getVid();
            videoData.commentIconInfo = videoInfo.getCommentInfo();

            videoData.objectId = videoInfo.getObjectId();
            videoData.objectType = videoInfo.getObjectType();

            if (videoData.commentIconInfo != null) {
                videoData.commentIconInfo.canComment = true;
            }

            EventBus.getDefault()
                    .post(new ShowCommentListDialogEvent(videoData, videoInfo.getServerFrom()));
        }
    }

    @Override
    public boolean isPausing() {
        if (player.getPlayerContext() != null) {
            return player.getPlayerContext().getMediaPlayerApi().isPausing();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void setHistoryCache(LruCache<String, PlayerInfoBean> historyCacheMap) {
        historyCache = historyCacheMap;
    }

    @Override
    public void stopLongPressFastBackward() {
        HandlerUtils.removeCallbacks(fastBackwardRunnable);
        getPlayerContext().getPlayerInfo().setLongPressFastBackward(false);
    }

    @Override
    public void requestPortraitLw() {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
        }
    }

    @Override
    public void pauseByState(int stopReason) {
        if (player.getPlayerContext() != null) {
            if (stopReason == 10) {
                player.pause(PlayerState.PAUSING_BY_HOST);
            }
        }
    }

    @Override
    public SmoothPlayerPageType getSmoothPlayerPageType() {
        return SmoothPlayerPageType.Feed;
    }

    @Subscribe
    public void onAdNotNetRestartEvent(AdNotNetRestartEvent event) {
        dispatchPlayerEvent(PlayerEvent.create(109, null));
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(final CastVideoStateChangeEvent event) {
        final int state = event.getState();
        if (state == 1) {
            dispatchPlayerEvent(PlayerEvent.create(11, null));
            showTvFeedShare(false);
            // 更新竖屏详情页Activity
            updatePortraitDetail(true);
        } else if (state == 11) {
            dispatchPlayerEvent(PlayerEvent.create(12, null));
            showTvFeedShare(true);
            // 更新竖屏详情页Activity
            updatePortraitDetail(false);
        }
    }

    @Subscribe
    public void onDefinitionAnimationEvent(DefinitionAnimationEvent event) {
        if (player != null && player.getPlayerContext() != null) {
            if (event.getState() == DefinitionAnimationEvent.AnimationState.END) {
                dispatchPlayerEvent(PlayerEvent.create(16, player.getPlayerContext().getVideoInfo()));
            }
        }
    }

    @Subscribe
    public void onGetTvChannelProgramDataEvent(GetTvChannelProgramDataEvent event) {
        dispatchPlayerEvent(PlayerEvent.create(114, null));
    }

    @Subscribe
    public void onGetTvCurTimeStampResponseEvent(GetTvCurPlayProgramResponseEvent event) {
        dispatchPlayerEvent(PlayerEvent.create(14, event.tvProgramWrapper));
    }

    @Subscribe
    public void onGetTvMaxPlayBackTimeResponseEvent(GetTvMaxPlayBackTimeResponseEvent event) {
        dispatchPlayerEvent(PlayerEvent.create(15, event.maxPlayBackTime));
    }

    @Subscribe
    public void onGetTvProgramDataEvent(GetTvProgramDataEvent event) {
        dispatchPlayerEvent(PlayerEvent.create(111, null));
    }

    @Subscribe
    public void onGetTvProgramProgressEvent(GetTvProgramProgressEvent event) {
        dispatchPlayerEvent(PlayerEvent.create(110, null));
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent loadVideoEvent) {
        dispatchPlayerEvent(PlayerEvent.create(13, null));
        HandlerUtils.removeCallbacks(portraitStyleRunnable);
        HandlerUtils.postDelayed(portraitStyleRunnable, 500);
    }

    @Subscribe
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        if (event.mediaPlayerType == MediaPlayerSwitchEvent.MediaPlayerType.MEDIA_PLAYER) {
            updateLoopback();
        }
    }

    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent event) {
        if (player == null || player.getPlayerContext() == null
                || player.getPlayerContext().getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
            return;
        }

        if (!player.getPlayerContext().getPlayerInfo().isActive()) {
            return;
        }

        if (event.isInPictureInPictureMode()) {
            updateViewOffset(true);
        } else {
            updateViewOffset(player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW);
        }
    }

    @Subscribe
    public void onPlayNextSwitchChangeEvent(PlayNextSwitchChangeEvent event) {
        updateLoopback();
    }

    @Subscribe
    public void onPlayVideoEvent(OnClickPlayerEvent event) {
        dispatchPlayerEvent(PlayerEvent.create(113, event.getUrl()));
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        PlayerScreenStyle newPlayerScreenStyle = event.newPlayerScreenStyle;
        if (newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            dispatchPlayerEvent(PlayerEvent.create(102, null));
        } else if (newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            dispatchPlayerEvent(PlayerEvent.create(103, null));
            updateViewOffset(true);
        } else if (newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            dispatchPlayerEvent(PlayerEvent.create(101, null));
            updateViewOffset(false);
        }
    }

    @Subscribe
    public void onPlayerViewClickEvent(PlayerViewClickEvent playerViewClickEvent) {
        if (player.getPlayerContext() == null) {
            return;
        }
        dispatchPlayerEvent(PlayerEvent.create(7, null));
    }

    @Subscribe
    public void onPortraitSeekingEvent(OnPortraitSeekingEvent event) {
        updateLoopback();
    }

    /**
     * Priority 1 lets this handler see the request before default-priority subscribers in the same
     * thread mode. A request for the current style is dropped. Going from small to large is
     * refused outright when AE split disables it, before any offset change. Going from large to
     * small reports 105, leaves the large-window state and stops any running fast backward. Any
     * other accepted change only updates the offset.
     */
    @Subscribe(priority = 1)
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event) {
        PlayerScreenStyle mPlayerScreenStyle = event.mPlayerScreenStyle;
        PlayerScreenStyle playerScreenStyle = player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle();
        if (mPlayerScreenStyle == playerScreenStyle) {
            return;
        }
        if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW && mPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            if(AESplitPlayers.disableUGCPortraitLw(getPlayerContext())) {
                return;
            }
            dispatchPlayerEvent(PlayerEvent.create(104, null));
        } else if (playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW && mPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
            dispatchPlayerEvent(PlayerEvent.create(105, null));
            PortraitLwHelper.onExitLargeWindow(player);
            PortraitLwHelper.resetLargeWindowState(player);
            // 关闭连发
            stopLongPressFastBackward();
        }
        if (mPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            updateViewOffset(true);
        } else {
            updateViewOffset(false);
        }
    }

    @Subscribe
    public void onSWMoreClickEvent(SWMoreClickEvent event) {
        FavoriteItem favoriteItem = event.getFavoriteItem();
        ReportItem reportItem = event.getReportItem();
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();

        String itemId = "";
        if (null != videoInfo) {
            itemId = videoInfo.getVid();
        }
        Map<String, String> map = new HashMap<>();
        // The share tag sets item_type to 8 for TV live and 1 otherwise; with no video info,
        // item_id is the empty string.
        map.put("scene", "2");
        if (videoInfo != null && videoInfo.isTvLive()) {
            map.put("item_type", "8");
        } else {
            map.put("item_type", "1");
        }
        map.put("item_id", itemId);
        ShareItem shareItem = event.getShareItem();
        if (shareItem != null) {
            shareItem.setTag(map);
        }

        VideoData videoData = new VideoData();
        videoData.vid = itemId;
        DecorPoster decorPoster = new DecorPoster();
        PosterInfo poster = new PosterInfo();

        if (videoInfo != null) {
            poster = videoInfo.getPosterInfo();
            videoInfo.isLongVideo();
        }

        decorPoster.poster = new PosterInfo();
        decorPoster.poster = poster;
        videoData.poster = new DecorPoster();
        videoData.poster = decorPoster;
        if (videoInfo != null) {
            videoData.streamRatio = videoInfo.getStreamRatio();
        }

        ForwardItem forwardItem = event.getForwardItem();
        MoreItemBean moreItemBean = new MoreItemBean();
        moreItemBean.setFavoriteItem(favoriteItem);
        moreItemBean.setReportItem(reportItem);
        moreItemBean.setVid(itemId);
        moreItemBean.setShareItem(shareItem);
        moreItemBean.setForwardBean(ForwardBeanFactory.create(videoData, videoInfo.getVideoTitle(), forwardItem, videoInfo.getFollowActorItem()));
        moreItemBean.setHasTimerStop(event.isHasTimerStopItem());
        moreItemBean.setShowSkipVideo(isShowSkipVideo());
        if (player != null && player.getPlayerContext() != null) {
            // Speed play is offered only for content that is not live, not TV live and not being
            // cast.
            moreItemBean.setShowSpeedPlay(!player.getPlayerContext().isLive()
                    && !player.getPlayerContext().isTvLive() && !player.getPlayerContext().isCasting());
            moreItemBean.setShowWelsaRen(WelsaRenHelper.isSupported(player.getPlayerContext()));

            MoreUtils.showMoreDialog(player.getPlayerContext().getActivity(), moreItemBean, player.getPlayerContext());
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        LogTools.logVerbose2("PLAY_LIMIT_FLOW", "onUpdatePlayerStateEvent CommonZalreZo event" + event.getPlayerState().toString());
        PlayerState state = event.getPlayerState();
        if (state == PlayerState.PLAY_COMPLETION) {
            dispatchPlayerEvent(PlayerEvent.create(4, null));
            // 保存观看记录
            saveCurrentWatchRecord(true);
            return;
        } else if (state == PlayerState.TRY_PLAY_TIMEOUT) {
            dispatchPlayerEvent(PlayerEvent.create(108, null));
            // A try-play timeout also posts DismissPortraitEvent on the default EventBus.
            EventBus.getDefault().post(new DismissPortraitEvent());
        } else if (PlayerState.isPlayingState(state)) {
            // Replays a seek-back that was parked while paused or prepared, then clears it so it
            // fires only once.
            if (seekBackPosition != -1) {
                player.getPlayerContext().getGlobalEventBus().post(new TvDialogSeekBackEvent(seekBackPosition));
                seekBackPosition = -1;
            }
            dispatchPlayerEvent(PlayerEvent.create(9, player.getPlayerContext().getVideoInfo()));
        } else if (PlayerState.isPausingState(state)) {
            dispatchPlayerEvent(PlayerEvent.create(10, null));
        } else if (state == PlayerState.STOP_PLAY) {
            HandlerUtils.removeCallbacks(portraitStyleRunnable);
        } else if (PlayerState.isErrorState(event.getPlayerState())) {
            dispatchPlayerEvent(PlayerEvent.create(107, null));
        }

        // 保存观看记录
        saveVodOrLiveRecordForPortrait(true);
    }

    @Subscribe
    public void onVideoSoundEvent(VideoSoundEvent event) {
        if (player.getPlayerContext() == null) {
            return;
        }
        dispatchPlayerEvent(PlayerEvent.create(6, new VideoSoundBean(event.soundState)));
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent videoTickEvent) {
        PlayerContext playerContext = player.getPlayerContext();
        if (playerContext == null) {
            return;
        }
        if (playerContext.getPlayerInfo().isOutOfStatus(1)) {
            long playPos = playerContext.getMediaPlayerApi().getCurrentPosition();
            long duration = 0;
            if (playerContext.getVideoInfo() != null) {
                duration = playerContext.getVideoInfo().getDuration();
            }
            ZalreZoProgressBean bean = new ZalreZoProgressBean(playPos, duration);
            dispatchPlayerEvent(PlayerEvent.create(2, bean));
        }
    }

    @Override
    public void removePlayerListener(PlayerEventListener callback) {
        // Removes one occurrence, so a listener that was added twice stays registered once.
        playerListeners.remove(callback);
    }

    @Override
    public void pausePlay() {
        player.pause();
    }

    @Override
    public void switchVideoMediaPlayer() {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().getMediaPlayerApi().switchVideoMediaPlayer();
        }
    }

    @Override
    public void play(FeedPlayableItem playableItem, HashMap<String, Object> extraInfo) {
        if (isInPipWithExtra(extraInfo)) {
            PictureInPictureModeObserver.pausePipPlayer();
        }

        VideoInfo videoInfo = (VideoInfo) VideoInfoConverter.convert(playableItem.getVideoInfo(extraInfo));
        if (videoInfo != null) {
            // The load start time uses elapsedRealtime, so it is a monotonic millisecond count
            // since boot, not wall-clock time.
            videoInfo.getReportMap().put("player_start_load", SystemClock.elapsedRealtime() + "");
            videoInfo.getReportMap().put("scene", "feed");
            videoInfo.getReportMap().put("vid", videoInfo.getVid());
            videoInfo.getReportMap().put("pid", videoInfo.getPid());
            videoInfo.getReportMap().put("stream_id", videoInfo.getStreamId());
            PlayerInfoBean playerInfoBean = historyCache.get(videoInfo.getVid());
            if (playerInfoBean != null) {
                videoInfo.setWatchRecordStart(playerInfoBean.position);
            } else {
                restoreWatchRecord(videoInfo);
            }
            // These flags are read as Boolean. A value of another type under one of these keys
            // throws ClassCastException, while a missing key leaves the default.
            if (extraInfo.get("play_from_detail_return") != null) {
                videoInfo.setPlayFromDetailReturn((Boolean) extraInfo.get("play_from_detail_return"));
            }
            Object obj = extraInfo.get("need_resume_cast");
            Boolean isTvLive = (Boolean) extraInfo.get("is_tv_live");
            Boolean isSearch = (Boolean) extraInfo.get("is_search");
            Boolean noTitlePortrait = (Boolean) extraInfo.get("no_title_portrait");
            Object tvSeekBackTimeStamp = extraInfo.get("tv_seek_back_time_stamp");
            if (playableItem.getFeedReportInfo() != null) {
                videoInfo.setFeedReportParams(playableItem.getFeedReportInfo().reportParams);
            }
            // The seek-back timestamp is accepted only as a String; text that does not parse falls
            // back to the default of 0 given to parseLong.
            if (tvSeekBackTimeStamp instanceof String) {
                videoInfo.setSeekBackPos(NumberUtils.parseLong((String) tvSeekBackTimeStamp, 0L));
            }
            if (noTitlePortrait != null) {
                videoInfo.setNoTitlePortrait(noTitlePortrait);
            }
            if (isTvLive != null) {
                videoInfo.setIsTvLive(isTvLive);
            }
            if (isSearch != null) {
                videoInfo.setIsSearch(isSearch);
            }
            Boolean isTvFeedLive = (Boolean) extraInfo.get("is_tv_feed_live");
            if (isTvFeedLive != null) {
                videoInfo.setIsTvFeedLive(isTvFeedLive);
            }
            if (videoInfo.isLive()) {
                videoInfo.getReportMap().put("video_type", "2");
            } else {
                videoInfo.getReportMap().put("video_type", "1");
            }

            if (extraInfo != null) {
                Object o = extraInfo.get(PlayerInfoBean.UNIQUE_ID);
                if (o != null) {
                    videoInfo.addPlayerReportParam("unique_id", String.valueOf(o));
                }
            }
            // Adds this player's page UUID report parameters to the video's report params.
            videoInfo.addPlayerReportParamMap(PlayReportHelper.getPlayPageUUIDMap(player));
            // When the caller asks to resume casting, the video is not loaded locally. Cast mode
            // is resumed instead. If a cast is already playing, the new definition key is copied
            // onto the existing video info and the DLNA load is intercepted with code 5. For a
            // TV-live cast, a non-zero seek time is applied again as a TvSeekBackEvent.
            if (obj != null && (boolean) obj) {
                player.sendHostEvent(new ResumeCastVideoModeEvent(false));
                if (player.getPlayerContext() != null && player.getPlayerContext().isCasting() && DlnaPlayMgr.getInstance().isStartPlayState()) {
                    if (player.getPlayerContext().getVideoInfo() != null) {
                        player.getPlayerContext().getVideoInfo().setDefinitionNameKey(videoInfo.getDefinitionNameKey());
                    }
                    player.sendHostEvent(new InterceptLoadDlnaVideoEvent(5));
                }
                if (DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null
                        && DlnaPlayMgr.getInstance().getCurVideoInfo().isTvLive()) {
                    long time = DlnaPlayMgr.getInstance().getCurrentSeekTime();
                    if (time != 0) {
                        player.getPlayerContext().getGlobalEventBus().post(new TvSeekBackEvent(time));
                    }
                }
            } else {
                // A high-quality setting of 9 or more switches the definition to AUTO before
                // loading; for example "9" selects AUTO, while "8" keeps the converted definition.
                // A setting that is not a number throws NumberFormatException.
                if (!TextUtils.isEmpty(videoInfo.getHighQualitySet())) {
                    int setValue = Integer.parseInt(videoInfo.getHighQualitySet());
                    if (setValue >= 9) {
                        videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
                    }
                }
                player.loadVideo(videoInfo);
            }
            // need_show_more is re-read on every play, so a missing key turns the share option
            // off. When it is on, the share event is sent and the shown flag is stored in the app
            // config.
            Object obj2 = extraInfo.get("need_show_more");
            this.shouldShowMore = obj2 != null ? (Boolean) obj2 : false;
            if (this.shouldShowMore) {
                player.sendHostEvent(new ShowTvFeedShareEvent(true));
                AppConfigs.TV_FEED_SHARE_SHOWN.set(Boolean.TRUE);
            }

            // Listeners get PlayerEvent 1 with the raw extraInfo map once loading or cast
            // resumption has been triggered.
            dispatchPlayerEvent(PlayerEvent.create(1, extraInfo));
            LogTools.dispatchVerboseEvent("SimpleTracer", "ZalreZo_PlayerProxy", "", "开始播放 item : " + playableItem + ", VideoInfo : " + videoInfo);
            if (player != null && player.getPlayerContext() != null) {
                player.getPlayerContext().getGlobalEventBus().post(new ShowMarkLabelEarlyEvent());
            }
        } else {
            LogTools.dispatchReport("SimpleTracer", "ZalreZo_PlayerProxy", "", "VideoInfo创建失败 : " + playableItem);
        }
    }

    @Override
    public void release() {
        saveVodOrLiveRecordForPortrait(true);
        HistoryTriggerImpl.getInstance().removeTrigger(hashCode());
        HistoryTriggerImpl.getInstance().removeHost(hashCode());
        player.unregisterPlayerEventBus(this);
        player.release();
        playerListeners.clear();
        extraListeners.clear();
        dispatchPlayerEvent(PlayerEvent.create(5, null));
    }

    @Override
    public void restartPlay() {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().getMediaPlayerApi().restartPlay();
        }
    }

    @Override
    public void refreshRecycler() {
    }

    @Override
    public void setSmoothPlayerPageType(SmoothPlayerPageType smoothPlayerPageType) {

    }

    @Override
    public void seekTo(int position) {
        player.getPlayerContext().getPlayerInfo().setStatusIn(1);
        player.getPlayerContext().getMediaPlayerApi().seekTo(position);
    }

    @Override
    public void setActive(boolean isActive) {
        if (player != null) {
            player.setActive(isActive);
        }
    }

    @Subscribe
    public void setBackWardStepPlay(ToggleState event) {
        if (event.getEnabled()) {
            stopLongPressFastBackward();
        } else {
            startLongPressFastBackward();
        }
    }

    @Override
    public void setLoopback(boolean loopback) {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
            player.getPlayerContext().getMediaPlayerApi().setLoopback(loopback);
        }
    }

    @Override
    public void setPlaySpeedRatio(float speedRatio) {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
            player.getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(speedRatio);
        }
    }

    @Override
    public void stopPlay() {
        player.stop();
        player.getPlayerContext().getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
    }

    @Override
    public void updatePortraitAnimationState(PortraitAnimationState state) {
        UpdatePortraitAnimationStateEvent event = new UpdatePortraitAnimationStateEvent();
        event.state = state;
        player.getPlayerContext().getGlobalEventBus().post(event);
    }

    @Override
    public void requestPortraitSw() {
        if (player != null) {
            player.getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        }
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase videoViewBase) {
        if (player == null) {
            return;
        }
        player.updatePlayerVideoView(videoViewBase);
    }

    @Override
    public void updateReportParam(String key, String value) {
        if (player != null) {
            player.updateReportParam(key, value);
        }
    }

    @Override
    public String getServerFrom() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getVideoInfo() != null) {
            return player.getPlayerContext().getVideoInfo().getServerFrom();
        }
        return "";
    }

    @Override
    public void setLoopback(boolean isLoop, long startPosMs, long endPosMs) {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
            player.getPlayerContext().getMediaPlayerApi().setLoopback(isLoop, startPosMs, endPosMs);
        }
    }

    @Override
    public void preparePlay(PlayableCard playableItem, HashMap<String, Object> extraInfo) {

    }
}

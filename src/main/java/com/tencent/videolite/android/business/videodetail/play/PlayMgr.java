/*
 * Wraps one media player for a video detail page and exposes it through the same Player interface,
 * forwarding most calls only while a player is held. One constructor builds a new player inside a
 * container; the other adopts an existing player. Both register this object on the default
 * EventBus and the activity's back-press proxy, and release or onVideoBack undo that. Before each
 * load, the VideoInfo is filled from the shared VideoDetailDataCenter and an impression is
 * reported. The @Subscribe handlers then turn player state and tick events into watch-record
 * updates, a one-time delayed portrait switch, share and more menus, and background audio
 * notifications.
 */
package com.tencent.videolite.android.business.videodetail.play;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.DetailFeedFloatFragment;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchAudioEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWMoreClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SWShareClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetPlayerHideModeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetTopicPlayerEvent;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.smoothplayer.event.DetailPageNetResponseEvent;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.watchrecord.WatchRecordFactory;
import n.z.h0.a.t0.report.ReportInfo;
import app.config.flags.KvConfig;
import app.feed.model2.VisibilityHolder;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;
import app.videodetail.layer.VideoSelectionLayerInjector;
import app.videodetail.layer.VideoDetailCenterHolder;
import app.welsaren.WelsaRenHelper;
import app.forward.builder.ForwardBeanFactory;
import app.activity.util.AppLifecycleNotifier;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements Player itself, so callers can hold a PlayMgr wherever a Player is expected; the
 * delegating overrides return without effect or with a default value while player is null.
 */
public class PlayMgr implements com.tencent.videolite.android.component.player.Player {
    /**
     * Milliseconds between periodic watch-record updates; onVideoTickEvent adds 1000 per tick, so
     * 30 ticks reach this value.
     */
    private static final long WATCH_RECORD_UPLOAD_INTERVAL = 30 * 1000;

    /**
     * Null before creation, when the activity was missing at construction, when attachPlayer
     * returned early, and after release, recycleToPool or onVideoBack; each guarded method checks
     * it first.
     */
    @Nullable
    public Player player;
    /**
     * Assigned only after the activity check passes, which is why release and finishHost still
     * test it for null.
     */
    @NonNull
    public Fragment fragment;
    /**
     * Recreated on each initHostEvents call and handed to PlayerBuilder, so it must exist before
     * createPlayer runs.
     */
    public HostEventDispatcher hostEventDispatcher;
    public CommonActivity.BackPressListener backPressListener;
    public VideoDetailDataCenter dataCenter;
    /**
     * One-shot flag for the automatic portrait switch: attachPlayer clears it when it schedules
     * the switch, and the first VIDEO_PREPARED clears it in every case, so at most one switch is
     * scheduled per instance.
     */
    public boolean pendingPortraitSwitch = true;
    /**
     * Accumulated tick time in milliseconds, capped at WATCH_RECORD_UPLOAD_INTERVAL and reset to 0
     * after each periodic update.
     */
    public int tickCounter = 0;
    /**
     * Set only by the creating constructor and added to the new player's layers; an adopted player
     * keeps the layers it already has.
     */
    public VideoSelectionLayerInjector layerInjector;
    /**
     * Notified from onSetPlayerHideModeEvent after the active flag has already been switched.
     */
    public HideModeListener hideModeListener;

    // 为PlayMgr构造Player
    public PlayMgr(@NonNull ViewGroup videoContainer, @NonNull Fragment fragment,
                   VideoDetailDataCenter dataCenter) {
        // Registration comes before the activity check, so even an instance that returns early
        // stays subscribed until release or onVideoBack unregisters it.
        EventBus.getDefault().register(this);
        // Without an activity nothing else is set up: player stays null and every guarded method
        // becomes a no-op.
        if (fragment.getActivity() == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_HostPlayMgr", "", "fragment#getActivity is null when create player");
            return;
        }
        this.fragment = fragment;
        this.layerInjector = new VideoSelectionLayerInjector(dataCenter);
        this.dataCenter = dataCenter;

        // Must run before createPlayer, because the builder reads hostEventDispatcher; in the
        // other order the player would receive null.
        initHostEvents();
        createPlayer(videoContainer, fragment);

        // hashCode() identifies this instance to HistoryTriggerImpl; release and onVideoBack
        // report the same value when the instance goes away.
        HistoryTriggerImpl.getInstance().onPositionChanged(hashCode());
        HistoryTriggerImpl.getInstance().onCountChanged(hashCode());
        if (player != null && player.getPlayerContext() != null) {
            // Posts the data center on the player's global bus so player-side components can reach
            // it; only the creating path does this.
            player.getPlayerContext().getGlobalEventBus().post(new VideoDetailCenterHolder(this.dataCenter));
        }
    }

    // 使用已有的Player
    public PlayMgr(@NonNull Fragment fragment, VideoDetailDataCenter dataCenter, Player player) {
        // Adopting constructor: no layer injector is built, and the portrait-switch decision is
        // made in attachPlayer from the player's current state.
        EventBus.getDefault().register(this);
        if (fragment.getActivity() == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_HostPlayMgr", "", "fragment#getActivity is null when create player");
            return;
        }
        this.fragment = fragment;
        // dataCenter has to be set before attachPlayer, which returns early without it and reads
        // the current video from it.
        this.dataCenter = dataCenter;

        initHostEvents();
        attachPlayer(player, fragment);

        HistoryTriggerImpl.getInstance().onPositionChanged(hashCode());
        HistoryTriggerImpl.getInstance().onCountChanged(hashCode());
    }

    @Override
    public void release() {
        // Unregisters this object from both buses before releasing the player, so no handler runs
        // against a player that is being torn down.
        LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video back");
        EventBus.getDefault().unregister(this);
        HistoryTriggerImpl.getInstance().onRecordRemoved(hashCode());
        HistoryTriggerImpl.getInstance().onProgressChanged(hashCode());
        if (player != null) {
            player.unregisterPlayerEventBus(this);
            player.release();
            // Clearing the field turns every later delegating call into a no-op.
            player = null;
        }
        // Removes the listener so the activity stops routing back presses here.
        if (fragment != null && fragment.getActivity() instanceof CommonActivity) {
            ((CommonActivity) fragment.getActivity()).unregisterBackPressProxy(backPressListener);
        }
    }

    @Nullable
    public Player getCurrentPlayer() {
        return player;
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        player.stop();
    }

    @Override
    public void pause() {
        pause(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public void pause(PlayerState pauseByWhat) {
        if (player == null) {
            return;
        }
        player.pause(pauseByWhat);
    }

    @Override
    public void resume() {
        if (player == null) {
            return;
        }
        player.resume();
    }

    /**
     * Only drops the reference: the player is neither released nor unregistered from, unlike
     * release.
     */
    @Override
    public void recycleToPool() {
        player = null;
    }

    @Override
    public PlayerContext getPlayerContext() {
        return player != null ? player.getPlayerContext() : null;
    }

    @Override
    public void sendHostEvent(Object event) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(event);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void loadVideo(String videoId) {

    }

    /**
     * Fills the VideoInfo from detail data, reports the impression, then loads it and posts
     * follow-up UI events on the player's global bus.
     */
    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        if (player == null) {
            return;
        }
        VideoData videoData = dataCenter.findVideoData(videoInfo.getVid());
        dataCenter.fillVideoInfo(videoInfo, videoData, isDetailStyle());
        reportImpression(videoInfo, dataCenter.getSourceId(), dataCenter.getUniqueId());
        // Taken before player.loadVideo so it compares against the video that was current up to
        // this call.
        boolean sameVideo = isSameVideo(videoInfo);
        player.loadVideo(videoInfo);
        // The portrait UI update is sent only for a non-landscape stream ratio and only when the
        // video changed, so reloading the same video does not rebuild that UI.
        if (!videoInfo.isLandscapeStreamRatio() && !sameVideo) {
            player.getPlayerContext().getGlobalEventBus().post(new UpdatePortraitUIEvent(videoInfo));
        }

        // The follow info is shown only when the item exists and the data does not mark it hidden.
        if (null != videoData && null != videoData.detailFollowItem && !videoData.detailFollowItemHide) {
            player.getPlayerContext().getGlobalEventBus().post(new SetActorFollowInfoEvent(videoData.detailFollowItem));
        }
        if (null != videoData && null != videoData.topicEntryItemList && videoData.topicEntryItemList.size() > 0) {
            // Only the first topic entry is used; any further entries are ignored.
            TopicPlayerItem playerItem = videoData.topicEntryItemList.get(0).topicPlayerItem;
            player.getPlayerContext().getGlobalEventBus().post(new SetTopicPlayerEvent(playerItem));
        }
        // The picture-in-picture request is used once: the flag is cleared so the next load does
        // not enter the mode again.
        if (dataCenter.isNeedEnterPip()) {
            player.getPlayerContext().getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
            dataCenter.setNeedEnterPip(false);
        }
    }

    /**
     * True for LONG_VIDEO, or for FEED_VIDEO inside the Detail page environment; false whenever
     * the player, context or player info is missing. The result tells fillVideoInfo which style to
     * fill for.
     */
    public boolean isDetailStyle() {
        return player != null && player.getPlayerContext() != null && player.getPlayerContext() != null
                && player.getPlayerContext().getPlayerInfo() != null
                && (player.getPlayerContext().getPlayerInfo().getPlayerStyle() == PlayerStyle.LONG_VIDEO
                || (player.getPlayerContext().getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO
                && player.getPlayerContext().getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail));
    }

    @Override
    public void loadAudio(String coverUrl, long audioId) {

    }

    /**
     * Like loadVideo but with no reload: the filled detail fields are copied into the VideoInfo
     * already playing. No portrait UI or picture-in-picture event is sent here.
     */
    public void updateDetailData(@NonNull VideoInfo videoInfo) {
        if (player == null) {
            return;
        }
        VideoData videoData = dataCenter.findVideoData(videoInfo.getVid());
        dataCenter.fillVideoInfo(videoInfo, videoData, isDetailStyle());
        reportImpression(videoInfo, dataCenter.getSourceId(), dataCenter.getUniqueId());
        copyVideoInfo(videoInfo);

        if (null != videoData && null != videoData.detailFollowItem && !videoData.detailFollowItemHide) {
            player.getPlayerContext().getGlobalEventBus().post(new SetActorFollowInfoEvent(videoData.detailFollowItem));
        }
        if (null != videoData && null != videoData.topicEntryItemList && videoData.topicEntryItemList.size() > 0) {
            TopicPlayerItem playerItem = videoData.topicEntryItemList.get(0).topicPlayerItem;
            player.getPlayerContext().getGlobalEventBus().post(new SetTopicPlayerEvent(playerItem));
        }
    }

    @Override
    public void registerPlayerEventBus(Object caller) {
        if (player == null) {
            return;
        }
        player.registerPlayerEventBus(caller);
    }

    @Override
    public void unregisterPlayerEventBus(Object caller) {
        if (player == null) {
            return;
        }
        player.unregisterPlayerEventBus(caller);
    }

    /**
     * Returns 0 as the sequence id when no player is held.
     */
    @Override
    public int getSeqId() {
        if (player == null) {
            return 0;
        }
        return player.getSeqId();
    }

    @Override
    public boolean isPlayerEnable() {
        return player != null;
    }

    @Override
    public void updateReportParam(String key, String value) {
        if (player != null) {
            player.updateReportParam(key, value);
        }
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase iTVKPlayerVideoView) {
        if (player != null) {
            player.updatePlayerVideoView(iTVKPlayerVideoView);
        }
    }

    @Override
    public boolean isActive() {
        if (player == null) {
            return false;
        }
        return player.isActive();
    }

    /**
     * A missing player, context or player info counts as stopped, so callers see true during
     * teardown.
     */
    public boolean isPlayerStopped() {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getPlayerInfo() == null) {
            return true;
        }
        return PlayerState.isStopState(player.getPlayerContext().getPlayerInfo().getState());
    }

    @Override
    public void setActive(boolean b) {
        if (player != null) {
            player.setActive(b);
        }
    }

    // 为PlayMgr创建Player
    private void createPlayer(@NonNull ViewGroup videoContainer, @NonNull Fragment fragment) {
        // Builds a long-video player on a surface view with the selection layer and host
        // dispatcher attached, and with the builder's cache turned off.
        player = PlayerBuilder.newBuilder()
                .host(fragment)
                .container(videoContainer)
                .style(PlayerStyle.LONG_VIDEO)
                .playerLayerType(PlayerLayerType.SURFACE_VIEW)
                .addLayerInjector(layerInjector)
                .hostEventDispatcher(hostEventDispatcher)
                .cache(false)
                .build();
        // Goes through the guarded setActive, which acts on the field just assigned.
        setActive(true);
        // When the player is not usable, the host activity is finished and an error toast is
        // shown.
        if (!player.isPlayerEnable()) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            ToastHelper.showShortToast(AppContextHolder.getContext(), AppContextHolder.getContext().getResources().getString(R.string.player_create_error));
        }
        // Subscribes this object's @Subscribe handlers to the player's own event bus as well as
        // the default one.
        player.registerPlayerEventBus(this);
    }

    // 绑定已有的Player
    private void attachPlayer(Player player, @NonNull Fragment fragment) {
        // With no player or no data center, nothing is attached and player stays null.
        if (player == null || dataCenter == null) {
            return;
        }
        this.player = player;
        setActive(true);
        if (!this.player.isPlayerEnable()) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            ToastHelper.showShortToast(AppContextHolder.getContext(), AppContextHolder.getContext().getResources().getString(R.string.player_create_error));
        }
        this.player.registerPlayerEventBus(this);
        // A full-screen status of 1 on the current video is treated as vertical screen.
        boolean isVerticalScreen = dataCenter.getCurrentVideo().getFullScreenStatus() == 1;
        // Returns after registration when there is no context, so no portrait switch is scheduled
        // from here.
        if (this.player.getPlayerContext() == null) {
            return;
        }
        VideoInfo videoInfo = this.player.getPlayerContext().getVideoInfo();
        // An adopted player that is already playing gets its portrait switch scheduled here;
        // otherwise the flag stays true and the VIDEO_PREPARED branch of onUpdatePlayerStateEvent
        // decides later.
        if (pendingPortraitSwitch && isVerticalScreen && videoInfo != null && this.player.isPlaying()) {
            pendingPortraitSwitch = false;
            //延时600ms切换竖屏播放
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the main handler because the player may be released or
                    // detached during the 600 ms delay; videoInfo is the one captured when the
                    // task was scheduled.
                    if (PlayMgr.this.player != null && PlayMgr.this.player.getPlayerContext() != null
                            && !videoInfo.isLandscapeStreamRatio()) {
                        PlayMgr.this.player.getPlayerContext().getGlobalEventBus()
                                .post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
                    }
                }
            }, 600);
        }
    }

    /**
     * The listener is created once and reused, so release and onVideoBack can unregister the same
     * object that was registered here.
     */
    private void initHostEvents() {
        hostEventDispatcher = new HostEventDispatcher();
        if (backPressListener == null) {
            backPressListener = new CommonActivity.BackPressListener() {
                @Override
                public boolean onBack() {
                    // Back presses go to the host dispatcher only while a player is held and
                    // active; in hide mode setActive(false) makes this return false, leaving the
                    // press to the activity.
                    if (hostEventDispatcher != null && player != null && PlayMgr.this.isActive()) {
                        return hostEventDispatcher.dispatchEvent(1);
                    }
                    return false;
                }
            };
        }
        // Reads this.fragment, so both constructors assign the field before calling this method.
        if (fragment.getActivity() instanceof CommonActivity) {
            ((CommonActivity) fragment.getActivity()).registerBackPressProxy(backPressListener);
        }
    }

    /**
     * An invalid VideoInfo never counts as the same video, even when it equals the current one.
     */
    private boolean isSameVideo(@NonNull VideoInfo videoInfo) {
        return videoInfo.isValid() && player != null
                && player.getPlayerContext() != null
                && player.getPlayerContext().getVideoInfo() != null
                && player.getPlayerContext().getVideoInfo().equals(videoInfo);
    }

    /**
     * 将详情数据回填到当前播放的VideoInfo
     */
    private void copyVideoInfo(@NonNull VideoInfo videoInfo) {
        // Mutates the playing VideoInfo in place. Most fields are overwritten, but title, video
        // title, poster URL, favorite, report item, high-bitrate id and topic item are filled only
        // when empty or null. Example: current title "A" with detail title "B" stays "A", while a
        // null favorite takes the detail's item.
        VideoInfo originInfo = player.getPlayerContext().getVideoInfo();
        originInfo.setCid(videoInfo.getCid());
        originInfo.setLid(videoInfo.getLid());
        originInfo.setHistoryVid(videoInfo.getHistoryVid());
        originInfo.setVideoSkipStart(videoInfo.getVideoSkipStart());
        originInfo.setWatchRecordStart(videoInfo.getWatchRecordStart());
        // The play type is forced to ONLINE_VOD and the ad play mode to "NORMAL" whatever the
        // incoming values are.
        originInfo.setPlayType(PlayType.ONLINE_VOD);
        originInfo.setShareItem(videoInfo.getShareItem());
        originInfo.setVideoFlag(videoInfo.getVideoFlag());
        originInfo.setForwardItem(videoInfo.getForwardItem());
        originInfo.setDeleteItem(videoInfo.getDeleteItem());
        originInfo.setVideoDetailSubtitleInfo(videoInfo.getVideoDetailSubtitleInfo());
        originInfo.setVipUrl(videoInfo.getVipUrl());
        originInfo.setShowBottomPop(videoInfo.isShowBottomPop());
        originInfo.setVodVideoClipSwitch(videoInfo.isVodVideoClipSwitch());
        originInfo.setVodScreenshotSwitch(videoInfo.isVodScreenshotSwitch());
        originInfo.getVideoAdInfo().setPlayMode("NORMAL");
        // When the detail reports no next video, the current next-video fields are left as they
        // were rather than cleared.
        if (videoInfo.hasNextVideo()) {
            originInfo.setHasNext(videoInfo.hasNextVideo());
            originInfo.setNextVid(videoInfo.getNextVid());
            originInfo.setNextCid(videoInfo.getNextCid());
            originInfo.setNextTitle(videoInfo.getNextTitle());
        }
        originInfo.setEpisodeStr(videoInfo.getEpisodeStr());
        // Status 1 is only ever added here, never removed.
        if (videoInfo.isInStatus(1)) {
            originInfo.setStatusIn(1);
        }
        if (TextUtils.isEmpty(originInfo.getTitle())) {
            originInfo.setTitle(videoInfo.getTitle());
        }
        if (TextUtils.isEmpty(originInfo.getVideoTitle())) {
            originInfo.setVideoTitle(videoInfo.getVideoTitle());
        }
        originInfo.setShareItem(videoInfo.getShareItem());
        originInfo.setShouldStoreHistory(videoInfo.isShouldStoreHistory());
        if (TextUtils.isEmpty(originInfo.getPosterUrl())) {
            originInfo.setPosterUrl(videoInfo.getPosterUrl());
        }
        if (originInfo.getFavoriteItem() == null) {
            originInfo.setFavoriteItem(videoInfo.getFavoriteItem());
        }
        if (originInfo.getReportItem() == null) {
            originInfo.setReportItem(videoInfo.getReportItem());
        }
        originInfo.setVideoSkipStart(videoInfo.getVideoSkipStart());
        originInfo.setVideoSkipEnd(videoInfo.getVideoSkipEnd());
        if (TextUtils.isEmpty(originInfo.getHighBitrateId())) {
            originInfo.setHighBitrateId(videoInfo.getHighBitrateId());
        }
        originInfo.setDrmDlnaDefinitionList(videoInfo.getDrmDlnaDefinitionList());
        originInfo.setVodHighQuality(videoInfo.isVodHighQuality());
        originInfo.setClarityList(videoInfo.getClarityList());
        originInfo.setDefinitionNameKey(videoInfo.getDefinitionNameKey());
        originInfo.setVideoFlag(videoInfo.getVideoFlag());
        originInfo.setStreamRatio(videoInfo.getStreamRatio());
        if (originInfo.getTopicPlayerItem() == null) {
            originInfo.setTopicPlayerItem(videoInfo.getTopicPlayerItem());
        }
        originInfo.setAudioOn(videoInfo.isAudioOn());
        originInfo.setAudioLimitIcon(videoInfo.getAudioLimitIcon());
        originInfo.setAudioPosterUrl(videoInfo.getAudioPosterUrl());
        originInfo.setWatchRecordItem(videoInfo.getWatchRecordItem());
        originInfo.setPortraitAction(videoInfo.getPortraitAction());
        if (null != videoInfo.getmPauseAdItemInfo()) {
            originInfo.setPauseAdItemInfo(videoInfo.getmPauseAdItemInfo());
        }

        PlayerContext context = player.getPlayerContext();
        // Posted after all fields are copied, so listeners on the global bus read the completed
        // VideoInfo.
        context.getGlobalEventBus().post(new DetailPageNetResponseEvent());
    }

    /**
     * False when no player or context is held.
     */
    public boolean isCasting4() {
        return player != null && player.getPlayerContext() != null
                && player.getPlayerContext().isCasting();
    }

    /**
     * Does two things: sends an "imp" event whose udf_kv map holds the element, video ids, source
     * id and a cur_pg block, and stores matching report parameters on the VideoInfo for the
     * player's own reporting.
     */
    private void reportImpression(VideoInfo videoInfo, String sourceId, String uniqueId) {
        if (videoInfo == null) {
            return;
        }
        Map<String, Object> udfKeyMap = new HashMap<>();
        udfKeyMap.put("eid", "playwindow");
        udfKeyMap.put("vid", videoInfo.getVid());
        udfKeyMap.put("cid", videoInfo.getCid());
        udfKeyMap.put("source_id", sourceId);
        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getReportProvider().getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        // Page depth is stored as a string through concatenation with an empty string.
        curPgMap.put("pg_stp", "" + (ReportCenter.getPageDepth()));
        // The page id from PageIdProvider wins; ReportCenter's current page id is used only when
        // that is empty.
        if (TextUtils.isEmpty(PageIdProvider.getPageId())) {
            curPgMap.put("pgid", "" + ReportCenter.getCurPageId());
        } else {
            curPgMap.put("pgid", "" + PageIdProvider.getPageId());
        }
        udfKeyMap.put("cur_pg", curPgMap);
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("udf_kv", udfKeyMap);
        Map<String, String> customParams = ReportCenter.getReportProvider().getCommonParams();
        // Common parameters are merged after udf_kv is put, so a common parameter with that key
        // would replace it.
        eventParams.putAll(customParams);
        // 播放器上报参数
        videoInfo.addPlayerReportParam("eid", "playwindow");
        videoInfo.addPlayerReportParam("vid", videoInfo.getVid());
        videoInfo.addPlayerReportParam("cid", videoInfo.getCid());
        videoInfo.addPlayerReportParam("source_id", sourceId);
        // unique_id goes only into the player parameters, not into the "imp" event.
        videoInfo.addPlayerReportParam("unique_id", uniqueId);
        videoInfo.addPlayerReportParamMap(PlayReportHelper.getPlayPageUUIDMap(player));
        // Missing impression fields become empty strings before the report data is turned into a
        // string.
        if (videoInfo.getPosterInfo() != null && videoInfo.getPosterInfo().impression != null) {
            Impression impression = videoInfo.getPosterInfo().impression;
            videoInfo.addPlayerReportParam("impression", new ReportInfo.ReportData(
                    impression.reportEventId == null ? "" : impression.reportEventId,
                    impression.reportKey == null ? "" : impression.reportKey,
                    impression.reportParams == null ? "" : impression.reportParams).toString());
        }
        ReportCenter.getReportProvider().reportSimpleEvent("imp", eventParams);
    }

    /**
     * For DetailFeedFloatFragment the host is closed through onBackPressed, so its back handling
     * runs, and only while the activity is not already finishing; any other fragment finishes the
     * activity directly.
     */
    public void finishHost() {
        if (fragment != null
                && fragment.getActivity() != null) {
            if (fragment instanceof DetailFeedFloatFragment) {
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.getActivity().onBackPressed();
                }
            } else {
                fragment.getActivity().finish();
            }
        }
    }

    private boolean isLongVideoStyle() {
        return player != null && player.getPlayerContext() != null && player.getPlayerContext().getPlayerStyle() == PlayerStyle.LONG_VIDEO;
    }

    /**
     * Dereferences the VideoInfo without a null check, so callers depend on the context holding
     * one.
     */
    private boolean hasSkipData2() {
        return player != null && player.getPlayerContext() != null && player.getPlayerContext().getVideoInfo().hasSkipData();
    }

    /**
     * Writes a start record for the current video. Callers must hold a player with a context,
     * because both are used without checks. Records are skipped when the watch-record item forbids
     * reporting or the video bean opts out; offline videos are also written to the database, and
     * forceUpload ends with clearRecords on the manager.
     */
    private void saveWatchRecord(boolean forceUpload) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo == null || dataCenter == null) {
            LogTools.logInfo2("WatchRecordLogic", "don't store history, videoInfo=" + videoInfo + ", mDataCenter=" + dataCenter);
            return;
        }
        if (videoInfo.getWatchRecordItem() != null && !videoInfo.getWatchRecordItem().canReport) {
            return;
        }

        VideoBean videoBean = dataCenter.getVideoBeanByVid(videoInfo.getVid());
        boolean isWrapperNotFound = videoBean == null;
        // A video with no bean in the data center is stored by default; a found bean decides
        // through isShouldStoreHistory.
        boolean shouldStoreHistory = isWrapperNotFound || videoBean.isShouldStoreHistory();
        LogTools.logInfo2("WatchRecordLogic", "store history, isWrapperNotFound=" + isWrapperNotFound + ", ShouldStoreHistory=" + shouldStoreHistory + ", videoInfo= " + videoInfo);
        if (!shouldStoreHistory) {
            return;
        }
        if (videoInfo.getPlayType() == PlayType.OFFLINE) {
            WatchRecordManagerImpl.getInstance().updateRecordInDb(WatchRecordFactory.buildStartRecord(videoInfo));
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildStartRecordWithPid(videoInfo));
        if (forceUpload) {
            WatchRecordManager.getManager().clearRecords();
        }
    }

    /**
     * Same checks and flow as saveWatchRecord, but builds progress records: with a duration for
     * the database copy of offline videos, and without it for memory.
     */
    private void updateWatchRecord(boolean forceUpload) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo == null || dataCenter == null) {
            LogTools.logInfo2("WatchRecordLogic", "don't store history, videoInfo=" + videoInfo + ", mDataCenter=" + dataCenter);
            return;
        }
        if (videoInfo.getWatchRecordItem() != null && !videoInfo.getWatchRecordItem().canReport) {
            return;
        }

        VideoBean videoBean = dataCenter.getVideoBeanByVid(videoInfo.getVid());
        boolean isWrapperNotFound = videoBean == null;
        boolean shouldStoreHistory = isWrapperNotFound || videoBean.isShouldStoreHistory();
        LogTools.logInfo2("WatchRecordLogic", "store history, isWrapperNotFound=" + isWrapperNotFound + ", ShouldStoreHistory=" + shouldStoreHistory + ", videoInfo= " + videoInfo);
        if (!shouldStoreHistory) {
            return;
        }
        if (videoInfo.getPlayType() == PlayType.OFFLINE) {
            WatchRecordManagerImpl.getInstance().updateRecordInDb(WatchRecordFactory.buildProgressRecordWithDuration(videoInfo));
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecord(videoInfo));
        if (forceUpload) {
            WatchRecordManager.getManager().clearRecords();
        }
    }

    /**
     * 解绑播放器但不释放
     */
    public void onVideoBack() {
        LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video back");
        EventBus.getDefault().unregister(this);
        HistoryTriggerImpl.getInstance().onRecordRemoved(hashCode());
        HistoryTriggerImpl.getInstance().onProgressChanged(hashCode());
        if (player != null) {
            player.unregisterPlayerEventBus(this);
            player = null;
        }
        if (fragment != null && fragment.getActivity() instanceof CommonActivity) {
            ((CommonActivity) fragment.getActivity()).unregisterBackPressProxy(backPressListener);
        }
    }

    @Subscribe
    public void onCloseHostEvent(CloseHostEvent event) {
        finishHost();
    }

    /**
     * Tags the share item with scene and item type, choosing the type by whether the video is TV
     * live, then builds a minimal VideoData holding the vid, poster and stream ratio so
     * ForwardBeanFactory can make the forward entry.
     */
    @Subscribe
    public void onSWShareClickEvent(SWShareClickEvent swShareClickEvent) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        String vid = null;
        if (videoInfo != null) {
            vid = videoInfo.getVid();
        }
        Map<String, String> tag = new HashMap<String, String>();
        tag.put("scene", "2");
        if (videoInfo != null && videoInfo.isTvLive()) {
            tag.put("item_type", "8");
        } else {
            tag.put("item_type", "1");
        }
        // With no VideoInfo the vid stays null; onSWMoreClickEvent uses an empty string in the
        // same case.
        tag.put("item_id", vid);
        ShareItem shareItem = swShareClickEvent.getShareItem();
        if (shareItem != null) {
            shareItem.setTag(tag);
        }

        VideoData videoData = new VideoData();
        videoData.vid = vid;
        DecorPoster decorPoster = new DecorPoster();
        PosterInfo posterInfo = new PosterInfo();
        posterInfo = videoInfo.getPosterInfo();
        decorPoster.poster = new PosterInfo();
        decorPoster.poster = posterInfo;
        videoData.poster = new DecorPoster();
        videoData.poster = decorPoster;
        videoData.streamRatio = videoInfo.getStreamRatio();

        ForwardItem forwardItem = swShareClickEvent.getForwardItem();
        ShareUtils.shareWithForward(fragment.getActivity(), shareItem, ForwardBeanFactory.buildForwardBeanFromData(videoData, videoInfo.getVideoTitle(), forwardItem, videoInfo.getFollowActorItem()));
    }

    /**
     * Same tagging and VideoData build as the share handler, plus a MoreItemBean that decides
     * which menu options are shown.
     */
    @Subscribe
    public void onSWMoreClickEvent(SWMoreClickEvent smartWindowEvent) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        String vid = "";
        if (videoInfo != null) {
            vid = videoInfo.getVid();
        }
        Map<String, String> tag = new HashMap<String, String>();
        tag.put("scene", "2");
        if (videoInfo != null && videoInfo.isTvLive()) {
            tag.put("item_type", "8");
        } else {
            tag.put("item_type", "1");
        }
        tag.put("item_id", vid);
        ShareItem shareItem = smartWindowEvent.getShareItem();
        if (shareItem != null) {
            shareItem.setTag(tag);
        }

        VideoData videoData = new VideoData();
        videoData.vid = vid;
        DecorPoster decorPoster = new DecorPoster();
        PosterInfo posterInfo = new PosterInfo();
        boolean isLongVideo = false;
        if (videoInfo != null) {
            posterInfo = videoInfo.getPosterInfo();
            isLongVideo = videoInfo.isLongVideo();
        }
        decorPoster.poster = new PosterInfo();
        decorPoster.poster = posterInfo;
        videoData.poster = new DecorPoster();
        videoData.poster = decorPoster;
        if (videoInfo != null) {
            videoData.streamRatio = videoInfo.getStreamRatio();
        }

        ForwardItem forwardItem = smartWindowEvent.getForwardItem();
        FavoriteItem favoriteItem = smartWindowEvent.getFavoriteItem();

        MoreItemBean moreItemBean = new MoreItemBean();
        moreItemBean.setFavoriteItem(favoriteItem);
        moreItemBean.setReportItem(smartWindowEvent.getReportItem());
        moreItemBean.setVid(vid);
        moreItemBean.setShareItem(shareItem);
        moreItemBean.setForwardBean(ForwardBeanFactory.buildForwardBeanFromData(videoData, videoInfo.getVideoTitle(), forwardItem, videoInfo.getFollowActorItem()));
        moreItemBean.setHasTimerStop(true);
        // Skip-video is offered only for long videos whose VideoInfo carries skip data.
        moreItemBean.setShowSkipVideo(isLongVideo&&hasSkipData2());
        if (getPlayerContext() != null) {
            // Speed play is hidden for live, TV live and casting; with no context the flag is left
            // at the bean's default.
            moreItemBean.setShowSpeedPlay(!getPlayerContext().isLive() && !getPlayerContext().isTvLive() && !getPlayerContext().isCasting());
        }
        moreItemBean.setShowWelsaRen(WelsaRenHelper.isWelsaRenAvailable(player.getPlayerContext()));
        MoreUtils.shareWithSkipListener(fragment.getActivity(), moreItemBean, new MoreUtils.SkipClickListener() {
            @Override
            public void onClick() {
                // Toggles the stored skip setting and posts the new value. Example: stored false
                // becomes true and VisibilityHolder(true) is posted.
                boolean currentValue = KvConfig.skipVideo.getValue();
                KvConfig.skipVideo.setValue(!currentValue);
                if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getGlobalEventBus() != null) {
                    player.getPlayerContext().getGlobalEventBus().post(new VisibilityHolder(!currentValue));
                }
            }
        }, player.getPlayerContext());
    }

    @Subscribe
    public void onSetPlayerHideModeEvent(SetPlayerHideModeEvent event) {
        // Hide mode makes the player inactive, which also stops back presses from reaching the
        // host dispatcher.
        if (event.isEnable()) {
            setActive(false);
        } else {
            setActive(true);
        }
        if (null != hideModeListener) {
            hideModeListener.onHideModeChanged(event.isEnable());
        }
    }

    @Subscribe
    public void onSwitchAudioEvent(SwitchAudioEvent event) {
        if (null == event) {
            return;
        }
        // Records whether audio-only is on in the shared data center.
        dataCenter.audioOnly = event.isAudio;
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {

        // The checks below are separate ifs, not else-ifs, so one state that matches several
        // predicates triggers each matching update.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
            boolean isVerticalScreen = dataCenter.getCurrentVideo().getFullScreenStatus() == 1;
            //视频准备完成后延时300ms切换竖屏
            if (pendingPortraitSwitch && isVerticalScreen && videoInfo != null) {
                // The switch runs 300 ms later and only if the player is still held, not casting,
                // the video is not landscape, and the screen is still PORTRAIT_SW, so a style the
                // user changed in the meantime is kept.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null && player.getPlayerContext() != null
                                && player.getPlayerContext().getVideoInfo() != null
                                && !videoInfo.isLandscapeStreamRatio()
                                && !player.getPlayerContext().isCasting()
                                && player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
                            player.getPlayerContext().getGlobalEventBus()
                                    .post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
                        }
                    }
                }, 300);
            }
            // Cleared whether or not a switch was scheduled, so later prepared events, such as the
            // next video, never switch automatically.
            pendingPortraitSwitch = false;
        }

        if (PlayerState.isErrorState(event.getPlayerState())) {
            LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video error");
            // Error states force an update, and in the background a notification is posted with no
            // context and not-playing only if audio was playing.
            updateWatchRecord(true);
            if (!AppLifecycleNotifier.getInstance().isForeground()) {
                if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getPlayerInfo().isAudioPlaying()) {
                    // The last argument is chosen by player style: 4 for LONG_VIDEO, 1 otherwise.
                    BackstagePlayNotificationEvent backstagePlayNotificationEvent = new BackstagePlayNotificationEvent(null, false, false, isLongVideoStyle() ? 4 : 1);
                    backstagePlayNotificationEvent.setStyle(2);
                    EventBus.getDefault().post(backstagePlayNotificationEvent);
                }
            }
        }

        if (PlayerState.isPausingState(event.getPlayerState())) {
            LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video pause");
            updateWatchRecord(true);
        }

        if (PlayerState.isStopState(event.getPlayerState())) {
            LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video stop");
            updateWatchRecord(true);
        }

        if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video complete");
            // On completion a start record is saved rather than a progress record, and the follow
            // guide is hidden.
            saveWatchRecord(true);
            FollowGuideMgr.getInstance().hideGuide();
        }

        if (PlayerState.isPlayingState(event.getPlayerState())) {
            VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
            if (videoInfo != null && videoInfo.canUseSchemaPosition()) {
                // Once playback starts, seeking to the schema position is turned off, so it can
                // happen at most once per VideoInfo.
                videoInfo.setAllowSeekToSchemaPosition(false);
            }
            LogTools.logInfo2("WatchRecordLogic", "updateWatchRecord when video start play");
            updateWatchRecord(false);
            if (!AppLifecycleNotifier.getInstance().isForeground()) {
                // The background notification needs audio playing, a VideoInfo present, and the
                // current definition to equal DefinitionBean.AUDIO.
                if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getPlayerInfo() != null && player.getPlayerContext().getPlayerInfo().isAudioPlaying() && player.getPlayerContext().getVideoInfo() != null
                        && DefinitionBean.AUDIO.equals(player.getPlayerContext().getCurrentDefinition())) {
                    BackstagePlayNotificationEvent backstagePlayNotificationEvent = new BackstagePlayNotificationEvent(player.getPlayerContext(), player.isPlaying(), true, isLongVideoStyle() ? 4 : 1);
                    backstagePlayNotificationEvent.setStyle(2);
                    EventBus.getDefault().post(backstagePlayNotificationEvent);
                }
            }
        }
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        // Adds 1000 per tick up to the interval. Example: after 30 ticks the counter is 30000,
        // equals WATCH_RECORD_UPLOAD_INTERVAL, an update runs, and it resets to 0; since each step
        // is 1000 from 0, it always hits the value exactly.
        tickCounter = tickCounter < WATCH_RECORD_UPLOAD_INTERVAL ? (int) (tickCounter + 1000) : tickCounter;
        if (tickCounter == WATCH_RECORD_UPLOAD_INTERVAL) {
            LogTools.logInfo2("WatchRecordLogic", "updateWatchRecord when video tick");
            updateWatchRecord(false);
            tickCounter = 0;
        }
    }

    public void setHideModeListener(HideModeListener listener) {
        this.hideModeListener = listener;
    }

    /**
     * Callback for hide-mode changes; receives true when hide mode is enabled.
     */
    public interface HideModeListener {
        void onHideModeChanged(boolean hideMode);
    }
}

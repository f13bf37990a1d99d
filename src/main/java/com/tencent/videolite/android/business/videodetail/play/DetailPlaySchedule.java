/*
 * Schedules playback for a video detail page around one PlayMgr, built either from an existing
 * feed player or inside a container view, and listens on that manager's player event bus. Playback
 * can start early from a local cached file (scheduleType TYPE_QUICK) or after the detail response
 * (TYPE_DETAIL). onGetVideoDetailResponse reconciles the two: it refreshes the playing VideoInfo
 * in place or restarts through startPlayWithDetail. Completion and next or previous events move
 * the VideoDetailDataCenter cursor and restart playback, while cast, network and hide-mode changes
 * go to an optional PlayScheduleCallback. Video switches reported by the player are held in
 * pendingVideoSwitch until markDetailReady runs, and after releasePlayer or releaseAll playMgr is
 * null, so many public methods return early.
 */
package com.tencent.videolite.android.business.videodetail.play;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.MediaPlayerImpl;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CancelInterceptLoadVideo;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnVideoChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetCastVideoListEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetNextVideoTitleEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetPlayerHideModeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetTopicPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShoppingEntranceClickEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateShoppingEntranceVisibilityEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayNextVideoEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayUpVideoEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.CoverBean;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.feedplayerapi.widget.PortraitBoxView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.config.flags.AppContextHolder;
import app.watchrecord.WatchRecordFactory;
import n.z.h0.a.watchrecord.WatchRecordManager;
import shared.core.module.app.biz.feature.event.PrestrainPlayStartEvent;
import app.ai.digest.markdown.PlayStartReporter;
import app.player.videoinfo.ActionPosition;
import app.player.videoinfo.VideoInfoHelper2;
import app.videodetail.model.AbstractVideoPresenter;
import app.videodetail.holder.TextHolder;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 详情页播放调度：负责秒播（离线缓存）起播、详情数据返回后的起播与切换、连播以及投屏相关回调
 */
public class DetailPlaySchedule {

    /**
     * Source-retention annotation holding the int constants used for scheduleType; it is not
     * checked at runtime, so any int can still be assigned.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleTypeAnnotation {
        /**
         * Set only when a local cached file starts playback (the onEnter of enableSecondPlay or
         * loadDetailAndPlay).
         */
        int TYPE_QUICK = 1;
        /**
         * Set by both constructors and by every start method, so it is the state unless a cached
         * file was entered.
         */
        int TYPE_DETAIL = 2;
    }

    /**
     * Host hooks registered through setScheduleCallback; every call site null-checks the field, so
     * leaving it unset just drops these notifications.
     */
    public interface PlayScheduleCallback {

        /**
         * Queried by startPlayWithDetail and startPlayWithAd; when true showAd is called instead
         * of loadDetailAndPlay.
         */
        boolean needShowAd();

        void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState state);

        /**
         * In the ad branch this class does not call loadDetailAndPlay itself.
         */
        void showAd();

        /**
         * Fired each time the player reports PlayerState.PLAYING, not just the first time.
         */
        void onPlaying();

        /**
         * Called from playNextEpisode when moveToNextVideo finds no next video.
         */
        void onPlayComplete2();

        /**
         * Only called when NewContinueCastBeginEvent reports a non-portrait video.
         */
        void onUserCastBegin();

        void onQuitCast();

        /**
         * Called after SetPlayerHideModeEvent has been sent to the player.
         */
        void onPlayerHideModeChanged(boolean hide);

        /**
         * Posted 1000 ms after completion with no next video, only while isCasting4 is true.
         */
        void onNextVideoReady();

        /**
         * Only forwarded when NetworkChangeEvent.connect equals 1.
         */
        void onNetworkConnected();

        /**
         * Only forwarded when CastVideoStateChangeEvent.getState() equals 1; other states are
         * ignored.
         */
        void onCastStateChanged();

    }

    public PlayScheduleCallback scheduleCallback;

    /**
     * False until markDetailReady runs and never set back to false here; it decides whether
     * onOnVideoChangeEvent runs its update after a delay or parks it in pendingVideoSwitch.
     */
    public boolean detailReady = false;

    /**
     * Timing and state keys (is_pre_load, ad_state, player_start_load, detail_vid,
     * start_play_time) are written here; a constructor may replace it with the caller's map, so
     * the caller sees these writes.
     */
    public Map<String, String> reportMap = new HashMap<>();

    public @ScheduleTypeAnnotation
    int scheduleType;

    /**
     * 视频详情数据
     */
    public VideoDetailDataCenter dataCenter;

    /**
     * Becomes null after releasePlayer or releaseAll; a released schedule is not re-armed because
     * nothing here creates a new PlayMgr.
     */
    public PlayMgr playMgr;

    public PortraitBoxView portraitBox;

    /**
     * VideoInfo last built by loadVideo or startPlayFromQuickVideo; onGetVideoDetailResponse
     * compares its vid with the data center's to decide whether to switch or just refresh.
     */
    public VideoInfo currentVideo;

    /**
     * Holds only the latest video switch seen before the detail is ready; an earlier parked switch
     * is overwritten and never runs.
     */
    public Runnable pendingVideoSwitch;

    /**
     * Counts calls to tryPlayPrestrainVideo; it goes back to 0 only after a prestrain video has
     * been handled.
     */
    public int prestrainStep = 0;

    public DetailPlaySchedule(@NonNull Fragment fragment,
            @NonNull VideoDetailDataCenter dataCenter,
            Player feedSmallPlayer,
            Map<String, String> reportMap) {
        this.dataCenter = dataCenter;
        playMgr = new PlayMgr(fragment, dataCenter, feedSmallPlayer);
        if (!playMgr.isPlayerEnable()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "mPlayMgr is not enable");
        }
        scheduleType = ScheduleTypeAnnotation.TYPE_DETAIL;
        // releasePlayer and releaseAll unregister this object; without one of them the bus keeps
        // delivering events here.
        playMgr.registerPlayerEventBus(this);
        if (null == reportMap) {
            this.reportMap = new HashMap<>();
        } else {
            this.reportMap = reportMap;
        }
    }

    /**
     * Same setup as the other constructor, except PlayMgr creates its own player inside container
     * and the portrait box view is kept in portraitBox.
     */
    public DetailPlaySchedule(@NonNull ViewGroup container,
            PortraitBoxView portraitBoxView,
            @NonNull Fragment fragment,
            @NonNull VideoDetailDataCenter dataCenter,
            Map<String, String> reportMap) {
        this.dataCenter = dataCenter;
        this.portraitBox = portraitBoxView;
        playMgr = new PlayMgr(container, fragment, dataCenter);
        if (!playMgr.isPlayerEnable()) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "mPlayMgr is not enable");
        }
        scheduleType = ScheduleTypeAnnotation.TYPE_DETAIL;
        playMgr.registerPlayerEventBus(this);
        if (null == reportMap) {
            this.reportMap = new HashMap<>();
        } else {
            this.reportMap = reportMap;
        }

    }

    /**
     * 快速获取大图结果
     *
     * @param dataCenter
     */
    public void startPlayFromQuickVideo(@NonNull VideoDetailDataCenter dataCenter) {
        if (playMgr == null) {
            return;
        }
        this.dataCenter = dataCenter;
        // Runs before buildDetailInfo so the current video already carries the restored start
        // offset and history vid when the VideoInfo is built from this data center.
        restoreWatchRecord(dataCenter, true);
        scheduleType = ScheduleTypeAnnotation.TYPE_DETAIL;
        currentVideo = VideoInfoHelper2.buildDetailInfo(dataCenter);
        playMgr.updateDetailData(currentVideo);
        updateNextVideoTitle();
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "start : " + dataCenter + ", scheduleType : " + scheduleType);
    }

    /**
     * 根据详情数据开始播放（需要时先展示广告）
     *
     * @param dataCenter
     */
    public void startPlayWithDetail(@NonNull VideoDetailDataCenter dataCenter) {
        if (playMgr == null) {
            return;
        }
        this.dataCenter = dataCenter;
        reportMap.put("is_pre_load", "" + false);
        restoreWatchRecord(dataCenter, true);
        scheduleType = ScheduleTypeAnnotation.TYPE_DETAIL;
        if (scheduleCallback != null && scheduleCallback.needShowAd()) {
            reportMap.put("ad_state", "2");
            scheduleCallback.showAd();
        } else {
            reportMap.put("ad_state", "1");
            // elapsedRealtime is monotonic, so later timings taken with it subtract correctly even
            // if the wall clock changes.
            reportMap.put("old_load_start_time", "" + SystemClock.elapsedRealtime());
            if (playMgr.getPlayerContext() != null && playMgr.getPlayerContext().getPlayerInfo() != null) {
                loadDetailAndPlay();
            } else {
                loadDetailAndPlay();
            }
        }

        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "start : " + dataCenter + ", scheduleType : " + scheduleType);
    }

    /**
     * 开启二播， 播放离线缓存的视频
     */
    public void enableSecondPlay() {
        // Asks the data center for an offline copy; only when one exists does onEnter load it as
        // offline and switch to TYPE_QUICK. Without a local file nothing is played here.
        dataCenter.prepareOfflineVideo(new AbstractVideoPresenter() {
            @Override // 存在本地文件
            public void onEnter() {
                loadVideo(true);
                if (AppContextHolder.isDebug()) {
                    ToastHelper.showShortToast(AppContextHolder.getContext(), "使用秒播播放");
                }
                // Assigned after loadVideo, so code running inside loadVideo still sees the
                // previous scheduleType.
                scheduleType = ScheduleTypeAnnotation.TYPE_QUICK;
            }
        });
    }

    /**
     * Lets the data center decide between a local file (onEnter, played as offline) and the online
     * stream (onExit).
     */
    public void loadDetailAndPlay() {
        dataCenter.downloadCurrentVideo(new AbstractVideoPresenter() {
            @Override // 存在本地文件
            public void onEnter() {
                loadVideo(true);

                if (AppContextHolder.isDebug()) {
                    ToastHelper.showShortToast(AppContextHolder.getContext(), "使用秒播播放");
                }
                scheduleType = ScheduleTypeAnnotation.TYPE_QUICK;
            }

            @Override
            public void onExit() {
                if (playMgr != null && playMgr.getPlayerContext() != null
                        && playMgr.getPlayerContext().getGlobalEventBus() != null) {

                    // Posted before loadVideo(false) so the player gets the stream switch before
                    // the new video is handed over; skipped when the context or its bus is
                    // missing.
                    playMgr.getPlayerContext().getGlobalEventBus().post(new SwitchStreamEvent());
                }


                loadVideo(false);
            }

        });
    }

    /**
     * Changes no playback state; it only shows the debug toast, and returns early when the current
     * video has no vid. getCurrentVideo must not be null.
     */
    public void checkSecondPlayToast(@NonNull VideoDetailDataCenter dataCenter) {
        if (playMgr == null) {
            return;
        }

        if (TextUtils.isEmpty(dataCenter.getCurrentVideo().getVid())) {
            return;
        }

        if (AppContextHolder.isDebug()) {
            ToastHelper.showShortToast(AppContextHolder.getContext(), "使用秒播播放");
        }

    }

    /**
     * Variant of onGetVideoDetailResponse: in TYPE_QUICK a vid mismatch is only logged and a match
     * refreshes currentVideo in place; other types call startPlayFromQuickVideo to update the
     * running player. It never calls markDetailReady.
     */
    public void onGetVideoDetailResponseQuick(@NonNull VideoDetailDataCenter dataCenter) {
        if (playMgr == null) {
            return;
        }
        this.dataCenter = dataCenter;
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "onGetVideoDetailResponse : " + dataCenter + ", scheduleType : " + scheduleType);
        VideoData videoData = null;
        switch (scheduleType) {
            case ScheduleTypeAnnotation.TYPE_QUICK:
                // Reads currentVideo before checking it for null, so this branch expects a
                // VideoInfo to have been built already.
                if (!Utils.isEmpty(currentVideo.getVid())) {
                    if (!dataCenter.getCurrentVid().equals(currentVideo.getVid())) {
                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule",
                                currentVideo.getVid(), "video detail vid is not same with quick video, vid=" + dataCenter.getCurrentVid() + ", quickVid=" + currentVideo.getVid());
                    } else {//当前综合页视频和全屏页当前视频vid是一样的，则不切视频了，更细下这个vid的信息即可
                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule",
                                this.dataCenter.getCurrentVid(), "checkVid, vid is same, stay playing");

                        if (this.dataCenter != null) {
                            videoData = this.dataCenter.findVideoData(currentVideo.getVid());
                        }
                        // fillVideoInfo writes the detail fields into the same currentVideo the
                        // player holds; UpdateQuickVideoInfoEvent below tells the player to pick
                        // them up.
                        this.dataCenter.fillVideoInfo(currentVideo, videoData, playMgr.isDetailStyle());
                        if (TextUtils.isEmpty(currentVideo.getCid())) {
                            currentVideo.setCid(dataCenter.getCurrentCid());
                        }
                        playMgr.sendHostEvent(new UpdateQuickVideoInfoEvent());
                        if (null != videoData) {
                            int videoFlag = videoData.videoFlag;
                        }
                    }
                }
                break;
            case ScheduleTypeAnnotation.TYPE_DETAIL:
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "call start onGetVideoDetailResponse normal");
                startPlayFromQuickVideo(dataCenter);
                break;
            default:
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "call start onGetVideoDetailResponse else");
                startPlayFromQuickVideo(dataCenter);
                break;
        }
    }

    /**
     * Returns -1 when there is no player context or VideoInfo, otherwise the value from
     * isShowVipPop.
     */
    public int getVipPopState() {
        if (playMgr != null && playMgr.getPlayerContext() != null && playMgr.getPlayerContext().getVideoInfo() != null) {
            return playMgr.getPlayerContext().getVideoInfo().isShowVipPop();
        }
        return -1;
    }

    /**
     * Main entry when detail data arrives. In TYPE_QUICK a different vid restarts through
     * switchVidByVideoDetail and the same vid is refreshed in place; other types call
     * startPlayWithDetail unless KvConfig.scratchFlag is set. markDetailReady always runs last
     * unless playMgr is null.
     */
    public void onGetVideoDetailResponse(@NonNull VideoDetailDataCenter dataCenter) {
        if (playMgr == null) {
            return;
        }
        this.dataCenter = dataCenter;
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "onGetVideoDetailResponse : " + dataCenter + ", scheduleType : " + scheduleType);
        VideoData videoData = null;

        switch (scheduleType) {
            case ScheduleTypeAnnotation.TYPE_QUICK:
                // A null or empty vid means nothing is playing from cache, so no switch or refresh
                // happens, though markDetailReady still runs.
                if (currentVideo != null && !Utils.isEmpty(currentVideo.getVid())) {
                    if (!dataCenter.getCurrentVid().equals(currentVideo.getVid())) {

                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule",
                                currentVideo.getVid(), "video detail vid is not same with quick video, vid=" + dataCenter.getCurrentVid() + ", quickVid=" + currentVideo.getVid());

                        switchVidByVideoDetail(dataCenter);

                    } else {//当前综合页视频和全屏页当前视频vid是一样的，则不切视频了，更细下这个vid的信息即可

                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule",
                                this.dataCenter.getCurrentVid(), "checkVid, vid is same, stay playing");

                        if (this.dataCenter != null) {
                            videoData = this.dataCenter.findVideoData(currentVideo.getVid());
                        }
                        this.dataCenter.fillVideoInfo(currentVideo, videoData, playMgr.isDetailStyle());
                        if (TextUtils.isEmpty(currentVideo.getCid())) {
                            currentVideo.setCid(dataCenter.getCurrentCid());
                        }
                        // Actor follow info is sent only with scratchFlag on, a follow item
                        // present and detailFollowItemHide false.
                        if (KvConfig.scratchFlag
                                && videoData != null && videoData.detailFollowItem != null && !videoData.detailFollowItemHide) {
                            SetActorFollowInfoEvent setActorFollowInfoEvent = new SetActorFollowInfoEvent(videoData.detailFollowItem);
                            playMgr.sendHostEvent(setActorFollowInfoEvent);
                        }

                        playMgr.sendHostEvent(new UpdateQuickVideoInfoEvent());
                        if (null != videoData) {
                            // videoFlag 1 forces a restart even when the vids match: for example,
                            // same vid with videoFlag 1 refreshes the info, then reloads through
                            // startPlayWithDetail and loadDetailAndPlay.
                            if (videoData.videoFlag == 1) {
                                switchVidByVideoDetail(dataCenter);
                            }
                        }
                    }
                }
                break;
            case ScheduleTypeAnnotation.TYPE_DETAIL:
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "call start onGetVideoDetailResponse normal");
                // With scratchFlag on, nothing is started from this branch.
                if (!KvConfig.scratchFlag) {
                    startPlayWithDetail(dataCenter);
                }
                break;
            default:
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "call start onGetVideoDetailResponse else");
                if (!KvConfig.scratchFlag) {
                    startPlayWithDetail(dataCenter);
                }
                break;
        }
        // Runs after the switch above so a parked video change is applied on top of the new
        // playback, 500 ms later.
        markDetailReady();
    }

    /**
     * Looks up the cached record by a key built from lid, cid and vid. With checkVid the record
     * applies only when its vid equals the current vid, and videoTime -2 maps to 0; otherwise
     * seconds become milliseconds, e.g. 95 becomes 95000. Every call in this class passes true.
     */
    private void restoreWatchRecord(@NonNull VideoDetailDataCenter dataCenter, boolean checkVid) {
        WatchRecord watchRecord = (WatchRecord) WatchRecordManager.getManager().getCachedRecord(WatchRecordFactory.buildCidFirstKey(dataCenter.getCurrentLid(), dataCenter.getCurrentCid(), dataCenter.getCurrentVid(), ""));
        if (null != watchRecord && null != watchRecord.getWatchRecordV1() && null != watchRecord.getWatchRecordV1().vid) {
            if (checkVid) {
                if (watchRecord.getWatchRecordV1().vid.equals(dataCenter.getCurrentVid())) {
                    dataCenter.getCurrentVideo()
                            .setWatchRecordStart(watchRecord.getWatchRecordV1().videoTime == -2
                                    ? 0L : 1000L * watchRecord.getWatchRecordV1().videoTime);
                    dataCenter.getCurrentVideo().setHistoryVid(watchRecord.getWatchRecordV1().vid);
                }
            } else {
                // Without checkVid there is no special case, so videoTime -2 would become -2000.
                dataCenter.getCurrentVideo().setWatchRecordStart(watchRecord.getWatchRecordV1().videoTime * 1000L);
                dataCenter.getCurrentVideo().setHistoryVid(watchRecord.getWatchRecordV1().vid);
            }
        }

    }

    /**
     * Title and cover come from the data center's preload video; an empty title sends nothing.
     * playMgr is dereferenced directly, and the callers in this class have already checked it.
     */
    public void updateNextVideoTitle() {
        String title = getCurrentTitle();
        boolean showStyle = hasCover();
        if (!TextUtils.isEmpty(title)) {
            playMgr.sendHostEvent(new SetNextVideoTitleEvent(title, showStyle));
        }
    }

    private String getCurrentTitle() {
        if (dataCenter != null && dataCenter.getPreloadVideo() != null) {
            return dataCenter.getPreloadVideo().getTitle();
        }
        return "";
    }

    private boolean hasCover() {
        return dataCenter != null && dataCenter.getPreloadVideo() != null && dataCenter.getPreloadVideo().getCoverBean() != null;
    }

    /**
     * Used after moveToNextVideo: if the new current video has a cover, posts its poster action
     * and list type on the default EventBus and returns true, and the caller then skips local
     * playback.
     */
    private boolean tryJumpToCover() {
        if (dataCenter != null && dataCenter.getCurrentVideo() != null && dataCenter.getCurrentVideo().getCoverBean() != null) {
            CoverBean coverBean = dataCenter.getCurrentVideo().getCoverBean();
            EventBus.getDefault().post(new ActionPosition(coverBean.getCoverData().poster.poster.action, coverBean.getListType()));
            return true;
        }
        return false;
    }

    /**
     * Only while casting: sends the videos after the current one as an EPISODE continue-cast list;
     * an empty or null list sends nothing.
     */
    public void setCastVideoList() {
        if (playMgr == null) {
            return;
        }
        if (playMgr.getPlayerContext() != null && playMgr.getPlayerContext().isCasting()) {
            ArrayList<VideoInfo> videoInfos = VideoInfoHelper2.toVideoInfoList(dataCenter.getLastVideosAfterCurrent());
            if (videoInfos != null && !videoInfos.isEmpty()) {
                playMgr.sendHostEvent(new SetCastVideoListEvent(videoInfos, DlnaPlayMgr.ContinueCastType.EPISODE));
            }
        }
    }

    /**
     * 需要时先展示广告，否则直接加载播放
     */
    public void startPlayWithAd(@NonNull VideoDetailDataCenter dataCenter) {
        if (playMgr == null) {
            return;
        }
        this.dataCenter = dataCenter;
        restoreWatchRecord(dataCenter, true);
        scheduleType = ScheduleTypeAnnotation.TYPE_DETAIL;
        if (scheduleCallback != null && scheduleCallback.needShowAd()) {
            scheduleCallback.showAd();
        } else {
            loadDetailAndPlay();
        }
        VideoDetailDataObserver.getVideoObserver().notifyVideoDataUpdate(dataCenter.getVideoBeanByVid(dataCenter.getCurrentVid()));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "start : " + dataCenter + ", scheduleType : " + scheduleType);
    }

    /**
     * On completion, PORTRAIT_LW restarts the same video while other styles set the finished
     * video's poster as background and advance; PLAYING is forwarded to the callback.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (playMgr == null || dataCenter == null) {
            return;
        }
        // 竖屏LW样式下播完重播，否则连播下一个
        if (event.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            if (playMgr.getPlayerContext() != null && playMgr.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                playMgr.getPlayerContext().getMediaPlayerApi().restartPlay();
            } else {
                if (currentVideo != null && !TextUtils.isEmpty(currentVideo.getPosterUrl())) {
                    // Reads currentVideo before playNextEpisode rebuilds it through loadVideo, so
                    // the poster belongs to the video that just ended.
                    playMgr.sendHostEvent(new SetBgPosterEvent(currentVideo.getPosterUrl()));
                }
                playNextEpisode();
            }

        } else if (event.getPlayerState() == PlayerState.PLAYING) {
            if (scheduleCallback != null) {
                scheduleCallback.onPlaying();
            }
        }
    }

    @Subscribe
    public void onDefinitionAnimationEvent(DefinitionAnimationEvent event) {
        if (scheduleCallback != null) {
            scheduleCallback.onDefinitionAnimation(event.getState());
        }
    }

    /**
     * Next and previous requests from the player UI go straight to the same episode logic used
     * after completion.
     */
    @Subscribe
    public void onPlayNextVideoEvent(PlayNextVideoEvent event) {
        playNextEpisode();
    }

    @Subscribe
    public void onPlayUpVideoEvent(PlayUpVideoEvent event) {
        playUpEpisode();
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        if (event.getState() == 1) {
            if (scheduleCallback != null) {
                scheduleCallback.onCastStateChanged();
            }
        }
    }

    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.connect == 1) {
            if (scheduleCallback != null) {
                scheduleCallback.onNetworkConnected();
            }
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        if (scheduleCallback != null) {
            scheduleCallback.onQuitCast();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        FollowGuideMgr.getInstance().onScreenStyleChanged(event.newPlayerScreenStyle);
    }

    /**
     * Updates the data center's play key to the vid the player switched to and notifies both
     * observers; before the detail is ready the work is parked, afterwards it runs 500 ms later.
     */
    @Subscribe
    public void onOnVideoChangeEvent(OnVideoChangeEvent event) {
        final VideoInfo videoInfo = event.getVideoInfo();
        if (dataCenter != null && videoInfo != null) {

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // DetailPlaySchedule.this.dataCenter is read when the runnable runs, so a data
                    // center replaced during the delay is the one updated.
                    DetailPlaySchedule.this.dataCenter.setCurrentPlayKey(videoInfo.getVid());
                    VideoDetailDataObserver.getVideoObserver().notifyVideoDataUpdate(DetailPlaySchedule.this.dataCenter.getVideoBeanByVid(videoInfo.getVid()));
                    VideoDetailDataObserver.getDataObserver().notifyCurrentPlayDataChanged();
                }
            };
            if (detailReady) {
                HandlerUtils.postDelayed(runnable, 500L);
            } else {
                pendingVideoSwitch = runnable;
            }
        }
    }

    /**
     * 引擎侧视频切换
     */
    private void switchVidByVideoDetail(@NonNull VideoDetailDataCenter dataCenter) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", "", "switchVidByVideoDetail : " + dataCenter);
        startPlayWithDetail(dataCenter);

    }

    /**
     * Captures the old vid and cid before moveToNextVideo advances the cursor so the report can
     * name both. A SwitchStreamEvent is posted whether or not a next video exists. With a next
     * video it either jumps to a cover page and returns, or restarts playback and notifies
     * observers; without one it finishes the host when scratchFlag is on and notifies the
     * callback.
     */
    private void playNextEpisode() {

        String oldVid = dataCenter.getCurrentVid();
        String oldCid = dataCenter.getCurrentCid();

        boolean hasNext = dataCenter.moveToNextVideo();

        if (playMgr != null && playMgr.getPlayerContext() != null && playMgr.getPlayerContext().getGlobalEventBus() != null) {
            playMgr.getPlayerContext().getGlobalEventBus().post(new SwitchStreamEvent());
        }
        if (hasNext) {
            if (tryJumpToCover()) {
                reportAutoContinuePlay(oldVid, oldCid, true);
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "jumpCoverPage, data center :" + dataCenter);
                return;
            }
            reportAutoContinuePlay(oldVid, oldCid, false);
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "has next, data center :" + dataCenter);

            VideoDetailDataObserver.getDataObserver().notifyCurrentPlayDataChanged();
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "call start onUpdatePlayerStateEvent");
            // Flags on the DlnaPlayMgr singleton that continue-play has been handled here.
            DlnaPlayMgr.getInstance().setHasHandleContinuePlay(true);

            if (playMgr.isCasting4()) {
                DLNAReport.reportClickNextEpisode();
            }
            startPlayWithDetail(dataCenter);
            VideoDetailDataObserver.getVideoObserver().notifyVideoDataUpdate(dataCenter.getVideoBeanByVid(dataCenter.getCurrentVid()));
        } else {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "no next, data center :" + dataCenter);
            if (KvConfig.scratchFlag) {
                if (playMgr != null) {
                    playMgr.finishHost();
                }
            }
            if (scheduleCallback != null) {
                if (playMgr != null && playMgr.getPlayerContext() != null && playMgr.isCasting4()) {
                    // 投屏中：先切换播放器并结束当前视频，延迟通知回调

                    PlayerContext mPlayerContext = playMgr.getPlayerContext();
                    // While casting, the player is switched back and the current VideoInfo is
                    // marked complete before the delayed onNextVideoReady.
                    mPlayerContext.getMediaPlayerApi().switchVideoMediaPlayer();

                    if (mPlayerContext.getVideoInfo() != null) {
                        mPlayerContext.getVideoInfo().onPlayComplete();
                    }


                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Re-checks the field because setScheduleCallback may clear it during
                            // the 1000 ms delay.
                            if (scheduleCallback != null) {
                                scheduleCallback.onNextVideoReady();
                            }
                        }
                    }, 1000);
                }
                // Called whether or not casting, and before the delayed onNextVideoReady.
                scheduleCallback.onPlayComplete2();
            }
        }
    }

    /**
     * Sends a "clck" event with eid album_auto_continue_play; a cover jump records the new cid,
     * otherwise the new vid, and scene is playontv while casting. Common report params are merged
     * at the top level beside udf_kv.
     */
    private void reportAutoContinuePlay(String oldVid, String oldCid, boolean isCloumbJump) {
        Map<String, Object> datas = new HashMap<>();
        Map<String, String> udfKv = new HashMap<>();
        udfKv.put("eid", "album_auto_continue_play");

        udfKv.put("current_vid", oldVid);
        udfKv.put("current_cid", oldCid);
        if (isCloumbJump) {
            udfKv.put("cid", dataCenter.getCurrentCid());
        } else {
            udfKv.put("vid", dataCenter.getCurrentVid());
        }
        udfKv.put("scene", playMgr.isCasting4() ? "playontv" : "normal");
        datas.put("udf_kv", udfKv);
        datas.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", datas, "");
    }

    /**
     * Moves the cursor back and restarts with observer notifications; with no previous video
     * nothing happens, not even a SwitchStreamEvent or a callback.
     */
    private void playUpEpisode() {
        if (dataCenter.moveToPrevVideo()) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "has next, data center :" + dataCenter);
            VideoDetailDataObserver.getDataObserver().notifyCurrentPlayDataChanged();
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", dataCenter.getCurrentVid(), "call start onUpdatePlayerStateEvent");
            DlnaPlayMgr.getInstance().setHasHandleContinuePlay(true);
            startPlayWithDetail(dataCenter);
            VideoDetailDataObserver.getVideoObserver().notifyVideoDataUpdate(dataCenter.getVideoBeanByVid(dataCenter.getCurrentVid()));
        }
    }

    /**
     * 设置广告页View
     */
    public void setAdView2(ViewGroup adView2) {
        if (playMgr != null && playMgr.getPlayerContext() != null) {
            playMgr.getPlayerContext().setAdView(adView2);
        }
    }


    /**
     * 判断播放器是否处于暂停或者结束状态
     */
    public boolean isPausedOrEnded() {
        if (playMgr != null && playMgr.getPlayerContext() != null) {
            PlayerState playerState = playMgr.getPlayerContext().getPlayerInfo().getState();
            return PlayerState.isPausingState(playerState) || PlayerState.isEndState(playerState);
        }
        return false;
    }

    /**
     * 获取播放控制器
     */
    public PlayMgr getPlayerController() {
        return playMgr;
    }


    /**
     * 是否处于投屏状态
     */
    public boolean isPlaying() {
        if (playMgr != null) {
            return playMgr.isCasting4();
        }
        return false;
    }

    /**
     * 是否离线播放
     */
    public boolean isOfflinePlay() {
        return playMgr != null && playMgr.getPlayerContext() != null
                && playMgr.getPlayerContext().getVideoInfo() != null
                && playMgr.getPlayerContext().getVideoInfo().getPlayType() != null
                && playMgr.getPlayerContext().getVideoInfo().getPlayType() == PlayType.OFFLINE;
    }

    /**
     * 释放播放器，不清理详情数据
     */
    public void releasePlayer() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", "", "release");
        if (playMgr != null) {
            playMgr.unregisterPlayerEventBus(this);
            playMgr.onVideoBack();
            playMgr = null;
        }
    }

    /**
     * Like releasePlayer but calls release on the manager and also clears the data center's
     * current data.
     */
    public void releaseAll() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_HostPlaySchedule", "", "release");
        if (playMgr != null) {
            playMgr.unregisterPlayerEventBus(this);
            playMgr.release();
            playMgr = null;
        }
        if (dataCenter != null) {
            dataCenter.clearCurrentData();
        }
    }

    public void setScheduleCallback(PlayScheduleCallback scheduleCallback) {
        this.scheduleCallback = scheduleCallback;
    }

    /**
     * 设置播放器隐藏模式
     *
     * @param hideMode
     */
    public void setPlayerHideMode(boolean hideMode) {
        if (playMgr == null) {
            return;
        }
        SetPlayerHideModeEvent event = new SetPlayerHideModeEvent(hideMode);
        playMgr.sendHostEvent(event);
        if (scheduleCallback != null) {
            scheduleCallback.onPlayerHideModeChanged(hideMode);
        }
    }

    /**
     * 停止播放和清理数据
     */
    public void stopAndClearVideo() {
        if (playMgr != null && playMgr.getPlayerContext() != null) {
            playMgr.stop();
            playMgr.getPlayerContext().setVideoInfo(null);
        }
    }

    /**
     * 恢复投屏模式
     */
    public void resumeCastMode(boolean isLandscape) {
        if (playMgr != null) {
            playMgr.sendHostEvent(new ResumeCastVideoModeEvent(isLandscape));
        }
    }

    /**
     * 播放区域高度不足16:9时，调整播放器各层高度
     */
    public void adjustPlayerLayout() {
        if (playMgr == null || playMgr.getPlayerContext() == null
                || playMgr.getPlayerContext().getPlayerContainerView() == null) {
            return;
        }
        ViewGroup videoWrappingLayout = playMgr.getPlayerContext().getPlayerContainerView();
        if (videoWrappingLayout == null) {
            return;
        }

        int wrapHeight = videoWrappingLayout.getHeight();
        int standardHeight = (int) (9f * UIHelper
                .getContextScreenWidth(playMgr.getPlayerContext().getContext()) / 16f);

        // 播放区域高度小于16:9标准高度
        if (standardHeight > wrapHeight) {
            ViewGroup playerRootView = playMgr.getPlayerContext().getPlayerRootView();
            if (playerRootView != null) {
                ViewParent parent = playerRootView.getParent();
                View scaleView;
                if (parent != null && parent.getParent() != null
                        && parent.getParent().getParent() != null
                        && parent.getParent().getParent() instanceof View) {
                    scaleView = (View) parent.getParent().getParent();
                    UIHelper.setLayoutSize(scaleView, -100, standardHeight);
                }
                if (parent != null && parent instanceof View) {
                    scaleView = (View) parent;
                    UIHelper.setLayoutSize(scaleView, -100, standardHeight);
                    // bringToFront moves the parent to the top of its own parent's drawing order.
                    scaleView.bringToFront();
                }
                UIHelper.setLayoutSize(playerRootView, -100, standardHeight);
            }
            UIHelper.setLayoutSize(playMgr.getPlayerContext().getPlayerContainerView(),
                    -100, standardHeight);
        }
    }

    /**
     * Marks the data center's current video offline or not, records player_start_load, rebuilds
     * currentVideo, forces AUTO definition for high-quality VOD, applies a pending schema seek,
     * tags the report map and loads it. The title refresh comes after the load.
     */
    private void loadVideo(boolean isOffline) {
        if (playMgr == null) {
            return;
        }

        if (isOffline) {
            dataCenter.getCurrentVideo().setIsOffline(1);
        } else {
            dataCenter.getCurrentVideo().setIsOffline(0);
        }
        String offlineReport = "播放的vid: " + dataCenter.getCurrentVid() + "loadVideo: 是否使用离线缓存 " + dataCenter.getCurrentVideo().isOffline();
        reportMap.put("player_start_load", "" + SystemClock.elapsedRealtime());
        currentVideo = VideoInfoHelper2.buildDetailInfo(dataCenter);
        // tryPlayPrestrainVideo only acts on a VideoInfo whose isPrestrain is true, so a normal
        // load clears it.
        currentVideo.setPrestrain(false);
        if (currentVideo.isVodHighQuality()) {
            currentVideo.setCurrentDefinition(DefinitionBean.AUTO);
        }
        applyPendingSeek(currentVideo);
        reportMap.put("detail_vid", currentVideo.getVid());
        // detail_vid is written first so the attached map already carries this vid.
        currentVideo.setReportMap(reportMap);
        playMgr.loadVideo(currentVideo);
        updateNextVideoTitle();
    }

    /**
     * Applies a seek from the launch bundle once: seconds become milliseconds (30 gives 30000) and
     * bundleBean is cleared. A bundle for another vid is left in place for a later load.
     */
    private void applyPendingSeek(VideoInfo videoInfo) {
        if (dataCenter.bundleBean != null
                && videoInfo != null
                && Objects.equals(videoInfo.getVid(), dataCenter.bundleBean.vid)
                && dataCenter.bundleBean.seek != null) {
            videoInfo.setAllowSeekToSchemaPosition(true);
            videoInfo.setSchemaPosition(dataCenter.bundleBean.seek * 1000L);
            dataCenter.bundleBean = null;
        }
    }

    /**
     * 第二次调用时，若预加载的视频尚未播放，则补全视频信息并开始播放
     */
    private void tryPlayPrestrainVideo() {
        if (++prestrainStep == 2) {
            if (playMgr != null && playMgr.getPlayerContext() != null && playMgr.getPlayerContext().getVideoInfo() != null) {
                VideoInfo videoInfo = playMgr.getPlayerContext().getVideoInfo();
                if (!playMgr.isPlaying() && videoInfo.isPrestrain()) {
                    reportMap.put("start_play_time", "" + SystemClock.elapsedRealtime());
                    // Reports play start once per VideoInfo: a first-frame render entry must exist
                    // and isReport must be absent, and isReport is then set.
                    if (!TextUtils.isEmpty((CharSequence) videoInfo.getReportMap().get("player_first_frame_render"))
                            && TextUtils.isEmpty((CharSequence) videoInfo.getReportMap().get("isReport"))) {
                        PlayStartReporter.reportPlayStart(videoInfo.getReportMap());
                        videoInfo.getReportMap().put("isReport", "true");
                    }
                    // The lookup and fill use the currentVideo field, while the checks above read
                    // the player context's VideoInfo.
                    VideoData videoData = dataCenter.findVideoData(currentVideo.getVid());
                    dataCenter.fillVideoInfo(currentVideo, videoData, playMgr.isDetailStyle());
                    if (TextUtils.isEmpty(currentVideo.getCid())) {
                        currentVideo.setCid(dataCenter.getCurrentCid());
                    }
                    // Portrait UI is updated only when the stream ratio is not landscape.
                    if (!videoInfo.isLandscapeStreamRatio()) {
                        playMgr.getPlayerContext().getGlobalEventBus().post(new UpdatePortraitUIEvent(videoInfo));
                    }
                    if (videoData != null && videoData.videoFlag == 1) {
                        loadDetailAndPlay();
                    } else {
                        if (videoData != null) {
                            FollowActorItem detailFollowItem = videoData.detailFollowItem;
                            if (detailFollowItem != null && !videoData.detailFollowItemHide) {
                                playMgr.sendHostEvent(new SetActorFollowInfoEvent(detailFollowItem));
                            }
                        }
                        updateNextVideoTitle();
                        playMgr.sendHostEvent(new UpdateQuickVideoInfoEvent());
                        playMgr.sendHostEvent(new PrestrainPlayStartEvent());
                        if (videoData != null) {
                            ArrayList<TopicEntryItem> topicEntryItemList = videoData.topicEntryItemList;
                            if (topicEntryItemList != null && topicEntryItemList.size() > 0) {
                                TopicPlayerItem topicPlayerItem = videoData.topicEntryItemList.get(0).topicPlayerItem;
                                playMgr.getPlayerContext().getGlobalEventBus().post(new SetTopicPlayerEvent(topicPlayerItem));
                            }
                        }
                        // With a saved watch position, skip info is set and playback starts;
                        // otherwise, with skip data and the skipVideo config on, it seeks to
                        // skipStart; otherwise it just starts. onSkipInfoChanged gets skipStart
                        // for both arguments.
                        if (playMgr.getPlayerContext().getVideoInfo().getWatchRecordStart() > 0L) {
                            MediaPlayerImpl mediaPlayerApi = playMgr.getPlayerContext().getMediaPlayerApi();
                            int skipStart = videoData.skipStart;
                            mediaPlayerApi.onSkipInfoChanged(skipStart, skipStart);
                            playMgr.getPlayerContext().getMediaPlayerApi().startPlay();
                        } else if (videoData != null && (videoData.skipStart > 0 || videoData.skipEnd > 0)
                                && (Boolean) KvConfig.skipVideo.getValue()) {
                            MediaPlayerImpl mediaPlayerApi = playMgr.getPlayerContext().getMediaPlayerApi();
                            int skipStart = videoData.skipStart;
                            mediaPlayerApi.onSkipInfoChanged(skipStart, skipStart);
                            playMgr.getPlayerContext().getMediaPlayerApi().seekTo(videoData.skipStart);
                        } else {
                            playMgr.getPlayerContext().getMediaPlayerApi().startPlay();
                        }
                        // Clears the prestrain mark so later calls do not treat this video as
                        // prestrained again.
                        playMgr.getPlayerContext().getVideoInfo().setPrestrain(false);
                    }
                    prestrainStep = 0;
                }
            }
        }
    }

    /**
     * Sets detailReady, tells the player to stop holding back video loads, and runs any parked
     * video switch 500 ms later, clearing it so it runs once.
     */
    private void markDetailReady() {
        detailReady = true;
        if (playMgr != null) {
            playMgr.sendHostEvent(new CancelInterceptLoadVideo());
        }
        if (pendingVideoSwitch != null) {
            HandlerUtils.postDelayed(pendingVideoSwitch, 500L);
            pendingVideoSwitch = null;
        }
    }

    @Subscribe
    public void onShoppingEntranceClickEvent(ShoppingEntranceClickEvent event) {
        // A shopping entrance click only posts a TextHolder on the default EventBus.
        EventBus.getDefault().post(new TextHolder("9"));
    }

    /**
     * 更新购物入口的显示状态
     *
     * @param isVideoPlayerLWOpen
     * @param message
     */
    public void updateShoppingEntrance(boolean isVideoPlayerLWOpen, String message) {
        if (playMgr != null) {
            playMgr.sendHostEvent(new UpdateShoppingEntranceVisibilityEvent(isVideoPlayerLWOpen, message));
        }
    }


    @Subscribe
    public void onUserClickCastVideo(NewContinueCastBeginEvent event) {
        if (scheduleCallback != null && !event.isVideoPortrait()) {
            scheduleCallback.onUserCastBegin();
        }

    }

}

/*
 * Wraps one live-video Player for a fragment: the constructor registers a back-press proxy and
 * builds the player, and callers then supply the live detail and bundle and start one of the play
 * paths (preview, live, time-shift or review). Each path builds a VideoInfo and passes it through
 * startLoad. Most public methods forward data to the player as host events or global-bus posts,
 * and they become no-ops once release() has nulled the player. Player events come back through the
 * @Subscribe handlers registered on the player's event bus and are relayed to the single
 * LivePlayerListener; player state changes also persist watch history. When a back press is not
 * consumed by the player, the current playback position is packed into the activity result.
 */
package com.tencent.videolite.android.business.videolive.play;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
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
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.RequestLoadMultiCameraEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchStreamEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ForceUpdateScreenStyleEvent;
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
import com.tencent.videolite.android.component.player.meta.Orientation;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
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
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.split.SplitScreenHelper;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.livecomment.Refreshable;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.NumberParser;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.impression.report.PlayerReporter2;
import n.z.h0.a.u.x.layer.MultiCameraLayerInjector;
import app.live.room.routing.AiShareManager;
import app.watchrecord.WatchRecordFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivePlayerMgr implements RecyclerRefreshListener {

    /**
     * Host fragment; its activity is used for the back-press proxy, for finishing on close, as the
     * share context and, through setPlayResult, as the result target.
     */
    public Fragment fragment;

    /**
     * Created once and reused; the same instance is registered in registerBackPress and
     * unregistered in release, so it must not be replaced in between.
     */
    public CommonActivity.BackPressListener backPressProxy;

    /**
     * Null after release(); nearly every public method checks it first so late calls from the page
     * are ignored.
     */
    public Player player;
    /**
     * Page id taken from liveBundle in setLiveBundle; stamped onto every VideoInfo built by
     * makeLiveVideoInfo, selectStream and playLive, and used for the share extra info.
     */
    public String pid;
    /**
     * Latest live detail; read by buildMomentBean for the shift start time, by selectStream and
     * applyStreamWithVip, and required non-null by isLivePrepared.
     */
    public LiveDetailResponse liveDetail;
    /**
     * Entry bundle holding the seek-back timestamps, stream_id and unique_id consulted by the play
     * paths, isLivePrepared and reportImpression.
     */
    public VideoLiveBundleBean liveBundle;

    /**
     * Created in registerBackPress before the player is built, because createPlayer hands this
     * same instance to the PlayerBuilder.
     */
    public HostEventDispatcher hostEventDispatcher;
    //是否跳过收起投屏
    public boolean skipCastResume;

    /**
     * Single receiver for the relayed player events; every handler checks it for null, so events
     * are dropped until setListener is called.
     */
    public LivePlayerListener listener;

    /**
     * Only writes a result when the player has a current VideoInfo; otherwise the activity result
     * is left as it was.
     */
    private void setPlayResult(Activity act) {
        if (act != null) {
            if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getVideoInfo() != null) {
                VideoInfo info = player.getPlayerContext().getVideoInfo();
                Intent intent = new Intent();
                // The extra carries a DranoZoPlayBean built from the current position, so the
                // caller activity can resume at the same point.
                intent.putExtra("playBeanKey", buildMomentBean(info));
                act.setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * Builds the result bean from the live status; each branch fills a different seek-back field.
     * The id is vid and stream id joined, e.g. "v1" and "s2" give "v1s2".
     */
    private DranoZoPlayBean buildMomentBean(VideoInfo info) {
        String vid = info.getVid() + info.getStreamId();
        DranoZoPlayBean bean = new DranoZoPlayBean(vid, info.getLiveStatus());
        // Status 5 is the value playLiveShift sets: the absolute point is the position plus the
        // shift start, e.g. 20000 + 100000 gives 120000. This is skipped when liveDetail has no
        // shift info.
        if (info.getLiveStatus() == 5) {
            if (liveDetail != null && liveDetail.liveShiftInfo != null) {
                bean.setSeekBackTimeStamp(info.getCurrentPosition() + liveDetail.liveShiftInfo.startTime);
            }
        } else if (info.getLiveStatus() == 2) {
            if (player != null && player.getPlayerContext() != null
                    && player.getPlayerContext().isLiveProgressBarStatus()) {
                bean.setCurSeekBackTimeStamp(info.getCurrentPosition());
                bean.setSeekBackTimeStamp(info.getCurrentTotalPosition());
                return bean;
            }
        } else if (info.getLiveStatus() == 4) {
            bean.setVodSeekBackTimeStamp(info.getCurrentPosition());
        }

        return bean;
    }

    /**
     * A shift window counts only when both duration and endTime are positive, so a zeroed or
     * missing response never overwrites the stored window.
     */
    private boolean isValidShiftInfo(LiveShiftInfo info) {
        return info != null && info.duration > 0 && info.endTime > 0;
    }

    /**
     * Sets the player's flag for whether the controller may show; on false it also sends a
     * MainControllerVisibilityEvent so a controller already on screen is hidden as well.
     */
    private void setControllerVisible(boolean canShow) {
        if (player == null) {
            return;
        }
        player.getPlayerContext().getPlayerInfo().setCanShowController(canShow);
        if (!canShow) {
            player.sendHostEvent(new MainControllerVisibilityEvent(2));
        }
    }

    private void hideLiveStatusPanel() {
        player.sendHostEvent(new HideLiveStatusPanelEvent());
    }

    /**
     * Showing a background poster always disables the controller, so a status screen cannot be
     * covered by playback controls until startLoad turns them back on.
     */
    private void setBgPoster(String url) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new SetBgPosterEvent(url));
        setControllerVisible(false);
    }

    /**
     * Builds a live-style player on a SurfaceView layer with the multi-camera layer injector, no
     * caching, and the dispatcher from registerBackPress.
     */
    private void createPlayer(@NonNull ViewGroup parent, @NonNull Fragment host) {
        player = PlayerBuilder.newBuilder()
                .host(host)
                .container(parent)
                .style(PlayerStyle.LIVE_VIDEO)
                .playerLayerType(PlayerLayerType.SURFACE_VIEW)
                .addLayerInjector(new MultiCameraLayerInjector())
                .hostEventDispatcher(hostEventDispatcher)
                .cache(false)
                .build();
        // The player is activated and this object is subscribed to its event bus at once, so the
        // @Subscribe handlers below receive events from the first load.
        player.setActive(true);
        player.registerPlayerEventBus(this);
        // Both history-trigger callbacks are keyed by this instance's hashCode; release() sends
        // the matching keyed calls.
        HistoryTriggerImpl.getInstance().onPositionChanged(hashCode());
        HistoryTriggerImpl.getInstance().onCountChanged(hashCode());
    }

    private void registerBackPress(Activity act) {
        // A fresh dispatcher is created on every call, while the proxy below is kept; the proxy
        // reads the field at back-press time, so it always sees the current dispatcher.
        hostEventDispatcher = new HostEventDispatcher();
        if (backPressProxy == null) {
            backPressProxy = new CommonActivity.BackPressListener() {
                @Override
                public boolean onBack() {
                    // Gives the player first refusal of the back press; when the player does not
                    // consume it, the playback result is stored before the activity handles the
                    // back normally.
                    if (hostEventDispatcher != null && player != null) {
                        boolean consumed = hostEventDispatcher.dispatchEvent(1);
                        if (!consumed) {
                            setPlayResult(act);
                        }
                        return consumed;
                    }
                    return false;
                }
            };
        }
        // Only a CommonActivity can take a back-press proxy; in any other activity back presses
        // never reach the player through this path.
        if (act instanceof CommonActivity) {
            ((CommonActivity) act).registerBackPressProxy(backPressProxy);
        }
    }


    /**
     * The order matters: registerBackPress creates hostEventDispatcher, which createPlayer passes
     * to the builder, so swapping the two calls would build the player with a null dispatcher.
     */
    public LivePlayerMgr(@NonNull ViewGroup parent, Fragment fragment) {
        skipCastResume = false;
        this.fragment = fragment;
        registerBackPress(fragment.getActivity());
        createPlayer(parent, fragment);
    }

    public @Nullable
    PlayerContext getPlayerContext() {
        return player == null ? null : player.getPlayerContext();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setLiveBundle(VideoLiveBundleBean liveBundle) {
        this.liveBundle = liveBundle;
        if (liveBundle != null) {
            this.pid = liveBundle.pid;
        }
    }

    /**
     * Returns the current video's VIP pop flag, or -1 when there is no player, context or video
     * info.
     */
    public int getShowVipPop() {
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

    /**
     * One-way switch: after this call startLoad reloads even while casting the same video. Only
     * the constructor resets it to false.
     */
    public void setSkipCastResume() {
        this.skipCastResume = true;
    }

    public void pauseByUser() {
        pause(PlayerState.PAUSING_BY_USER);
    }

    public void pause(PlayerState playerState) {
        if (player == null) {
            return;
        }
        player.pause(playerState);
    }

    public void resume() {
        if (player == null) {
            return;
        }
        player.resume();
    }

    /**
     * History callbacks run first, keyed by hashCode as in createPlayer; the event bus is
     * unregistered before release so no handler runs against a released player.
     */
    public void release() {
        LogTools.logInfo2("WatchRecordLogic",
                "uploadWatchRecord when video back");
        HistoryTriggerImpl.getInstance().onRecordRemoved(hashCode());
        HistoryTriggerImpl.getInstance().onProgressChanged(hashCode());
        if (player != null) {
            player.unregisterPlayerEventBus(this);
            player.release();
            player = null;
        }

        // Unregisters the same proxy that registerBackPress installed.
        if (fragment.getActivity() instanceof CommonActivity) {
            ((CommonActivity) fragment.getActivity()).unregisterBackPressProxy(backPressProxy);
        }

    }


    /**
     * The mask VideoInfo is built before the player check, so it is built even when nothing can be
     * loaded.
     */
    public void loadMaskVideo(String vid, String streamId) {
        VideoInfo maskInfo = VideoInfoBuilder.maskVideoInfo(vid, streamId);
        if (player == null) {
            return;
        }
        player.loadVideo(maskInfo);
    }

    /**
     * Posts the new screen style; in activities where split screen is supported it also forces an
     * orientation, LANDSCAPE for LANDSCAPE_LW and PORTRAIT for every other style.
     */
    public void applyScreenStyle(PlayerScreenStyle screenStyle) {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().postPlayerScreenStyle(screenStyle);
            if (SplitScreenHelper.isSplitSupported(player.getPlayerContext().getActivity())) {
                // 手工强制设定orientation
                Orientation orientation = Orientation.PORTRAIT;
                if (PlayerScreenStyle.LANDSCAPE_LW == screenStyle) {
                    orientation = Orientation.LANDSCAPE;
                }
                player.getPlayerContext().getGlobalEventBus().post(new ForceUpdateScreenStyleEvent(orientation));
            }

        }
    }

    public void setAdView3(ViewGroup adView) {
        if (player != null && player.getPlayerContext() != null) {
            player.getPlayerContext().setAdView(adView);
        }
    }

    public boolean isCasting6() {
        return player != null && player.getPlayerContext() != null && player.getPlayerContext().isCasting();
    }

    /**
     * 按流加载
     *
     * @param data {@link LiveStreamInfo}
     */
    public LiveStreamInfo selectStreamInfo(LiveStreamInfo data) {
        // Loads the stream without the drag-to-seek-back handling; returns the stream info with
        // the stream id that actually loaded.
        return selectStream(data, false);
    }

    /**
     * Overwrites the live status on the current VideoInfo only; nothing is reloaded, though
     * buildMomentBean and isLivePrepared read the new value.
     */
    public void setLiveStatus3(int status) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }
        player.getPlayerContext().getVideoInfo().setLiveStatus(status);
    }

    public void sendEvent(Object evt) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(evt);
    }

    public void stop() {
        if (player == null) {
            return;
        }
        player.stop();
    }

    public void setActive2(boolean active) {
        if (player == null) {
            return;
        }
        player.setActive(active);
    }

    /**
     * When the player has no VideoInfo yet, a temporary one is built from the stream only to
     * supply a report map; a fresh live VideoInfo is then always built by makeLiveVideoInfo.
     */
    public LiveStreamInfo selectStream(LiveStreamInfo data, boolean isDragToSeekBack) {
        if (player != null && player.getPlayerContext() != null) {
            VideoInfo info = player.getPlayerContext().getVideoInfo();
            if (info == null) {
                info = VideoInfoBuilder.makeVideoInfo(data);
                info.setPid(pid);
            }

            info = makeLiveVideoInfo(liveDetail, data, null, info.getReportMap());
            // Drag-to-seek-back needs liveBundle set. The bundle value is in seconds and is scaled
            // to ms, e.g. "30" gives 30000. A zero or unparsable value loads without seeking back.
            if (isDragToSeekBack) {
                long seekBackPosMs = NumberParser.parseLongOrDefault(liveBundle.sid_seeback_timestamp, 0L) * 1000;
                if (seekBackPosMs > 0) {
                    player.getPlayerContext().setLiveProgressBarStatus(true);
                    info.setLiveProgressBarStatus(true);
                    info.setRelSeekBackPos(seekBackPosMs);
                    info.setSeekBackPos(seekBackPosMs);
                }
            }
            // Returns null only when there is no player or context; otherwise the loaded stream
            // info, with its stream id possibly corrected by updateSelectedCamera.
            return updateSelectedCamera(info, data);
        }
        return null;
    }

    public void updateWatchNum(String num, String boost) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateWatchNumEvent(num, boost));
    }

    public void updateLikeNum(LikeItem likeItem, String count, boolean forceUpdateText, Refreshable refreshableViewList) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateLikeNumEvent(likeItem, count, forceUpdateText, refreshableViewList));
    }

    public void updateLikeState(boolean clicked) {
        if (player == null) {
            return;
        }
        // The first event argument is always true; only the clicked state varies.
        player.sendHostEvent(new UpdateLikeStateEvent(true, clicked));
    }

    public void setShareData(ShareItem item) {
        if (player == null) {
            return;
        }
        // Sends the share item with a null second argument and false.
        player.sendHostEvent(new SetShareDataEvent(item, null, false));
    }

    public void setActorFollowInfo(FollowActorItem item) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new SetActorFollowInfoEvent(item));

    }

    public void updateMulTab(Fragment host, LiveDetailResponse detail, String pid) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateMulTabEvent(host, detail, pid));
    }

    /**
     * select names the selected camera and push is forwarded unchanged; the event is handled
     * inside the player.
     */
    public void updateCameraList(ArrayList<LiveCameraInfo> cameraList, String select, boolean push) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateCameraListEvent(cameraList, select, push));
    }

    /**
     * Returns null when there is no player or context, so callers such as switchStream must check
     * before posting.
     */
    public EventBus getGlobalEventBus2() {
        if (player != null && player.getPlayerContext() != null) {
            return player.getPlayerContext().getGlobalEventBus();
        }
        return null;
    }

    /**
     * Updates the time-shift window only when it is valid and its duration changed. Example:
     * stored 3600000 and new 3660000 set start, end and max, then post
     * GetVideoDurationEvent(3660000). Equal durations skip the update even if start or end moved.
     */
    public void updateShiftInfo(LiveShiftInfo info) {
        if (player == null || player.getPlayerContext() == null
                || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }
        if (isValidShiftInfo(info)) {
            PlayerContext context = player.getPlayerContext();
            VideoInfo videoInfo = context.getVideoInfo();
            long oldDuration = videoInfo.getMobLiveMaxPlayBackTime();
            long newDuration = info.duration;
            if (oldDuration != newDuration) {
                videoInfo.setMobLivePlayBackStartTime(info.startTime);
                videoInfo.setMobLivePlayBackEndTime(info.endTime);
                videoInfo.setMobLiveMaxPlayBackTime(info.duration);
                // The modified VideoInfo is set back on the context so the context sees the new
                // window.
                context.setVideoInfo(videoInfo);
                player.getPlayerContext().getGlobalEventBus().post(new GetVideoDurationEvent(newDuration));
            }
        }
    }

    /**
     * Only stores the detail; nothing reloads. Later loads and buildMomentBean read it.
     */
    public void setLiveDetail(LiveDetailResponse detail) {
        this.liveDetail = detail;
    }

    /**
     * Preview path: status 1, looping playback, and the stream's own title, poster and report map.
     */
    public void playLivePreview(
            LiveDetailResponse detail,
            String pid,
            VideoStreamInfo stream,
            String title,
            boolean canCastScreen,
            ShareItem shareItem,
            String posterUrl,
            FavoriteItem favoriteItem,
            ReportItem reportItem,
            Map<String, String> adReportParams
    ) {
        VideoInfo info = VideoInfoBuilder.makeVideoInfo(stream);
        // On-demand high-quality streams start at the AUTO definition instead of whatever the
        // builder chose.
        if (info.isVodHighQuality()) {
            info.setCurrentDefinition(DefinitionBean.AUTO);
        }
        info.setDecorList(detail.decorList);
        info.setFullDecorList(detail.fullDecorList);
        info.setAudioOn(detail.isAudioOn);
        info.setLiveStatus(1);
        info.setCanCastScreen(canCastScreen);
        info.setShareItem(shareItem);
        info.setPosterUrl(posterUrl);
        info.setFavoriteItem(favoriteItem);
        info.setReportItem(reportItem);
        info.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        info.setTitle(title);
        info.setVideoTitle(title);
        info.setPid(pid);
        info.setReportMap(adReportParams);
        if (detail != null && detail.vipPowerItem != null) {
            info.setVipUrl(detail.vipPowerItem.definitionVipIconUrl);
            info.setShowBottomPop(detail.vipPowerItem.isShowBottomToast);
        }
        // Only the first ad under the "4" key of type2Ads becomes the pause ad; an empty or
        // missing list leaves none.
        Map<String, ArrayList<AdItem>> adLst = detail.type2Ads;
        if (adLst != null) {
            ArrayList<AdItem> items = adLst.get("4");
            if (items != null && items.size() > 0) {
                info.setPauseAdItemInfo(items.get(0));
            }
        }

        // Loopback is turned on only after startLoad, so it applies to the video just loaded; it
        // is skipped when there is no player.
        startLoad(info);
        if (player != null) {
            player.getPlayerContext().setLoopback(true);
        }

    }


    /**
     * Time-shift path: builds a status-5 VideoInfo from the shift info, starts it and returns the
     * shift's stream info, whose stream id may be overwritten by the one that loaded.
     */
    public LiveStreamInfo playLiveShift(LiveDetailResponse detail,
                                        String pid,
                                        LiveShiftInfo shiftInfo,
                                        boolean canCastScreen,
                                        ShareItem shareItem,
                                        FavoriteItem favoriteItem,
                                        ReportItem reportItem,
                                        Map<String, String> adReportParams,
                                        Map<String, String> reportMap) {
        VideoInfo info = VideoInfoBuilder.makeVideoInfo(shiftInfo);
        // Definition choice: highQualitySet of 9 or more selects AUTO, e.g. "10"; otherwise
        // non-empty HDR info selects HDR; otherwise the builder's choice stays.
        if (!TextUtils.isEmpty(info.getHighQualitySet()) && Integer.parseInt(info.getHighQualitySet()) >= 9) {
            info.setCurrentDefinition(DefinitionBean.AUTO);
        } else if (!TextUtils.isEmpty(info.getHdrInfo())) {
            info.setCurrentDefinition(DefinitionBean.HDR);
        }
        // The bundle's seek-back applies when no sid is given or the sid equals the shift channel.
        // Seconds go to ms and are made relative to the shift start, e.g. "120" with startTime
        // 100000 gives 20000; a start of 150000 gives -30000, clamped to 0.
        if (liveBundle != null && !TextUtils.isEmpty(liveBundle.seeback_timestamp)
                && (TextUtils.isEmpty(liveBundle.sid) || TextUtils.equals(liveBundle.sid, shiftInfo.chid))) {
            long seekBackMs = NumberParser.parseLongOrDefault(liveBundle.seeback_timestamp, 0L) * 1000;
            long posMs = seekBackMs - shiftInfo.startTime;
            posMs = Math.max(0, posMs);
            info.setCurrentPosition(posMs);
            info.setSeekBackPos(seekBackMs);
        }
        info.setDecorList(detail.decorList);
        info.setFullDecorList(detail.fullDecorList);
        info.setAudioOn(detail.isAudioOn);
        info.setLiveStatus(5);
        info.setCanCastScreen(canCastScreen);
        info.setPid(pid);
        info.setShareItem(shareItem);
        info.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        // Unlike preview and review, the ad params are merged into the player report params, and
        // reportMap is what becomes the report map.
        info.addPlayerReportParamMap(adReportParams);
        info.setTitle(detail.title);
        info.setFavoriteItem(favoriteItem);
        info.setReportItem(reportItem);
        info.setReportMap(reportMap);
        info.setAudioPosterUrl(detail.posterUrl);
        Map<String, ArrayList<AdItem>> adLst = detail.type2Ads;
        if (adLst != null) {
            ArrayList<AdItem> items = adLst.get("4");
            if (items != null && items.size() > 0) {
                info.setPauseAdItemInfo(items.get(0));
            }
        }
        if (detail != null && detail.vipPowerItem != null) {
            info.setVipUrl(detail.vipPowerItem.definitionVipIconUrl);
            info.setShowBottomPop(detail.vipPowerItem.isShowBottomToast);
        }
        // startLoad may return the already-playing VideoInfo instead of info when casting the same
        // video, so the returned stream id is the one in use.
        VideoInfo first = startLoad(info);
        LiveStreamInfo streamInfo = shiftInfo.streamInfo;
        if (first != null && first.getStreamId() != null && !first.getStreamId().equals(streamInfo.streamId)) {
            // The caller's LiveStreamInfo is changed in place, so the returned object and
            // shiftInfo.streamInfo both carry the loaded stream id.
            streamInfo.streamId = first.getStreamId();
        }
        return streamInfo;
    }

    /**
     * Review path: status 4 and marked as a live review. It uses the stream when present,
     * otherwise a VideoInfo built from vid alone, and loops playback after loading.
     */
    public void playLiveReview(LiveDetailResponse detail,
                               String pid,
                               String vid,
                               VideoStreamInfo stream,
                               boolean canCastScreen,
                               ShareItem shareItem,
                               String posterUrl,
                               FavoriteItem favoriteItem,
                               ReportItem reportItem,
                               Map<String, String> adReportParams) {
        VideoInfo info;
        if (stream != null) {
            info = VideoInfoBuilder.makeVideoInfo(stream);
            // Builders may leave the vid empty for a stream, so the passed vid fills it in.
            if (TextUtils.isEmpty(info.getVid())) {
                info.setVid(vid);
            }
        } else {
            info = VideoInfoBuilder.makeVideoInfo(vid);
        }
        if (info.isVodHighQuality()) {
            info.setCurrentDefinition(DefinitionBean.AUTO);
        }
        if (liveBundle != null && !TextUtils.isEmpty(liveBundle.vod_seeback_timestamp)) {
            // The review start position is taken from vod_seeback_timestamp as parsed, without the
            // seconds-to-ms scaling used by the live paths; unparsable text gives 0.
            info.setCurrentPosition(NumberParser.parseLongOrDefault(liveBundle.vod_seeback_timestamp, 0L));
        }
        info.setTitle(detail.title);
        info.setVideoTitle(detail.title);
        info.setDecorList(detail.decorList);
        info.setFullDecorList(detail.fullDecorList);
        info.setAudioOn(detail.isAudioOn);
        info.setLiveStatus(4);
        info.setCanCastScreen(canCastScreen);
        info.setShareItem(shareItem);
        info.setPosterUrl(posterUrl);
        info.setFavoriteItem(favoriteItem);
        info.setReportItem(reportItem);
        info.setPid(pid);
        info.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        // 直播回看
        info.setIsLiveReview(true);
        info.setReportMap(adReportParams);
        if (detail != null && detail.vipPowerItem != null) {
            info.setVipUrl(detail.vipPowerItem.definitionVipIconUrl);
            info.setShowBottomPop(detail.vipPowerItem.isShowBottomToast);
        }
        Map<String, ArrayList<AdItem>> adLst = detail.type2Ads;
        if (adLst != null) {
            ArrayList<AdItem> items = adLst.get("4");
            if (items != null && items.size() > 0) {
                info.setPauseAdItemInfo(items.get(0));
            }
        }

        startLoad(info);
        if (player != null) {
            player.getPlayerContext().setLoopback(true);
        }
    }

    /**
     * Loads info and, if the player ended up on a different stream id, such as when a cast session
     * kept the old video, writes that id into data before telling the player which camera is
     * selected.
     */
    public LiveStreamInfo updateSelectedCamera(VideoInfo info, LiveStreamInfo data) {
        VideoInfo first = startLoad(info);
        if (first != null && first.getStreamId() != null && data != null && !first.getStreamId().equals(data.streamId)) {
            data.streamId = first.getStreamId();
        }
        if (player != null) {
            player.sendHostEvent(new UpdateSelectCameraEvent(data));
        }
        return data;
    }

    /**
     * Requires a player context as well as a player before forwarding the interaction info.
     */
    public void updateInteractInfo(InteractInfo info) {
        if (player == null || player.getPlayerContext() == null) {
            return;
        }
        player.sendHostEvent(new UpdateInteractInfoEvent(info));
    }

    public void showLotteryOverlay() {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new OverlayVisibilityEvent(LayerType.OVERLAY_JOIN_LOTTERY, true));
    }

    /**
     * Posted on the global bus rather than as a host event; the onOverlayVisibilityEvent handler
     * then reports false to the listener.
     */
    public void hideMultiCameraList() {
        if (player != null) {
            PlayerContext context = player.getPlayerContext();
            if (context != null && context.getGlobalEventBus() != null) {
                context.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MULTI_CAMERA_LIST, false));
            }
        }
    }

    public void forceFullScreen() {
        player.getPlayerContext().getGlobalEventBus().post(new ForceFullScreenEvent());
    }

    /**
     * Stores the shift points on the current VideoInfo, then asks the player to refresh its live
     * data; refresh is forwarded unchanged.
     */
    public void updateShiftPoints(Map<String, LiveShiftPointInfo> map, boolean refresh) {
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null) {
            return;
        }
        player.getPlayerContext().getVideoInfo().setShiftPointInfo(map);
        player.sendHostEvent(new UpdateLiveDataEvent(refresh));
    }

    /**
     * Builds the status-2 VideoInfo without loading it; the existing or a temporary VideoInfo only
     * contributes its report map. The caller must load the result.
     */
    public VideoInfo playLive(LiveDetailResponse detail, LiveStreamInfo info) {
        VideoInfo videoInfo;
        if (player != null && player.getPlayerContext() != null) {
            videoInfo = player.getPlayerContext().getVideoInfo();
        } else {
            videoInfo = null;
        }
        if (videoInfo == null) {
            videoInfo = VideoInfoBuilder.makeVideoInfo(info);
            videoInfo.setPid(pid);
        }

        return makeLiveVideoInfo(detail, info, null, videoInfo.getReportMap());
    }

    /**
     * Common load path for every play method. Controls are re-enabled and the status panel is
     * hidden even when loading is then skipped.
     */
    private VideoInfo startLoad(@NonNull VideoInfo info) {
        if (player == null) {
            return null;
        }
        setControllerVisible(true);
        hideLiveStatusPanel();
        // While casting, a load of the same video returns the current VideoInfo untouched, so the
        // cast session continues, unless setSkipCastResume was called.
        if (player.getPlayerContext().isCasting() && !skipCastResume && isSameVideo(info, player.getPlayerContext().getVideoInfo())) {
            return player.getPlayerContext().getVideoInfo();
        }
        if (info != null) {
            // Stamps the load start time from elapsedRealtime into the report map just before the
            // impression report and the load.
            info.getReportMap().put("player_start_load", SystemClock.elapsedRealtime() + "");
        }
        reportImpression(info);
        player.loadVideo(info);
        return info;
    }

    /**
     * Two live videos match on equal non-null pid when the new one requests no relative seek-back
     * (0); two on-demand videos match on equal non-null vid; any other pair, or a null, does not
     * match.
     */
    private boolean isSameVideo(VideoInfo newVideoInfo, VideoInfo old) {
        if (newVideoInfo == null || old == null) {
            return false;
        }
        if (newVideoInfo.isLive() && old.isLive() && (newVideoInfo.getPid() != null && newVideoInfo.getPid().equals(old.getPid()) && newVideoInfo.getRelSeekBackPos() == 0)) {
            return true;
        }
        return newVideoInfo.isVod() && old.isVod() && newVideoInfo.getVid() != null && newVideoInfo.getVid().equals(old.getVid());
    }

    /**
     * Copies the stream fields onto info in place; definitionType 1 marks 4K and 2 marks 8K, any
     * other value clears both. It returns the same info, or it unchanged when either argument is
     * null.
     */
    public VideoInfo applyStreamToVideo(VideoInfo info, LiveStreamInfo liveStreamInfo) {
        if (info != null && liveStreamInfo != null) {
            info.setStreamId(liveStreamInfo.streamId);
            info.setStreamRatio(liveStreamInfo.streamRatio);
            info.setVideoFlag(liveStreamInfo.videoFlag);
            info.setIs4KVideo(liveStreamInfo.definitionType == 1);
            info.setIs8KVideo(liveStreamInfo.definitionType == 2);
            info.setHdrInfo(liveStreamInfo.hdrInfo);
            info.setHighQualitySet(liveStreamInfo.highQualitySet);
            info.setDefinitionNameKey(liveStreamInfo.definitionName);
            info.setEncrypt(liveStreamInfo.encrypt);
        }
        return info;
    }

    /**
     * Same copy as applyStreamToVideo plus the high-bitrate id and the VIP icon and bottom-pop
     * flag from liveDetail; it also resets the current definition to null.
     */
    public VideoInfo applyStreamWithVip(VideoInfo info, LiveStreamInfo liveStreamInfo) {
        if (info != null && liveStreamInfo != null) {
            info.setStreamId(liveStreamInfo.streamId);
            info.setStreamRatio(liveStreamInfo.streamRatio);
            info.setVideoFlag(liveStreamInfo.videoFlag);
            info.setIs4KVideo(liveStreamInfo.definitionType == 1);
            info.setIs8KVideo(liveStreamInfo.definitionType == 2);
            info.setHdrInfo(liveStreamInfo.hdrInfo);
            info.setHighQualitySet(liveStreamInfo.highQualitySet);
            info.setDefinitionNameKey(liveStreamInfo.definitionName);//清晰度名字
            info.setHighBitrateId(liveStreamInfo.highBitrateId);
            info.setCurrentDefinition(null);
            info.setEncrypt(liveStreamInfo.encrypt);
            if (liveDetail != null && liveDetail.vipPowerItem != null) {
                info.setVipUrl(liveDetail.vipPowerItem.definitionVipIconUrl);
                info.setShowBottomPop(liveDetail.vipPowerItem.isShowBottomToast);
            }
        }

        return info;
    }

    /**
     * Only states 1 and 3 are handled; any other value does nothing.
     */
    public void updateLiveStatus(int state, Action action, String posterUrl, String hint, ArrayList<Decor> fixedDecorList) {

        if (player == null) {
            return;
        }
        // For state 1 it shows the status panel with empty text and no button or action, the fixed
        // decor and the poster, which hides the controller, and turns off the mobile-carrier
        // notice.
        if (state == 1) {
            player.sendHostEvent(new ShowLiveStatusPanelEvent("",
                    null,
                    null,
                    true));
            player.sendHostEvent(new ShowLiveDecorEvent(fixedDecorList));
            setBgPoster(posterUrl);
            player.getPlayerContext().getGlobalEventBus().post(new ShowUseMobileCarrierEvent(false));
        } else if (state == 3) {
            // Casting is quit first so the end panel shows on the device itself.
            if (player.getPlayerContext().isCasting()) {
                player.sendHostEvent(new QuitCastVideoEvent(false));
            }

            // An empty hint falls back to the built-in default text.
            String hintToShow = TextUtils.isEmpty(hint)
                    ? "\u76f4\u64ad\u5df2\u7ed3\u675f\uff0c\u6b63\u5728\u751f\u6210\u56de\u770b" : hint;
            String buttonTxt = "";
            // The no-review button text is used only when there is no action or it has no url;
            // with a url the button text stays empty.
            if (action == null || TextUtils.isEmpty(action.url)) {
                buttonTxt = StringUtils.getString(R.string.live_status_end_tips_no_review);
            }
            ShowLiveStatusPanelEvent panelEvent = new ShowLiveStatusPanelEvent(hintToShow,
                    buttonTxt,
                    action,
                    false);
            // Decor is cleared by sending null before the end panel is shown.
            player.sendHostEvent(new ShowLiveDecorEvent(null));
            player.sendHostEvent(panelEvent);
            // The poster is set on a later handler turn, after the events above have been sent.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    setBgPoster(posterUrl);
                }
            });

            player.getPlayerContext().getGlobalEventBus().post(new ShowUseMobileCarrierEvent(false));
        }
    }

    public void resumeCastMode() {
        if (player != null) {
            player.sendHostEvent(new ResumeCastVideoModeEvent(false));
        }
    }

    public void switchStream() {
        if (getGlobalEventBus2() != null) {
            getGlobalEventBus2().post(new SwitchStreamEvent());
        }
    }

    /**
     * Finishes the host activity when the player asks to close its host; nothing happens if the
     * fragment is detached.
     */
    @Subscribe
    public void onCloseHostEvent(CloseHostEvent event) {
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }

    }


    /**
     * Loads the chosen camera's stream and then passes the same LiveStreamInfo to the listener,
     * whose stream id may by then have been corrected by updateSelectedCamera.
     */
    @Subscribe
    public void onSelectCameraEvent(SelectCameraEvent event) {
        selectStreamInfo(event.getLiveStreamInfo());
        if (listener != null) {
            listener.onSelectCamera(event.getLiveStreamInfo());
        }
    }

    @Subscribe
    public void onOverlayVisibilityEvent(OverlayVisibilityEvent event) {
        // Reports true only when the multi-camera list is shown; every other overlay event, of any
        // type, reports false.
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
    public void onCameraInfoDismissEvent(CameraInfoDismissEvent event) {
        if (listener != null) {
            listener.onCameraInfoDismiss();
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        if (listener != null) {
            listener.onCastStateChanged(false);
        }
    }

    /**
     * Only state 1 is relayed as cast on; cast off comes from QuitCastVideoEvent instead.
     */
    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int state = event.getState();
        if (state == 1) {
            if (listener != null) {
                listener.onCastStateChanged(true);
            }
        }
    }

    /**
     * The follow-guide manager is told about the new style before the listener.
     */
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        FollowGuideMgr.getInstance().onScreenStyleChanged(event.newPlayerScreenStyle);
        if (listener != null) {
            listener.onPlayerScreenStyleChangedEvent(event);
        }
    }

    @Subscribe
    public void onRequestShowSharePosterEvent(RequestShowSharePosterEvent event) {
        if (listener != null) {
            listener.onRequestShowSharePoster();
        }
    }

    /**
     * Tags the share item with scene "3", item type "2" and the current video's pid, then shares
     * with extra info built from the page pid field, which can differ from the video's pid.
     */
    @Subscribe
    public void onSWShareClickEvent(SWShareClickEvent event) {
        ShareItem shareItem = event.getShareItem();
        VideoInfo info = player.getPlayerContext().getVideoInfo();
        String pid = info != null ? info.getPid() : null;
        Map<String, String> params = new HashMap<>();
        params.put("scene", "3");
        params.put("item_type", "2");
        params.put("item_id", pid);
        if (shareItem != null) {
            shareItem.setTag(params);
        }
        ShareExtraInfo extraInfo = AiShareManager.buildShareExtraInfo(this.pid);
        ShareUtils.shareWithExtraInfo(fragment.getActivity(), shareItem, extraInfo);
    }

    @Subscribe
    public void onSWMoreClickEvent(SWMoreClickEvent event) {
        if (listener != null) {
            listener.onSWMore(player.getPlayerContext());
        }
    }

    @Subscribe
    public void onShoppingEntranceClickEvent(ShoppingEntranceClickEvent event) {
        if (listener != null) {
            listener.onShoppingEntranceClick();
        }
    }

    @Subscribe
    public void onShowMultiVideoDialogEvent(ShowMultiVideoDialogEvent event) {
        if (listener != null) {
            listener.onShowMultiVideoDialog();
        }
    }

    @Subscribe
    public void onStartLoadMultiCameraData(RequestLoadMultiCameraEvent event) {
        if (listener != null) {
            listener.onStartLoadMultiCamera();
        }
    }

    /**
     * The recycler refresh callback is implemented with an empty body.
     */
    @Override
    public void refreshRecycler() {
    }


    /**
     * Relays playing states, restarts playback on completion, and on camera change leaves casting
     * and picture-in-picture; a prepared state does nothing. Every state, handled or not, ends by
     * storing watch history.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        PlayerState state = event.getPlayerState();
        if (PlayerState.isPlayingState(state)) {
            if (listener != null) {
                listener.onPlaying();
            }
        } else if (state == PlayerState.VIDEO_PREPARED) {

        } else if (state == PlayerState.PLAY_COMPLETION) {
            if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
                // Completion restarts only when the context has a vid; while casting, the DLNA
                // manager is first told continue-play was handled.
                if (!TextUtils.isEmpty(player.getPlayerContext().getVid())) {
                    //dlna播放
                    if (player.getPlayerContext().isCasting()) {
                        DlnaPlayMgr.getInstance().setHasHandleContinuePlay(true);
                    }
                    player.getPlayerContext().getMediaPlayerApi().restartPlay();
                }

            }
        } else if (state == PlayerState.CHANGE_CAMERA) {
            if (getPlayerContext().isCasting()) {
                player.sendHostEvent(new QuitCastVideoEvent(false));
            }
            if (PipControllerUtils.isInPip(getPlayerContext())) {
                PipControllerUtils.exitPip();
            }
        }
        storeWatchHistory(true);
    }

    /**
     * Skips when there is no VideoInfo or the video says it should not be stored; otherwise it
     * updates the in-memory progress record built with the pid, and with notifyChanged it also
     * clears the watch record manager's records.
     */
    private void storeWatchHistory(boolean notifyChanged) {
        VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
        if (videoInfo == null) {
            LogTools.logInfo2("WatchRecordLogic", "don't store history, videoInfo=" + videoInfo);
            return;
        }
        boolean shouldStoreHistory = videoInfo.isShouldStoreHistory();
        LogTools.logInfo2("WatchRecordLogic",
                "store history, ShouldStoreHistory=" + shouldStoreHistory + ", videoInfo= " + videoInfo);
        if (!shouldStoreHistory) {
            return;
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecordWithPid(videoInfo));
        if (notifyChanged) {
            WatchRecordManager.getManager().clearRecords();
        }
    }

    @Subscribe
    public void onDefinitionAnimationEvent(DefinitionAnimationEvent definitionAnimationEvent) {
        if (listener != null) {
            listener.onDefinitionAnimation(definitionAnimationEvent.getState());
        }
    }

    /**
     * True only when the current definition is an audio definition; no player, no video info or no
     * definition gives false.
     */
    public boolean isAudioDefinition() {
        if (player != null && player.getPlayerContext() != null
                && player.getPlayerContext().getVideoInfo() != null) {
            DefinitionBean definition = player.getPlayerContext().getCurrentDefinition();
            if (definition != null) {
                return DefinitionBean.isAudio(definition);
            }
        }
        return false;
    }

    public boolean isLandscapeLw() {
        return player != null
                && player.getPlayerContext() != null
                && player.getPlayerContext().getPlayerInfo() != null
                && player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    /**
     * Builds a fresh status-2 live VideoInfo from the stream and detail, using the page pid field;
     * detail must be non-null. Callers pass null for adReportParams, while reportMap carries the
     * previous video's report map forward.
     */
    public VideoInfo makeLiveVideoInfo(LiveDetailResponse detail, LiveStreamInfo info, Map<String, String> adReportParams,
                                       Map<String, String> reportMap) {
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(info);
        if (!TextUtils.isEmpty(videoInfo.getHighQualitySet()) && Integer.parseInt(videoInfo.getHighQualitySet()) >= 9) {
            videoInfo.setCurrentDefinition(DefinitionBean.AUTO);
        } else if (!TextUtils.isEmpty(videoInfo.getHdrInfo())) {
            videoInfo.setCurrentDefinition(DefinitionBean.HDR);
        }
        videoInfo.setDecorList(detail.decorList);
        videoInfo.setFullDecorList(detail.fullDecorList);
        videoInfo.setLiveStatus(2);
        // Cast permission comes from the detail's screen flag.
        boolean ret = detail.screenFlag;
        videoInfo.setCanCastScreen(ret);
        videoInfo.setAudioOn(detail.isAudioOn);
        videoInfo.setPid(pid);
        videoInfo.setShareItem(detail.shareItem);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        videoInfo.addPlayerReportParamMap(adReportParams);
        videoInfo.setTitle(detail.title);
        videoInfo.setFavoriteItem(detail.favoriteItem);
        videoInfo.setReportItem(detail.reportItem);
        videoInfo.setReportMap(reportMap);
        Map<String, ArrayList<AdItem>> adLst = detail.type2Ads;
        if (adLst != null) {
            ArrayList<AdItem> items = adLst.get("4");
            if (items != null && items.size() > 0) {
                videoInfo.setPauseAdItemInfo(items.get(0));
            }
        }
        if (detail != null && detail.vipPowerItem != null) {
            videoInfo.setVipUrl(detail.vipPowerItem.definitionVipIconUrl);
            videoInfo.setShowBottomPop(detail.vipPowerItem.isShowBottomToast);
        }
        videoInfo.setAudioPosterUrl(detail.posterUrl);
        return videoInfo;
    }

    public void updateLottieType(String lottieType) {
        if (player == null) {
            return;
        }
        player.sendHostEvent(new UpdateLottieTypeEvent(lottieType));
    }

    /**
     * Attaches the suspender entry to the current VideoInfo only, so a later load with a new
     * VideoInfo drops it.
     */
    public void setSuspenderEntry(LiveSuspenderEntryInfo suspenderEntryInfo) {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getVideoInfo() != null) {
            player.getPlayerContext().getVideoInfo().setLiveSuspenderEntryInfo(suspenderEntryInfo);
        }
    }

    public Player getPlayer() {
        return player;
    }

    public void setListener(LivePlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the portrait style only when the player is not screen-locked; without a player
     * nothing is posted.
     */
    public void requestPortraitStyle() {
        if (player == null || !player.getPlayerContext().getPlayerInfo().isLockState()) {
            if (player != null) {
                player.getPlayerContext().getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
            }
        }
    }


    public interface LivePlayerListener {
        void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState state);

        void onCastStateChanged(boolean openTV);

        void onCameraInfoDismiss();

        void onPlaying();

        void onShowMultiVideoDialog();

        void onSWMore(PlayerContext context);

        void onStartLoadMultiCamera();

        void onSelectCamera(LiveStreamInfo liveStreamInfo);

        void onShoppingEntranceClick();

        void onRequestShowSharePoster();

        void onOverlayVisibility(boolean visible);

        /**
         * PlayerScreenStyle变更事件
         */
        void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event);

    }

    /**
     * Never returns null: without a player context a new PlayerReporter2 built with null is
     * returned.
     */
    public @NonNull
    PlayerReporter2 getPlayerReporter() {
        return getPlayerContext() == null ? new PlayerReporter2(null) : getPlayerContext().getPlayerReporter();
    }

    /**
     * True only for the bundle's own stream (non-empty stream_id equal to the video's), at live
     * status 2, in the VIDEO_PREPARED state, with liveDetail set.
     */
    private boolean isLivePrepared(VideoInfo videoInfo) {
        return (player != null && player.getPlayerContext() != null && player.getPlayerContext().getPlayerInfo() != null && liveBundle != null
                && !TextUtils.isEmpty(liveBundle.stream_id) && videoInfo != null
                && liveBundle.stream_id.equals(videoInfo.getStreamId())
                && videoInfo.getLiveStatus() == 2
                && player.getPlayerContext().getPlayerInfo().getState() == PlayerState.VIDEO_PREPARED
                && liveDetail != null);
    }

    /**
     * Same stream and status checks as isLivePrepared, but true while the player state is not yet
     * past preparation.
     */
    private boolean isLiveAfterPrepared(VideoInfo videoInfo) {
        return (player != null && player.getPlayerContext() != null && player.getPlayerContext().getPlayerInfo() != null && liveBundle != null
                && !TextUtils.isEmpty(liveBundle.stream_id) && videoInfo != null
                && liveBundle.stream_id.equals(videoInfo.getStreamId())
                && videoInfo.getLiveStatus() == 2
                && (!PlayerState.isAfterPreparedState(player.getPlayerContext().getPlayerInfo().getState())));
    }


    /**
     * When the bundle's live stream is already prepared, it stamps the load time, reports the
     * impression and starts playback directly instead of loading again.
     */
    private boolean startPlayIfReady() {//如果需要播放，则返回true,不需要播放则返回false
        if (player != null && player.getPlayerContext() != null) {
            VideoInfo videoInfo = player.getPlayerContext().getVideoInfo();
            if (isLivePrepared(videoInfo)) {
                if (player.getPlayerContext().getMediaPlayerApi() != null) {
                    if (videoInfo != null) {
                        videoInfo.getReportMap().put("player_start_load", SystemClock.elapsedRealtime() + "");
                    }
                    reportImpression(videoInfo);
                    player.getPlayerContext().getMediaPlayerApi().startPlay();
                    LogTools.logInfo2("livestartplay", "handleStartPlayVideo");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Sends one "imp" event with eid, vid, pid and status, and adds the same keys plus the
     * bundle's unique_id and the page UUID map to the video's player report params; a null
     * VideoInfo sends nothing.
     */
    private void reportImpression(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("eid", "liveplay_window");
        map.put("vid", videoInfo.getVid());
        map.put("pid", videoInfo.getPid());
        map.put("state", videoInfo.getLiveStatus() + "");
        if (liveBundle != null) {
            videoInfo.addPlayerReportParam("unique_id", liveBundle.unique_id);
        }
        videoInfo.addPlayerReportParam("eid", "liveplay_window");
        videoInfo.addPlayerReportParam("vid", videoInfo.getVid());
        videoInfo.addPlayerReportParam("pid", videoInfo.getPid());
        videoInfo.addPlayerReportParam("state", videoInfo.getLiveStatus() + "");
        videoInfo.addPlayerReportParamMap(PlayReportHelper.getPlayPageUUIDMap(player));
        ReportCenter.getReportProvider().reportSimpleEvent("imp", map);
    }

}

/*
 * Drives the time-shift (seek-back) progress bar and the back-to-live button for live streams,
 * reacting to player events from the event bus. When a live video loads, it requests the channel's
 * program list and time-shift flag, and it repeats that request hourly through the handler while
 * full screen. VideoInfo supplies the server clock and the maximum playback length, from which
 * progressModel keeps a sliding window [end - duration, end] in seconds. seekOffsetMs holds the
 * distance from the live end, so the current position can be rebuilt on prepare, tick, panel show
 * and position requests. Seeks from the bar or the TV dialog go through seekForLive and
 * updateTimeShiftState, and a pending fixProgressEnv makes the next VIDEO_PREPARED return to live.
 */
package com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller;

import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.feedplayer.event.ProgressTipEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SeekBackStatusChangeEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.TvDialogSeekBackEvent;
import com.tencent.videolite.android.component.player.feedplayer.ui.SeekBackView;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.ControllerGesturePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TVProgram;
import com.tencent.videolite.android.datamodel.cctvjce.TVTimeShiftProgramRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TVTimeShiftProgramResponse;
import n.z.h0.a.v2.report.ElementReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.ui.util.ServerTimeUtils;

/**
 * 直播流seek和回看的uinit，分为两种状态
 * 1. 直播 可以发起seek和回看
 * 2. seek和回看 可以跳转到直播
 */
public class SeekBackUnit extends BaseUnit implements ControllerGesturePanel.ISeekUnit {
    /**
     * Records why the next VIDEO_PREPARED must force the bar back to live; any value other than NO
     * triggers that reset once and is then cleared.
     */
    public enum FIX_PROGRESS_ENV {
        SEEK_BACK_FAILED, // 回看失败
        RETURN_LIVE, // 从回看拉回直播
        PLAY_FAILED, // 播放失败
        NO,
    }

    /**
     * Report parameters shared by every ElementReport call here; the pid is filled in once video
     * info arrives.
     */
    private final Map<String, Object> statParams = new HashMap<>();
    private SeekBackView seekBackView;
    private TextView backToLiveView;

    private FIX_PROGRESS_ENV fixProgressEnv = FIX_PROGRESS_ENV.NO;

    // 当前直播流是否支持回看
    private boolean timeShiftSupported = false;


    // 标记此次seek相对直播的偏移量
    private long seekOffsetMs;
    /**
     * Holds the window start, the end (the current server time), the duration and the current
     * position, all in seconds, since end is always set from server milliseconds divided by 1000.
     */
    private ProgressModel progressModel = new ProgressModel();

    // 拖拽偏移量备用
    private long pausedOffsetMs;

    /**
     * Message 1 runs loadTimeShiftPrograms; the success callback re-posts it with a delay to poll,
     * and release sets the handler to null, which is why every use checks for null.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadTimeShiftPrograms(mPlayerContext);
                    break;
            }
        }
    };

    @Override
    public void reset() {

    }

    public SeekBackUnit(PlayerContext playerContext, int... ids) {
        super(playerContext, ids);
        getEventBus().register(this);
    }

    @Subscribe
    public void OnLoadVideoEvent(LoadVideoEvent event) {
        if (!mPlayerContext.isLive()) {
            return;
        }
        // The load goes through the handler rather than a direct call, so it shares one message
        // queue with the hourly re-posts and removeCallbacksAndMessages can cancel both.
        handler.sendEmptyMessage(1);
    }

    private void loadTimeShiftPrograms(PlayerContext playerContext) {
        // Without a pid there is no channel to ask for, so timeShiftSupported keeps its previous
        // value and the bar stays unavailable in full screen.
        if (playerContext.getVideoInfo() == null || TextUtils.isEmpty(playerContext.getVideoInfo().getPid())) {
            return;
        }

        // 获取对应时移频道的节目单
        TVTimeShiftProgramRequest request = new TVTimeShiftProgramRequest();
        request.pid = playerContext.getVideoInfo().getPid();

        HttpEngine.createRequest(JceHttpPostTask.class)
                .request(request)
                .callback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestCode, RequestData request, ResponseData response) {
                        TVTimeShiftProgramResponse timeShiftProgramResponse = (TVTimeShiftProgramResponse) response.getResult();
                        if (timeShiftProgramResponse == null) {
                            return;
                        }
                        // A null result or a non-zero errcode leaves the earlier programs and flag
                        // unchanged, and it schedules no further polling.
                        if (timeShiftProgramResponse.errcode == 0) {
                            ArrayList<TVProgram> programs = timeShiftProgramResponse.programs;
                            // This flag gates the bar: the panel-show handler, the back-to-live
                            // button and updateSeekBackView after prepare all require it.
                            timeShiftSupported = (timeShiftProgramResponse.timeShiftFlag == 1);
                            progressModel.setPrograms(programs);
                            progressModel.setProgramsLoaded(true);
                            if (getPlayerInfo().isFullScreen()) {
                                if (handler != null) {
                                    // 1000 * 60 * 60 ms is one hour; because each success
                                    // schedules the next one, polling continues for as long as the
                                    // player stays full screen.
                                    handler.sendEmptyMessageDelayed(1, 1000 * 60 * 60);
                                }
                            } else {
                                if (handler != null) {
                                    // Out of full screen, any queued reload is dropped, which ends
                                    // the polling chain.
                                    handler.removeCallbacksAndMessages(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, RequestData request, ResponseData response, Throwable cause) {
                        super.onFailure(requestCode, request, response, cause);
                    }
                }).send();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent styleEvent) {
        if (!mPlayerContext.isLive()) {
            return;
        }

        // 切换到小窗播放时停止定时器.
        switch (styleEvent.newPlayerScreenStyle) {
            // Entering either LW style triggers an immediate reload, and a successful load then
            // restarts hourly polling; PORTRAIT_SW cancels it, and all other styles leave the
            // handler unchanged.
            case PORTRAIT_LW:
            case LANDSCAPE_LW:
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
                break;

            case PORTRAIT_SW:
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                break;

            default:
                break;

        }
    }


    @Override
    public void initView(Panel root, int... ids) {
        // ids[0] must be the SeekBackView and ids[1] the back-to-live TextView; the casts fail if
        // the panel supplies other views.
        seekBackView = (SeekBackView) root.getUnitView(ids[0]);
        backToLiveView = (TextView) root.getUnitView(ids[1]);

        // 外部通过该callback通知到底层
        seekBackView.setOnInteractListener(new SeekBackView.OnInteractListener() {
            @Override
            public void onSeekStart(long ts) {
                getEventBus().post(new MainControllerVisibilityEvent(4));
            }

            @Override
            public void onSeeking(long ts) {
                getEventBus().post(new MainControllerVisibilityEvent(4));
            }

            @Override
            public void onSeekEnd(long ts) {
                ElementReport.reportSeekRecording(statParams);

                progressModel.setCurrentTime(ts);
                // 如果seek到的位置与直播相差<30秒（判定为非seek），要重置状态
                if (Math.abs(progressModel.getCurrentTime() - progressModel.getEndTime()) < 30L) {
                    updateTimeShiftState(false);
                } else {
                    updateTimeShiftState(true);
                }
                // If the state was just reset to live, resetToLive has moved current to end, so
                // the offset is 0 in this case as well.
                seekOffsetMs = progressModel.getEndTime() - progressModel.getCurrentTime();

                // 如果当前状态为暂停状态，那么暂停下进度条拖拽的pausedOffsetMs值，避免影响pausedOffsetMs.
                if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
                    // A stale pause position would replace this new target when VIDEO_PREPARED
                    // arrives, so it is dropped and the fresh seekOffsetMs wins.
                    pausedOffsetMs = 0;
                }
                mPlayerContext.getMediaPlayerApi().seekForLive(ts);
                getEventBus().post(new MainControllerVisibilityEvent(3));
            }

            @Override
            public void onInteractStart() {

                getEventBus().post(new MainControllerVisibilityEvent(4));
            }

            @Override
            public void onInteractMove() {
                getEventBus().post(new MainControllerVisibilityEvent(4));
            }

            @Override
            public void onInteractEnd() {
                ElementReport.reportSeekBackMove(statParams);
                getEventBus().post(new MainControllerVisibilityEvent(3));
            }
        });

        backToLiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // restartPlay reloads the stream; RETURN_LIVE makes the following VIDEO_PREPARED
                // call updateTimeShiftState(false), which clears the offset and leaves seek-back
                // status.
                fixProgressEnv = FIX_PROGRESS_ENV.RETURN_LIVE;
                mPlayerContext.getMediaPlayerApi().restartPlay();

                com.tencent.qqlive.module.videoreport.collect.EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Subscribe
    public void onGetVideoInfoEvent(GetVideoInfoEvent videoInfoEvent) {
        if (!mPlayerContext.isLive()) {
            return;
        }

        if (mPlayerContext.getVideoInfo() != null) {
            VideoInfo timeShiftInfo = mPlayerContext.getVideoInfo();
            // A zero server tick or zero maximum playback time means time shift cannot be shown,
            // so the bar is hidden and the model keeps its old duration.
            if (timeShiftInfo.getMobLiveDistributeSerTick() == 0 || timeShiftInfo.getMobLiveMaxPlayBackTime() == 0) {
                hide();
                return;
            }
            show();

            statParams.put("pid", timeShiftInfo.getPid());

            // The tick is multiplied by 1000 because ServerTimeUtils takes milliseconds; every
            // later currentTimeMillis() / 1000L read then follows the server clock.
            ServerTimeUtils.setServerTime(timeShiftInfo.getMobLiveDistributeSerTick() * 1000L);
            progressModel.setDuration(timeShiftInfo.getMobLiveMaxPlayBackTime());
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent playerStateEvent) {
        if (!mPlayerContext.isLive()) {
            return;
        }

        // After an error, the next successful prepare must snap the bar back to live whether the
        // error came during seek-back or during live play.
        if (PlayerState.isErrorState(playerStateEvent.getPlayerState()) && mPlayerContext.getMediaPlayerApi() != null) {
            if (playerStateEvent.getPlayerState() == PlayerState.ERROR_NO_NET) {
                fixProgressEnv = mPlayerContext.isSeekBackStatus() ? FIX_PROGRESS_ENV.SEEK_BACK_FAILED : FIX_PROGRESS_ENV.PLAY_FAILED;
            } else {
                fixProgressEnv = mPlayerContext.isSeekBackStatus() ? FIX_PROGRESS_ENV.SEEK_BACK_FAILED : FIX_PROGRESS_ENV.PLAY_FAILED;
            }
        } else if (PlayerState.isPausingState(playerStateEvent.getPlayerState())) {
            if (mPlayerContext.isSeekBackStatus()) {
                // Stores the absolute position at pause, now minus the offset. Example: now 10000
                // and offset 600 give 9400, which stays fixed while the live edge keeps moving.
                pausedOffsetMs = ServerTimeUtils.currentTimeMillis() / 1000L;
                pausedOffsetMs = pausedOffsetMs - seekOffsetMs;
            }
        } else if (playerStateEvent.getPlayerState() == PlayerState.VIDEO_PREPARED) {
            // On each prepare the window slides to the current server time, and current is rebuilt
            // from the unchanged offset.
            progressModel.setEndTime(ServerTimeUtils.currentTimeMillis() / 1000L);

            progressModel.setStartTime(progressModel.getEndTime() - progressModel.getDuration());
            progressModel.setCurrentTime(progressModel.getEndTime() - seekOffsetMs);
            // 如果是在暂停状态下拖拽了进度条，ACTION_VIDEO_PREPARED到来后，要把播放进度条拖拽到对应的位置，
            // 然后更新进度条.
            if (pausedOffsetMs != 0) {
                // Converts the saved pause position back into an offset against the new end.
                // Example: pause at 9400, end now 10060, so the offset becomes 660 and current
                // becomes 9400.
                seekOffsetMs = progressModel.getEndTime() - pausedOffsetMs;
                progressModel.setCurrentTime(progressModel.getEndTime() - seekOffsetMs);
                pausedOffsetMs = 0;
                // If the pause lasted long enough that 9400 falls before start (end - duration),
                // that point is no longer playable, so the bar returns to live.
                if (progressModel.getCurrentTime() < progressModel.getStartTime()) {
                    progressModel.resetToLive();
                    seekOffsetMs = 0;
                }
            }
            // This runs after the pause restore, so after a failure or a back-to-live click the
            // bar ends at live even if a pause position was saved.
            if (fixProgressEnv != FIX_PROGRESS_ENV.NO) {
                fixProgressEnv = FIX_PROGRESS_ENV.NO;
                updateTimeShiftState(false);
            }

            // The bar is refreshed here only in full screen with time shift supported; otherwise
            // its binding waits for the next panel show.
            if (getPlayerInfo().isFullScreen() && timeShiftSupported) {
                updateSeekBackView();
            }
        }
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent videoTickEvent) {
        // Any zero field means the model has not been filled by a prepare yet, so there is nothing
        // to advance.
        if (mPlayerContext.getVideoInfo() == null || progressModel.getEndTime() == 0 || progressModel.getStartTime() == 0
                || progressModel.getDuration() == 0 || progressModel.getCurrentTime() == 0) {
            return;
        }

        if (!PlayerState.isPlayingState(videoTickEvent.getPlayerState()) || !mPlayerContext.isLive() || !mPlayerContext.isSeekBackStatus()) {
            return;
        }

        progressModel.setEndTime(ServerTimeUtils.currentTimeMillis() / 1000L);

        progressModel.setStartTime(progressModel.getEndTime() - progressModel.getDuration());
        // With a fixed offset, each tick moves current forward along with end, so the bar tracks
        // playback without any player position query.
        progressModel.setCurrentTime(progressModel.getEndTime() - seekOffsetMs);

        // A tip event is posted only when the model's before-live check disagrees with
        // VideoInfo.isTimeShift(), so ticks that already match post nothing.
        if (progressModel.isBeforeLive(progressModel.getCurrentTime())) {
            if (!mPlayerContext.getVideoInfo().isTimeShift()) {
                // 发送进度提示的event
                getEventBus().post(new ProgressTipEvent(2, 1));
            }
        } else {
            if (mPlayerContext.getVideoInfo().isTimeShift()) {
                // 发送进度提示的event
                getEventBus().post(new ProgressTipEvent(2, 2));
            }
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        PlayerState status = mPlayerContext.getPlayerInfo().getState();
        // While the player is still at VIDEO_PREPARED, the prepare handler owns the model update,
        // so panel events are ignored.
        if (status == PlayerState.VIDEO_PREPARED) {
            return;
        }

        if (!mPlayerContext.isLive() || !getPlayerInfo().isFullScreen() || !timeShiftSupported) {
            return;
        }

        // 事件为显示panel
        if (event.getType() == 1) {
            if (backToLiveView.getVisibility() == View.VISIBLE) {
                ElementReport.reportImpression(backToLiveView, "backtolive", statParams);
            }
            if (seekBackView.getVisibility() == View.VISIBLE) {
                ElementReport.bindSeekBackElement(seekBackView, statParams);
            }

            // Showing the panel slides the window to the current server time, so the bar's range
            // is fresh on each display.
            progressModel.setEndTime(ServerTimeUtils.currentTimeMillis() / 1000L);
            progressModel.setStartTime(progressModel.getEndTime() - progressModel.getDuration());

            if (mPlayerContext.isSeekBackStatus()) {
                // 显示panel的时候，如果是正在播放状态，偏移量直接计算出当前的播放时间点.
                if (PlayerState.isPlayingState(status)) {
                    progressModel.setCurrentTime(progressModel.getEndTime() - seekOffsetMs);
                } else if (PlayerState.isPausingState(status)) {
                    // 暂停状态下，如果当前时间点早于可回看的最早时间，回到直播
                    if (progressModel.getCurrentTime() < progressModel.getStartTime()) {
                        progressModel.resetToLive();
                        seekOffsetMs = 0;
                    }
                }
            } else {
                // In live state the offset is normally 0, so current equals end.
                progressModel.setCurrentTime(progressModel.getEndTime() - seekOffsetMs);
            }

            updateSeekBackView();
            // This handler acts only on type 1, so the event it posts here does not re-enter this
            // branch.
            getEventBus().post(new MainControllerVisibilityEvent(3));
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent castVideoStateEvent) {
    }

    @Subscribe
    public void onTvDialogSeekBackEvent(TvDialogSeekBackEvent event) {
        //只有在非TV弹窗下进行seek
        if (mPlayerContext.isCasting()) {
            ToastHelper.show(mPlayerContext.getContext(), "");
            return;
        }
        // Landscape LW is requested first, which also triggers a program reload through the
        // screen-style handler.
        getEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));

        progressModel.setEndTime(ServerTimeUtils.currentTimeMillis() / 1000L);
        progressModel.setStartTime(progressModel.getEndTime() - progressModel.getDuration());
        // Example: start 1000 and end 4600 clamp a requested 500 to 1000 and a requested 5000 to
        // 4600, so the offset always stays between 0 and the duration.
        long position = event.seekBackTimeStamp;

        // 如果seek的时间小于点播最小时间，就seek到点播最小时间，大于点播最大时间，就seek到点播最大时间。
        if (position < progressModel.getStartTime()) {
            position = progressModel.getStartTime();
        }

        if (position > progressModel.getEndTime()) {
            position = progressModel.getEndTime();
        }
        progressModel.setCurrentTime(position);

        seekOffsetMs = progressModel.getEndTime() - position;
        // Seek-back status is forced on even when the clamped target equals end; unlike onSeekEnd,
        // no 30-second rule applies here.
        updateTimeShiftState(true);
        mPlayerContext.getMediaPlayerApi().seekForLive(position);

        getEventBus().post(new MainControllerVisibilityEvent(3));
    }

    @Subscribe
    public void onGetSeekBackPosSecRequest(GetSeekBackPosSecRequestEvent requestEvent) {
        PlayerState status = mPlayerContext.getPlayerInfo().getState();

        // A response is posted only for playing, paused or prepared states during seek-back; other
        // states and live status post nothing.
        if (mPlayerContext.isSeekBackStatus()) {
            if (PlayerState.isPlayingState(status)) {
                // For playing, the position is recomputed from the offset; if it has fallen before
                // the window start, it is reset to live and reported before the response is sent.
                progressModel.setCurrentTime(progressModel.getEndTime() - seekOffsetMs);
                if (progressModel.getCurrentTime() < progressModel.getStartTime()) {
                    progressModel.resetToLive();
                    seekOffsetMs = 0;
                    ElementReport.reportCustomEvent("seekback_reset", statParams);
                }
                getEventBus().post(new GetSeekBackPosSecResponseEvent(requestEvent.env, progressModel.getCurrentTime(), requestEvent.isShowToast, requestEvent.definitionBean));
            } else if (PlayerState.isPausingState(status) || status == PlayerState.VIDEO_PREPARED) {
                // For paused or prepared, the stored current is reused because time has not
                // advanced the playback position.
                if (progressModel.getCurrentTime() < progressModel.getStartTime()) {
                    progressModel.resetToLive();
                    seekOffsetMs = 0;
                    ElementReport.reportCustomEvent("seekback_reset", statParams);
                }
                getEventBus().post(new GetSeekBackPosSecResponseEvent(requestEvent.env, progressModel.getCurrentTime(), requestEvent.isShowToast, requestEvent.definitionBean));
            }
        } else {
            // Outside seek-back, the model is pinned to live so the bar does not show a stale
            // position.
            progressModel.resetToLive();
        }
    }

    @Subscribe
    public void onSeekBackStatusChangeEvent(SeekBackStatusChangeEvent event) {
        // The button appears only in seek-back on a channel the last program load marked as
        // time-shift capable.
        if (event.isInSeekBackStatus && timeShiftSupported) {
            backToLiveView.setVisibility(View.VISIBLE);
        } else {
            backToLiveView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // The unit hide and show also toggle the progress bar itself, so hide() and show() are
        // what control its visibility.
        seekBackView.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        seekBackView.setVisibility(View.VISIBLE);
    }

    private void updateSeekBackView() {
        // A start or end of 0 means no prepare or panel show has filled the window yet, so the bar
        // is hidden instead of drawn with an empty range.
        if (progressModel == null || progressModel.getStartTime() == 0 || progressModel.getEndTime() == 0) {
            hide();
            return;
        }
        show();
        seekBackView.bindProgress(progressModel);
    }

    private void updateTimeShiftState(boolean shiftState) {
        if (!shiftState) {
            // Leaving seek-back must clear both the model position and the offset; otherwise later
            // rebuilds of end - offset would drift back into the past.
            progressModel.resetToLive();
            seekOffsetMs = 0;
        }
        // 回放状态有变化才设置
        if (mPlayerContext.isSeekBackStatus() != shiftState) {
            // Posting only on change keeps repeated calls from re-firing
            // SeekBackStatusChangeEvent, which this unit also receives to toggle the back-to-live
            // button.
            mPlayerContext.setSeekBackStatus(shiftState);
            getEventBus().post(new SeekBackStatusChangeEvent(shiftState));
        }
    }

    @Override
    public void startQuickSeek() {
        // These quick-seek gestures only post visibility events; this unit moves no position
        // during them.
        getEventBus().post(new MainControllerVisibilityEvent(4));
    }

    @Override
    public void quickSeek(float delta) {
        getEventBus().post(new MainControllerVisibilityEvent(4));
    }

    @Override
    public void endQuickSeek() {
        getEventBus().post(new MainControllerVisibilityEvent(3));
    }

    @Override
    public void release() {
        if (handler != null) {
            // Clearing queued messages stops the hourly reload. The handler is then set to null so
            // a late network callback cannot reschedule it, and the unit unregisters so it gets no
            // more events.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        getEventBus().unregister(this);
        super.release();
    }
}

/*
 * Drives the player's play/pause button: a tap is routed by the current PlayerState and the kind
 * of video (live, time-shift, on-demand) to start, restart, pause, reload, or a position request
 * posted on the event bus. The constructor builds the click listener and registers the unit on the
 * player event bus, and release unregisters it. While registered, the unit receives state updates
 * that swap the play/pause icon and report element id, controller visibility changes, key presses
 * that replay a tap, and position responses that finish a live resume with seekForLive. Each
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, hands the call
 * to it instead of running its own body.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecResponseEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.KeyDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.RequestPausePlayByBtn;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetPlayerRoundRadiusEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SeekBackStatusChangeEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveProgressBarStatusChangeEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MobileLiveRestartEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 播放暂停按钮.
 */
public class PlayBtnUnit extends BaseUnit {

    /**
     * Assigned only in initView, from the panel's first id, so it is null before then; setEnable
     * checks for null, but refreshView, onKeyDownEvent and the margin handler dereference it
     * directly.
     */
    public ImageView playBtn;

    /**
     * Shared by the button and by onKeyDownEvent through performClick, so a key press goes through
     * the same state routing and click reporting as a tap.
     */
    public View.OnClickListener mOnClickListener;

    public PlayBtnUnit(PlayerContext playerContext, int unitId) {
        super(playerContext, unitId);
        // When a redirector is returned here, the constructor returns early, so the listener is
        // never created and the unit never joins the event bus.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) playerContext, (Object) unitId);
            return;
        }
        mOnClickListener = new View.OnClickListener() {
            {
                // The listener's instance initializer makes its own lookup but only notifies the
                // redirector; construction of the listener always continues.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7121, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, (Object) this, (Object) PlayBtnUnit.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7121, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                // Without a context, video info, player info or media API no action can be chosen,
                // so the click is only passed to EventCollector.
                if (PlayBtnUnit.this.mPlayerContext == null || PlayBtnUnit.this.mPlayerContext.getVideoInfo() == null
                        || PlayBtnUnit.this.mPlayerContext.getPlayerInfo() == null
                        || PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi() == null) {
                    EventCollector.getInstance().onViewClicked(view);
                    return;
                }
                // The state is read once, before reporting and before any player call, and every
                // branch below works from this snapshot.
                PlayerState state = PlayBtnUnit.this.mPlayerContext.getPlayerInfo().getState();
                reportPlayBtnClick(view);
                // For every non-playing state, WelsaRenPlayerMgr is marked paused before any
                // start, restart, reload or position request is issued below.
                if (!PlayerState.isPlayingState(state)) {
                    WelsaRenPlayerMgr.getInstance().setPaused(true);
                }
                if (PlayerState.isPlayingState(state)) {
                    //播放中，执行暂停。
                    pausePlay();
                } else if (PlayerState.isPausingState(state) || state == PlayerState.VIDEO_PREPARED) {
                    // Paused or prepared live streams resume by mode: casting and plain live
                    // restart, while seek-back and live-progress modes ask for a position and
                    // resume only when the matching response handler calls seekForLive. Time-shift
                    // restarts, and on-demand continues with startPlay.
                    if (PlayBtnUnit.this.mPlayerContext.getVideoInfo().isLive()) {
                        if (PlayBtnUnit.this.mPlayerContext.isCasting()) {
                            //投屏时，如果直播播放器处于暂停状态，执行播放
                            PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                        } else if (PlayBtnUnit.this.mPlayerContext.isSeekBackStatus()) {
                            // The answer arrives in onGetSeekBackPosSecResponseEvent; the
                            // CONTINUOUS_PLAY tag lets that handler ignore responses requested for
                            // other purposes.
                            getEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                        } else if (PlayBtnUnit.this.mPlayerContext.isLiveProgressBarStatus()) {
                            // The live-progress answer arrives in onGetLivePosSecResponseEvent,
                            // filtered by the same CONTINUOUS_PLAY tag.
                            getEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                        } else {
                            PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                        }
                    } else if (PlayBtnUnit.this.mPlayerContext.getVideoInfo().isTimeShift()) {
                        PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                    } else {
                        PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi().startPlay();
                    }
                } else if (state == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
                    // When play was blocked because the app was in the background, the seek-back
                    // and live-progress flags are cleared first. Each change is announced on the
                    // global bus before reconnecting, so listeners see plain live mode before
                    // playback resumes.
                    VideoInfo videoInfo = PlayBtnUnit.this.mPlayerContext.getVideoInfo();
                    {
                        PlayBtnUnit.this.mPlayerContext.getPlayerInfo().setStatusIn(2);
                        if (videoInfo != null) {
                            if (PlayBtnUnit.this.mPlayerContext.isSeekBackStatus()) {
                                //从后台->前台，且标记为回看时，将回看标记置为false
                                PlayBtnUnit.this.mPlayerContext.setSeekBackStatus(false);
                                PlayBtnUnit.this.mPlayerContext.getGlobalEventBus().post(new SeekBackStatusChangeEvent(false));
                            }
                            if (PlayBtnUnit.this.mPlayerContext.isLiveProgressBarStatus()) {
                                //从后台->前台，且标记为直播回退，将直播回退标记置为false
                                PlayBtnUnit.this.mPlayerContext.setLiveProgressBarStatus(false);
                                PlayBtnUnit.this.mPlayerContext.getGlobalEventBus().post(new LiveProgressBarStatusChangeEvent(false));
                            }
                            // Time-shift streams reconnect through MobileLiveRestartEvent rather
                            // than calling restartPlay directly.
                            if (videoInfo.isTimeShift()) {
                                //时移直播：通过重启事件重新连接
                                PlayBtnUnit.this.mPlayerContext.getGlobalEventBus().post(new MobileLiveRestartEvent());
                            } else {
                                PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                            }
                        }
                    }
                } else if (state == PlayerState.STOP_PLAY) {
                    // A stopped player has nothing to resume, so the current video is loaded again
                    // through loadVideo.
                    if (PlayBtnUnit.this.mPlayerContext.getVideoInfo() != null) {
                        PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi().loadVideo(PlayBtnUnit.this.mPlayerContext.getVideoInfo());
                    }
                } else {
                    // 其他情况重新播放
                    PlayBtnUnit.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                }
                // Every path that passes the guard also ends here, so EventCollector sees each
                // handled click once.
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        // Registration makes every @Subscribe method below receive events; it stays in force until
        // release unregisters it.
        getEventBus().register(this);
    }

    @Override
    public void reset() {
        // With no redirector, reset leaves the unit unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, (Object) this);
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this);
            return;
        }
        // The subscriptions taken in the constructor are dropped before the base class releases
        // the unit.
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void initView(Panel layer, @IdRes int... id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) layer, (Object) id);
            return;
        }
        // Only id[0] is used. The button always starts with the play icon and the "play" element
        // id, whatever the current state, until the next state or visibility event calls
        // refreshView.
        playBtn = (ImageView) layer.getUnitView(id[0]);
        playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_play));
        playBtn.setOnClickListener(mOnClickListener);
        // mEnable is applied here so that an enable state recorded before the view existed still
        // reaches the button.
        playBtn.setEnabled(mEnable);
        setReportElementId("play");
    }

    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent controllerVisibilityEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) controllerVisibilityEvent);
        } else if (controllerVisibilityEvent.needShow() || controllerVisibilityEvent.needKeepShow()) {
            refreshView(mPlayerContext.getPlayerInfo().getState());
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this, (Object) updatePlayerStateEvent);
        } else {
            refreshView(updatePlayerStateEvent.getPlayerState());
        }
    }

    /**
     * In a portrait live activity showing a portrait stream, the button is hidden. Otherwise it is
     * shown with the pause icon while playing, naming the action a tap would take, or the play
     * icon for any other state, and the element id is switched to match.
     */
    private void refreshView(PlayerState playerState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) playerState);
        } else if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) && PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)) {
            UIHelper.setViewVisibility(playBtn, View.GONE);
        } else {
            UIHelper.setViewVisibility(playBtn, View.VISIBLE);
            if (PlayerState.isPlayingState(playerState)) {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_pause));
                setReportElementId("pause");
            } else {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_play));
                setReportElementId("play");
            }
        }
    }

    /**
     * 是否需要处理KeyDown事件
     */
    private boolean needHandleKeyDownEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 9);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 9, (Object) this)).booleanValue();
        }
        // An inactive player never handles key presses.
        if (!mPlayerContext.getPlayerInfo().isActive()) {
            return false;
        }
        // Only a BasePanel parent can say which screen style is operable; any other parent rejects
        // the key. The panel's default operable style must be LANDSCAPE_LW, and portrait video
        // also needs the current screen style to be operable.
        if (mParentPanel instanceof BasePanel) {
            BasePanel basePanel = (BasePanel) mParentPanel;
            if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                //竖屏视频暂停播放事件,处理条件:(默认竖屏--横屏局部)&&横屏局部可操作
                return basePanel.defOperablePlayerScreenStyle() == BasePanel.OperableScreenStatus.LANDSCAPE_LW && curPlayerScreenStyleOperable();
            }
            return basePanel.defOperablePlayerScreenStyle() == BasePanel.OperableScreenStatus.LANDSCAPE_LW;
        }
        return false;
    }

    @Subscribe
    public void onKeyDownEvent(KeyDownEvent keyDownEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this, (Object) keyDownEvent);
        } else if (!needHandleKeyDownEvent()) {
        } else {
            // 空格键
            if (keyDownEvent.getKeyCode() == 62) {
                // performClick runs mOnClickListener, so the key toggles playback exactly as a tap
                // does, including the click report.
                playBtn.performClick();
            }
        }
    }

    @Subscribe
    public void onGetSeekBackPosSecResponseEvent(GetSeekBackPosSecResponseEvent responseEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this, (Object) responseEvent);
        } else if (responseEvent.env == GetSeekBackPosSecEnv.CONTINUOUS_PLAY) {
            // The seek happens only while the current screen style is operable; otherwise the
            // resume requested by the click is dropped.
            if (curPlayerScreenStyleOperable()) {
                mPlayerContext.getMediaPlayerApi().seekForLive(responseEvent.positionSec);
            }
        }
    }

    @Subscribe
    public void onGetLivePosSecResponseEvent(GetLivePosSecResponseEvent responseEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, (Object) this, (Object) responseEvent);
        } else if (responseEvent.env == GetSeekBackPosSecEnv.CONTINUOUS_PLAY) {
            // Mirrors the seek-back handler for the live-progress position, with the same
            // screen-style check before seeking.
            if (curPlayerScreenStyleOperable()) {
                mPlayerContext.getMediaPlayerApi().seekForLive(responseEvent.positionSec);
            }
        }
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this, (Object) Boolean.valueOf(enable));
            return;
        }
        // The null check covers calls made before initView, when playBtn has not been looked up
        // yet.
        super.setEnable(enable);
        if (playBtn != null) {
            playBtn.setEnabled(enable);
        }
    }

    /**
     * 暂停播放.
     */
    private void pausePlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, (Object) this);
            return;
        }
        // PAUSING_BY_USER marks the pause as user-driven. A pause ad is then shown only in full
        // screen and only when the hierarchy has an AD layer, whose view is used as the ad's
        // container.
        mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
        // 显示广告暂停
        if (mPlayerContext.getPlayerInfo().isFullScreen()) {
            Layer adLayer = mPlayerContext.getPlayerHierarchy().getLayer(LayerType.AD);
            if (adLayer != null) {
                mPlayerContext.getMediaPlayerApi().showPauseAd((ViewGroup) adLayer.getLayerView());
            }
        }
    }

    @Subscribe
    public void onRequestPausePlayByBtn(RequestPausePlayByBtn requestPausePlayByBtn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) requestPausePlayByBtn);
        } else {
            // Other code can pause through this event and get the same pause-ad handling, but with
            // no state check and no click report.
            pausePlay();
        }
    }

    @Subscribe
    public void onSetPlayerRoundRadiusEvent(SetPlayerRoundRadiusEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) event);
        } else if (event.getRadius() > 0.0F) {
            UIHelper.setMargins(playBtn, AppUtils.dip2px(8.0F), -100, -100, -100);
        } else {
            UIHelper.setMargins(playBtn, AppUtils.dip2px(16.0F), -100, -100, -100);
        }
    }

    /**
     * 设置上报元素ID
     */
    public void setReportElementId(String pageElementID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) pageElementID);
        } else {
            // Called from initView and refreshView, so the element id on the button tracks whether
            // it currently shows play or pause.
            ReportCenter.getReportProvider().setElementId(playBtn, pageElementID);
        }
    }

    public void reportPlayBtnClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7122, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, (Object) this, (Object) view);
        } else if (mPlayerContext.getVideoInfo() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("pid", mPlayerContext.getVideoInfo().getPid());
            params.put("owner_id", AccountManager.getInstance().getUserId());
            params.put("type", mPlayerContext.getVideoInfo().isLive() ? "2" : "1");
            if (mPlayerContext.getPlayerInfo().isPortraitClearMode()) {
                params.put("state", "clear_screen");
            }
            ElementReport.reportElementEvent(ReportCenter.CLICK_EVENT, view, "play", params);
        }
    }
}

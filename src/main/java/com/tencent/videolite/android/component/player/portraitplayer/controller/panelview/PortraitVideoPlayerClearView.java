/*
 * An overlay panel for the portrait player's clear mode, holding two exit controls and a
 * play/pause button. setPlayerContext subscribes the view to the player's global event bus and to
 * the picture-in-picture observer, and release undoes both, so each attach should be paired with a
 * release. Clear-mode enter and exit events, long-press changes, screen-style changes and
 * picture-in-picture changes drive the panel's visibility, mostly through canShowPanel. Player
 * state updates only redraw the play/pause icon.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitGestureBridge;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeReporter;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.LongPressModeChangeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnEnterPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnExitPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import app.ui.util.DebounceClickListener;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.ai.digest.markdown.PageIdProvider;

public class PortraitVideoPlayerClearView extends ConstraintLayout {
    public static final String TAG = "PortraitVideoPlayerClearView";
    /**
     * Null until setPlayerContext runs; the handlers check it before use.
     */
    public PlayerContext mPlayerContext;

    public View ivExit;
    public View tvExit;
    public ImageView playBtn;
    /**
     * Optional; it is told about clear-mode entry and exit only when it is set.
     */
    public PortraitGestureBridge portraitGestureBridge;
    /**
     * 画中画状态观察器
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
        @Override
        public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
            if (canShowPanel(mPlayerContext)) {
                UIHelper.setViewVisibility(PortraitVideoPlayerClearView.this, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(PortraitVideoPlayerClearView.this, View.GONE);
            }
        }

        @Override
        public void onUserLeaveHint(Activity activity) {

        }

        @Override
        public void pausePipPlay() {

        }
    };

    public PortraitVideoPlayerClearView(Context context) {
        this(context, null);
    }

    public PortraitVideoPlayerClearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitVideoPlayerClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any exception from inflation or listener setup is swallowed, so the view fields may stay
        // null.
        try {
            init(context);
        } catch (Exception ignore) {
        }
    }

    private void init(Context context) {
        // initView must come first, because initClick calls setOnClickListener on the views it
        // finds.
        initView(context);
        initClick();
    }

    private void initClick() {
        //退出竖屏沉浸模式
        ivExit.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both exit views share the same handler, wrapped in DebounceClickListener.
                onExitClick();
                EventCollector.getInstance().onViewClicked(view);
            }
        }));
        tvExit.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onExitClick();
                EventCollector.getInstance().onViewClicked(view);
            }
        }));

        playBtn.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the context or any part it needs is missing, the click is still recorded by
                // EventCollector, but playback is not touched.
                if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null || mPlayerContext.getPlayerInfo() == null || mPlayerContext.getMediaPlayerApi() == null) {
                    EventCollector.getInstance().onViewClicked(view);
                    return;
                }

                // The state is read once, before any action; each branch below is chosen from this
                // pre-click value.
                PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
                //同步播放
                if (!PlayerState.isPlayingState(playerState)) {
                    WelsaRenPlayerMgr.getInstance().setPaused(true);
                }

                //更改播放状态
                if (PlayerState.isPlayingState(playerState)) {
                    mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
                } else if (PlayerState.isPausingState(playerState) || playerState == PlayerState.VIDEO_PREPARED) {
                    mPlayerContext.getMediaPlayerApi().startPlay();
                } else {
                    if (playerState == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
                        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                        mPlayerContext.getPlayerInfo().setStatusIn(2);
                        if (videoInfo == null) {
                            EventCollector.getInstance().onViewClicked(view);
                            return;
                        }
                        mPlayerContext.getMediaPlayerApi().restartPlay();
                    } else if (playerState == PlayerState.STOP_PLAY) {
                        if (mPlayerContext.getVideoInfo() != null) {
                            mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
                        }
                    } else {
                        //其他状态重新开始播放
                        mPlayerContext.getMediaPlayerApi().restartPlay();
                    }
                }

                // The event id comes from the state read again after the action, not from the
                // pre-click value in playerState.
                if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                    reportPlayBtnClick("pause");
                } else {
                    reportPlayBtnClick("play");
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        }));
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the findViewById
        // calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.portrait_video_clear_panel_view, this);
        ivExit = findViewById(R.id.iv_exit_clear_mode);
        tvExit = findViewById(R.id.tv_exit_clear_mode);
        playBtn = findViewById(R.id.play_btn);
    }

    /**
     * Each step is guarded or safe to repeat: the bus unregister runs only if this view is
     * registered.
     */
    public void release() {
        if (mPlayerContext != null && mPlayerContext.getGlobalEventBus().isRegistered(PortraitVideoPlayerClearView.this)) {
            mPlayerContext.getGlobalEventBus().unregister(PortraitVideoPlayerClearView.this);
        }
        PictureInPictureModeObserver.unRegister(pictureInPictureListener);
    }

    public void setPlayerContext(PlayerContext context) {
        mPlayerContext = context;
        // The isRegistered check keeps repeated calls from registering twice; greenrobot EventBus
        // throws on a duplicate registration.
        if (mPlayerContext != null && !mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().register(this);
        }
        PictureInPictureModeObserver.register(pictureInPictureListener);
        // A null context still registers the picture-in-picture listener; refreshView then hides
        // the play button.
        refreshView();
    }

    public void setPortraitGestureBridge(PortraitGestureBridge bridge) {
        this.portraitGestureBridge = bridge;
    }

    /**
     * Only the play button changes here, never the panel's own visibility.
     */
    private void refreshView() {
        if (mPlayerContext == null || mPlayerContext.getPlayerInfo() == null) {
            UIHelper.setViewVisibility(playBtn, View.GONE);
            return;
        }
        // A portrait live stream in the portrait live activity gets no play button at all.
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) && PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)) {
            UIHelper.setViewVisibility(playBtn, View.GONE);
        } else {
            UIHelper.setViewVisibility(playBtn, View.VISIBLE);
            // The icon shows the action a tap would take: pause while playing, play otherwise.
            if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_pause));
            } else {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.player_module_icon_play));
            }
        }
    }

    /**
     * Assumes mPlayerContext and its player info are non-null; the click handler's early return
     * guarantees this before it calls here.
     */
    private void reportPlayBtnClick(String eid){
        HashMap<String, Object> pgin = new HashMap<>();
        pgin.put("cur_pg", PageIdProvider.getCurrentPageId());
        PageIdProvider.getCurrentPageId();
        // The clear_screen state is added only while clear mode is on; otherwise only cur_pg is
        // sent.
        if (mPlayerContext.getPlayerInfo().isPortraitClearMode()) {
            pgin.put("state", "clear_screen");
        }
        mPlayerContext.getPlayerReporter().reportClickWithParams(eid, pgin);
    }

    @Subscribe
    public void onEnterPortraitClearModeEvent(OnEnterPortraitClearModeEvent event) {
        // Scrolling of the portrait pager is blocked while clear mode is on; the exit handler
        // unblocks it.
        PortraitClears.interceptPortraitVPScroll(PortraitVideoPlayerClearView.this, true);
        //分情况显示
        if (event.getMode() == PortraitClearMode.IDLE) {
            UIHelper.setViewVisibility(PortraitVideoPlayerClearView.this, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(PortraitVideoPlayerClearView.this, View.GONE);
        }
        if (portraitGestureBridge != null) {
            portraitGestureBridge.onEnterClearMode();
        }
    }

    @Subscribe
    public void onExitPortraitClearModeEvent(OnExitPortraitClearModeEvent event) {
        // Scrolling is released first, then the panel is hidden and the bridge told.
        PortraitClears.interceptPortraitVPScroll(PortraitVideoPlayerClearView.this, false);
        UIHelper.setViewVisibility(PortraitVideoPlayerClearView.this, View.GONE);
        if (portraitGestureBridge != null) {
            portraitGestureBridge.onExitClearMode();
        }
    }

    @Subscribe
    public void onLongPressStatusChangeEvent(LongPressModeChangeEvent event) {
        // During a long press in clear mode the panel becomes INVISIBLE, so its layout space is
        // kept; outside clear mode it is GONE.
        if (PortraitLongPressStatus.isLongPressIng(event.getPortraitLongPressStatus())) {
            if (mPlayerContext != null && mPlayerContext.getPlayerInfo().isPortraitClearMode()) {
                UIHelper.setViewVisibility(this, View.INVISIBLE);
            } else {
                UIHelper.setViewVisibility(this, View.GONE);
            }
        } else {
            // Once the long press ends, visibility goes back to the shared canShowPanel rule.
            if (canShowPanel(mPlayerContext)) {
                UIHelper.setViewVisibility(this, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(this, View.GONE);
            }
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (canShowPanel(mPlayerContext)) {
            UIHelper.setViewVisibility(PortraitVideoPlayerClearView.this, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(PortraitVideoPlayerClearView.this, View.GONE);
        }
    }

    /**
     * All four must hold: info present, PORTRAIT_LW style, not in picture-in-picture, clear mode
     * on. For example, a PORTRAIT_LW player in clear mode but in picture-in-picture returns false,
     * so the panel is GONE.
     */
    private boolean canShowPanel(PlayerContext playerContext) {
        return mPlayerContext != null && mPlayerContext.getPlayerInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW
                && !PipControllerUtils.isInPip(mPlayerContext.getActivity())
                && mPlayerContext.getPlayerInfo().isPortraitClearMode();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // State changes only refresh the play button icon.
        refreshView();
    }

    public void onExitClick() {
        if (mPlayerContext == null) {
            return;
        }

        // Clear mode is reset before the event is posted, so subscribers see it already off. With
        // @Subscribe's default posting mode, this view's own exit handler runs inside the post
        // call.
        mPlayerContext.getPlayerInfo().setCurrentPortraitClearMode(PortraitClearMode.NONE);
        mPlayerContext.getGlobalEventBus().post(new OnExitPortraitClearModeEvent());
        PortraitClears.performClearModeHapticFeedBack(mPlayerContext.getVideoViewWrapper().getView());
        // The false argument is passed as given to the exit report; the haptic feedback before it
        // is played on the video view.
        ClearModeReporter.reportExitScreenClearMode(mPlayerContext.getPlayerReporter(), false);
    }
}

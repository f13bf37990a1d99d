/*
 * Portrait-mode player panel that inflates its layout, holds the cast view, bottom bar and centre
 * play button, and drives them from events on the PlayerContext's global event bus.
 * setPlayerContext is the required setup step: it stores the context and the externally supplied
 * full-screen view, registers this view on the bus, and passes the context down to every child.
 * The bus handlers show or hide the whole panel for long press and clear mode, show the play
 * button only in some paused states, and refresh the full-screen view. release undoes the
 * registration and releases each child.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PortraitPlayerScreenChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerDetailCastView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerFullScreenView;
import com.tencent.videolite.android.component.player.portraitplayer.event.LongPressModeChangeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnEnterPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnExitPortraitClearModeEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import org.greenrobot.eventbus.Subscribe;

public class PortraitVideoPlayerNormalView extends RelativeLayout {
    public static final String TAG = "PortraitVideoPlayerView";

    /**
     * Set by setPlayerContext and may stay null; handlers run only after registration, which
     * happens once this and portraitFullScreenView are assigned.
     */
    public PlayerContext mPlayerContext;
    public PortraitVideoPlayerDetailCastView portraitDetailCastView;
    public PortraitVideoPlayerNormalBottomView playerNormalBottomView;
    public PortraitVideoPlayerFullScreenView portraitFullScreenView;
    public ImageView ivPlay;

    public PortraitVideoPlayerNormalView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PortraitVideoPlayerNormalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortraitVideoPlayerNormalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Passing this as root attaches the inflated children directly to this RelativeLayout, so the
     * findViewById lookups below search that layout. portraitFullScreenView is not part of it and
     * arrives later through setPlayerContext.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.portrait_video_player_normal_panel_view, this);
        portraitDetailCastView = findViewById(R.id.portrait_detail_cast_view);
        playerNormalBottomView = findViewById(R.id.portrait_normal_bottom_view);
        ivPlay = findViewById(R.id.iv_play);
    }

    public void setPlayerContext(PlayerContext playerContext, PortraitVideoPlayerFullScreenView portraitFullScreenView) {
        mPlayerContext = playerContext;
        this.portraitFullScreenView = portraitFullScreenView;
        // The isRegistered guard lets setPlayerContext be called more than once, since greenrobot
        // EventBus throws when an already registered subscriber registers again. A null context
        // skips registration, so no handler will ever fire.
        if (playerContext != null && !playerContext.getGlobalEventBus().isRegistered(this)) {
            mPlayerContext.getGlobalEventBus().register(this);
        }
        portraitDetailCastView.setPlayerContext(playerContext);
        playerNormalBottomView.setPlayerContext(playerContext);
        // portraitFullScreenView is dereferenced without a null check, so callers must pass a
        // non-null view. It receives the bottom bar before its player context.
        portraitFullScreenView.setView(playerNormalBottomView);
        portraitFullScreenView.setPlayerContext(playerContext);
    }

    public PlayerContext getPlayerContext() {
        return mPlayerContext;
    }

    public void likeClick() {
        if (playerNormalBottomView != null) {
            playerNormalBottomView.likeClick();
        }
    }

    @Subscribe
    public void onMediaPlayerSwitchEvent(MediaPlayerSwitchEvent event) {
        updatePlayBtnVisible();
        if (portraitFullScreenView != null) {
            portraitFullScreenView.updateFullViewVisible(false);
        }
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        updatePlayBtnVisible();
        // Only these three states show the full-screen view; any other state leaves it as it was
        // rather than hiding it.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED || event.getPlayerState() == PlayerState.PLAYING || event.getPlayerState() == PlayerState.TRY_PLAY_TIMEOUT) {
            portraitFullScreenView.updateFullViewVisible(true);
        }
    }

    @Subscribe
    public void onLongPressStatusChangeEvent(LongPressModeChangeEvent event) {
        // The panel is recomputed from current player info instead of the event's own data, so one
        // rule covers both the start and the end of a long press.
        if (canShowPanel(getPlayerContext().getPlayerInfo().getPlayerScreenStyle())) {
            UIHelper.setViewVisibility(PortraitVideoPlayerNormalView.this, VISIBLE);
        } else {
            UIHelper.setViewVisibility(PortraitVideoPlayerNormalView.this, GONE);
        }
        portraitFullScreenView.updateFullViewVisible(false);
    }

    private boolean canShowPanel(PlayerScreenStyle playerScreenStyle) {
        // All four conditions must hold. For example, portrait style, not in picture-in-picture,
        // no long press and clear mode off gives true. Clear mode on alone gives false and the
        // panel goes GONE.
        return playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW && !PipControllerUtils.isInPip(getPlayerContext().getActivity()) && !PortraitLongPressStatus.isLongPressIng(getPlayerContext().getPlayerInfo().getPortraitLongPressStatus()) && !getPlayerContext().getPlayerInfo().isPortraitClearMode();
    }

    @Subscribe
    public void onEnterPortraitClearModeEvent(OnEnterPortraitClearModeEvent event) {
        UIHelper.setViewVisibility(PortraitVideoPlayerNormalView.this, GONE);
        portraitFullScreenView.updateFullViewVisible(false);
    }

    @Subscribe
    public void onExitPortraitClearModeEvent(OnExitPortraitClearModeEvent event) {
        // Shows the panel unconditionally, without the screen-style, picture-in-picture or
        // long-press checks that canShowPanel applies.
        UIHelper.setViewVisibility(PortraitVideoPlayerNormalView.this, VISIBLE);
        portraitFullScreenView.updateFullViewVisible(false);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (getPlayerContext() != null) {
            // Rebroadcasts every style change as a portrait-specific event, whatever the new style
            // is.
            getPlayerContext().getGlobalEventBus().post(new PortraitPlayerScreenChangeEvent());
        }
        if (event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            // Only a switch to portrait shows the full-screen view, and only after an 800 ms
            // delay. The Runnable re-reads the field when it runs.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (portraitFullScreenView != null) {
                        portraitFullScreenView.updateFullViewVisible(true);
                    }
                }
            }, 800);
        }
    }

    @Subscribe
    public void onUpdateFullScreenEvent(UpdateFullScreenEvent event) {
        if (portraitFullScreenView != null) {
            portraitFullScreenView.updateFullViewVisible(true);
        }
    }

    public void updatePlayBtnLocation(int bottomMargin) {
        // Only the bottom margin comes from the caller. The other three arguments are fixed at
        // -100.
        UIHelper.setMargins(ivPlay, -100, -100, -100, bottomMargin);
    }

    public void updatePlayBtnVisible() {
        if (getPlayerContext() == null) {
            return;
        }
        // Example: paused by the user, not casting, in portrait: the button is shown.
        // PAUSING_BY_HOST, casting, landscape or any non-pausing state such as playing hides it.
        if (PlayerState.isPausingState(getPlayerContext().getPlayerInfo().getState())
                && getPlayerContext().getPlayerInfo().getState() != PlayerState.PAUSING_BY_HOST
                && !getPlayerContext().isCasting()
                && getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) {
            UIHelper.setViewVisibility(ivPlay, VISIBLE);
        } else {
            UIHelper.setViewVisibility(ivPlay, GONE);
        }
    }

    public void updateBottomVisible(boolean show) {
        // GONE rather than INVISIBLE, so the bottom bar also gives up its layout space.
        UIHelper.setViewVisibility(playerNormalBottomView, show ? VISIBLE : GONE);
    }

    public void release() {
        // Unregisters before releasing the children, so no further bus events reach views that are
        // being torn down.
        if (getPlayerContext() != null && getPlayerContext().getGlobalEventBus().isRegistered(this)) {
            getPlayerContext().getGlobalEventBus().unregister(this);
        }
        // Hides the play button so a reused panel does not show a stale paused state.
        UIHelper.setViewVisibility(ivPlay, GONE);
        if (portraitDetailCastView != null) {
            portraitDetailCastView.release();
        }
        if (playerNormalBottomView != null) {
            playerNormalBottomView.release();
        }
        if (portraitFullScreenView != null) {
            portraitFullScreenView.release();
        }
    }
}

/*
 * Hosts the portrait player panel: it inflates one layout, keeps references to its child views
 * (normal controls, long-press, DLNA, like animation, feed seek bar with time labels) and routes
 * player events and touch gestures to them. A constructor inflates the layout.
 * `setPlayerContextAndView` then passes the shared `PlayerContext` to the children, sets up the
 * seek bar, sets the panel's visibility and registers for picture-in-picture changes and the
 * global event bus. After that, `@Subscribe` handlers forward duration, state and tick events to
 * the seek bar and recompute visibility when the screen style changes. `release` undoes the
 * registrations and releases the child views. Each method, and each listener's initializer, first
 * asks `PatchRedirectCenter` for a redirector; when one is returned, the call is handed to it and
 * the local body is skipped.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.portraitplayer.controller.PortraitLikeView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerFullScreenView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitVideoFeedSeekBar;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitSeekBarSeekStateListener;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.util.FullScreens;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竖屏 播放器面板 View
 */
public class PortraitVideoPlayerPanelView extends RelativeLayout {

  /**
   * Same string as the literal passed to `LogTools` in this class, so all log lines from the panel
   * share one tag.
   */
  public static final String TAG = "Portrait_PortraitVideoPlayerPanelView";
  /**
   * Stays null until `setPlayerContextAndView` runs. While it is null, `updatePanelVisible` keeps
   * the panel `GONE`, and `initRegister` and `release` skip the event bus.
   */
  public PlayerContext mPlayerContext;
  /**
   * `initView` fills this and the next views from the inflated layout; each use of them later is
   * guarded by a null check.
   */
  public PortraitVideoPlayerNormalView portraitVideoPlayerNormalView;
  public PortraitVideoPlayerLongPressView portraitVideoPlayerLongPressView;
  public PortraitVideoPlayerDlnaView portraitVideoPlayerDlnaView;
  public PortraitLikeView portraitLikeView;
  /**
   * The time container and both time labels are not driven here; they are handed to the seek bar
   * in `setPlayerContextAndView`.
   */
  public RelativeLayout rlTime;
  public TimeTextView mTotalTime;
  public TimeTextView mCurrentTime;
  public PortraitVideoFeedSeekBar portraitVideoFeedSeekBar;

  /**
   * Only used to add the current vid to a log line; when no context is set it returns the literal
   * "vid" so the message still builds.
   */
  private String getPlayerContextLogInfo() {
    // A non-null redirector takes over the whole call and its result is returned; otherwise the
    // method falls back to the local expression.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 7);
    if (redirector != null) {
      return (String) redirector.redirect((short) 7, this);
    }
    return mPlayerContext == null ? "vid" : mPlayerContext.getVid();
  }

  /**
   * Each constructor calls `initView` only when no redirector is found, so a redirected
   * construction leaves every child field null.
   */
  public PortraitVideoPlayerPanelView(Context context) {
    super(context);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, context);
    } else {
      this.initView(context);
    }
  }

  public PortraitVideoPlayerPanelView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, context, attrs);
    } else {
      this.initView(context);
    }
  }

  public PortraitVideoPlayerPanelView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
    } else {
      this.initView(context);
    }
  }

  /**
   * Inflates `portrait_video_player_panel_view` directly into this layout as its root, then looks
   * up the children by id. The full-screen child is not cached here; `setPlayerContextAndView`
   * looks it up when it is needed.
   */
  private void initView(Context context) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, context);
    } else {
      LayoutInflater.from(context).inflate(R.layout.portrait_video_player_panel_view, this);
      this.portraitVideoPlayerNormalView = (PortraitVideoPlayerNormalView) this.findViewById(R.id.portrait_video_player_view);
      this.portraitVideoPlayerLongPressView = (PortraitVideoPlayerLongPressView) this.findViewById(R.id.portrait_video_player_long_press_view);
      this.portraitVideoPlayerDlnaView = (PortraitVideoPlayerDlnaView) this.findViewById(R.id.portrait_video_player_dlna_view);
      this.portraitLikeView = (PortraitLikeView) this.findViewById(R.id.portrait_video_like_view);
      this.rlTime = (RelativeLayout) this.findViewById(R.id.rl_time);
      this.mTotalTime = (TimeTextView) this.findViewById(R.id.tv_total_time);
      this.mCurrentTime = (TimeTextView) this.findViewById(R.id.tv_current_time);
      this.portraitVideoFeedSeekBar = (PortraitVideoFeedSeekBar) this.findViewById(R.id.seek_bar);
      // Only devices that `FullScreens` reports as full-screen get the extra view adaptation; on
      // others the normal view keeps its layout values.
      if (FullScreens.isFullScreenDevice()) {
        FullScreens.adaptView(this.portraitVideoPlayerNormalView);
      }
    }

  }

  /**
   * Entry point after construction. The context is stored first because everything after it,
   * including the child `setPlayerContext` calls, the seek bar `init`, `updatePanelVisible` and
   * `initRegister`, reads `mPlayerContext`.
   */
  public void setPlayerContextAndView(PlayerContext playerContext) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this, playerContext);
    } else {
      this.mPlayerContext = playerContext;
      LogTools.logInfo2("Portrait_PortraitVideoPlayerPanelView", "setPlayerContextAndView: " + this.getPlayerContextLogInfo());
      if (this.portraitVideoPlayerNormalView != null) {
        // The normal view receives both the context and the full-screen view, which is found in
        // this panel's inflated layout at this moment.
        this.portraitVideoPlayerNormalView.setPlayerContext(this.mPlayerContext, (PortraitVideoPlayerFullScreenView) this.findViewById(R.id.portrait_full_screen_view));
      }

      if (this.portraitVideoPlayerLongPressView != null) {
        this.portraitVideoPlayerLongPressView.setPlayerContext(this.mPlayerContext);
      }

      if (this.portraitVideoPlayerDlnaView != null) {
        this.portraitVideoPlayerDlnaView.setPlayerContext(this.mPlayerContext);
      }

      // The seek bar gets the time labels, the time container and `seekStateListener`, so drag
      // start and stop come back to this panel. This call has no null check, so the layout must
      // contain `seek_bar`.
      this.portraitVideoFeedSeekBar.init(this.mPlayerContext, true, this.mCurrentTime, this.mTotalTime, this.rlTime, this.seekStateListener);
      // Visibility is settled before registering for events, so the panel shows the right state
      // even if no style or PiP event arrives afterwards.
      this.updatePanelVisible();
      this.initRegister();
    }

  }

  /**
   * Only the normal view moves its play button; the margin is passed through unchanged, and
   * nothing happens if that view is missing.
   */
  public void updatePlayBtnLocation(int bottomMargin) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this, bottomMargin);
    } else {
      if (this.portraitVideoPlayerNormalView != null) {
        this.portraitVideoPlayerNormalView.updatePlayBtnLocation(bottomMargin);
      }

    }
  }

  /**
   * The PiP listener is registered on every call. The event bus registration is guarded by
   * `isRegistered`, so calling `setPlayerContextAndView` again does not subscribe this panel
   * twice; a null context or an existing registration only logs.
   */
  private void initRegister() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this);
    } else {
      PictureInPictureModeObserver.register(this.pictureInPictureListener);
      if (this.mPlayerContext != null && !this.mPlayerContext.getGlobalEventBus().isRegistered(this)) {
        this.mPlayerContext.getGlobalEventBus().register(this);
      } else {
        LogTools.logInfo2("Portrait_PortraitVideoPlayerPanelView", "mPlayerContext is null or isRegistered");
      }

    }
  }

  /**
   * Recomputes panel visibility whenever picture-in-picture mode changes. `pausePipPlay` and
   * `onUserLeaveHint` have no local body.
   */
  public PictureInPictureModeObserver.IOnPictureInPictureListener pictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
    {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8842, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, PortraitVideoPlayerPanelView.this);
      }

    }

    public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8842, (short) 2);
      if (redirector != null) {
        redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isInPictureInPictureMode), activity});
      } else {
        PortraitVideoPlayerPanelView.this.updatePanelVisible();
      }
    }

    public void pausePipPlay() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8842, (short) 3);
      if (redirector != null) {
        redirector.redirect((short) 3, this);
      }
    }

    public void onUserLeaveHint(Activity activity) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8842, (short) 4);
      if (redirector != null) {
        redirector.redirect((short) 4, this, activity);
      }
    }
  };
  /**
   * Hides the normal view's bottom area while the user drags the seek bar (`startTrack`) and shows
   * it again when the drag ends (`stopTrack`).
   */
  public PortraitSeekBarSeekStateListener seekStateListener = new PortraitSeekBarSeekStateListener() {
    {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8843, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, PortraitVideoPlayerPanelView.this);
      }

    }

    public void stopTrack() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8843, (short) 2);
      if (redirector != null) {
        redirector.redirect((short) 2, this);
      } else {
        if (PortraitVideoPlayerPanelView.this.portraitVideoPlayerNormalView != null) {
          PortraitVideoPlayerPanelView.this.portraitVideoPlayerNormalView.updateBottomVisible(true);
        }

      }
    }

    public void startTrack() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8843, (short) 3);
      if (redirector != null) {
        redirector.redirect((short) 3, this);
      } else {
        if (PortraitVideoPlayerPanelView.this.portraitVideoPlayerNormalView != null) {
          PortraitVideoPlayerPanelView.this.portraitVideoPlayerNormalView.updateBottomVisible(false);
        }

      }
    }
  };

  /**
   * Decides between `VISIBLE` and `GONE` only. With a context whose style is `PORTRAIT_LW` and no
   * PiP, the panel is shown. With `PORTRAIT_LW` while in PiP, or any other style, or null player
   * info, it is set to `GONE`.
   */
  private void updatePanelVisible() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, this);
    } else {
      if (this.mPlayerContext == null) {
        UIHelper.setViewVisibility(this, GONE);
      } else {
        // Visible only in the portrait LW style and outside picture-in-picture
        boolean isVisibleLw = this.mPlayerContext.getPlayerInfo() != null && this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;
        // PiP is checked after the style, so it can only turn a visible result into a hidden one,
        // never the reverse.
        isVisibleLw = !PipControllerUtils.isInPip(this.mPlayerContext) && isVisibleLw;
        if (isVisibleLw) {
          UIHelper.setViewVisibility(this, VISIBLE);
        } else {
          UIHelper.setViewVisibility(this, GONE);
        }

      }
    }
  }

  /**
   * Style changes reuse the same visibility rule, so switching away from the `PORTRAIT_LW` style
   * hides the panel and switching back shows it.
   */
  @Subscribe
  public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 10);
    if (redirector != null) {
      redirector.redirect((short) 10, this, event);
    } else {
      this.updatePanelVisible();
    }
  }

  /**
   * Null events are dropped; otherwise the duration goes straight to the seek bar, which owns the
   * total-time display.
   */
  @Subscribe
  public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 11);
    if (redirector != null) {
      redirector.redirect((short) 11, this, event);
    } else if (event != null) {
      if (this.portraitVideoFeedSeekBar != null) {
        this.portraitVideoFeedSeekBar.onGetVideoDurationEvent(event);
      }

    }
  }

  /**
   * Only the player state is extracted from the event and passed on.
   */
  @Subscribe
  public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 12);
    if (redirector != null) {
      redirector.redirect((short) 12, this, event);
    } else if (event != null) {
      if (this.portraitVideoFeedSeekBar != null) {
        this.portraitVideoFeedSeekBar.onUpdatePlayerStateEvent(event.getPlayerState());
      }

    }
  }

  /**
   * Ticks reach the seek bar only while the state is `PLAYING`, so progress does not advance for
   * paused or other states. The panel's current attach-to-window status is passed along with each
   * tick.
   */
  @Subscribe
  public void onVideoTickEvent(VideoTickEvent event) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 13);
    if (redirector != null) {
      redirector.redirect((short) 13, this, event);
    } else if (event.getPlayerState() == PlayerState.PLAYING) {
      if (this.portraitVideoFeedSeekBar != null) {
        this.portraitVideoFeedSeekBar.onVideoTickEvent(event, this.isAttachedToWindow());
      }

    }
  }

  /**
   * The touch event goes to the like view, which uses it for position. The normal view's
   * `likeClick` then runs without it, so one double tap updates both views.
   */
  public void doubleClick(MotionEvent ventPosition) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 14);
    if (redirector != null) {
      redirector.redirect((short) 14, this, ventPosition);
    } else {
      if (this.portraitLikeView != null) {
        this.portraitLikeView.likeClick(ventPosition);
      }

      if (this.portraitVideoPlayerNormalView != null) {
        this.portraitVideoPlayerNormalView.likeClick();
      }

    }
  }

  /**
   * The gesture methods from here down only forward to the long-press view and do nothing when it
   * is absent.
   */
  public void onLongPressHandle() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 15);
    if (redirector != null) {
      redirector.redirect((short) 15, this);
    } else {
      if (this.portraitVideoPlayerLongPressView != null) {
        this.portraitVideoPlayerLongPressView.onLongPressHandle();
      }

    }
  }

  /**
   * Raw screen coordinates are passed through unchanged.
   */
  public void onTouchDown(float rawX, float rawY) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 16);
    if (redirector != null) {
      redirector.redirect((short) 16, new Object[]{this, Float.valueOf(rawX), Float.valueOf(rawY)});
    } else {
      if (this.portraitVideoPlayerLongPressView != null) {
        this.portraitVideoPlayerLongPressView.onTouchDown(rawX, rawY);
      }

    }
  }

  /**
   * Receives only the vertical movement since the gesture began.
   */
  public void onLongTouchMove(float deltaY) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 17);
    if (redirector != null) {
      redirector.redirect((short) 17, new Object[]{this, Float.valueOf(deltaY)});
    } else {
      if (this.portraitVideoPlayerLongPressView != null) {
        this.portraitVideoPlayerLongPressView.onLongTouchMove(deltaY);
      }

    }
  }

  public void onLongTouchEnd() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 18);
    if (redirector != null) {
      redirector.redirect((short) 18, this);
    } else {
      if (this.portraitVideoPlayerLongPressView != null) {
        this.portraitVideoPlayerLongPressView.onLongTouchEnd();
      }

    }
  }

  /**
   * Unregisters the PiP listener and, if registered, the event bus, so no more callbacks reach
   * this panel. It then releases the three child views. `mPlayerContext` itself is left set.
   */
  public void release() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8844, (short) 19);
    if (redirector != null) {
      redirector.redirect((short) 19, this);
    } else {
      PictureInPictureModeObserver.unRegister(this.pictureInPictureListener);
      if (this.mPlayerContext != null && this.mPlayerContext.getGlobalEventBus().isRegistered(this)) {
        this.mPlayerContext.getGlobalEventBus().unregister(this);
      }

      if (this.portraitVideoPlayerNormalView != null) {
        this.portraitVideoPlayerNormalView.release();
      }

      if (this.portraitVideoPlayerLongPressView != null) {
        this.portraitVideoPlayerLongPressView.release();
      }

      if (this.portraitVideoPlayerDlnaView != null) {
        this.portraitVideoPlayerDlnaView.release();
      }

    }
  }
}

/*
 * Drives the detail-page player root. On switch it registers on the player's global event bus,
 * adds a SmoothDetailView overlay with a hide-mode strip and back buttons to the parent layer, and
 * listens for picture-in-picture changes. SetPlayerHideModeEvent shrinks or restores two views at
 * once: the parent wrapper and the player root view. Each change uses paired height and alpha
 * animators between mOriginalHeight and HIDE_MODE_HEIGHT. Screen-style requests switch between
 * PORTRAIT_SW and PORTRAIT_LW. onClearSwitched undoes the registrations and the overlay, and
 * onRelease reuses it.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.smooth;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ObjectAnimatorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.ui.ViewWrapper;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnlyHideLoadingEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RootBackVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetPlayerHideModeEvent;
import com.tencent.videolite.android.component.player.common.ui.SmoothDetailView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.LongPlayerZoomEvent;
import com.tencent.videolite.android.util.FullScreens;

import app.touch.PlaybackDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailRootPanelLogic extends PlayerRootPanelLogic {

  /**
   * Wrapper around mParent whose height the unsuffixed animators drive; it is created in
   * onSwitched, so hide or show must not run before the first switch.
   */
  public ViewWrapper mViewWrapper;
  /**
   * Wrapper around mPlayerRootView, animated in step with mViewWrapper by the animators whose
   * names end in 1.
   */
  public ViewWrapper mViewWrapper1;
  /**
   * Height restored when leaving hide mode. It is 0 until hidePlayerView first measures it, then
   * kept for the life of the object.
   */
  public int         mOriginalHeight;
  // 详情页需要显示缩小播放时用到
  public boolean mIsViewShow = true;
  /**
   * Set right after animations start and cleared in their end callbacks; nothing in this class
   * reads it.
   */
  public boolean mIsAnimating = false;
  /**
   * The "In" animators run while hiding (shrink to the strip height, fade the strip in) and the
   * "Out" animators run while showing. Each is cancelled before its opposite starts, so two
   * animators never fight over one height.
   */
  public ObjectAnimator zoomInAnimator;
  public ObjectAnimator zoomInAnimator1;
  public ObjectAnimator alphaInAnimator;
  public ObjectAnimator alphaInAnimator1;
  public ObjectAnimator zoomOutAnimator;
  public ObjectAnimator zoomOutAnimator1;
  public ObjectAnimator alphaOutAnimator;
  public ObjectAnimator alphaOutAnimator1;
  /**
   * Duration in milliseconds shared by all eight animators.
   */
  public static final int ANIMATION_TIME              = 300;
  /**
   * A single interpolator instance shared by every animator here.
   */
  public static final AccelerateDecelerateInterpolator interpolator =
      new AccelerateDecelerateInterpolator();

  /**
   * Overlay holding the hide-mode strip and back buttons; null means it is not attached, which
   * tells onSwitched to build it.
   */
  public SmoothDetailView mSmoothDetailView;
  /**
   * The parent panel's layer view, cast to FrameLayout; the overlay is added here and its height
   * is set to WRAP_CONTENT while hiding.
   */
  public FrameLayout      mParentLayer;
  public View             mHideModeView;
  public View             mRootBackView;
  /**
   * Static, so every constructor overwrites it for all instances. Example: 52dp at density 3 gives
   * 156px, and with FullScreens enabled and a 72px status bar it becomes 228px.
   */
  public static int HIDE_MODE_HEIGHT = 0;

  /**
   * Passed to AppUtils.switchScreenStyle when returning to the small screen; it is never changed
   * in this class.
   */
  public boolean isTransparentStatusBar = false;

  /**
   * Only the PiP mode change is acted on: it recomputes the back button's visibility, since that
   * depends on whether PiP is active.
   */
  public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPictureInPictureListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
    @Override
    public void onPipModeChanged(boolean isPipMode, Activity mActivity) {
      updateRootBackVisibility();
    }

    @Override
    public void onUserLeaveHint(Activity mActivity) {

    }

    @Override
    public void pausePipPlay() {

    }
  };

  public DetailRootPanelLogic(SmoothPlayerRootViewPanel rootViewPanel, PlayerContext playerContext,
      SmoothPlayerRootView playerRootView) {
    super(rootViewPanel, playerContext, playerRootView);
    initHideModeHeight(playerContext);
  }

  /**
   * Same as the other constructor but also hands the placeholder view to the parent logic.
   */
  public DetailRootPanelLogic(SmoothPlayerRootViewPanel rootViewPanel, PlayerContext playerContext,
      SmoothPlayerRootView playerRootView,
      View playerPlaceHolderView) {
    super(rootViewPanel, playerContext, playerRootView, playerPlaceHolderView);
    initHideModeHeight(playerContext);
  }

  /**
   * Uses mPlayerContext, set by the super constructor, for the context and the parameter for the
   * activity. Both refer to the same context passed in.
   */
  private void initHideModeHeight(PlayerContext playerContext) {
    HIDE_MODE_HEIGHT = AppUIUtils.dpToPx(mPlayerContext.getContext(), 52);
    if (FullScreens.isEnabled()) {
      HIDE_MODE_HEIGHT += UIHelper.getStatusBarHeight(playerContext.getActivity());
    }
  }

  /**
   * Called when this logic becomes the active one. The wrappers are rebuilt each time and reset to
   * WRAP_CONTENT, and the hide-mode flag is cleared, so a height left by an earlier hide mode does
   * not carry over.
   */
  @Override
  public void onSwitched() {
    if (mPlayerRootView != null) {
      mPlayerRootView.updateSmoothPageEnvType(SmoothPageEnvType.Detail);
    }
    mViewWrapper1 = new ViewWrapper(mPlayerRootView);
    mViewWrapper = new ViewWrapper(mParent);
    // 重置参数
    mViewWrapper.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    mViewWrapper1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // 重置缩小播放视频View现实状态
    mPlayerContext.getPlayerInfo().setHideMode(false);

    // The isRegistered check keeps repeated switches from registering the same subscriber twice.
    if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
      mPlayerContext.getGlobalEventBus().register(this);
    }
    // The overlay and its listeners are built once per attach; onClearSwitched nulls
    // mSmoothDetailView so the next switch builds them again.
    if (mSmoothDetailView == null) {
      mSmoothDetailView = new SmoothDetailView(mPlayerContext.getContext());
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          HIDE_MODE_HEIGHT);
      mParentLayer = (FrameLayout) mRootViewPanel.getParentPanel().getLayerView();
      mParentLayer.addView(mSmoothDetailView, layoutParams);
      mHideModeView = mSmoothDetailView.findViewById(R.id.hide_mode_view);
      mRootBackView = mSmoothDetailView.findViewById(R.id.root_back);
// 点击小窗播放进入播放器界面
      mHideModeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mPlayerContext.getGlobalEventBus().post(new SetPlayerHideModeEvent(false));
          PlayerState state = mPlayerContext.getPlayerInfo().getState();
          if (PlayerState.isPausingState(state)) { // 当为暂停时，直接开始播放
            mPlayerContext.getMediaPlayerApi().startPlay();
          } else if (PlayerState.isEndState(state)) { // 当为播放结束时，重新开始播放.
            mPlayerContext.getMediaPlayerApi().restartPlay();
          }
          mPlayerContext.getGlobalEventBus().post(new OnlyHideLoadingEvent(true));
          EventCollector.getInstance().onViewClicked(v);
        }
      });
      // Starts hidden; hidePlayerView makes it visible and showPlayerView hides it again.
      mHideModeView.setVisibility(View.GONE);
      // Both back buttons post the same BackClickEvent and only differ in which view reports the
      // click.
      mRootBackView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mPlayerContext.getGlobalEventBus().post(new BackClickEvent());
          EventCollector.getInstance().onViewClicked(v);
        }
      });

      mSmoothDetailView.findViewById(R.id.root_back2).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mPlayerContext.getGlobalEventBus().post(new BackClickEvent());
          EventCollector.getInstance().onViewClicked(v);
        }
      });
      // PiP registration sits in the build-once block and is undone unconditionally in
      // onClearSwitched.
      PictureInPictureModeObserver.register(mOnPictureInPictureListener);
    }
  }

  /**
   * The back button shows only in small-screen mode outside PiP; entering PiP or leaving small
   * screen hides it.
   */
  private void updateRootBackVisibility() {
    boolean isPip = PipControllerUtils.isInPip(mPlayerContext);
    if (mPlayerContext.getPlayerInfo().isSmallScreen() && !isPip) {
      AppUIUtils.setVisibility(mRootBackView, true);
    } else {
      AppUIUtils.setVisibility(mRootBackView, false);
    }
  }

  /**
   * Decides from the new style alone, ignoring PiP; a later RootBackVisibilityEvent recomputes it
   * with PiP taken into account.
   */
  @Subscribe
  public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
    AppUIUtils.setVisibility(mRootBackView, event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW);
  }

  @Subscribe
  public void onRootBackVisibilityEvent(RootBackVisibilityEvent event) {
    updateRootBackVisibility();
  }

  /**
   * Reverses onSwitched. The overlay is removed before the reference is nulled so the layer does
   * not keep a stale view.
   */
  @Override
  public void onClearSwitched() {
    if (mPlayerContext.getGlobalEventBus().isRegistered(this)) {
      mPlayerContext.getGlobalEventBus().unregister(this);
    }
    if (mSmoothDetailView != null) {
      mParentLayer.removeView(mSmoothDetailView);
      mSmoothDetailView = null;
    }
    PictureInPictureModeObserver.unRegister(mOnPictureInPictureListener);
  }

  @Override
  public void onRelease() {
    onClearSwitched();
  }

  /**
   * Maps the flag to the two transitions; each target method returns early if the view is already
   * in that state.
   */
  @Subscribe
  public void onSetPlayerHideModeEvent(SetPlayerHideModeEvent event) {
    if (event.isEnable()) {
      hidePlayerView();
    } else {
      showPlayerView();
    }
  }

  /**
   * Feed cards are skipped, and so is a request for the current style. Only the two portrait
   * transitions SW to LW and LW to SW are handled; any other pair falls through with no effect.
   */
  @Subscribe
  public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent event) {
    // Feed卡片播放构建不需要处理
    if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
      return;
    }

    PlayerScreenStyle newPlayerScreenStyle = event.mPlayerScreenStyle;
    PlayerScreenStyle oldPlayerScreenStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();

    if (newPlayerScreenStyle == oldPlayerScreenStyle) {
      return;
    }

    // The orientation is changed before the new style is posted, then the root view is relaid out.
    // Going to LW calls dispatchEnd, and returning to SW calls dispatchStart.
    if (oldPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW && newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
      switchFullScreenStyle(mPlayerContext, true);
      mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
      mPlayerRootView.requestLayout();
      PlaybackDispatcher.getInstance().dispatchEnd();
    } else if (oldPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW && newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
      switchFullScreenStyle(mPlayerContext, false);
      mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
      mPlayerRootView.requestLayout();
      PlaybackDispatcher.getInstance().dispatchStart();
    }
  }

  /**
   * Returns when there is no context or activity. For landScreen true it only locks portrait.
   * Otherwise it switches the screen style, locks portrait, and on a later handler turn switches
   * the style again with isTransparentStatusBar, skipping that step if the activity is finishing.
   */
  @SuppressLint("SourceLockedOrientationActivity")
  private void switchFullScreenStyle(PlayerContext playerContext, boolean landScreen) {
    if (playerContext == null || (playerContext != null && playerContext.getActivity() == null)) {
      return;
    }
    final Activity activity = playerContext.getActivity();
    if (landScreen) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      AppUtils.switchScreenStyle(activity, true, true);
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      HandlerUtils.post(new Runnable() {
        @Override
        public void run() {
          if (activity != null && !activity.isFinishing()) {
            AppUtils.switchScreenStyle(activity, false, isTransparentStatusBar);
          }

        }
      });
    }
  }

  // 开始缩小播放
  private void hidePlayerView() {
    // mIsViewShow and the player info's hide-mode flag must both say shown; a repeated hide
    // request returns here.
    if (!mIsViewShow || mPlayerContext.getPlayerInfo().isHideMode()) {
      return;
    }
    mPlayerContext.getPlayerInfo().setHideMode(true);
    mPlayerContext.getPlayerInfo().setStatusOut(2);
    mIsViewShow = false;
    // Without Honeycomb the heights are set directly at the end instead of animated.
    if (AndroidUtils.hasHoneycomb()) {
      if (zoomOutAnimator != null) {
        zoomOutAnimator.cancel();
      }
      if (alphaOutAnimator != null) {
        alphaOutAnimator.cancel();
      }
      // Measured lazily on the first hide and capped at the 16:9 height of the screen's shorter
      // side. Example: shorter side 1080 gives 1080 × 9/16 = 607.5, plus 1 is 608.5, cast to 608.
      // A root view 1080px tall is therefore stored as 608.
      if (mOriginalHeight == 0) {
        if (mPlayerRootView != null) {
          mOriginalHeight = mPlayerRootView.getHeight();
          // 横屏获取高度或填充模式
          if (mOriginalHeight > UIHelper.getScreenMinSide(mPlayerRootView.getContext()) * (9.0f / 16.0f)) {
            mOriginalHeight = (int) (UIHelper.getScreenMinSide(mPlayerRootView.getContext()) * (9.0f / 16.0f) + 1);
          }
        }
      }
      // Animates the parent height from the stored height down to the strip height, for example
      // 608 to 228 over 300ms.
      zoomInAnimator = ObjectAnimatorUtils.ofInt(mViewWrapper, "height",
          mOriginalHeight,
          HIDE_MODE_HEIGHT);
      zoomInAnimator.setDuration(ANIMATION_TIME);
      zoomInAnimator.setInterpolator(interpolator);
      // The parent layer is switched to WRAP_CONTENT so it follows the shrinking content instead
      // of holding its old size.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mParentLayer.getLayoutParams();
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      mParentLayer.setLayoutParams(layoutParams);
      // Every frame posts a STATE_HIDE zoom event with the current vid on the default EventBus, so
      // outside listeners can track the player's size while it changes.
      zoomInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          // 小窗播放View位置大小改变事件
          LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_HIDE);
          longPlayerZoomEvent.setVid(mPlayerContext.getVid());
          EventBus.getDefault().post(longPlayerZoomEvent);
        }
      });
      zoomInAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          mIsAnimating = false;
          // One more STATE_HIDE event is posted through the handler after the animation ends, so
          // listeners also see the settled size.
          HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
              LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_HIDE);
              longPlayerZoomEvent.setVid(mPlayerContext.getVid());
              EventBus.getDefault().post(longPlayerZoomEvent);
            }
          });
          // 动画结束清空资源
          DetailRootPanelLogic.this.zoomInAnimator = null;
          DetailRootPanelLogic.this.alphaInAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });
      // The strip is made visible before its alpha animation starts from 0.
      mHideModeView.setVisibility(View.VISIBLE);
      alphaInAnimator = ObjectAnimatorUtils.ofFloat(mHideModeView, "alpha",
          new float[] { 0f, 1f });
      alphaInAnimator.setDuration(ANIMATION_TIME);
      alphaInAnimator.setInterpolator(interpolator);

      ObjectAnimatorUtils.start(zoomInAnimator);
      ObjectAnimatorUtils.start(alphaInAnimator);
      mIsAnimating = true;

      // Repeats the same hide sequence for the player root view through mViewWrapper1. The
      // mOriginalHeight check below is normally already satisfied by the first block.
      if (zoomOutAnimator1 != null) {
        zoomOutAnimator1.cancel();
      }
      if (alphaOutAnimator1 != null) {
        alphaOutAnimator1.cancel();
      }
      if (mOriginalHeight == 0) {
        if (mPlayerRootView != null) {
          mOriginalHeight = mPlayerRootView.getHeight();
          // 横屏获取高度或填充模式
          if (mOriginalHeight > UIHelper.getScreenMinSide(mPlayerRootView.getContext()) * (9.0f / 16.0f)) {
            mOriginalHeight = (int) (UIHelper.getScreenMinSide(mPlayerRootView.getContext()) * (9.0f / 16.0f) + 1);
          }
        }
      }
      zoomInAnimator1 = ObjectAnimatorUtils.ofInt(mViewWrapper1, "height",
          mOriginalHeight,
          HIDE_MODE_HEIGHT);
      zoomInAnimator1.setDuration(ANIMATION_TIME);
      zoomInAnimator1.setInterpolator(interpolator);
      FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mParentLayer.getLayoutParams();
      layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      mParentLayer.setLayoutParams(layoutParams1);
      zoomInAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          // 小窗播放View位置大小改变事件
          LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_HIDE);
          longPlayerZoomEvent.setVid(mPlayerContext.getVid());
          EventBus.getDefault().post(longPlayerZoomEvent);
        }
      });
      zoomInAnimator1.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          mIsAnimating = false;
          HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
              LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_HIDE);
              longPlayerZoomEvent.setVid(mPlayerContext.getVid());
              EventBus.getDefault().post(longPlayerZoomEvent);
            }
          });
          // 动画结束清空资源
          DetailRootPanelLogic.this.zoomInAnimator1 = null;
          DetailRootPanelLogic.this.alphaInAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });
      mHideModeView.setVisibility(View.VISIBLE);
      alphaInAnimator1 = ObjectAnimatorUtils.ofFloat(mHideModeView, "alpha",
          new float[] { 0f, 1f });
      alphaInAnimator1.setDuration(ANIMATION_TIME);
      alphaInAnimator1.setInterpolator(interpolator);

      ObjectAnimatorUtils.start(zoomInAnimator1);
      ObjectAnimatorUtils.start(alphaInAnimator1);
      mIsAnimating = true;
    } else {
      // Non-animated fallback that jumps both wrappers straight to the strip height.
      mViewWrapper.setHeight(HIDE_MODE_HEIGHT);
      mViewWrapper1.setHeight(HIDE_MODE_HEIGHT);
      mHideModeView.setVisibility(View.VISIBLE);
    }
  }

  // 开始全屏播放
  private void showPlayerView() {
    // Mirror of the hide guard: only a view that is currently hidden and flagged as hide mode is
    // restored.
    if (mIsViewShow || !mPlayerContext.getPlayerInfo().isHideMode()) {
      return;
    }

    mPlayerContext.getPlayerInfo().setHideMode(false);
    mPlayerContext.getPlayerInfo().setStatusIn(2);

    mIsViewShow = true;

    if (AndroidUtils.hasHoneycomb()) {
      if (zoomInAnimator != null) {
        zoomInAnimator.cancel();
      }
      if (alphaInAnimator != null) {
        alphaInAnimator.cancel();
      }
      // Starts from mParent's current height rather than HIDE_MODE_HEIGHT, so a show that
      // interrupts a running hide continues from wherever the cancelled animation left off.
      zoomOutAnimator = ObjectAnimatorUtils.ofInt(mViewWrapper, "height",
          mParent.getHeight(),
          mOriginalHeight);
      zoomOutAnimator.setDuration(ANIMATION_TIME);
      zoomOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_SHOW);
          longPlayerZoomEvent.setVid(mPlayerContext.getVid());
          EventBus.getDefault().post(longPlayerZoomEvent);

        }
      });

      zoomOutAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          // On finish the strip is removed and the height is pinned to mOriginalHeight. On a later
          // handler turn it returns to WRAP_CONTENT so the view can size itself again, and a final
          // STATE_SHOW event is posted.
          mHideModeView.setVisibility(View.GONE);
          mIsAnimating = false;
          mViewWrapper.setHeight(mOriginalHeight);
          HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
              mViewWrapper.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
              LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_SHOW);
              longPlayerZoomEvent.setVid(mPlayerContext.getVid());
              EventBus.getDefault().post(longPlayerZoomEvent);
            }
          });
          // 动画结束清空资源
          DetailRootPanelLogic.this.zoomOutAnimator = null;
          DetailRootPanelLogic.this.alphaOutAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });
      zoomOutAnimator.setInterpolator(interpolator);
      alphaOutAnimator = ObjectAnimatorUtils.ofFloat(mHideModeView, "alpha",
          new float[] { 1f, 0f });
      alphaOutAnimator.setDuration(ANIMATION_TIME);
      alphaOutAnimator.setInterpolator(interpolator);

      ObjectAnimatorUtils.start(zoomOutAnimator);
      ObjectAnimatorUtils.start(alphaOutAnimator);
      mIsAnimating = true;

      // Repeats the show sequence for the player root view, also starting from mParent's current
      // height.
      if (zoomInAnimator1 != null) {
        zoomInAnimator1.cancel();
      }
      if (alphaInAnimator1 != null) {
        alphaInAnimator1.cancel();
      }
      zoomOutAnimator1 = ObjectAnimatorUtils.ofInt(mViewWrapper1, "height",
          mParent.getHeight(),
          mOriginalHeight);
      zoomOutAnimator1.setDuration(ANIMATION_TIME);
      zoomOutAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_SHOW);
          longPlayerZoomEvent.setVid(mPlayerContext.getVid());
          EventBus.getDefault().post(longPlayerZoomEvent);

        }
      });

      zoomOutAnimator1.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          mHideModeView.setVisibility(View.GONE);
          mIsAnimating = false;
          mViewWrapper1.setHeight(mOriginalHeight);
          HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
              mViewWrapper1.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
              LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_SHOW);
              longPlayerZoomEvent.setVid(mPlayerContext.getVid());
              EventBus.getDefault().post(longPlayerZoomEvent);
            }
          });
          // 动画结束清空资源
          DetailRootPanelLogic.this.zoomOutAnimator = null;
          DetailRootPanelLogic.this.alphaOutAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });
      zoomOutAnimator1.setInterpolator(interpolator);
      alphaOutAnimator1 = ObjectAnimatorUtils.ofFloat(mHideModeView, "alpha",
          new float[] { 1f, 0f });
      alphaOutAnimator1.setDuration(ANIMATION_TIME);
      alphaOutAnimator1.setInterpolator(interpolator);

      ObjectAnimatorUtils.start(zoomOutAnimator1);
      ObjectAnimatorUtils.start(alphaOutAnimator1);
      mIsAnimating = true;
    } else {
      // Non-animated fallback that returns both wrappers to natural sizing and hides the strip at
      // once.
      mViewWrapper.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
      mViewWrapper1.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
      mHideModeView.setVisibility(View.GONE);
    }

  }

  /**
   * Priority 2 delivers this before default-priority subscribers on the same thread mode. A new
   * video starting to load always leaves hide mode through the usual event path.
   */
  @Subscribe(priority = 2)
  public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
    mRootViewPanel.onUpdatePlayerStateEvent(event);
    if (event.getPlayerState() == PlayerState.LOADING_VIDEO) {
      mPlayerContext.getGlobalEventBus().post(new SetPlayerHideModeEvent(false));
    }
  }

}

/*
 * Keeps the player's screen style and the activity's orientation in step. Style requests, rotation
 * requests, force-full-screen, back clicks and picture-in-picture changes arrive as bus events.
 * Most are turned into an activity orientation change by switchOrientation, after which a new
 * screen style is posted on the player context. A ComponentCallbacks listener follows real
 * configuration changes after several guards, and a host-event listener turns host event 1 into a
 * step back from full screen. All paths share mOrientation and isForceFullScreen; the constructor
 * registers both listeners and release removes them.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playerevents.ForceFullScreenEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ForceUpdateScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestRotationEvent;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.event.HostEventListener;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.Orientation;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.util.FullScreens;

import ext.config.app.core.player.control.flags.ConfigFlags;
import ext.config.app.core.player.control.flags.PlayerFlags;
import ext.config.app.core.setting.ui.OrientationSettings;
import ext.screen.adapt.split.SplitScreenChecker;
import ext.screen.adapt.state.ScreenStateHelper;
import ext.screen.adapt.window.WindowModeChecker;

import org.greenrobot.eventbus.Subscribe;

public class PlayerScreenStyleEventMgr extends BaseEventMgr {
    public static final String TAG = "PlayerScreenStyleEventMgr";

    /**
     * Registered with the host event dispatcher in the constructor when one exists, and
     * unregistered in release.
     */
    public HostEventListener mHostEventListener;
    /**
     * Registered on the player's context in the constructor and unregistered in release; until
     * then the context keeps delivering configuration changes to it.
     */
    public ComponentCallbacks mComponentCallbacks;

    /**
     * Cached orientation that this manager believes the activity is in. It is seeded in the
     * constructor and updated by switchOrientation, the configuration callback and
     * ForceUpdateScreenStyleEvent. Comparing against it is what skips repeat rotations.
     */
    public Orientation mOrientation;
    /**
     * While true, switchOrientation refuses portrait, and back clicks and host event 1 no longer
     * step down from full screen. Only setForceFullScreen changes it after construction.
     */
    public boolean isForceFullScreen; //是否强制全屏

    /**
     * 是否显示切片的视频分层
     */
    private boolean isShowingCutVideo() {
        // With no hierarchy no layer can be showing, so false is returned instead of dereferencing
        // null.
        if (mPlayerContext == null || mPlayerContext.getPlayerHierarchy() == null) {
            return false;
        }
        return mPlayerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    public PlayerScreenStyleEventMgr(final PlayerContext playerContext) {
        super(playerContext);

        mHostEventListener = new HostEventListener() {
            @Override
            public int getLevel() {
                return 1;
            }

            @Override
            public boolean onHostEvent(int event) {
                // Only host event 1 is handled. True is returned only when a style request was
                // posted; every other event or state returns false.
                if (event == 1) {
                    Activity activity = mPlayerContext.getActivity();
                    // A small-screen player has nothing to leave, so the event falls through to
                    // false.
                    if (activity != null && !mPlayerContext.getPlayerInfo().isSmallScreen()) {
                        int orientation = activity.getRequestedOrientation();
                        // A landscape request on the activity means landscape full screen, which
                        // is left unless full screen was forced.
                        if ((orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) && !isForceFullScreen) {
                            // Inside VideoDetailActivity with the cut-video layer showing, the
                            // translucent navigation flag is cleared before asking for the small
                            // style.
                            if (isShowingCutVideo() && PlayerScreenStyleEventMgr.this.mPlayerContext.getActivity() != null
                                    && PlayerScreenStyleEventMgr.this.mPlayerContext.getActivity() instanceof VideoDetailActivity) {
                                if (PlayerScreenStyleEventMgr.this.mPlayerContext.getActivity().getWindow() != null) {
                                    PlayerScreenStyleEventMgr.this.mPlayerContext.getActivity().getWindow().clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
                                }
                            }
                            PlayerScreenStyleEventMgr.this.mEventBus.post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
                            return true;
                        } else {
                            // Portrait full screen (PORTRAIT_LW) needs no rotation, but it also
                            // steps down to PORTRAIT_SW unless forced.
                            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW && !isForceFullScreen) {
                                PlayerScreenStyleEventMgr.this.mEventBus.post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        };
        //横竖屏监听
        mComponentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(final Configuration configuration) {
                // The checks run in a handler post, so they read the player's state when the
                // runnable executes rather than inside the callback.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a foreground, non-hidden player reacts; otherwise the cached
                        // orientation is left as it was.
                        if (mPlayerContext.getPlayerInfo().isPlayerForeground() && !mPlayerContext.getPlayerInfo().isHideMode()) {
                            // An inactive portrait live player ignores rotations completely.
                            if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO && !mPlayerContext.getPlayerInfo().isActive()) {
                                return;
                            }
                            // In picture-in-picture the change is only logged; leaving
                            // picture-in-picture is handled in onPictureInPictureModeChangeEvent.
                            if (PictureInPictureModeObserver.isInPictureInPictureMode()) {
                                LogTools.logInfo2(TAG, "onConfigurationChanged inPip = " + PictureInPictureModeObserver.isInPictureInPictureMode());
                                return;
                            }
                            // In split screen the change is followed only when AESplitPlayers
                            // reports that the activity and the new configuration share an
                            // orientation.
                            if (SplitScreenChecker.isInSplitScreen(mPlayerContext.getActivity())) {
                                if (!AESplitPlayers.isSameOrientation(mPlayerContext.getActivity(), configuration)) {
                                    return;
                                }
                            }
                            // In a limited window, rotation is followed only when
                            // ScreenStateHelper allows it.
                            if (WindowModeChecker.isLimitedWindow(mPlayerContext.getActivity())) {
                                if (!ScreenStateHelper.isRotationAllowed()) {
                                    return;
                                }
                            }
                            // The comparison with mOrientation means repeated callbacks with the
                            // same orientation send nothing. For example, a size change while
                            // already PORTRAIT is ignored.
                            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                if (mOrientation != Orientation.PORTRAIT) {
                                    sendOrientationChangeEvent(Orientation.PORTRAIT, mPlayerContext.getActivity());
                                    mOrientation = Orientation.PORTRAIT;
                                }
                            } else {
                                // 横屏时先判断是否需要拦截
                                if(AESplitPlayers.interceptLandscapeOrientation(mPlayerContext)) {
                                    return;
                                }
                                // Any configuration orientation other than portrait is treated as
                                // LANDSCAPE here; reverse landscape is not told apart.
                                if (mOrientation != Orientation.LANDSCAPE) {
                                    sendOrientationChangeEvent(Orientation.LANDSCAPE, mPlayerContext.getActivity());
                                    mOrientation = Orientation.LANDSCAPE;
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onLowMemory() {
            }
        };

        isForceFullScreen = false;

        // Without a dispatcher, host event 1 never reaches this manager.
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().register(mHostEventListener);
        }

        // Seeds the cache from the current configuration, so the first callback acts only on a
        // real change. Any non-portrait value becomes LANDSCAPE.
        if (mPlayerContext.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mOrientation = Orientation.PORTRAIT;
        } else {
            mOrientation = Orientation.LANDSCAPE;
        }

        // Picture-in-picture and the portrait-only split or window modes start the cache as
        // PORTRAIT, whatever the configuration says.
        if (PictureInPictureModeObserver.isInPictureInPictureMode() || SplitScreenChecker.isPortraitOnly(mPlayerContext.getActivity()) || WindowModeChecker.isPortraitOnly(mPlayerContext.getActivity())) {
            mOrientation = Orientation.PORTRAIT;
        }

        mPlayerContext.getContext().registerComponentCallbacks(mComponentCallbacks);
    }

    @Subscribe
    public void onBackClickEvent(BackClickEvent backClickEvent) {
        // Back in non-forced full screen steps down one style. In a small screen or forced full
        // screen it closes the host instead.
        if (!mPlayerContext.getPlayerInfo().isSmallScreen() && !isForceFullScreen) {
            // A portrait video shown in landscape returns to portrait full screen first. The
            // single-buy flag is only carried on the PORTRAIT_SW request.
            if(mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO && mOrientation == Orientation.LANDSCAPE) {
                mPlayerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
            } else {
                mPlayerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW, backClickEvent.isFromSingleBuy()));
            }
            if (mPlayerContext != null) {
                ScreenStateHelper.onExitFullScreen(mPlayerContext.getActivity());
            }
        } else {
            mPlayerContext.getGlobalEventBus().post(new CloseHostEvent());
        }
    }

    @Subscribe
    public void onForceFullScreenEvent(ForceFullScreenEvent forceFullScreenEvent) {
        // The flag is set before posting, so the request and every later one see forced mode,
        // where portrait is refused.
        setForceFullScreen(true);
        // 横屏流比例时请求PORTRAIT_LW
        if (mPlayerContext.getVideoInfo().isLandscapeStreamRatio()) {
            mPlayerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_LW));
        } else {
            mPlayerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
        }
    }

    public void setForceFullScreen(boolean forceFullScreen) {
        isForceFullScreen = forceFullScreen;
    }

    @Subscribe
    public void onForceUpdateScreenStyleEvent(ForceUpdateScreenStyleEvent event) {
        // When split screen forbids style updates, the event is dropped and the cache kept.
        if (!SplitScreenChecker.canUpdateScreenStyle(mPlayerContext.getActivity())) {
            return;
        }
        // Only the cache changes and no rotation is requested. This realigns mOrientation with an
        // orientation set elsewhere.
        mOrientation = event.getOrientation();
    }

    @Subscribe
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent requestPlayerScreenStyleEvent) {
        PlayerScreenStyle shouldBecome = requestPlayerScreenStyleEvent.mPlayerScreenStyle;
        PlayerScreenStyle currentStyle = mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        // Asking for the current style does nothing.
        if (shouldBecome == currentStyle) {
            return;
        }

        // Each rotating branch posts the new style only when switchOrientation returns true, so a
        // refused rotation keeps the current style. LANDSCAPE_LW to PORTRAIT_LW passes isForce
        // true, which gets past portraitNeedsForce. For example, after a ForceFullScreenEvent on a
        // landscape-ratio video, isForceFullScreen is true: that same request then returns false,
        // and the style stays LANDSCAPE_LW.
        if (currentStyle == PlayerScreenStyle.PORTRAIT_SW && shouldBecome == PlayerScreenStyle.PORTRAIT_LW) {

        } else if (currentStyle == PlayerScreenStyle.PORTRAIT_SW && shouldBecome
                == PlayerScreenStyle.LANDSCAPE_LW) {
            //进入横屏全屏
            if (switchOrientation(Orientation.LANDSCAPE, requestPlayerScreenStyleEvent.isFromSingleBuyVip)) {
                mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.LANDSCAPE_LW);
            }
        } else if (currentStyle == PlayerScreenStyle.LANDSCAPE_LW && shouldBecome
                == PlayerScreenStyle.PORTRAIT_SW) {
            //退出横屏全屏
            if(switchOrientation(Orientation.PORTRAIT, requestPlayerScreenStyleEvent.isFromSingleBuyVip)) {
                mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
            }
        } else if (currentStyle == PlayerScreenStyle.PORTRAIT_LW && shouldBecome
                == PlayerScreenStyle.PORTRAIT_SW) {

        } else if (currentStyle == PlayerScreenStyle.LANDSCAPE_LW && shouldBecome
                == PlayerScreenStyle.PORTRAIT_LW) {
            //强制转为竖屏
            if(switchOrientation(Orientation.PORTRAIT, true)) {
                mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
            }
        } else if (currentStyle == PlayerScreenStyle.PORTRAIT_LW && shouldBecome
                == PlayerScreenStyle.LANDSCAPE_LW) {
            if(switchOrientation(Orientation.LANDSCAPE, requestPlayerScreenStyleEvent.isFromSingleBuyVip)) {
                mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.LANDSCAPE_LW);
            }
        }
    }

    @Subscribe
    public void onRequestRotationEvent(final RequestRotationEvent requestRotationEvent) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // isForce is false here, so a portrait request is refused while
                // PlayerFlags.portraitNeedsForce is set.
                if (switchOrientation(requestRotationEvent.mOrientation, false)) {
                    Orientation orientation = requestRotationEvent.mOrientation;
                    // Both landscape variants map to LANDSCAPE_LW. An orientation that is neither
                    // landscape nor portrait rotates but posts no style.
                    if (orientation == Orientation.LANDSCAPE || orientation == Orientation.REVERSE_LANDSCAPE) {
                        mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.LANDSCAPE_LW);
                    } else if (orientation == Orientation.PORTRAIT) {
                        PlayerStyle playerStyle = mPlayerContext.getPlayerStyle();
                        // Portrait videos get portrait full screen. Feed videos get it too when
                        // the observer reports the feed portrait feature enabled and portrait full
                        // screen on; everything else becomes PORTRAIT_SW.
                        if (playerStyle == PlayerStyle.PORTRAIT_VIDEO || (playerStyle == PlayerStyle.FEED_VIDEO
                                && PlayerScreenStyleObserver.isFeedPortraitEnabled() && PlayerScreenStyleObserver.isPortraitFullScreen())) {
                            mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
                        } else {
                            mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
                        }
                    }
                }
            }
        };
        // For TV live with ConfigFlags.enabled the rotation is deferred to a handler post;
        // otherwise it runs synchronously inside the event delivery.
        if (needPost()) {
            HandlerUtils.post(runnable);
        } else {
            runnable.run();
        }
    }

    private boolean needPost() {
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().isTvLive() && ConfigFlags.enabled;
    }

    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent pictureInPictureModeChangeEvent) {
        // Only leaving picture-in-picture is acted on; entering it needs nothing here.
        if (!pictureInPictureModeChangeEvent.isInPictureInPictureMode()) {
            AESplitPlayers.restorePlayerScreenWhenExitPip(mPlayerContext);
        }
    }

    /**
     * Returns true only when the orientation was requested and the screen-style switch was sent.
     * Callers use that result to decide whether to post a new style.
     */
    private boolean switchOrientation(Orientation orientation, boolean isForce) {
        Activity activity = mPlayerContext.getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        // Forced full screen never rotates to portrait.
        if (isForceFullScreen && orientation == Orientation.PORTRAIT) {
            return false;
        }
        // Already in the wanted orientation means false, so callers post no style. The request is
        // issued again only when both recheck flags are on.
        if (mOrientation == orientation) {
            if(!forceEnsureOrientationRequest()) {
                return false;
            }
        }
        // With portraitNeedsForce set, only forced callers may go to portrait.
        if (PlayerFlags.portraitNeedsForce && orientation == Orientation.PORTRAIT && !isForce) {
            return false;
        }
        // The cache is set before the request. The configuration callback that follows a PORTRAIT
        // or LANDSCAPE switch then finds no change, and does not send the style switch a second
        // time.
        mOrientation = orientation;
        try {
            activity.setRequestedOrientation(orientation.getActivity_screen_orientation());
            return sendOrientationChangeEvent(orientation, activity);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否确认调用旋转
     */
    private boolean forceEnsureOrientationRequest() {
        // Both flags must be enabled for an unchanged orientation to be requested again.
        return SplitScreenChecker.isOrientationRecheckEnabled() && OrientationSettings.isEnsureRequestEnabled();
    }

    final boolean sendOrientationChangeEvent(Orientation orientation, Activity activity) {
        // A missing or finishing activity is left alone and reported as false.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Orientations outside the three cases fall to default and still return true, with no
        // style switch.
        switch (orientation) {
            case LANDSCAPE:
            case REVERSE_LANDSCAPE:
                AppUtils.switchScreenStyle(activity, true);
                break;
            case PORTRAIT:
                AppUtils.switchScreenStyle(activity, false);
                // The status bar style is only reapplied when leaving for portrait.
                setFeedVideoStatusBarStyleWhenExitFullScreen(activity);
                break;
            default:
                break;
        }
        return true;
    }

    private void setFeedVideoStatusBarStyleWhenExitFullScreen(Activity activity) {
        // Only on displays that FullScreens reports as full-screen.
        if (!FullScreens.isFullScreenDisplay()) {
            return;
        }
        PlayerStyle playerStyle = mPlayerContext.getPlayerInfo().getPlayerStyle();
        // Applies to PORTRAIT_VIDEO, FEED_VIDEO and LONG_VIDEO players; other styles keep their
        // status bar.
        if (playerStyle == PlayerStyle.PORTRAIT_VIDEO || playerStyle == PlayerStyle.FEED_VIDEO || playerStyle == PlayerStyle.LONG_VIDEO) {
            FullScreens.applyStatusBarStyle(activity);
        }
    }

    private boolean isPortraitFeedVideo() {
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getAction() != null
                && !TextUtils.isEmpty(mPlayerContext.getVideoInfo().getAction().url)
                && ((mPlayerContext.getVideoInfo().getAction().url.startsWith("zalnetia://pelvania.com/VideoDetailActivity")
                && !mPlayerContext.getVideoInfo().isLandscapeStreamRatio())
                || mPlayerContext.getVideoInfo().isPortraitVideo())
                && mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO;
    }

    @Override
    public void release() {
        super.release();
        // Mirrors the constructor's null check, so a manager built without a dispatcher skips this
        // step.
        if (mPlayerContext.getHostEventDispatcher() != null) {
            mPlayerContext.getHostEventDispatcher().unregister(mHostEventListener);
        }

        // After this the context stops delivering configuration changes, and the posted runnable
        // is no longer scheduled for later rotations.
        mPlayerContext.getContext().unregisterComponentCallbacks(mComponentCallbacks);
    }
}

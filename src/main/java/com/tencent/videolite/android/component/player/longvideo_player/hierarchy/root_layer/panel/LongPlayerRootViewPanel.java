/*
 * Switches the long-video player's root view between its normal height and a collapsed "hide
 * mode", and handles switching between the portrait small-window and large-window styles.
 * SetPlayerHideModeEvent drives hide mode. hidePlayerView animates the root height down to
 * HIDE_MODE_HEIGHT while fading in mHideModeView, and showPlayerView animates back to the
 * remembered mOriginalHeight while fading it out. Each animation frame and each completion is
 * posted as a LongPlayerZoomEvent on the default EventBus. mIsViewShow and the player info's
 * hide-mode flag guard both directions, so a repeated request does nothing. Each method and
 * anonymous-class member first asks PatchRedirectCenter for a redirector and, if one is returned,
 * hands it the call and skips any body that follows.
 */
package com.tencent.videolite.android.component.player.longvideo_player.hierarchy.root_layer.panel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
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
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetPlayerHideModeEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.datamodel.model.LongPlayerZoomEvent;

import app.touch.PlaybackDispatcher;
import app.route2.ActionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LongPlayerRootViewPanel extends RootViewPanel {
    /**
     * Milliseconds; the animators below use the same 300 as a literal duration.
     */
    public static final int ANIMATION_TIME = 300;
    /**
     * Collapsed root height in pixels, shared by all instances. It is reassigned from 52 dp in
     * every constructor, so the latest panel's context decides the value.
     */
    public static int HIDE_MODE_HEIGHT;
    /**
     * One interpolator shared by all four animators of every instance.
     */
    public static AccelerateDecelerateInterpolator interpolator;
    /**
     * Fades mHideModeView from 1 to 0 while the view is shown again; cleared by the
     * zoomOutAnimator end callback.
     */
    public ObjectAnimator alphaInAnimator;
    public ObjectAnimator alphaOutAnimator;
    /**
     * Overlay shown while collapsed; tapping it leaves hide mode and resumes playback.
     */
    public View mHideModeView;
    /**
     * True from the start of a hide or show animation until its end callback runs.
     */
    public boolean mIsAnimating;
    /**
     * False while collapsed. It is checked together with the player info's hide-mode flag, so the
     * two must agree before either transition runs.
     */
    public boolean mIsViewShow;
    /**
     * Root height to restore when leaving hide mode. Zero means it has not been measured yet; it
     * is captured once, on the first animated hide.
     */
    public int mOriginalHeight;
    /**
     * Exposes a "height" property on mPlayerRootView so ObjectAnimator can animate it by name.
     */
    public ViewWrapper mViewWrapper;
    /**
     * Passed to AppUtils.switchScreenStyle when restoring the small-window style; only ever set to
     * false in this class.
     */
    public boolean isTransparentStatusBar;
    /**
     * Shrinks the height toward HIDE_MODE_HEIGHT; nulled by its own end callback and cancelled
     * when a show starts.
     */
    public ObjectAnimator zoomInAnimator;
    public ObjectAnimator zoomOutAnimator;

    static {
        // When a redirector is returned, interpolator and HIDE_MODE_HEIGHT are not initialised
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26);
        } else {
            interpolator = new AccelerateDecelerateInterpolator();
            HIDE_MODE_HEIGHT = 0;
        }
    }

    /**
     * Sets up a panel that starts expanded, with the overlay gone and the shared hide-mode flag
     * cleared. It relies on the parent layer providing a view with id hide_mode_view.
     */
    public LongPlayerRootViewPanel(PlayerContext playerContext, int panelType, Layer parent) {
        super(playerContext, panelType, parent);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, Integer.valueOf(panelType), parent);
            return;
        }
        this.mIsViewShow = true;
        this.mIsAnimating = false;
        this.isTransparentStatusBar = false;
        // Recomputed per instance because the pixel size depends on the context's display density.
        HIDE_MODE_HEIGHT = AppUIUtils.dpToPx(playerContext.getContext(), 52);
        ViewWrapper viewWrapper = new ViewWrapper(this.mPlayerRootView);
        this.mViewWrapper = viewWrapper;
        // -2 matches LayoutParams.WRAP_CONTENT, so the root sizes to its content until a hide
        // animation pins an explicit height.
        viewWrapper.setHeight(-2);
        this.mHideModeView = parent.getPanelView(R.id.hide_mode_view);
        this.mHideModeView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7754, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this);
                }
            }

            // The request to leave hide mode is posted before playback is touched. Then a paused
            // player is started, an ended one is restarted from the beginning, and any other state
            // is left alone.
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7754, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                LongPlayerRootViewPanel.this.mPlayerContext.getGlobalEventBus().post(new SetPlayerHideModeEvent(false));
                PlayerState playerState = LongPlayerRootViewPanel.this.mPlayerContext.getPlayerInfo().getState();
                if (PlayerState.isPausingState(playerState)) {
                    LongPlayerRootViewPanel.this.mPlayerContext.getMediaPlayerApi().startPlay();
                } else if (PlayerState.isEndState(playerState)) {
                    LongPlayerRootViewPanel.this.mPlayerContext.getMediaPlayerApi().restartPlay();
                }
                // Posted after the play call so the loading indicator is hidden for the resumed
                // playback; the click is then reported for tracking.
                LongPlayerRootViewPanel.this.mPlayerContext.getGlobalEventBus().post(new OnlyHideLoadingEvent(true));
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // 8 is View.GONE. The overlay stays hidden and takes no layout space until hidePlayerView
        // makes it visible.
        this.mHideModeView.setVisibility(8);
        this.mPlayerContext.getPlayerInfo().setHideMode(false);
    }

    /**
     * Collapses the player. It runs only when the view is shown and the player is not already in
     * hide mode. It sets the shared flags first, then either animates the collapse over 300 ms or,
     * on pre-Honeycomb devices, jumps straight to the collapsed height.
     */
    private void hidePlayerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Flags are flipped before the animation starts, so a second hide request during the
        // animation is ignored, while a show request can still interrupt it.
        if (this.mIsViewShow && !this.mPlayerContext.getPlayerInfo().isHideMode()) {
            this.mPlayerContext.getPlayerInfo().setHideMode(true);
            this.mPlayerContext.getPlayerInfo().setStatusOut(2);
            this.mIsViewShow = false;
            if (AndroidUtils.hasHoneycomb()) {
                // Stops an unfinished show before reversing. On Android, cancel() also delivers
                // onAnimationEnd, so the show callback's cleanup (overlay GONE, height reset) runs
                // right here.
                ObjectAnimator previousZoomAnimator = this.zoomOutAnimator;
                if (previousZoomAnimator != null) {
                    previousZoomAnimator.cancel();
                }
                ObjectAnimator previousAlphaAnimator = this.alphaOutAnimator;
                if (previousAlphaAnimator != null) {
                    previousAlphaAnimator.cancel();
                }
                // Measured only once, because later hides start from an already-collapsed or
                // restored height. Example: a root 700 px tall on a screen whose short side is
                // 1080 px exceeds 607.5, so it becomes (int)(607.5 + 1) = 608.
                if (this.mOriginalHeight == 0 && this.mPlayerRootView != null) {
                    this.mOriginalHeight = this.mPlayerRootView.getHeight();
                    // Cap the original height at 9/16 of the screen's short side
                    if (this.mOriginalHeight > UIHelper.getScreenMinSide(this.mPlayerRootView.getContext()) * 0.5625f) {
                        this.mOriginalHeight = (int) ((UIHelper.getScreenMinSide(this.mPlayerRootView.getContext()) * 0.5625f) + 1.0f);
                    }
                }
                // Starts from mOriginalHeight rather than the current height, so a hide that
                // interrupts a half-finished show jumps to the full height first.
                ObjectAnimator heightAnimator = ObjectAnimatorUtils.ofInt(this.mViewWrapper, "height", this.mOriginalHeight, HIDE_MODE_HEIGHT);
                this.zoomInAnimator = heightAnimator;
                heightAnimator.setDuration(300L);
                this.zoomInAnimator.setInterpolator(interpolator);
                // Fires a STATE_HIDE zoom event on every frame so listeners can follow the
                // shrinking height.
                this.zoomInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7758, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this);
                        }
                    }

                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7758, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, valueAnimator);
                            return;
                        }
                        LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_HIDE);
                        longPlayerZoomEvent.setVid(LongPlayerRootViewPanel.this.mPlayerContext.getVid());
                        EventBus.getDefault().post(longPlayerZoomEvent);
                    }
                });
                this.zoomInAnimator.addListener(new Animator.AnimatorListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7760, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this);
                        }
                    }

                    public void onAnimationCancel(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7760, (short) 5);
                        if (redirector != null) {
                            redirector.redirect((short) 5, this, animator);
                        }
                    }

                    // Only the end callback does work; cancel, repeat and start just offer the
                    // redirector a call.
                    public void onAnimationEnd(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7760, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this, animator);
                            return;
                        }
                        LongPlayerRootViewPanel.this.mIsAnimating = false;
                        LongPlayerRootViewPanel.this.zoomInAnimator = null;
                        LongPlayerRootViewPanel.this.alphaInAnimator = null;
                        // The final STATE_HIDE event is posted through HandlerUtils, so it reaches
                        // listeners after this animation callback returns.
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7759, (short) 1);
                                if (redirector != null) {
                                    redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this);
                                }
                            }

                            public void run() {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7759, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this);
                                    return;
                                }
                                LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_HIDE);
                                longPlayerZoomEvent.setVid(LongPlayerRootViewPanel.this.mPlayerContext.getVid());
                                EventBus.getDefault().post(longPlayerZoomEvent);
                            }
                        });
                    }

                    public void onAnimationRepeat(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7760, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, animator);
                        }
                    }

                    public void onAnimationStart(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7760, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, animator);
                        }
                    }
                });
                // Set visible after the cancels above, because the cancelled show animator's end
                // callback sets the overlay to GONE.
                this.mHideModeView.setVisibility(0);
                this.alphaInAnimator = ObjectAnimatorUtils.ofFloat(this.mHideModeView, "alpha", 0.0f, 1.0f);
                this.alphaInAnimator.setDuration(300L);
                this.alphaInAnimator.setInterpolator(interpolator);
                // The height and alpha animators start together with the same duration and
                // interpolator, so the shrink and the fade finish at the same time.
                ObjectAnimatorUtils.start(this.zoomInAnimator);
                ObjectAnimatorUtils.start(this.alphaInAnimator);
                this.mIsAnimating = true;
                return;
            }
            // Pre-Honeycomb path: with no animator, the height and overlay change at once and
            // mIsAnimating stays false.
            this.mViewWrapper.setHeight(HIDE_MODE_HEIGHT);
            this.mHideModeView.setVisibility(0);
        }
    }

    /**
     * Restores the player from hide mode. It is the mirror of hidePlayerView and runs only when
     * the view is hidden and the hide-mode flag is set.
     */
    private void showPlayerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (!this.mIsViewShow && this.mPlayerContext.getPlayerInfo().isHideMode()) {
            this.mPlayerContext.getPlayerInfo().setHideMode(false);
            this.mPlayerContext.getPlayerInfo().setStatusIn(2);
            this.mIsViewShow = true;
            // Note that mOriginalHeight may still be 0 if no animated hide has run; the target
            // height below then comes from that field as is.
            if (AndroidUtils.hasHoneycomb()) {
                // On Android, cancelling the hide animator also triggers its end callback, which
                // nulls the hide animators and posts a STATE_HIDE event.
                ObjectAnimator previousZoomAnimator = this.zoomInAnimator;
                if (previousZoomAnimator != null) {
                    previousZoomAnimator.cancel();
                }
                ObjectAnimator previousAlphaAnimator = this.alphaInAnimator;
                if (previousAlphaAnimator != null) {
                    previousAlphaAnimator.cancel();
                }
                // Starts from the current measured height, so a show that interrupts a
                // half-finished hide continues smoothly from wherever the root is.
                ObjectAnimator heightAnimator = ObjectAnimatorUtils.ofInt(this.mViewWrapper, "height", this.mPlayerRootView.getHeight(), this.mOriginalHeight);
                this.zoomOutAnimator = heightAnimator;
                heightAnimator.setDuration(300L);
                // Per-frame STATE_SHOW events mirror the per-frame STATE_HIDE events of the hide
                // animation.
                this.zoomOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7755, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this);
                        }
                    }

                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7755, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, valueAnimator);
                            return;
                        }
                        LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_SHOW);
                        longPlayerZoomEvent.setVid(LongPlayerRootViewPanel.this.mPlayerContext.getVid());
                        EventBus.getDefault().post(longPlayerZoomEvent);
                    }
                });
                this.zoomOutAnimator.addListener(new Animator.AnimatorListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7757, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this);
                        }
                    }

                    public void onAnimationCancel(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7757, (short) 5);
                        if (redirector != null) {
                            redirector.redirect((short) 5, this, animator);
                        }
                    }

                    // Also runs when a later hide cancels this animator, and then sets the overlay
                    // GONE and the height back to mOriginalHeight at that moment.
                    public void onAnimationEnd(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7757, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this, animator);
                            return;
                        }
                        LongPlayerRootViewPanel.this.mHideModeView.setVisibility(8);
                        LongPlayerRootViewPanel.this.mIsAnimating = false;
                        // The explicit height keeps the layout stable until the posted runnable
                        // switches it back to wrap-content.
                        LongPlayerRootViewPanel.this.mViewWrapper.setHeight(LongPlayerRootViewPanel.this.mOriginalHeight);
                        LongPlayerRootViewPanel.this.zoomOutAnimator = null;
                        LongPlayerRootViewPanel.this.alphaOutAnimator = null;
                        // Deferred to a later message-loop turn, so the wrap-content switch and
                        // the final STATE_SHOW event come after the animator has finished its own
                        // end handling.
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7756, (short) 1);
                                if (redirector != null) {
                                    redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this);
                                }
                            }

                            public void run() {
                                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7756, (short) 2);
                                if (redirector != null) {
                                    redirector.redirect((short) 2, this);
                                    return;
                                }
                                LongPlayerRootViewPanel.this.mViewWrapper.setHeight(-2);
                                LongPlayerZoomEvent longPlayerZoomEvent = new LongPlayerZoomEvent(LongPlayerZoomEvent.STATE_SHOW);
                                longPlayerZoomEvent.setVid(LongPlayerRootViewPanel.this.mPlayerContext.getVid());
                                EventBus.getDefault().post(longPlayerZoomEvent);
                            }
                        });
                    }

                    public void onAnimationRepeat(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7757, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, animator);
                        }
                    }

                    public void onAnimationStart(Animator animator) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7757, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, animator);
                        }
                    }
                });
                this.zoomOutAnimator.setInterpolator(interpolator);
                // The overlay fades from fully opaque to transparent while the root grows back,
                // and is only set GONE in the end callback.
                this.alphaOutAnimator = ObjectAnimatorUtils.ofFloat(this.mHideModeView, "alpha", 1.0f, 0.0f);
                this.alphaOutAnimator.setDuration(300L);
                this.alphaOutAnimator.setInterpolator(interpolator);
                ObjectAnimatorUtils.start(this.zoomOutAnimator);
                ObjectAnimatorUtils.start(this.alphaOutAnimator);
                this.mIsAnimating = true;
                return;
            }
            // Pre-Honeycomb path: returns straight to wrap-content and hides the overlay, with no
            // zoom events posted.
            this.mViewWrapper.setHeight(-2);
            this.mHideModeView.setVisibility(8);
        }
    }

    /**
     * Locks the activity to portrait for both styles. For the small-window style it first calls
     * switchScreenStyle with true, true, then posts a second call to apply the small-window bar
     * style once the orientation request has been queued.
     */
    @SuppressLint({"SourceLockedOrientationActivity"})
    private void switchFullScreenStyle(PlayerContext playerContext, boolean isLargeWindow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext, Boolean.valueOf(isLargeWindow));
        } else if (playerContext != null && playerContext.getActivity() != null) {
            Activity activity = playerContext.getActivity();
            // Large window: only the orientation changes; screen style is left as it is.
            if (isLargeWindow) {
                activity.setRequestedOrientation(1);
            } else {
                AppUtils.switchScreenStyle(activity, true, true);
                activity.setRequestedOrientation(1);
                // The posted runnable checks isFinishing, because the activity may be closing by
                // the time the message runs.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7761, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, LongPlayerRootViewPanel.this, activity);
                        }
                    }

                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7761, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                        } else if (!(activity == null || activity.isFinishing())) {
                            AppUtils.switchScreenStyle(activity, false, LongPlayerRootViewPanel.this.isTransparentStatusBar);
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles only portrait small-window to large-window and back. Requests for the current style
     * or any other pair are ignored.
     */
    @Subscribe
    public void onRequestPlayerScreenStyleEvent(RequestPlayerScreenStyleEvent requestPlayerScreenStyleEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, requestPlayerScreenStyleEvent);
            return;
        }
        PlayerScreenStyle playerScreenStyle = requestPlayerScreenStyleEvent.mPlayerScreenStyle;
        PlayerScreenStyle currentScreenStyle = this.mPlayerContext.getPlayerInfo().getPlayerScreenStyle();
        if (playerScreenStyle != currentScreenStyle) {
            // Small to large: if the video has a portrait action with a non-empty URL, that action
            // is dispatched instead and the style is not changed here.
            if (currentScreenStyle == PlayerScreenStyle.PORTRAIT_SW && playerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
                PlayerContext playerContext = this.mPlayerContext;
                // Any missing link (context, video info, action or URL) falls back to switching in
                // place. The in-place switch posts the new style, relays out the root and tells
                // PlaybackDispatcher that playback dispatch has ended.
                if (playerContext == null || playerContext.getVideoInfo() == null || this.mPlayerContext.getVideoInfo().getPortraitAction() == null || TextUtils.isEmpty(this.mPlayerContext.getVideoInfo().getPortraitAction().url)) {
                    switchFullScreenStyle(this.mPlayerContext, true);
                    this.mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
                    this.mPlayerRootView.requestLayout();
                    PlaybackDispatcher.getInstance().dispatchEnd();
                    return;
                }
                ActionUtils.dispatchAction(this.mPlayerContext.getContext(), this.mPlayerContext.getVideoInfo().getPortraitAction());
            } else if (currentScreenStyle == PlayerScreenStyle.PORTRAIT_LW && playerScreenStyle == PlayerScreenStyle.PORTRAIT_SW) {
                switchFullScreenStyle(this.mPlayerContext, false);
                this.mPlayerContext.postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
                this.mPlayerRootView.requestLayout();
                PlaybackDispatcher.getInstance().dispatchStart();
            }
        }
    }

    /**
     * An enabled event collapses the player and a disabled one restores it; each target method
     * ignores requests that match the current state.
     */
    @Subscribe
    public void onSetPlayerHideModeEvent(SetPlayerHideModeEvent setPlayerHideModeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, setPlayerHideModeEvent);
        } else if (setPlayerHideModeEvent.isEnable()) {
            hidePlayerView();
        } else {
            showPlayerView();
        }
    }

    /**
     * Keeps the base panel's handling first, then adds one rule of its own.
     */
    @Override // com.tencent.videolite.android.component.player.common.hierarchy.root_layer.RootViewPanel
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent updatePlayerStateEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7762, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, updatePlayerStateEvent);
            return;
        }
        super.onUpdatePlayerStateEvent(updatePlayerStateEvent);
        // Loading a video always leaves hide mode: a SetPlayerHideModeEvent(false) is posted on
        // the player's global bus rather than calling showPlayerView directly.
        if (updatePlayerStateEvent.getPlayerState() == PlayerState.LOADING_VIDEO) {
            this.mPlayerContext.getGlobalEventBus().post(new SetPlayerHideModeEvent(false));
        }
    }
}

/*
 * Drives the move of a feed item's video into a detail page shown in a floating layer, and the
 * move back. attachFragment stops the player, records where the top view sits, stretches the
 * layers, slides the top view up with an ObjectAnimator while the fragment box trails it, and adds
 * the detail fragment. attachDetailFragment, also reached through detachFragment, either slides
 * the top view back using the stored screenY and offsetY or resets it at once. playAfterDetach
 * then pauses, switches the video and, 50 ms later, may restart muted playback if the play view is
 * mostly visible. setOffscreen, updateScreenMode and setMuted each call the base class and then
 * reapply the status-bar and top-margin layout.
 */
package com.tencent.videolite.android.feedplayerapi.attachlogic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StatusBarUtil;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.feedplayerapi.widget.PlayerRootLayout;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;

import app.home.cache.FullScreenHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerEvent;
import app.player.core.PlayerStateController;
import app.player.playable.PlayableCard;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.ViewVisibilityUtil;

public class AttachLayerLiteImpl extends BaseAttachLayer {

    public static final String           TAG3     = "AttachLayerLiteImpl";
    /**
     * Set true when an enter or exit animation starts and cleared when the enter animation ends or
     * the layer is reset without animating; static, so every instance shares it.
     */
    public static       boolean          isAnimating;
    /**
     * True after attachFragment passes its checks and false as soon as attachDetailFragment
     * begins; static like isAnimating.
     */
    public static       boolean          isAttachLayerActive;
    /**
     * The root layout's top, recorded before entering; it is the starting translationY of the
     * enter slide.
     */
    public              int              originTop;
    /**
     * Screen Y of the top layout before entering, read with getLocationOnScreen; the enter slide
     * subtracts it and the exit slide ends at it, adjusted by the status bar height.
     */
    public              float            screenY;
    /**
     * Start value of the exit slide; set to 0 each time the original position is recorded.
     */
    public              float            offsetY;
    /**
     * attachDetailFragment animates the exit only for 1 or 2 and resets in place for any other
     * value; the constructor and each position capture write -1.
     */
    public              int              animState;
    /**
     * Page id read from the report provider just before the player is stopped on entry, and set
     * again for reporting after the exit animation ends.
     */
    public              String           pageId2;

    public AttachLayerLiteImpl(@NonNull ViewGroup floatContainer, @NonNull ViewGroup topViewContainer) {
        super(floatContainer, topViewContainer, false);
        // Starting animState at -1 means a detach before any assignment of 1 or 2 resets the layer
        // in place instead of animating.
        screenY = 0.0f;
        offsetY = 0.0f;
        animState = -1;
    }

    /**
     * 捕获原始位置
     */
    private void captureOriginalPosition() {
        // Called before setupFullScreenLayout resizes, scrolls and re-margins the layouts, so the
        // recorded top and screen Y still describe the feed position.
        originTop = rootLayout.getTop();
        int[] location = new int[2];
        topLayout.getLocationOnScreen(location);
        screenY = location[1];
        offsetY = 0f;
        animState = -1;
    }

    /**
     * 开始动画
     *
     * @param playerController
     */
    private void animateDetailIn(PlayerStateController playerController) {
        // 16:9 height for the current screen width, truncated to int; a 1080-pixel-wide screen
        // gives 607.5, stored as 607. Used as the final container Y and to keep the fragment box
        // under the moving video.
        final int videoHeight = (int) ((float) UIHelper.getContextScreenWidth(getContext()) * 0.5625f);

        // The end value is screenY minus the status bar height above the start; with originTop 0,
        // screenY 800 and a 60 px bar, translationY runs from 0 to -740, lifting a view that sat
        // 800 px down to just under the bar.
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationY",
                originTop,
                originTop - screenY + UIHelper.getStatusBarHeight(getContext())
        );
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(topLayout, holder);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared before the layout reset, so an exception caught below still leaves the
                // flag off.
                isAnimating = false;
                try {
                    //调整各种View到标准尺寸
                    resizeViews();
                    //将container放到和图片一样高的位置
                    setContainerY(videoHeight);
                    //让rootView回到起始位置
                    rootLayout.scrollTo(0, 0);
                    // Once the layout is reset the translation is dropped, and the controller is
                    // started only after the views are in their final place.
                    topLayout.setY(0f);

                    if (playerController != null) {
                        playerController.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });

        animator.start();
        // Attached right after start; on each frame the fragment box is placed videoHeight below
        // the animated translation so it follows the top view up.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (fragmentBoxView == null) {
                    return;
                }
                fragmentBoxView.setY((float) animation.getAnimatedValue() + videoHeight);
            }
        });
    }

    /**
     * 退出后重置位置并恢复播放
     *
     * @param playerController
     * @param cu
     * @param isNeedIntercept
     */
    private void playAfterDetach(final PlayerStateController playerController, final PlayableCard cu, final boolean isNeedIntercept) {
        // Immediate part of the return: clear the flag, drop the top view's translation, pause the
        // controller and pass cu to onVideoSwitched.
        isAnimating = false;
        if (topLayout != null) {
            topLayout.setY(0f);
        }

        if (playerController != null) {
            playerController.pause();
        }

        onVideoSwitched(cu);

        // After 50 ms the runnable does nothing if the player API is missing or already playing,
        // or the activity is missing or finishing.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZalreZoApi localPlayerApi = playerApi;
                if (localPlayerApi == null || localPlayerApi.isPlaying()) {
                    return;
                }

                Activity localActivity = activity;
                if (localActivity == null || localActivity.isFinishing()) {
                    return;
                }
                // Extras that mark this start as a return from the detail page rather than a user
                // or expand action.
                HashMap<String, Object> playExtraMap = new HashMap<>();
                playExtraMap.put("play_act_source", 1);
                playExtraMap.put("play_from_user", false);
                playExtraMap.put("play_from_expand", false);
                playExtraMap.put("play_from_detail_return", true);
                try {
                    if (cu == null) {
                        return;
                    }

                    if (feedRootView != null) {
                        Rect visibleRect = new Rect();
                        View view = cu.getPlayView(feedRootView);
                        if (view != null) {
                            view.getGlobalVisibleRect(visibleRect);
                            int visibleArea = ViewVisibilityUtil.visiblePercent(visibleRect, view);
                            // visiblePercent yields an int percentage compared with 55; a view 60
                            // percent visible qualifies, one at exactly 55 does not.
                            if (visibleArea > 0.55f * 100) {
                                itemScrolledOut = false;
                                // Mute is applied and itemScrolledOut cleared whenever the view
                                // qualifies; the actual restart is skipped in picture-in-picture,
                                // while WelsaRenPlayerMgr is sync listening, or when the caller
                                // asked to intercept.
                                playerApi.setMuteState(true);
                                if (!PictureInPictureModeObserver.isInPictureInPictureMode() && !WelsaRenPlayerMgr.getInstance().isSyncListening() && !isNeedIntercept) {
                                    playerApi.playWithParams(cu, playExtraMap);
                                    cu.onPlayEvent(PlayerEvent.obtain(112, null));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 50L);
    }

    /**
     * 添加详情页面的Fragment
     *
     * @param fragment
     */
    private void addDetailFragment(Fragment fragment) {
        // Ignored for null or already added fragments; the root layout's context is cast to
        // FragmentActivity, so it must be one.
        if (fragment != null && !fragment.isAdded()) {
            if (rootLayout != null) {
                Context context = rootLayout.getContext();
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // The same tag and back-stack name are used, so popping the back stack removes the
                // detail fragment from the fragment box.
                transaction.replace(fragmentBoxId, fragment, "FLOAT_DETAIL_FIRST_FRAGMENT");
                transaction.addToBackStack("FLOAT_DETAIL_FIRST_FRAGMENT");
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 调整Y
     *
     * @param y
     */
    private void setContainerY(int y) {
        // Does nothing when the fragment box is absent.
        if (fragmentBoxView != null) {
            fragmentBoxView.setY(y);
        }
    }

    /**
     * 调整控件大小
     */
    private void resizeViews() {
        if (rootLayout == null || topLayout == null || containerLayout == null) {
            return;
        }
        // Each video-area view gets match-parent width and 16:9 height only when its width differs
        // from the screen width.
        if (containerLayout.getWidth() != UIHelper.getContextScreenWidth(getContext())) {
            UIHelper.setLayoutSize(containerLayout, -1, (int) ((float) UIHelper.getContextScreenWidth(getContext()) * 0.5625f));
        }
        if (topLayout.getWidth() != UIHelper.getContextScreenWidth(getContext())) {
            UIHelper.setLayoutSize(topLayout, -1, (int) ((float) UIHelper.getContextScreenWidth(getContext()) * 0.5625f));
        }
        if (portraitBoxView.getWidth() != UIHelper.getContextScreenWidth(getContext())) {
            UIHelper.setLayoutSize(portraitBoxView, -1, (int) ((float) UIHelper.getContextScreenWidth(getContext()) * 0.5625f));
        }
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            // Margins are zeroed only when at least one of the four is nonzero.
            if (frameParams.topMargin != 0 || frameParams.leftMargin != 0 || frameParams.bottomMargin != 0
                    || frameParams.rightMargin != 0) {
                UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
            }
        }
    }

    /**
     * 进场后设置全屏
     */
    private void setupFullScreenLayout() {
        // The root and fragment box fill the parent while the three video views take the 16:9
        // height, and the box becomes opaque white.
        rootLayout.bringToFront();
        UIHelper.setLayoutSize(rootLayout, -1, -1);
        UIHelper.setLayoutSize(fragmentBoxView, -1, -1);
        UIHelper.setLayoutSize(containerLayout, -1, (int) ((float) UIHelper.getContextScreenWidth(getContext()) * 0.5625f));
        UIHelper.setLayoutSize(portraitBoxView, -1, (int) ((float) UIHelper.getContextScreenWidth(getContext()) * 0.5625f));
        UIHelper.setLayoutSize(topLayout, -1, (int) ((float) UIHelper.getContextScreenWidth(getContext()) * 0.5625f));
        fragmentBoxView.setBackgroundColor(Color.WHITE);
        topLayout.clearAnimation();
        rootLayout.setScrollX(0);
        UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
        // Only with full-screen support enabled: stores the activity's full-screen mode, paints
        // the status bar black and sets the container's top margin to the status bar height.
        if (FullScreens.isEnabled()) {
            fullScreenMode = FullScreens.getFullScreenMode(activity);
            StatusBarUtil.setColor(activity, Color.BLACK);
            FullScreens.setTopMarginEqualStatusBar(containerLayout);
        }
    }

    /**
     * 卸载动画完成后设置全屏
     *
     * @param isFullScreen
     */
    private void applyFullScreenOnDismiss(boolean isFullScreen) {
        if (!FullScreens.isEnabled()) {
            return;
        }
        // Full screen, landscape full screen or a Feed page type resets the container layout; any
        // other case sets its top margin to the status bar height.
        if (isFullScreen || landscapeFullscreen || pageType == SmoothPlayerPageType.Feed) {
            resetContainerLayout();
        } else {
            FullScreens.setTopMarginEqualStatusBar(containerLayout);
        }
    }

    /**
     * 进场动画完成后设置全屏
     *
     * @param isFullScreen
     */
    private void applyFullScreenOnRestore(boolean isFullScreen) {
        if (!FullScreens.isEnabled()) {
            return;
        }
        // Full screen resets the container; otherwise only a paused layer gets the black status
        // bar and margin, and an unpaused one is left unchanged.
        if (isFullScreen) {
            resetContainerLayout();
        } else if (paused) {
            StatusBarUtil.setColor(activity, Color.BLACK);
            FullScreens.setTopMarginEqualStatusBar(containerLayout);
        }
    }

    @Override
    public void setOffscreen(boolean offscreen) {
        super.setOffscreen(offscreen);
        // The offscreen flag is passed on as the isFullScreen argument.
        applyFullScreenOnDismiss(offscreen);
    }

    @Override
    public void attachDetailFragment(@NonNull Fragment fragment, @Nullable PlayerStateController detailFragmentEventListener, @Nullable PlayableCard cu, final boolean isNeedIntercept) {
        if (fragment == null || containerLayout == null || topLayout == null) {
            return;
        }

        paused = false;
        isAttachLayerActive = false;

        // If the fragment's activity class name contains "VideoDetailActivity", that activity is
        // finished unless it is already finishing, and no layer work follows.
        if (fragment.getActivity() != null && fragment.getActivity().getClass() != null && fragment.getActivity().getClass().getName() != null && fragment.getActivity().getClass().getName().contains("VideoDetailActivity")) {
            if (!fragment.getActivity().isFinishing()) {
                fragment.getActivity().finish();
            }
            return;
        }
        // Exit takes 300 ms, or 0 in picture-in-picture when other activities must be popped, or
        // whenever interception is requested.
        long duration = 300L;
        if (PictureInPictureModeObserver.isInPictureInPictureMode() && PictureInPictureModeObserver.needPopOtherActivity()) {
            duration = 0L;
        }
        duration = (isNeedIntercept) ? 0L : duration;

        if (detailFragmentEventListener != null) {
            detailFragmentEventListener.resume();
        }
        topLayout.clearAnimation();
        fragmentBoxView.setBackgroundColor(Color.TRANSPARENT);
        final long finalDuration = duration;
        // Posted to the handler, so animState is read when the message runs rather than during
        // this call.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (animState == 2 || animState == 1) {
                    // With a transparent status bar the slide runs from offsetY plus the bar
                    // height to screenY; otherwise from offsetY to screenY minus the bar height.
                    // With offsetY 0, screenY 800 and a 60 px bar this is 60 to 800, or 0 to 740.
                    PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationY",
                            FullScreenHelper.getInstance().isTransparentStatusBar() ? offsetY + UIHelper.getStatusBarHeight(getContext()) : offsetY,
                            FullScreenHelper.getInstance().isTransparentStatusBar() ? screenY : screenY - UIHelper.getStatusBarHeight(getContext())
                    );
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(topLayout, holder);
                    animator.setDuration(finalDuration);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The delayed replay is set up first, then the saved page id is
                            // reported again if one was recorded.
                            playAfterDetach(detailFragmentEventListener, cu, isNeedIntercept);
                            if (!TextUtils.isEmpty(pageId2)) {
                                ReportCenter.getReportProvider().setPageId(this, pageId2);
                                PageIdProvider.reportPageId(pageId2);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            isAnimating = true;
                        }
                    });
                    animator.start();
                } else {
                    // Without an animated exit the reset happens at once and no delayed replay is
                    // scheduled.
                    isAnimating = false;
                    if (topLayout != null) {
                        topLayout.setY(0f);
                    }
                    if (detailFragmentEventListener != null) {
                        detailFragmentEventListener.pause();
                    }
                    onVideoSwitched(cu);
                }
            }
        });
    }

    @Override
    public void onRootLayoutCreated(PlayerRootLayout layout) {
        super.onRootLayoutCreated(layout);
    }

    @Override
    public void startPlayerFragment(@NonNull Fragment fragment, @Nullable String videoSourceJson, @Nullable PlayerInfoBean playerInfoBean) {
        super.startPlayerFragment(fragment, videoSourceJson, playerInfoBean);
    }

    @Override
    public View getPlayerView() {
        // The container layout is returned as the player view.
        return containerLayout;
    }

    @Override
    public void resumePlayback() {
        super.resumePlayback();
    }

    @Override
    public void updateScreenMode(boolean isFullScreen, PlayableCard videoSource) {
        super.updateScreenMode(isFullScreen, videoSource);
        applyFullScreenOnDismiss(isFullScreen);
    }

    @Override
    public void attachFragment(@NonNull Fragment fragment, @Nullable PlayerStateController playerController, @Nullable PlayableCard videoSource) {
        if (fragment == null || fragment.isAdded() || rootLayout == null || topLayout == null || containerLayout == null || fragmentBoxView == null) {
            return;
        }

        if (playerController != null) {
            // A controller that reports ready ends the call with nothing changed; otherwise the
            // current page id is saved before the controller is stopped.
            if (playerController.isReady()) {
                return;
            }
            pageId2 = ReportCenter.getReportProvider().getCurPageId();
            playerController.stop();
        }

        // Touch handling is claimed first, the position is captured before setupFullScreenLayout
        // changes sizes and margins, then the enter slide starts and the fragment is added in the
        // same call.
        paused = true;
        isAttachLayerActive = true;
        updateTouchConsumeState(true);
        setFragmentBoxTouchable(true);
        captureOriginalPosition();
        setupFullScreenLayout();
        animateDetailIn(playerController);
        addDetailFragment(fragment);
    }

    @Override
    public void detachFragment(Fragment fragment, PlayerStateController playerController, PlayableCard videoSource) {
        // Reuses the return path with interception off, so the 300 ms slide applies unless
        // picture-in-picture forces 0.
        attachDetailFragment(fragment, playerController, videoSource, false);
    }

    @Override
    public void setMuted(boolean isMuted) {
        super.setMuted(isMuted);
        // The mute flag is passed on as the isFullScreen argument.
        applyFullScreenOnRestore(isMuted);
    }
}

/*
 * Opens a detail page over a feed player with a slide-up transition and tears it down again.
 * attachFragment stops playback, records where the player sits, stretches the layers to screen
 * width, and slides the top layer up while the fragment box follows one player height below it. It
 * then adds the detail fragment and prunes extra copies of the float detail fragment, and when the
 * slide ends the layers are refit and the player restarts. detachFragment stops playback and can
 * finish the hosting detail activity, unless a child fragment carries the isRemoveUseless flag set
 * during pruning. Each method first asks PatchRedirectCenter for a redirector under its own id
 * and, when one is returned, passes the call to it and skips its own logic.
 */
package com.tencent.videolite.android.feedplayerapi.attachlogic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.widget.PlayerRootLayout;

import java.util.List;

import app.player.playable.PlayableCard;
import app.player.core.PlayerStateController;

/**
 * Extends BaseAttachLayer, whose inherited views rootLayout, topLayout, containerLayout,
 * portraitBoxView and fragmentBoxView, and the container id fragmentBoxId, are what this class
 * sizes and moves.
 */
public class DetailSmoothAttachLayerImpl extends BaseAttachLayer {

    public static final String TAG4 = "DetailAttachLayerImpl";

    /**
     * On-screen Y of topLayout, recorded by captureLayoutPosition before the layers are reset. The
     * slide's end value subtracts it.
     */
    public float screenTop = 0;
    /**
     * Top of rootLayout inside its parent, used as the start value of the slide.
     */
    public int layoutTop;


    /**
     * Builds a 300 ms translationY animation on topLayout. Example: layoutTop 0, screenTop 800 and
     * status bar 60 animate from 0 to -740. Each frame puts fragmentBoxView one player height
     * lower, so with width 1080 (height 607) it goes from 607 to -133. On end the layers are
     * refit, the box is set back to Y 607 and the controller starts.
     */
    private void animateSlideIn(final PlayerStateController controller) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, controller);
            return;
        }
        // Height of a 16:9 box at screen width. A width of 1080 gives 607.5, and the int cast
        // drops the fraction to 607.
        final int height = (int) (UIHelper.getContextScreenWidth(getContext()) * 0.5625F);
        // Start is layoutTop and end is layoutTop - screenTop + status bar height, so both fields
        // must already be filled by captureLayoutPosition.
        PropertyValuesHolder slideAnimation = PropertyValuesHolder.ofFloat("translationY", layoutTop, layoutTop - screenTop + UIHelper.getStatusBarHeight(getContext()));
        ObjectAnimator slideAnimator = ObjectAnimator.ofPropertyValuesHolder(topLayout, slideAnimation);
        slideAnimator.setDuration(300L);

        slideAnimator.addListener(new AnimatorListenerAdapter() {
            {
                // Instance initializer that passes the captured height and controller to the
                // redirector. It cannot skip construction, so the listener is always built.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8791, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1,
                            new Object[]{this, DetailSmoothAttachLayerImpl.this, Integer.valueOf(height), controller});
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8791, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, animation);
                    return;
                }
                super.onAnimationStart(animation);
                // Shared static flag on AttachLayerLiteImpl that stays true for the slide. It is
                // cleared here on end and also by detachFragment.
                AttachLayerLiteImpl.isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8791, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, animation);
                    return;
                }
                super.onAnimationEnd(animation);
                // The try keeps a failure in resizing, positioning or player start from escaping
                // the animator callback; the stack trace is printed instead.
                try {
                    AttachLayerLiteImpl.isAnimating = false;
                    // Refit first, then place the fragment box at Y = height, so it sits directly
                    // under the resized 16:9 player.
                    fitLayers(DetailSmoothAttachLayerImpl.this);
                    applyContainerY(DetailSmoothAttachLayerImpl.this, height);

                    // 启动播放器
                    if (controller != null) {
                        controller.start();
                    }

                    // Clears any scroll on rootLayout and pins topLayout at Y 0 in place of the
                    // animated translation left from the slide.
                    rootLayout.scrollTo(0, 0);
                    topLayout.setY(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        slideAnimator.start();

        // Per frame, keeps the fragment box glued one player height below the sliding top layer.
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8792, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailSmoothAttachLayerImpl.this, height);
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8792, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, animation);
                    return;
                }
                if (fragmentBoxView != null) {
                    // getAnimatedValue is the current translationY as a Float, so the cast holds
                    // only because the holder was built with ofFloat.
                    fragmentBoxView.setY(((float) animation.getAnimatedValue()) + height);
                }
            }
        });
    }

    /**
     * Static entry point used from the end listener, with its own redirect id, that forwards to
     * fitLayersToScreen.
     */
    public static void fitLayers(DetailSmoothAttachLayerImpl impl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, impl);
            return;
        }
        impl.fitLayersToScreen();
    }

    /**
     * Static entry point used from the end listener, with its own redirect id, that forwards to
     * setContainerY.
     */
    public static void applyContainerY(DetailSmoothAttachLayerImpl impl, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, impl, height);
            return;
        }
        impl.setContainerY(height);
    }

    /**
     * Records rootLayout's parent-relative top and topLayout's on-screen Y. attachFragment calls
     * it before prepareLayersForDetail, so the values reflect the layout before margins are
     * cleared.
     */
    private void captureLayoutPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
        } else {
            layoutTop = rootLayout.getTop();
            // getLocationOnScreen fills x at index 0 and y at index 1, and only y is kept.
            int[] int2 = new int[2];
            topLayout.getLocationOnScreen(int2);
            screenTop = int2[1];
        }
    }

    /**
     * Deferred through HandlerUtils.post. The task walks the activity's fragments and keeps the
     * first VideoDetailFloatFragment found. Each later one is removed, after its children are
     * flagged so detachFragment will not finish the activity for them.
     */
    private void removeOldDetailFragments() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8793, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailSmoothAttachLayerImpl.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(8793, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, (Object) this);
                    return;
                }
                // Returns without doing anything if there is no root layout when the task runs.
                LinearLayout linearLayout = rootLayout;
                if (linearLayout == null) {
                    return;
                }
                // The root layout's context must be a FragmentActivity, or this cast throws.
                FragmentManager supportFragmentManager = ((FragmentActivity) linearLayout.getContext()).getSupportFragmentManager();
                List<Fragment> fragments = supportFragmentManager.getFragments();
                LogTools.logInfo2(TAG4, "appendDetailFragment fragment size =  " + fragments.size());
                boolean hasFloatDetailFragment = false;
                // The last two fragments in the list are never examined. With five fragments only
                // indexes 0 to 2 are checked, and with fewer than three the loop does not run.
                for (int i = 0; i < fragments.size() - 2; i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null) {
                        LogTools.logInfo2(TAG4, "appendDetailFragment fragment name =  " + fragment.getClass().getSimpleName());
                    }

                    // Example: with floats at indexes 0 and 2, index 0 only sets the flag and
                    // index 2 is pruned.
                    if (fragment != null && "VideoDetailFloatFragment".equals(fragment.getClass().getSimpleName())) {
                        if (hasFloatDetailFragment) {
                            List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
                            for (Fragment childFragment : childFragments) {
                                if (childFragment != null) {
                                    // A fresh Bundle replaces each child's arguments with just
                                    // isRemoveUseless = true. detachFragment reads this flag.
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isRemoveUseless", true);
                                    childFragment.setArguments(bundle);
                                }
                            }
                            supportFragmentManager.beginTransaction()
                                    .remove(fragment)
                                    .commitAllowingStateLoss();
                        }
                        hasFloatDetailFragment = true;
                    }
                }
            }
        });
    }

    /**
     * Adds the detail fragment into fragmentBoxId with the detail_in and detail_out animations.
     * Nothing happens if the fragment is null, already added, or there is no root layout.
     */
    private void addDetailFragment(Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) fragment);
            return;
        }
        if (fragment != null && !fragment.isAdded()) {
            if (rootLayout != null) {
                FragmentManager fm = ((FragmentActivity) rootLayout.getContext()).getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setCustomAnimations(R.anim.detail_in, R.anim.detail_out);
                transaction.add(fragmentBoxId, fragment, "FLOAT_DETAIL_FRAGMENT");
                // The same tag names the fragment and its back-stack entry, so popping that entry
                // removes this fragment.
                transaction.addToBackStack("FLOAT_DETAIL_FRAGMENT");
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Places the fragment box at the given Y, which is the player height when called after the
     * slide.
     */
    private void setContainerY(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this, height);
        } else {
            if (fragmentBoxView != null) {
                fragmentBoxView.setY(height);
            }
        }
    }

    /**
     * The base constructor runs before the redirector check, so only the screenTop reset can be
     * skipped.
     */
    public DetailSmoothAttachLayerImpl(ViewGroup lastView, ViewGroup contentView) {

        super(lastView, contentView, true);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) lastView, (Object) contentView);
        } else {
            screenTop = 0;
        }
    }

    /**
     * Resizes the container, top and portrait layers to screen width by 16:9 height, but only
     * those whose current width differs. It then zeroes rootLayout's margins if its params are
     * FrameLayout params and any margin is nonzero.
     */
    private void fitLayersToScreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
            return;
        }
        // Example: screen width 1080 while containerLayout is 720 wide resizes it to 1080 by 607;
        // at 1080 it is left alone.
        if (containerLayout != null && containerLayout.getWidth() != UIHelper.getContextScreenWidth(getContext())) {
            UIHelper.setLayoutSize(containerLayout, UIHelper.getContextScreenWidth(getContext()), (int) (UIHelper.getContextScreenWidth(getContext()) * 0.5625F));
        }
        if (topLayout != null && topLayout.getWidth() != UIHelper.getContextScreenWidth(getContext())) {
            UIHelper.setLayoutSize(topLayout, UIHelper.getContextScreenWidth(getContext()), (int) (UIHelper.getContextScreenWidth(getContext()) * 0.5625F));
        }
        if (portraitBoxView != null && portraitBoxView.getWidth() != UIHelper.getContextScreenWidth(getContext())) {
            UIHelper.setLayoutSize(portraitBoxView, UIHelper.getContextScreenWidth(getContext()), (int) (UIHelper.getContextScreenWidth(getContext()) * 0.5625F));
        }
        if (rootLayout == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            if (lp.topMargin != 0 || lp.leftMargin != 0 || lp.bottomMargin != 0 || lp.rightMargin != 0) {
                UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Puts the root layer above its siblings and stretches it and the fragment box to screen width
     * with height -1 (the MATCH_PARENT value). The player layers are sized to 16:9. rootLayout,
     * fragmentBoxView, topLayout, containerLayout and portraitBoxView are used without null
     * checks.
     */
    private void prepareLayersForDetail() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        rootLayout.bringToFront();
        UIHelper.setLayoutSize(rootLayout, UIHelper.getContextScreenWidth(getContext()), -1);
        UIHelper.setLayoutSize(fragmentBoxView, UIHelper.getContextScreenWidth(getContext()), -1);
        UIHelper.setLayoutSize(containerLayout, UIHelper.getContextScreenWidth(getContext()), (int) (UIHelper.getContextScreenWidth(getContext()) * 0.5625F));
        UIHelper.setLayoutSize(portraitBoxView, UIHelper.getContextScreenWidth(getContext()), (int) (UIHelper.getContextScreenWidth(getContext()) * 0.5625F));
        UIHelper.setLayoutSize(topLayout, UIHelper.getContextScreenWidth(getContext()), (int) (UIHelper.getContextScreenWidth(getContext()) * 0.5625F));
        // White while the detail is open. detachFragment sets the box back to transparent.
        fragmentBoxView.setBackgroundColor(Color.WHITE);
        // Clears any pending view animation on topLayout before the ObjectAnimator starts.
        topLayout.clearAnimation();
        UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
    }

    /**
     * Runs the same teardown as detachFragment with the fragment, controller and card passed
     * through.
     */
    @Override
    public void attachDetailFragment(Fragment fragment, PlayerStateController controller, PlayableCard any, boolean isFullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this, (Object) fragment, (Object) controller, (Object) any, Boolean.valueOf(isFullScreen));
            return;
        }
        detachFragment(fragment, controller, any);
    }


    @Override
    public void onRootLayoutCreated(PlayerRootLayout playerRootLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) playerRootLayout);
        } else {
            super.onRootLayoutCreated(playerRootLayout);
        }
    }

    @Override
    public void startPlayerFragment(Fragment fragment, String from, PlayerInfoBean playerInfoBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, fragment, from, playerInfoBean);
        } else {
            super.startPlayerFragment(fragment, from, playerInfoBean);
        }
    }

    @Override
    public void resumePlayback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this);
        } else {
            super.resumePlayback();
        }
    }

    /**
     * Only acts when the fragment is non-null and not yet added. The order matters: playback stops
     * first, positions are captured before the layers are reset, and the slide starts before the
     * fragment is added. Pruning runs last so the new copy counts among the float fragments.
     */
    @Override
    public void attachFragment(Fragment fragment, PlayerStateController controller, PlayableCard any) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) fragment, (Object) controller, (Object) any);
        } else if (fragment != null && !fragment.isAdded()) {
            // 停止播放器
            if (controller != null) {
                controller.stop();
            }
            // Switches touch handling in the base layer so the detail layer receives touches.
            updateTouchConsumeState(true);
            setFragmentBoxTouchable(true);
            captureLayoutPosition();
            prepareLayersForDetail();
            animateSlideIn(controller);
            addDetailFragment(fragment);
            removeOldDetailFragments();
        }
    }

    /**
     * Acts only when the fragment and rootLayout are non-null. fragmentBoxView is then used
     * without its own check.
     */
    @Override
    public void detachFragment(Fragment fragment, PlayerStateController controller, PlayableCard any) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, fragment, controller, any);
        } else if (fragment != null && rootLayout != null) {
            fragmentBoxView.setBackgroundColor(Color.TRANSPARENT);
            // 停止播放
            if (controller != null) {
                // The controller gets both stop and pause, in that order.
                controller.stop();
                controller.pause();
            }
            AttachLayerLiteImpl.isAnimating = false;
            // The host activity is finished only if its class name contains VideoDetailActivity
            // and it is not already finishing. It is skipped when any child fragment has
            // isRemoveUseless set, which marks a copy pruned by removeOldDetailFragments.
            if (fragment.getActivity() != null && fragment.getActivity().getClass() != null
                    && fragment.getActivity().getClass().getName() != null
                    && fragment.getActivity().getClass().getName()
                    .contains("VideoDetailActivity") && !fragment.getActivity().isFinishing()) {
                List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                for (Fragment childFragment : fragments) {
                    if (childFragment != null) {
                        Bundle bundle = childFragment.getArguments();
                        if (bundle != null && bundle.getBoolean("isRemoveUseless")) {
                            return;
                        }
                    }
                }
                fragment.getActivity().finish();
            }
        }
    }

    /**
     * Takes the root layer out of contentView before handing the rest of the cleanup to the base
     * class.
     */
    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8794, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this);
        } else {
            if (contentView != null && rootLayout != null) {
                contentView.removeView(rootLayout);
            }
            super.release();
        }
    }

}

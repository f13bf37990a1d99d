/*
 * Starts one-shot property animations on a View: alpha fades, scaleX changes, and horizontal and
 * vertical slides, each with a linear interpolator and a caller-given duration. The show variants
 * attach a listener that makes the view visible when the animation starts, and the hide variants
 * attach one that hides it when the animation ends. That internal listener is added before the
 * optional caller listener, so it runs first. A null view makes any animation method a no-op.
 * Slide distances come from the view's measured size, with a screen-width or dimension-resource
 * fallback when the view has not been measured yet.
 */
package com.tencent.videolite.android.component.player.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public final class PlayerAnimUtils {

    /**
     * 透明度渐显
     *
     * @param v                     待移动View
     * @param animatorListenerAdapter 监听器
     * @param duration              移动时间
     */
    public static void alphaIn(final View v, AnimatorListenerAdapter animatorListenerAdapter, int duration) {
        if (v == null) {
            return;
        }
        // Alpha runs from fully transparent to opaque, and the view is made visible in
        // onAnimationStart, so a hidden view only appears once the fade begins at 0.
        ObjectAnimator alphaToOut = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1.0f);
        alphaToOut.setInterpolator(new LinearInterpolator());
        // A negative duration makes setDuration throw IllegalArgumentException.
        alphaToOut.setDuration(duration);
        alphaToOut.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                AppUIUtils.setVisibility(v, true);
            }
        });
        if (animatorListenerAdapter != null) {
            alphaToOut.addListener(animatorListenerAdapter);
        }
        alphaToOut.start();
    }


    /**
     * 透明度渐隐
     *
     * @param v                     待移动View
     * @param animatorListenerAdapter 监听器
     * @param duration              移动时间
     */
    public static void alphaOut(final View v, AnimatorListenerAdapter animatorListenerAdapter, int duration) {
        if (v == null) {
            return;
        }
        // Alpha runs from 1 to 0 whatever the current alpha is, and the view is hidden only in
        // onAnimationEnd, once it is fully transparent. A cancelled Android animator also calls
        // onAnimationEnd, so the view is hidden then too.
        ObjectAnimator alphaToOut = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.0f);
        alphaToOut.setInterpolator(new LinearInterpolator());
        alphaToOut.setDuration(duration);
        alphaToOut.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                AppUIUtils.setVisibility(v, false);
            }
        });
        if (animatorListenerAdapter != null) {
            alphaToOut.addListener(animatorListenerAdapter);
        }
        alphaToOut.start();
    }


    /**
     * scaleX属性动画
     *
     * @param v                       被移动view
     * @param animatorListenerAdapter 监听器
     * @param duration                移动时间
     * @param value                   scaleX取值
     */
    public static void scaleXOut(View v, AnimatorListenerAdapter animatorListenerAdapter, int duration, float... value) {
        // Delegates with no update listener.
        scaleXOut(v, animatorListenerAdapter, null, duration, value);
    }

    /**
     * scaleX属性动画
     *
     * @param v                       被移动view
     * @param animatorListenerAdapter 监听器
     * @param duration                移动时间
     */
    public static void scaleXOut(View v,
                                 AnimatorListenerAdapter animatorListenerAdapter,
                                 ValueAnimator.AnimatorUpdateListener animatorUpdateListener,
                                 int duration, float... value) {
        if (v == null) {
            return;
        }
        // The values go straight to ObjectAnimator, so a single value animates from the current
        // scaleX to that value and several values act as keyframes. Visibility is left untouched.
        ObjectAnimator scaleIn = ObjectAnimator.ofFloat(v, "scaleX", value);
        scaleIn.setInterpolator(new LinearInterpolator());
        scaleIn.setDuration(duration);
        if (animatorListenerAdapter != null) {
            scaleIn.addListener(animatorListenerAdapter);
        }
        if (animatorUpdateListener != null) {
            scaleIn.addUpdateListener(animatorUpdateListener);
        }
        scaleIn.start();
    }


    /**
     * X轴移动
     *
     * @param v          移动的view
     * @param listener   监听器
     * @param duration   时长
     * @param toWrigth   为true时移入显示,否则移出隐藏
     * @param needAdjust 为true时距离取负值(左侧)
     */
    public static void translateX(final View v, AnimatorListenerAdapter listener, int duration, final boolean toWrigth,
                                   boolean needAdjust) {
        if (v == null) {
            return;
        }
        // An unmeasured view (width 0) falls back to the screen width, so the slide still covers a
        // full screen width.
        int oribothWidth = v.getMeasuredWidth();
        if (oribothWidth == 0) {
            oribothWidth = UIHelper.getContextScreenWidth(v.getContext());
        }
        int toDistance = oribothWidth;
        // With needAdjust the offset is negative, to the left. A width of 300 gives -300, so a
        // show runs translationX from -300 to 0 and a hide from 0 to -300. Without needAdjust the
        // view enters from or leaves to the right.
        if (needAdjust) {
            toDistance = -oribothWidth;
        }

        ObjectAnimator headerAnim;
        if (toWrigth) {
            headerAnim = ObjectAnimator.ofFloat(v, "translationX",
                    toDistance, 0.f);
        } else {
            headerAnim = ObjectAnimator.ofFloat(v, "translationX", 0.f,
                    toDistance);
        }
        headerAnim.setInterpolator(new LinearInterpolator());
        headerAnim.setDuration(duration);
        // Showing makes the view visible at the start so it is seen sliding in, while hiding makes
        // it invisible only at the end of the slide.
        if (toWrigth) {
            headerAnim.addListener(new AnimatorListenerAdapter() {
                public void onAnimationStart(Animator animation) {
                    AppUIUtils.setVisibility(v, true);
                }
            });
        } else {
            headerAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    AppUIUtils.setVisibility(v, false);
                }
            });
        }
        if (listener != null) {
            headerAnim.addListener(listener);
        }
        headerAnim.start();
    }


    /**
     * 左侧移入
     *
     * @param v       移动view
     * @param listener 监听器
     * @param duration 移动时间
     */
    public static void leftOnRightIn(View v, AnimatorListenerAdapter listener, int duration) {
        // Slides in from the left by the view's own width.
        translateX(v, listener, duration, true, true);
    }


    /**
     * 左侧移出
     *
     * @param v       移动view
     * @param listener 监听器
     * @param duration 移动时间
     */
    public static void leftOnLeftOut(View v, AnimatorListenerAdapter listener, int duration) {
        // Slides out to the left by the view's own width and is hidden at the end.
        translateX(v, listener, duration, false, true);
    }



    /**
     * 计算出目标dx
     *
     * @param v          移动view
     * @param toDistance 目标dx
     * @param isLayoutParamsLeftOrRight 是否是左边
     * @return 目标Dx
     */
    public static int getDx(View v, int toDistance, boolean isLayoutParamsLeftOrRight) {
        // Adds the left or right margin to the distance, so leftMargin 20 and toDistance 100 give
        // 120. With no layout params the distance is returned unchanged.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (lp == null) {
            return toDistance;
        } else {
            return (isLayoutParamsLeftOrRight ? lp.leftMargin : lp.rightMargin) + toDistance;
        }
    }


    public static void translateDownIn(final View view, AnimatorListenerAdapter animatorListenerAdapter, int duration) {
        if (view == null) {
            return;
        }

        // An unmeasured view (height 0) uses the controller title/bottom dimension as the slide
        // distance instead.
        int height = view.getMeasuredHeight();
        if (height == 0) {
            height = AppUIUtils.getDimen(R.dimen.player_module_controller_title_and_bottom_size);
        }
        // The view starts one height below its laid-out position and moves up to it, so a height
        // of 120 gives translationY from 120 to 0.
        ObjectAnimator topHeaderAnimIn = ObjectAnimator.ofFloat(view, "translationY", height, 0);
        topHeaderAnimIn.setInterpolator(new LinearInterpolator());
        topHeaderAnimIn.setDuration(duration);
        topHeaderAnimIn.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                AppUIUtils.setVisibility(view, true);
            }
        });
        if (animatorListenerAdapter != null) {
            topHeaderAnimIn.addListener(animatorListenerAdapter);
        }
        topHeaderAnimIn.start();
    }

    /**
     * 向下移出
     *
     * @param v       移动view
     * @param animatorListenerAdapter 监听器
     * @param duration 移动时间
     */
    public static void translateDownOut(final View v, AnimatorListenerAdapter animatorListenerAdapter, int duration) {
        if (v == null) {
            return;
        }

        int height = v.getMeasuredHeight();
        if (height == 0) {
            height = AppUIUtils.getDimen(R.dimen.player_module_controller_title_and_bottom_size);
        }
        // Moves down by the view's height from its laid-out position and is hidden once it gets
        // there.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY",
                0, height);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppUIUtils.setVisibility(v, false);
            }
        });
        if (animatorListenerAdapter != null) {
            animator.addListener(animatorListenerAdapter);
        }
        animator.start();
    }

    public static void translateUpIn(final View view, AnimatorListenerAdapter animatorListenerAdapter, int duration) {
        if (view == null) {
            return;
        }
        int height = view.getMeasuredHeight();
        if (height == 0) {
            height = AppUIUtils.getDimen(R.dimen.player_module_controller_title_and_bottom_size);
        }
        // Mirrors translateDownIn from above: translationY runs from -height to 0, so the view
        // drops into place.
        ObjectAnimator topHeaderAnimIn = ObjectAnimator.ofFloat(view, "translationY", -height, 0);
        topHeaderAnimIn.setInterpolator(new LinearInterpolator());
        topHeaderAnimIn.setDuration(duration);
        topHeaderAnimIn.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                AppUIUtils.setVisibility(view, true);
            }
        });
        if (animatorListenerAdapter != null) {
            topHeaderAnimIn.addListener(animatorListenerAdapter);
        }
        topHeaderAnimIn.start();
    }

    /**
     * 向上移出
     *
     * @param v       移动view
     * @param animatorListenerAdapter 监听器
     * @param duration 移动时间
     */
    public static void translateUpOut(final View v, AnimatorListenerAdapter animatorListenerAdapter, int duration) {
        if (v == null) {
            return;
        }
        int height = v.getMeasuredHeight();
        if (height == 0) {
            height = AppUIUtils.getDimen(R.dimen.player_module_controller_title_and_bottom_size);
        }
        // Moves up by the view's height, ending at -height, and is hidden at the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY",
                0, -height);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppUIUtils.setVisibility(v, false);
            }
        });
        if (animatorListenerAdapter != null) {
            animator.addListener(animatorListenerAdapter);
        }
        animator.start();
    }


    public PlayerAnimUtils() {
    }
}

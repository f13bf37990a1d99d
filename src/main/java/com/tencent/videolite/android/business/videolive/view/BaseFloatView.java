/*
 * Manages a full-size overlay layer: a FrameLayout root that holds one content view and is
 * attached into a caller-supplied container. show() attaches the root (moving it from any other
 * parent), makes the container and root visible, runs the optional enter animation and registers a
 * back-press interceptor. dismiss() either waits for the exit animation to finish before detaching
 * or detaches at once, and both dismiss paths unregister the interceptor. The host activity is
 * held weakly, and subclasses can hook onPreShow and onPreDismiss.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.lang.ref.WeakReference;

public class BaseFloatView {

    public static final String TAG = "BaseFloatView";
    /**
     * Receives the root on show. detachAndHide sets it GONE too, so anything else placed in it is
     * hidden on dismiss.
     */
    public ViewGroup        parentContainer;
    public ViewGroup        floatRoot;
    /**
     * Held weakly so this object does not keep the activity alive; once the activity is collected,
     * getHostContext returns null and back-press registration is skipped.
     */
    public WeakReference<Activity>              activityRef;

    public Animation        enterAnimation;
    public Animation        exitAnimation;

    /**
     * Non-null only while registered with the host; the null check in registerBackPressProxy2
     * keeps repeated show() calls from registering a second listener.
     */
    public CommonActivity.BackPressListener backPressProxy;

    public BaseFloatView(Activity activity, ViewGroup parentContainer) {
        this.parentContainer = parentContainer;
        activityRef = new WeakReference<>(activity);
        floatRoot = new FrameLayout(activity);
        // Setting any click listener makes the root clickable, and that is what consumes the
        // touches.
        floatRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击事件，不要事件穿透到下层view上
            }
        });

        // Starts GONE, so isShowing() is false until show() runs.
        floatRoot.setVisibility(View.GONE);
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public FrameLayout.LayoutParams createFrameLayoutParams() {
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returns null when no activity reference is left.
     */
    public Context getHostContext() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * Exit-animation path: the root stays attached until the animation ends. The back-press
     * listener is still unregistered right away, before the animation finishes.
     */
    public void dismiss() {
        onPreDismiss();
        if (exitAnimation != null) {
            exitAnimation.setAnimationListener(
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Detaching happens in a posted Runnable, after onAnimationEnd has
                            // returned, rather than from inside the callback of the view being
                            // removed.
                            HandlerUtils.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            hide(BaseFloatView.this);
                                        }
                                    });
                        }
                    });
            floatRoot.startAnimation(exitAnimation);
        } else {
            detachAndHide();
        }
        unregisterBackPressProxy2();
    }

    /**
     * Clearing the listener means an exit animation started by an earlier dismiss() cannot trigger
     * a second detach later.
     */
    public void dismissImmediately() {
        onPreDismiss();
        if (exitAnimation != null) {
            exitAnimation.setAnimationListener(null);
        }
        detachAndHide();
        unregisterBackPressProxy2();
    }

    public static void hide(BaseFloatView floatView) {
        floatView.detachAndHide();
    }

    /**
     * Handles the case where the root is not attached, for example a second dismiss, by skipping
     * the removal.
     */
    private void detachAndHide() {
        ViewParent parent = floatRoot.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(floatRoot);
        }
        parentContainer.setVisibility(View.GONE);
        floatRoot.setVisibility(View.GONE);
    }


    /**
     * All three must hold. During an exit animation the root is still attached and visible, so
     * this stays true.
     */
    public boolean isShowing() {
        return floatRoot != null && floatRoot.getParent() != null && floatRoot.getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces any earlier content, so the root always holds at most one child, filling it.
     */
    public void setContentView(View contentView) {
        floatRoot.removeAllViews();
        FrameLayout.LayoutParams layoutParams = createFrameLayoutParams();
        floatRoot.addView(contentView, layoutParams);
    }

    public void setExitAnimation(Animation animation) {
        exitAnimation = animation;
    }

    public void setEnterAnimation(Animation animation) {
        enterAnimation = animation;
    }

    public void onPreShow() { }
    public void onPreDismiss() { }

    /**
     * 注册返回按钮事件拦截
     */
    private void registerBackPressProxy2() {
        Context context = getHostContext();
        // Back presses are intercepted only when the host is a CommonActivity.
        if (backPressProxy == null && context instanceof CommonActivity) {
            backPressProxy =
                    new CommonActivity.BackPressListener() {
                        @Override
                        public boolean onBack() {
                            // Consumes the back press only while showing; otherwise the host
                            // continues its normal handling.
                            if (isShowing()) {
                                dismiss();
                                return true;
                            }
                            return false;
                        }
                    };
            ((CommonActivity) context).registerBackPressProxy(backPressProxy);
        }
    }

    /**
     * 取消返回按钮事件拦截
     */
    private void unregisterBackPressProxy2() {
        Context context = getHostContext();
        if (backPressProxy != null && context instanceof CommonActivity) {
            ((CommonActivity) context).unregisterBackPressProxy(backPressProxy);
            backPressProxy = null;
        }
    }

    public void show() {
        onPreShow();
        ViewParent parent = floatRoot.getParent();
        // If the root is already in parentContainer, it is not added again; only visibility is
        // restored.
        if (parent == null) {
            parentContainer.addView(floatRoot, createLayoutParams());
        } else if (parent != parentContainer) {
            ((ViewGroup) parent).removeView(floatRoot);
            parentContainer.addView(floatRoot, createLayoutParams());
        }
        parentContainer.setVisibility(View.VISIBLE);
        floatRoot.setVisibility(View.VISIBLE);
        if (enterAnimation != null) {
            floatRoot.startAnimation(enterAnimation);
        }
        // Registered after the views are made visible, so the isShowing() check in onBack passes.
        registerBackPressProxy2();
        floatRoot.getChildCount();

    }

}

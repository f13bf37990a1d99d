/*
 * Shows a content view as a full-size overlay inside a given container and removes it again, with
 * optional show and hide animations and back-key handling. The constructor builds a hidden
 * FrameLayout wrapper, and setContentView puts the content into it. show attaches the wrapper to
 * the container, makes it visible, starts the show animation and registers a back-press listener
 * when the activity is a CommonActivity. hide runs onStop, detaches the wrapper either when the
 * hide animation ends or at once, and drops the listener. Every method first asks the patch center
 * for a redirector and, when one is returned, hands it the call instead.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.lang.ref.WeakReference;

public class BaseFloatView {
    public static final String TAG = "BaseFloatView";

    public Animation mShowAnimation;
    public Animation mHideAnimation;
    public ViewGroup mContainer;
    public ViewGroup mContentContainer;
    /**
     * Held weakly, so getContext returns null once the activity is collected, and back-press
     * registration and unregistration then do nothing.
     */
    public WeakReference<Activity> mContextRef;
    /**
     * Non-null only while a listener is held for the activity; registration is skipped while it is
     * set, so repeated show calls add one listener, not several.
     */
    public CommonActivity.BackPressListener mBackPressProxy;

    public BaseFloatView(Activity activity, ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, container);
            return;
        }
        mContainer = container;
        mContextRef = new WeakReference<>(activity);
        mContentContainer = new FrameLayout(activity);
        // Setting a click listener makes the wrapper clickable, so taps on the overlay are
        // consumed by it rather than passed to views underneath; the handler itself does nothing
        // unless redirected.
        mContentContainer.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3400, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, BaseFloatView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3400, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                }
            }
        });
        // Starts GONE and unattached, so isShowing is false until show runs.
        mContentContainer.setVisibility(View.GONE);
    }

    public Context getContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 6);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 6, this);
        }
        return mContextRef != null ? mContextRef.get() : null;
    }

    public boolean isShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // All three must hold: the wrapper exists, has a parent and is VISIBLE; a wrapper still
        // attached but GONE counts as not showing.
        return mContentContainer != null && mContentContainer.getParent() != null && mContentContainer.getVisibility() == View.VISIBLE;
    }

    public void setContentView(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, view);
            return;
        }
        // Replaces any earlier content, so the wrapper keeps a single child stretched to fill it.
        mContentContainer.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentContainer.addView(view, layoutParams);
    }

    public void setContentView(@LayoutRes int layoutId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, layoutId);
            return;
        }
        // Inflating with a null parent drops the layout root's own layout params; the other
        // overload then gives the view MATCH_PARENT in both directions.
        setContentView(View.inflate(mContentContainer.getContext(), layoutId, null));
    }

    public void setHideAnimation(Animation hideAnimation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, hideAnimation);
            return;
        }
        mHideAnimation = hideAnimation;
    }

    public void setShowAnimation(Animation showAnimation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, showAnimation);
            return;
        }
        mShowAnimation = showAnimation;
    }

    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Nothing happens when either container is null, and in that case onStart is not called
        // either.
        if (mContainer != null && mContentContainer != null) {
            onStart();
            // Three cases: with no parent, the wrapper is added to mContainer; under a different
            // parent, it is removed there first, because an Android view may have only one parent;
            // already in mContainer, it keeps its place.
            ViewParent viewParent = mContentContainer.getParent();
            if (viewParent == null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mContainer.addView(mContentContainer, params);
            } else if (viewParent != mContainer) {
                ((ViewGroup) viewParent).removeView(mContentContainer);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mContainer.addView(mContentContainer, params);
            }
            // Visibility is set after attaching, so a wrapper left GONE by doHide shows again on
            // the next call.
            mContentContainer.setVisibility(View.VISIBLE);

            if (mShowAnimation != null) {
                mContentContainer.startAnimation(mShowAnimation);
            }

            // Runs on every show, but creates and registers a listener only when none is held.
            registerBackPressObserve();

            mContentContainer.getChildCount();
        }
    }

    /**
     * Empty hook that show calls before attaching the wrapper; it does nothing unless redirected
     * or overridden.
     */
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // onStop runs first, before any animation starts or the wrapper is detached.
        onStop();
        // With a hide animation, the wrapper stays attached until the animation ends; without one,
        // doHide detaches it at once.
        if (mHideAnimation != null) {
            // Each hide sets a new listener on the same animation object, which replaces the one
            // set by an earlier hide.
            mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3403, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, BaseFloatView.this);
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3403, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3403, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, animation);
                        return;
                    }
                    // The listener is captured only so it can be passed to the runnable's patch
                    // initializer.
                    final Animation.AnimationListener listener = this;
                    // doHide is posted through HandlerUtils rather than called directly inside the
                    // end callback.
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3402, (short) 1);
                            if (initRedirector != null) {
                                initRedirector.redirect((short) 1, this, listener);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3402, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                                return;
                            }
                            doHide();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3403, (short) 4);
                    if (redirector != null) {
                        redirector.redirect((short) 4, this, animation);
                    }
                }
            });

            mContentContainer.startAnimation(mHideAnimation);
        } else {
            doHide();
        }

        // The back listener is removed at once, even while a hide animation is still running, so
        // back presses during that animation no longer reach this view.
        unregisterBackPressObserve();
    }

    private void registerBackPressObserve() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Registers only when no listener is held and the context is still a CommonActivity;
        // otherwise back presses are not intercepted by this view.
        Context context = getContext();
        if (mBackPressProxy == null && context instanceof CommonActivity) {
            mBackPressProxy = new CommonActivity.BackPressListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3401, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, BaseFloatView.this);
                    }
                }

                @Override
                public boolean onBack() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3401, (short) 2);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 2, this);
                    }
                    // Claims the back press only while the overlay is showing, hiding it;
                    // otherwise it returns false so the press is not claimed.
                    if (isShowing()) {
                        hide();
                        return true;
                    }
                    return false;
                }
            };

            ((CommonActivity) context).registerBackPressProxy(mBackPressProxy);
        }
    }

    private void unregisterBackPressObserve() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        Context context = getContext();
        // Does nothing when no listener is held or the activity is no longer a CommonActivity.
        if (mBackPressProxy != null && context instanceof CommonActivity) {
            ((CommonActivity) context).unregisterBackPressProxy(mBackPressProxy);
            mBackPressProxy = null;
        }
    }

    /**
     * Detaches the wrapper from whatever parent holds it and sets it GONE, so isShowing becomes
     * false on both counts; when the wrapper is already detached, only its visibility is reset.
     */
    public void doHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (mContentContainer != null) {
            ViewParent viewParent = mContentContainer.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(mContentContainer);
            }

            mContentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hook that hide calls before any animation or detaching; it does nothing unless
     * redirected or overridden.
     */
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
        }
    }

    /**
     * Cancels and clears both animations, so a later show runs without animation and a later hide
     * detaches the wrapper at once.
     */
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3404, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
            mShowAnimation = null;
        }

        if (mHideAnimation != null) {
            mHideAnimation.cancel();
            mHideAnimation = null;
        }
    }
}

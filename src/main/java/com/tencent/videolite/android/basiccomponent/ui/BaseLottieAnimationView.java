/*
 * Plays a looping Lottie animation whose JSON asset name comes from the abstract
 * getAssertJsonName(), and copes with the composition arriving asynchronously. init() creates a
 * CancellableListenerAdapter and starts an asset load. When the load finishes, the adapter's
 * listener installs the composition, sets mIsSetComposition and runs any play request that
 * startAnimation() left in mAnimExecuteTask. Detaching from the window cancels the adapter so a
 * late result is dropped, and re-attaching before any composition arrived starts a fresh load.
 * Until mIsSetComposition is true, clearAnimation() and setPullProgress() do nothing, and
 * startAnimation() defers.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.OnCompositionLoadedListener;

public abstract class BaseLottieAnimationView extends LottieAnimationView {
    public static final String TAG = "BaseLottieAnimationView";
    /**
     * The adapter for the current load. init() replaces it, detaching cancels it, and
     * updateAnimationFile() reuses it.
     */
    public CancellableListenerAdapter mListenerAdapterBugFix;
    /**
     * Becomes true the first time a composition is delivered and is not reset anywhere in this
     * class; it gates all playback and progress calls.
     */
    public boolean mIsSetComposition;
    /**
     * A play request made before the composition arrived. It is run once and cleared by the load
     * listener, and a later request overwrites an earlier one.
     */
    public Runnable mAnimExecuteTask;

    /**
     * Wraps a composition listener so that results arriving after cancel() are ignored.
     */
    public static final class CancellableListenerAdapter implements LottieListener, Cancellable {
        /**
         * Once true, deliverResult() drops every result, so an adapter cannot be re-armed; init()
         * builds a new one instead.
         */
        public boolean cancelled;
        /**
         * Nulled by cancel(), so a cancelled adapter no longer holds the listener or the view that
         * the listener refers to.
         */
        public OnCompositionLoadedListener listener;

        public CancellableListenerAdapter(OnCompositionLoadedListener listener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10019, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, listener);
                return;
            }
            this.cancelled = false;
            this.listener = listener;
        }

        public boolean isCancelled() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10019, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, this);
            }
            return this.cancelled;
        }

        public void deliverResult(LottieComposition result) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10019, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, result);
                return;
            }
            if (this.cancelled) {
                return;
            }
            OnCompositionLoadedListener q_2Var = this.listener;
            if (q_2Var != null) {
                q_2Var.onCompositionLoaded(result);
            }
        }

        @Override
        public void cancel() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10019, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            this.cancelled = true;
            this.listener = null;
        }

        @Override
        public void onResult(Object obj) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10019, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, obj);
                return;
            }
            // The result is cast straight to LottieComposition, so any other result type would
            // throw a ClassCastException here.
            deliverResult((LottieComposition) obj);
        }
    }

    public BaseLottieAnimationView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init();
    }

    public BaseLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init();
    }

    public BaseLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init();
    }

    /**
     * Called from init() during the superclass constructor, so an implementation must not rely on
     * the subclass's own instance fields, which are not yet initialised.
     */
    public abstract String getAssertJsonName();

    @Override
    public void clearAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Unlike the View version, this does not call super; it only stops a running Lottie
        // animation, and only after a composition has been set.
        if (!this.mIsSetComposition) {
            return;
        }
        if (isAnimating()) {
            cancelAnimation();
        }
    }

    public void setTheme(boolean isTheme) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, isTheme);
        }
    }

    public void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // An IllegalStateException from starting the load is swallowed, which leaves the view with
        // no composition and mIsSetComposition false.
        try {
            this.mListenerAdapterBugFix = new CancellableListenerAdapter(new OnCompositionLoadedListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10017, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, BaseLottieAnimationView.this);
                    }
                }

                @Override
                public void onCompositionLoaded(@NonNull LottieComposition composition) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10017, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, composition);
                        return;
                    }
                    // Runs on each delivered composition, including ones loaded by
                    // updateAnimationFile(); a deferred play request is consumed only by the first
                    // delivery that finds it.
                    BaseLottieAnimationView.this.setComposition(composition);
                    BaseLottieAnimationView.this.mIsSetComposition = true;
                    if (BaseLottieAnimationView.this.mAnimExecuteTask != null) {
                        BaseLottieAnimationView.this.mAnimExecuteTask.run();
                        BaseLottieAnimationView.this.mAnimExecuteTask = null;
                    }
                }
            });
            LottieCompositionFactory.fromAsset(getContext(), getAssertJsonName()).addListener(this.mListenerAdapterBugFix);
        } catch (IllegalStateException e2) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.onAttachedToWindow();
        // Reloads only when no composition has arrived yet and the previous adapter was cancelled
        // by a detach, so a view that is detached and re-attached mid-load starts a fresh asset
        // load.
        if (!this.mIsSetComposition) {
            CancellableListenerAdapter cancellableListenerAdapter = this.mListenerAdapterBugFix;
            if (cancellableListenerAdapter != null && cancellableListenerAdapter.isCancelled()) {
                init();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onDetachedFromWindow();
        // Cancelling means a load that completes after the detach does not touch the view.
        CancellableListenerAdapter cancellableListenerAdapter = this.mListenerAdapterBugFix;
        if (cancellableListenerAdapter != null) {
            cancellableListenerAdapter.cancel();
        }
    }

    public void setPullProgress(float progress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, Float.valueOf(progress)});
            return;
        }
        if (!this.mIsSetComposition) {
            return;
        }
        if (isAnimating()) {
            cancelAnimation();
        }
        // keep only the fractional part, clamped to [0, 1]
        float realProgress = progress - ((int) progress);
        // Because the integer part is subtracted, 2.75 becomes 0.75, 3.0 becomes 0.0, and -0.25
        // (integer part 0) stays -0.25 and is then clamped to 0.
        if (realProgress > 1.0f) {
            realProgress = 1.0f;
        } else if (realProgress < 0.0f) {
            realProgress = 0.0f;
        }
        setProgress(realProgress);
    }

    @Override
    public void startAnimation(Animation animation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, animation);
            return;
        }
        // The Animation argument is never used. Before the composition exists, the request is
        // stored as a looping play for the load listener to run; once loaded, a running animation
        // is left alone and an idle one starts looping.
        if (!this.mIsSetComposition) {
            this.mAnimExecuteTask = new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10018, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, BaseLottieAnimationView.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10018, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    BaseLottieAnimationView.this.loop(true);
                    BaseLottieAnimationView.this.playAnimation();
                }
            };
        } else if (isAnimating()) {
        } else {
            loop(true);
            playAnimation();
        }
    }

    public void updateAnimationFile(String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10020, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, filePath);
            return;
        }
        // The new file goes through the existing adapter, so if a detach has cancelled it, the
        // loaded composition is dropped. Any exception from starting the load is swallowed.
        try {
            CancellableListenerAdapter cancellableListenerAdapter = this.mListenerAdapterBugFix;
            if (cancellableListenerAdapter != null) {
                LottieCompositionFactory.fromAsset(getContext(), filePath).addListener(cancellableListenerAdapter);
            }
        } catch (Exception e) {
        }
    }
}

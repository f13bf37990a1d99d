/*
 * Plays like animations inside a FrameLayout, rotating through a set of Lottie views loaded once
 * per type. setLottieType picks the type. Each playNext lazily loads the views, shows the next one
 * in turn and attaches a listener. When an animation ends or is cancelled, that listener detaches
 * the view on a posted task so the view can be shown again. clearAnimations empties the set and
 * the layout, so the next playNext loads again. The list, index and type are shared by these
 * steps, and each method yields to a redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

import app.lottie2.LottieLoader;
import app.config.flags.KvConfig;

public class LiveLikeLottieView extends FrameLayout {
    /**
     * Type passed to LottieLoader; changing it does not affect views already loaded until
     * clearAnimations empties the list.
     */
    public String lottieType;

    /**
     * Index of the next view to play; it only grows and is wrapped against the list size at each
     * playNext.
     */
    public int currentIndex;

    /**
     * Loaded animation views, reused across plays; null or empty means loadAnimations will load
     * again.
     */
    public List<LottieAnimationView> animViews;


    public LiveLikeLottieView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            // When a redirector takes the constructor, the list is left unset; loadAnimations
            // treats null the same as empty.
            return;
        }
        animViews = new ArrayList<>();
    }

    public LiveLikeLottieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        animViews = new ArrayList<>();
    }

    public LiveLikeLottieView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        animViews = new ArrayList<>();
    }

    /**
     * Static entry used by the animation listener; it defers the work to removeLottieView on the
     * given instance.
     */
    public static void recycleLottieView(LiveLikeLottieView lottieView, LottieAnimationView likeLottie) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, lottieView, likeLottie);
            return;
        }
        lottieView.removeLottieView(likeLottie);
    }

    private void loadAnimations() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Loads only when nothing is loaded, so repeated playNext calls reuse the same views.
        if (animViews == null || animViews.isEmpty()) {
            // The path is built from the configured like-lottie value and the current type, and
            // the loaded list replaces the field.
            String buildPath = LottieLoader.buildPath(KvConfig.liveLikeLottie.getValue(), lottieType);
            animViews = new LottieLoader(getContext(), lottieType).loadViews(buildPath, true);
        }
    }

    private void removeLottieView(final LottieAnimationView likeLottie) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, likeLottie);
            return;
        }
        // Posted rather than run inline, so the removal happens after the listener callback that
        // asked for it has returned.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6119, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LiveLikeLottieView.this, likeLottie);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6119, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                if (likeLottie == null) {
                    return;
                }
                // Drops the listener playNext added, so listeners from earlier plays do not pile
                // up on a view that is played again.
                likeLottie.removeAllAnimatorListeners();
                // A view already detached, for example by clearAnimations, needs no removal.
                if (likeLottie.getParent() == null) {
                    return;
                }
                ((ViewGroup) likeLottie.getParent()).removeView(likeLottie);
            }
        });
    }

    public void playNext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        loadAnimations();
        // The loader gave no views: there is nothing to play.
        if (animViews.size() == 0) {
            return;
        }

        // cycle through the loaded animations
        currentIndex %= animViews.size();

        // With 3 views and currentIndex 3, the wrap gives 0, so the fourth call replays the first.
        // After a reload to a shorter list, index 5 with 3 views gives 2.
        final LottieAnimationView animView = animViews.get(currentIndex);
        if (animView == null) {
            return;
        }
        // Playback starts before the view is attached; the view is then moved under this layout.
        animView.playAnimation();

        // A view still attached elsewhere, or here from an earlier play, must be detached first,
        // since addView throws for a view that already has a parent.
        if (animView.getParent() != null && animView.getParent() instanceof ViewGroup) {
            ((ViewGroup) animView.getParent()).removeView(animView);
        }
        addView(animView);

        // Advanced only after a view was actually shown; a null entry returns early and leaves the
        // index unchanged.
        currentIndex++;

        // This listener lives for one play only: recycling removes it, with any others, once the
        // animation ends or is cancelled.
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6118, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LiveLikeLottieView.this, animView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6118, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, animation);
                    return;
                }
                super.onAnimationEnd(animation);
                if (animView != null) {
                    // Stops the animation before the recycle step detaches the view.
                    animView.cancelAnimation();
                }
                recycleLottieView(LiveLikeLottieView.this, animView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6118, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, animation);
                    return;
                }
                super.onAnimationCancel(animation);
                // A cancel detaches the view the same way as a normal end.
                recycleLottieView(LiveLikeLottieView.this, animView);
            }
        });
    }

    public void clearAnimations() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Does nothing until a type has been set.
        if (animViews == null || lottieType == null) {
            return;
        }

        animViews.clear();
        // Removes all children; with the list now empty, the next playNext loads fresh views, and
        // the modulo there brings the unreset currentIndex back into range.
        this.removeAllViews();
    }


    public void setLottieType(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6120, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, type);
            return;
        }
        // Only stores the type; loading waits for the next playNext that finds the list empty.
        this.lottieType = type;
    }
}

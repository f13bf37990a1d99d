/*
 * Bundles a fade-out, a bounds change and a fade-in that run together, and hooks one
 * caller-supplied update listener onto the first value animator any of the three produces. Each
 * child overrides createAnimator only to pass its animator through onCreateAnimator, which uses
 * the mAdded flag so the listener is attached at most once per instance. Set the listener before
 * the transition creates its animators; animators made while it is null are passed over and the
 * flag stays unset.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;
import androidx.transition.TransitionValues;

public class AutoTransition extends TransitionSet {

    /**
     * Set once a listener has been attached; within this class only init clears it, so later
     * animators of the same instance get no listener.
     */
    public boolean mAdded;
    public ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener;

    public AutoTransition() {
        init();
    }

    public AutoTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Together ordering starts all three children at the same moment rather than one after
        // another.
        setOrdering(ORDERING_TOGETHER);
        mAdded = false;
        addTransition(new Fade(Fade.OUT) {
            @Override
            public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                           TransitionValues endValues) {
                Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
                onCreateAnimator(animator);
                return animator;
            }
        }).addTransition(new ChangeBounds() {
            @Override
            public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                           TransitionValues endValues) {
                Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
                onCreateAnimator(animator);
                return animator;
            }
        }).addTransition(new Fade(Fade.IN) {
            @Override
            public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                           TransitionValues endValues) {
                Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
                onCreateAnimator(animator);
                return animator;
            }
        });
    }

    public void onCreateAnimator(Animator animator) {
        // A child may return null when it has nothing to animate; instanceof then fails and the
        // flag stays unset, leaving the next animator eligible.
        if (animator instanceof ValueAnimator && !mAdded && mAnimatorUpdateListener != null) {
            mAdded = true;
            ((ValueAnimator) animator).addUpdateListener(mAnimatorUpdateListener);
        }
    }

    public void setAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        mAnimatorUpdateListener = animatorUpdateListener;
    }
}

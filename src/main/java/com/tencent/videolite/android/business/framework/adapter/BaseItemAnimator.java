/*
 * animateRemove and animateAdd queue removals and additions, and runPendingAnimations starts them.
 * Moves and changes go to DefaultItemAnimator through super. Four lists track each holder's stage:
 * pending removals and pending additions before the run, then remove animations and add animations
 * while running. isRunning checks all four plus the superclass, and dispatchFinishedWhenDone
 * reports the run finished once they are empty. A subclass marks a removal as started by building
 * a DefaultRemoveVpaListener inside animateRemoveImpl. It uses DefaultAddVpaListener for additions
 * so that the end callbacks drain the lists.
 */
package com.tencent.videolite.android.business.framework.adapter;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.AnimationEndListener;

/**
 * Item animator whose subclasses draw the add and remove animations (preAnimateAddImpl,
 * animateAddImpl, animateRemoveImpl); moves and changes run as in DefaultItemAnimator. Removals
 * start first and additions after them. A removal for which the subclass starts no animation
 * finishes at once. The listener set by setOnUninsterestedListenr hears when all animations of a
 * run have ended.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    /**
     * Public so subclasses can apply it to their animations. This class never reads it.
     */
    public Interpolator mInterpolator = new LinearInterpolator();

    private final List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    /**
     * Reset before each animateRemoveImpl call and set by the DefaultRemoveVpaListener
     * constructor. It tells runPendingAnimations whether the subclass started an animation for
     * that holder.
     */
    private boolean mRemoveStarted;
    private AnimationEndListener mAnimationEndListener;

    public abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    public abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
    }

    public void setOnUninsterestedListenr(AnimationEndListener listener) {
        mAnimationEndListener = listener;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any animation already on this holder is ended first, so a holder sits in at most one of
        // the lists.
        endAnimation(holder);
        mPendingRemovals.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Runs at queue time, before the run starts, so a subclass can put the view into its
        // starting state early.
        preAnimateAddImpl(holder);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Read before the loop because the list is cleared afterwards. It decides whether
        // additions must wait.
        boolean removals = !mPendingRemovals.isEmpty();
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            mRemoveStarted = false;
            animateRemoveImpl(holder);
            // No DefaultRemoveVpaListener was built for this holder, so nothing would ever finish
            // it. It is finished here instead.
            if (!mRemoveStarted) {
                dispatchRemoveFinished(holder);
            }
        }
        mPendingRemovals.clear();
        // super runs the moves and changes queued by DefaultItemAnimator. Its own add and remove
        // queues stay empty because animateAdd and animateRemove here never call super.
        super.runPendingAnimations();
        if (!mPendingAdditions.isEmpty()) {
            // Copied because mPendingAdditions is cleared at once and may fill again before the
            // delayed runnable fires.
            final List<RecyclerView.ViewHolder> additions = new ArrayList<>(mPendingAdditions);
            mPendingAdditions.clear();
            // Counted as running from now on, so the run is not reported finished while the
            // additions wait for the removals.
            mAddAnimations.addAll(additions);
            Runnable adder = () -> {
                for (RecyclerView.ViewHolder holder : additions) {
                    // A holder ended during the delay has already left mAddAnimations, so it is
                    // skipped.
                    if (mAddAnimations.contains(holder)) {
                        animateAddImpl(holder);
                    }
                }
            };
            if (removals) {
                // Additions start one remove duration later, posted on the first added view. For
                // example, with a 120 ms remove duration they begin 120 ms after the removals.
                ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, getRemoveDuration());
            } else {
                adder.run();
            }
        }
        // Reports the run finished straight away when nothing actually started, for example when
        // every removal finished at once and there were no additions.
        dispatchFinishedWhenDone();
        // isRunning(listener) calls the listener at once if nothing is running. Otherwise it calls
        // it when all animations have finished.
        isRunning(() -> {
            if (mAnimationEndListener != null) {
                mAnimationEndListener.onAnimationEnd();
            }
        });
    }

    @Override
    public boolean isRunning() {
        return !mPendingRemovals.isEmpty() || !mPendingAdditions.isEmpty() || !mAddAnimations.isEmpty()
                || !mRemoveAnimations.isEmpty() || super.isRunning();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        if (mPendingRemovals.remove(holder)) {
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        // The non-short-circuit | removes the holder from both lists even when the first list held
        // it, while dispatching the add finish only once.
        if (mPendingAdditions.remove(holder) | mAddAnimations.remove(holder)) {
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (mRemoveAnimations.remove(holder)) {
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        // super ends any move or change running on the holder.
        super.endAnimation(holder);
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Walks backwards so that remove(i) never shifts an entry that has not been visited yet.
        for (int i = mPendingRemovals.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = mPendingRemovals.remove(i);
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = mPendingAdditions.remove(i);
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRemoveAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        // Cancelling runs onAnimationCancel, which only resets the view. The holder stays listed
        // until the loop below finishes it.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAddAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        // Additions still waiting for their start have no animation to cancel.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAddAnimations)) {
            // Every holder still in mAddAnimations, whether started or still waiting, is finished
            // here.
            mAddAnimations.remove(holder);
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        super.endAnimations();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Resets alpha, translation, scale and rotation to their identity values so a reused view
     * carries no leftover animation state.
     */
    private static void clear(View v) {
        v.setAlpha(1f);
        v.setTranslationX(0f);
        v.setTranslationY(0f);
        v.setScaleX(1f);
        v.setScaleY(1f);
        v.setRotation(0f);
    }

    public class DefaultAddVpaListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder mViewHolder;

        public DefaultAddVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void onAnimationStart(@NonNull View view) {
            dispatchAddStarting(mViewHolder);
        }

        @Override
        public void onAnimationEnd(@NonNull View view) {
            clear(view);
            dispatchAddFinished(mViewHolder);
            // The finish is dispatched before the holder leaves the list. dispatchFinishedWhenDone
            // then reports the whole run done if this was the last animation.
            mAddAnimations.remove(mViewHolder);
            dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationCancel(@NonNull View view) {
            // Cancel only resets the view. The caller that cancelled, endAnimation or
            // endAnimations, dispatches the add finish.
            clear(view);
        }
    }

    public class DefaultRemoveVpaListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder mViewHolder;

        public DefaultRemoveVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
            // Building this listener is what marks the removal as started. animateRemoveImpl must
            // therefore construct it synchronously for the holder being removed.
            mRemoveStarted = true;
            mRemoveAnimations.add(holder);
        }

        @Override
        public void onAnimationStart(@NonNull View view) {
            dispatchRemoveStarting(mViewHolder);
        }

        @Override
        public void onAnimationEnd(@NonNull View view) {
            clear(view);
            dispatchRemoveFinished(mViewHolder);
            mRemoveAnimations.remove(mViewHolder);
            dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationCancel(@NonNull View view) {
            clear(view);
        }
    }
}

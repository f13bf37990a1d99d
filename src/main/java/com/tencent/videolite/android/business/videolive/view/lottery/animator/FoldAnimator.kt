package com.tencent.videolite.android.business.videolive.view.lottery.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Cross-fades a banner between its unfolded panel and its folded icon. Each animation ends with
 * only the target view shown, then calls the listener set for that direction.
 */
class FoldAnimator(private val unfoldView: View, private val foldIconView: View) {

    private var unfoldAnimationListener: Animator.AnimatorListener? = null
    private var foldAnimationListener: Animator.AnimatorListener? = null
    private var runningAnimator: AnimatorSet? = null

    fun setUnfoldAnimationListener(listener: Animator.AnimatorListener?) {
        unfoldAnimationListener = listener
    }

    fun setFoldAnimationListener(listener: Animator.AnimatorListener?) {
        foldAnimationListener = listener
    }

    /** Fades the fold icon out and the unfolded panel in. */
    fun hideFoldIcon() {
        crossFade(foldIconView, unfoldView, unfoldAnimationListener)
    }

    /** Fades the unfolded panel out and the fold icon in. */
    fun hideUnfoldIcon() {
        crossFade(unfoldView, foldIconView, foldAnimationListener)
    }

    fun cancelAnimations() {
        runningAnimator?.cancel()
        runningAnimator = null
    }

    private fun crossFade(hideView: View, showView: View, listener: Animator.AnimatorListener?) {
        cancelAnimations()
        showView.alpha = 0f
        showView.visibility = View.VISIBLE
        val set = AnimatorSet()
        set.duration = DURATION
        set.playTogether(
            ObjectAnimator.ofFloat(hideView, View.ALPHA, hideView.alpha, 0f),
            ObjectAnimator.ofFloat(showView, View.ALPHA, 0f, 1f)
        )
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hideView.visibility = View.GONE
                hideView.alpha = 1f
                showView.alpha = 1f
                if (runningAnimator === set) runningAnimator = null
            }
        })
        listener?.let { set.addListener(it) }
        runningAnimator = set
        set.start()
    }

    companion object {
        const val DURATION = 300L
    }
}

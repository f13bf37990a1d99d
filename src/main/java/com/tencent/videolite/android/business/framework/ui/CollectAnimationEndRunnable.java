/*
 * Restores the collect button when the star animation finishes: the Lottie view is hidden and the
 * static icon is shown again with the pressed favorite drawable, whatever the favorite request's
 * result.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;

/**
 * 动画结束Runnable
 */
public class CollectAnimationEndRunnable implements Runnable {

    public final CollectAnimatorListener listener;

    public CollectAnimationEndRunnable(CollectAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fullVersionView.collectAnimation.setVisibility(View.GONE);
        listener.fullVersionView.collectIcon.setVisibility(View.VISIBLE);
        listener.fullVersionView.collectIcon.setImageResource(R.drawable.full_version_favorite_pressed);
    }
}

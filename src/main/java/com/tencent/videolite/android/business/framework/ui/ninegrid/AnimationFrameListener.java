/*
 * Ends one play of a Fresco AnimatedDrawable2 by watching its frame callbacks. FinalImageListener
 * creates it and passes itself in, which supplies the shared finished flag, the finish callback
 * and the card view. On the last frame it detaches itself and stops the drawable. If it sets the
 * flag before FinalImageListener's delayed fallback does, it calls the callback and returns the
 * card to its static frame.
 */
package com.tencent.videolite.android.business.framework.ui.ninegrid;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.facebook.fresco.animation.drawable.AnimationListener;
import n.z.h0.a.u.f.n.ninegrid.FinishListener;

public class AnimationFrameListener implements AnimationListener {

    /**
     * Supplies the finished flag, callback and card view; the flag is shared with the fallback
     * runnable in FinalImageListener.
     */
    public final FinalImageListener finalImageListener;

    public AnimationFrameListener(FinalImageListener finalImageListener) {
        this.finalImageListener = finalImageListener;
        // There is no early return here, so the field is assigned even when a redirector is
        // present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4213, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, finalImageListener);
        }
    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4213, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, drawable);
        }
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4213, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, drawable);
        }
    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4213, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, drawable);
        }
    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4213, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, drawable);
        }
    }

    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4213, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, drawable, frameNumber);
            return;
        }
        // Frame numbers start at zero, so the last frame is the count minus one; with 10 frames,
        // frame 9 ends playback.
        if (drawable.getFrameCount() - 1 == frameNumber) {
            // The listener is detached before stop so that no later callback re-enters this
            // method.
            drawable.setAnimationListener(null);
            drawable.stop();
            // Only the first of this path and the fallback sets the flag. If finishListener is
            // null, the flag is still set but the view is not reset.
            if (finalImageListener.finished.compareAndSet(false, true)) {
                FinishListener finishListener = finalImageListener.finishListener;
                if (finishListener != null) {
                    finishListener.onFinish();
                    // resetAnimation clears every pending callback on the view's handler, which
                    // drops the fallback if it has not run yet.
                    finalImageListener.imgCardView.resetAnimation();
                    ImgCardView.refreshGifTag(finalImageListener.imgCardView);
                }
            }
        }
    }
}

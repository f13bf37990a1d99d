/*
 * Sets up an animated image once Fresco delivers the final image and makes sure completion is
 * reported once. For an AnimatedDrawable2 it wraps the animation backend and attaches the
 * AnimationFrameListener built in the constructor. It also posts a fallback on the card's
 * main-thread handler. Whichever of the last-frame callback and the fallback first flips the
 * shared finished flag calls finishListener and resets the card.
 */
package com.tencent.videolite.android.business.framework.ui.ninegrid;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.ai.digest.markdown.LoopCountConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import n.z.h0.a.u.f.n.ninegrid.FinishListener;

public class FinalImageListener extends BaseControllerListener<ImageInfo> {

    public final ImgCardView imgCardView;
    /**
     * Shared with AnimationFrameListener; loadImageWithCallback creates a new one, set to false,
     * for each load.
     */
    public final AtomicBoolean finished;
    public final FinishListener finishListener;
    public com.facebook.fresco.animation.drawable.AnimationListener animationListener;

    public FinalImageListener(ImgCardView imgCardView, AtomicBoolean finished, final FinishListener finishListener) {
        this.imgCardView = imgCardView;
        this.finished = finished;
        this.finishListener = finishListener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4214, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, imgCardView, finished, finishListener);
            return;
        }
        // Built after the final fields are set, because the frame listener reads them through this
        // object.
        animationListener = new AnimationFrameListener(this);
    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4214, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, imageInfo, animatable);
            return;
        }
        // Static results carry no Animatable, so nothing is started and finishListener is not
        // called for them.
        if (animatable == null) {
            return;
        }
        if (animatable instanceof AnimatedDrawable2) {
            AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
            // The backend is wrapped in LoopCountConfig with the value 1 before the listener is
            // set and before start, so the first play already uses the wrapped backend.
            drawable.setAnimationBackend(new LoopCountConfig(drawable.getAnimationBackend(), 1));
            drawable.setAnimationListener(animationListener);

            // 兜底：播放时长过后仍未结束则主动回调
            ImgCardView.getHandler(imgCardView).postDelayed(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4214, (short) 4);
                if (redirector1 != null) {
                    redirector1.redirect((short) 4, this, finished, finishListener);
                    return;
                }
                // Runs getLoopDurationMs() plus 300 ms after posting; a 2000 ms loop gives 2300
                // ms. It acts only if the last-frame path has not set the flag and resetAnimation
                // has not removed it from the handler.
                if (finished.compareAndSet(false, true) && finishListener != null) {
                    finishListener.onFinish();
                    imgCardView.resetAnimation();
                    ImgCardView.refreshGifTag(imgCardView);
                }
            }, drawable.getLoopDurationMs() + 300L);
        }
        // Autoplay is off for this controller, so playback starts only here. Animatables other
        // than AnimatedDrawable2 start with no listener or fallback.
        animatable.start();
    }
}

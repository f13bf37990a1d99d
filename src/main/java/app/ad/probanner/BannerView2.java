/*
 * Shows a banner ad image over an Activity once its bitmap arrives, animates it, and removes it
 * again. The caller fills ad, rootView, imageView, overlay, activityRef, callback and paddingTop
 * before the image load completes. onImageLoaded then sets the bitmap, attaches rootView to the
 * window's decor view and starts one of two animation programs chosen by the material's focusType.
 * BannerCloseListener routes into dismiss, which detaches rootView, clears the field and notifies
 * callback.
 */
package app.ad.probanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.loader.AdBean;
import app.ads.cache.AdResourceCache;

import com.dalvofen.ads.banner.BannerAd;
import com.lzy.okgo.model.Response;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BannerView2 implements AdResourceCache.ImageLoadCallback {
    /**
     * Read by BannerClickListener at click time. It is set only in the constructor, and only when
     * no redirector takes that call.
     */
    public VideoBannerAd presenter;
    public View rootView;
    public ImageView imageView;
    public AdBean ad;
    /**
     * A weak reference, so the banner does not keep the Activity alive; onImageLoaded checks get()
     * for null before touching its window.
     */
    public WeakReference<Activity> activityRef;
    public BannerAd.CallBack callback;
    /**
     * Receives the delayed shrink or fade animation. It is dereferenced without a check whenever
     * focusType is one of the two handled values.
     */
    public View overlay;

    /**
     * Top padding applied to rootView after it is attached; 0 leaves the view's own padding
     * unchanged.
     */
    public int paddingTop;


    public BannerView2(VideoBannerAd presenter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13238, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, presenter);
            return;
        }

        // Skipped when a redirector takes the constructor, leaving presenter null, so
        // BannerClickListener then ignores every click.
        this.presenter = presenter;
    }

    @Override // app.ads.cache.AdResourceCache.ImageLoadCallback
    public void onImageLoaded(Bitmap bitmap, boolean isStatic) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13238, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, bitmap, Boolean.valueOf(isStatic)});
            return;
        }
        // Nothing is shown unless ad and its banner material are set. imageView is used without a
        // check, so it must already be set.
        if (this.ad != null && this.ad.bannerMat != null) {
            imageView.setImageBitmap(bitmap);
            // The decor view is cast to FrameLayout and rootView is added on top, so the banner
            // covers the whole window content.
            if (!(rootView == null || activityRef.get() == null)) {
                ((FrameLayout) activityRef.get().getWindow().getDecorView()).addView(rootView);
            }
            // The same null check is repeated, so padding and animation run only when the view was
            // attached just above.
            if (!(rootView == null || activityRef.get() == null)) {
                if (this.paddingTop != 0) {
                    rootView.setPadding(0, this.paddingTop, 0, 0);
                }
                AdBean adBean = this.ad;
                // Only these two focusType values start an animation; any other value leaves the
                // banner shown and still.
                int focusType = adBean.bannerMat.focusType;
                if (focusType == 510001) {
                    View view = imageView;
                    // Pivot type 1 is RELATIVE_TO_SELF, so x 0.5 and y 0.0 scale about the top
                    // middle of the image. The image grows down from there, from 0 to 1.5, in 300
                    // ms.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.5f, 0.0f, 1.5f, 1, 0.5f, 1, 0.0f);
                    scaleAnimation.setDuration(300);
                    scaleAnimation.setFillAfter(true);
                    // Segments 2 to 5 bounce between 1.5 and 1.4 or 1.47, each for 300 ms.
                    // Fill-after holds each end size for the next segment, so the five segments
                    // last 1500 ms in total.
                    ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.5f, 1.4f, 1.5f, 1.4f, 1, 0.5f, 1, 0.0f);
                    scaleAnimation2.setDuration(300);
                    scaleAnimation2.setFillAfter(true);
                    ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.4f, 1.5f, 1.4f, 1.5f, 1, 0.5f, 1, 0.0f);
                    scaleAnimation3.setDuration(300);
                    scaleAnimation3.setFillAfter(true);
                    ScaleAnimation scaleAnimation4 = new ScaleAnimation(1.5f, 1.47f, 1.5f, 1.47f, 1, 0.5f, 1, 0.0f);
                    ScaleAnimation scaleAnimation5 = scaleAnimation4;
                    scaleAnimation4.setDuration(300);
                    scaleAnimation5.setFillAfter(true);
                    ScaleAnimation scaleAnimation6 = new ScaleAnimation(1.47f, 1.5f, 1.47f, 1.5f, 1, 0.5f, 1, 0.0f);
                    scaleAnimation6.setDuration(300);
                    scaleAnimation6.setFillAfter(true);
                    // The overlay shrinks from 1.5 to 0 about its centre (x 0.5, y 0.5) over 500
                    // ms. It is kept out of the chain and runs on its own.
                    ScaleAnimation scaleAnimation7 = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation7.setDuration(500);
                    scaleAnimation7.setFillAfter(true);
                    // The list holds five segments for the image, in play order; index 0 is the
                    // entry animation.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(scaleAnimation);
                    arrayList.add(scaleAnimation2);
                    arrayList.add(scaleAnimation3);
                    arrayList.add(scaleAnimation5);
                    arrayList.add(scaleAnimation6);
                    // 每段动画结束后接着播放下一段
                    for (int index = 0; index < arrayList.size(); index++) {
                        // The last segment gets no chain listener, so the sequence ends with it.
                        if (arrayList.get(index) != null && index < arrayList.size() - 1) {
                            ((Animation) arrayList.get(index)).setAnimationListener(new AnimationChainListener(this, view, arrayList, index));
                        }
                    }
                    // Only segment 0 is started directly on the image.
                    view.startAnimation((Animation) arrayList.get(0));
                    // With a 2500 ms offset, the overlay shrink runs from 2500 to 3000 ms after
                    // the image animation starts.
                    scaleAnimation7.setStartOffset(2500);
                    overlay.startAnimation(scaleAnimation7);
                    // HideOnEndListener is given this banner and is attached to the overlay
                    // animation.
                    scaleAnimation7.setAnimationListener(new HideOnEndListener(this));
                } else if (focusType == 510002) {
                    View view2 = imageView;
                    // Rotates from -25 degrees to 0 about the left middle of the image (x 0.0, y
                    // 0.5 of its own size) over the first 500 ms.
                    RotateAnimation rotateAnimation = new RotateAnimation(-25.0f, 0.0f, 1, 0.0f, 1, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setInterpolator(new AccelerateInterpolator());
                    rotateAnimation.setFillAfter(true);
                    // Four 500 ms pulses start at 500, 1000, 1500 and 2000 ms and move the scale
                    // between 1.05 and 1.02 or 1.03 about the centre.
                    ScaleAnimation scaleAnimation8 = new ScaleAnimation(1.05f, 1.02f, 1.05f, 1.02f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation8.setDuration(500);
                    scaleAnimation8.setStartOffset(500);
                    scaleAnimation8.setFillAfter(true);
                    ScaleAnimation scaleAnimation9 = new ScaleAnimation(1.02f, 1.05f, 1.02f, 1.05f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation9.setDuration(500);
                    scaleAnimation9.setStartOffset(1000);
                    scaleAnimation9.setFillAfter(true);
                    ScaleAnimation scaleAnimation10 = new ScaleAnimation(1.05f, 1.03f, 1.05f, 1.03f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation10.setDuration(500);
                    scaleAnimation10.setStartOffset(1500);
                    scaleAnimation10.setFillAfter(true);
                    ScaleAnimation scaleAnimation11 = new ScaleAnimation(1.03f, 1.05f, 1.03f, 1.05f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation11.setDuration(500);
                    scaleAnimation11.setStartOffset(2000);
                    scaleAnimation11.setFillAfter(true);
                    // Grows the image from 0 to 1.5 from its top middle during the first 500 ms,
                    // alongside the rotation.
                    ScaleAnimation scaleAnimation12 = new ScaleAnimation(0.0f, 1.5f, 0.0f, 1.5f, 1, 0.5f, 1, 0.0f);
                    scaleAnimation12.setDuration(500);
                    scaleAnimation12.setFillAfter(true);
                    // The fade starts at 3000 ms and ends at 3500 ms, after the image program,
                    // whose last pulse ends at 2500 ms.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setStartOffset(3000);
                    // An AnimationSet combines the transformations of its children, so the pulses
                    // act on top of the 1.5 growth and the rotation rather than replacing them.
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(scaleAnimation12);
                    animationSet.addAnimation(rotateAnimation);
                    animationSet.addAnimation(scaleAnimation8);
                    animationSet.addAnimation(scaleAnimation9);
                    animationSet.addAnimation(scaleAnimation10);
                    animationSet.addAnimation(scaleAnimation11);
                    animationSet.setFillAfter(true);
                    view2.startAnimation(animationSet);
                    AnimationSet animationSet2 = new AnimationSet(true);
                    animationSet2.addAnimation(alphaAnimation);
                    overlay.startAnimation(animationSet2);
                    // CloseOnEndListener is given this banner and is attached to the overlay fade.
                    animationSet2.setAnimationListener(new CloseOnEndListener(this));
                }
            }
        }
    }


    @Override // app.ads.cache.AdResourceCache.ImageLoadCallback
    public void onError(Response<File> response) {
        // Without a redirector this method does nothing, so a failed image load leaves the banner
        // unshown and callback is not notified.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13238, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, response);
        }

    }
    public void dismiss() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13238, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
            return;
        }

        // rootView is removed only when its parent is a ViewGroup. The field is cleared either
        // way, so a second call skips the removal.
        if (this.rootView != null) {
            ViewParent parent = this.rootView.getParent();
            if (!(parent == null || !(parent instanceof ViewGroup))) {
                ((ViewGroup) parent).removeView(this.rootView);
            }
            this.rootView = null;
        }
        // callback is notified on every call, even when there was no view to remove.
        if (this.callback != null) {
            this.callback.onProAdDismiss();
        }
    }
}

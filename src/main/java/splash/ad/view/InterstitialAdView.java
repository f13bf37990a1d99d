/*
 * Shows an image ad as an overlay added to an activity's window decor view, then removes it on
 * close, click or load failure. showInActivity inflates the layout, wires the close, backdrop and
 * click-strip listeners, sets attached, and then either reuses a held bitmap or asks
 * AdResourceCache to load the image with this object as the callback. onImageLoaded adds the root
 * view to the window, sets the image and logo, notifies adListener and starts the entrance and
 * fade-out animations. handleClick and onError both end in dismiss, which detaches the view and
 * recycles the bitmap. adData, adListener and reporter are public fields that are set from
 * outside; onImageLoaded and onError use adListener and reporter without null checks, so set them
 * before showInActivity.
 */
package splash.ad.view;

import app.ads.cache.AdResourceCache;
import ad.report.AdReportSender;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.R;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.LogoPostion;
import com.dalvofen.comm.plugin.AdActivity;
import com.lzy.okgo.model.Response;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ad.loader.AdBean;
import app.ad.loader.AdReporter;
import ad.sdk.core.util.ClearScreenModel;
import ad.util2.ClickThrottle;

import java.io.File;
import java.lang.ref.WeakReference;

public class InterstitialAdView implements AdResourceCache.ImageLoadCallback {
    public AdBean adData;
    public AdEventListener adListener;
    public Bitmap bitmap;
    /**
     * Set true only at the end of showInActivity's setup; onImageLoaded adds nothing to the window
     * until it is true.
     */
    public boolean attached;
    /**
     * Held weakly so a pending image load does not keep a finished activity alive; onImageLoaded
     * skips showing once it is cleared.
     */
    public WeakReference<Activity> activityRef;
    public FrameLayout decorView;
    public View rootView;
    public ImageView imageView;
    public ImageView closeButton;
    /**
     * Points at adContainer after showInActivity; taps on the click strip are forwarded here, and
     * its listener runs handleClick.
     */
    public View clickTarget;
    public FrameLayout adContainer;
    public FrameLayout logoContainer;

    public int placeholderRes;    //占位图资源，-1 表示不设置
    public int templateId;
    public AdReporter reporter;

    /**
     * Defaults are not attached and no placeholder (-1).
     */
    public InterstitialAdView(int templateId) {
        // When PatchRedirectCenter returns a redirector for this method, the call is handed to it
        // and the body below is skipped; every method in this file follows the same pattern.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cd, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, templateId);
            return;
        }
        attached = false;
        placeholderRes = -1;
        this.templateId = templateId;
    }

    public void showInActivity(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cd, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, activity);
            return;
        }
        // Inflated with a null parent; the view is added to the decor view later, in
        // onImageLoaded.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_splash_interstitial, null);
        imageView = rootView.findViewById(R.id.iv_image);
        closeButton = rootView.findViewById(R.id.iv_close);
        adContainer = rootView.findViewById(R.id.fl_ad_container);
        logoContainer = rootView.findViewById(R.id.fl_logo_container);
        if (placeholderRes != -1) {
            imageView.setImageResource(placeholderRes);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(View.VISIBLE);

        //广告图片宽高取自尺寸资源
        int bigImageWidth = imageView.getResources().getDimensionPixelSize(R.dimen.pro_pop_big_img_width);
        int bigImageHeight = imageView.getResources().getDimensionPixelSize(R.dimen.pro_pop_big_img_height);
        // The casts assume iv_image sits directly in a FrameLayout; the edited params are applied
        // further down by setLayoutParams.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        ((FrameLayout.LayoutParams) params).width = bigImageWidth;
        ((FrameLayout.LayoutParams) params).height = bigImageHeight;

        //点击区域样式
        View clickFl = rootView.findViewById(R.id.fl_click);

        //有落地页则显示点击区域，无落地页则隐藏
        if (!(adData == null || TextUtils.isEmpty(adData.getLinkUrl()))) {
            clickFl.setVisibility(View.VISIBLE);
        } else {
            // Without a landing page the strip is hidden and the image's top margin is cleared;
            // applyDimension of 0 dp gives 0 px at any density.
            clickFl.setVisibility(View.GONE);

            ((FrameLayout.LayoutParams) params).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                    activity.getResources().getDisplayMetrics());

        }

        clickTarget = adContainer;
        clickFl.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33ca, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, InterstitialAdView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33ca, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Forwards the tap so that the strip and the container share the single
                // handleClick path.
                clickTarget.performClick();
            }
        });
        imageView.setLayoutParams(params);

        activityRef = new WeakReference<>(activity);
        closeButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cb, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, InterstitialAdView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cb, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                dismiss();
            }
        });
        // The close button is shown only when adData exists and its isClose flag is set.
        if (adData != null && adData.isClose) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // A tap on the backdrop that no child consumes closes the ad.
        rootView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cc, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, InterstitialAdView.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cc, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                dismiss();
            }
        });
        clickTarget.setOnClickListener(view -> handleClick(view));
        // Must be set before the branch below, because a held bitmap calls onImageLoaded
        // synchronously and that method checks this flag.
        attached = true;

        if (bitmap == null) {
            // The cache gets a weak reference, so it reports back only while this object is still
            // reachable.
            AdResourceCache.loadAdImage(new WeakReference<>(this), adData);
        } else {
            onImageLoaded(bitmap, true);
        }
    }


    @Override
    public void onImageLoaded(Bitmap bitmap, boolean loadSuccess) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cd, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, bitmap, Boolean.valueOf(loadSuccess)});
            return;
        }
        // Kept even when nothing is shown, so dismiss can still recycle it.
        this.bitmap = bitmap;

        // Shows nothing if dismiss already nulled rootView, if the activity has been collected, or
        // if showInActivity has not finished its setup.
        if (rootView != null && activityRef.get() != null && attached) {
            // The cast assumes the window's decor view is a FrameLayout.
            decorView = (FrameLayout) activityRef.get().getWindow().getDecorView();

            decorView.addView(rootView);
            imageView.setImageBitmap(bitmap);
            // The logo is pinned to the top-left corner of logoContainer with all four offsets at
            // zero.
            LogoPostion logoPostion = new LogoPostion(LogoPostion.Gravity.LEFT_TOP,
                    0, 0, 0, 0);
            ClearScreenModel.addLogoView(rootView.getContext(), logoContainer, adData.getAdSource(), adData.isShowFlagValid(), adData.isShowSourceValid(), logoPostion);
            adListener.onADEvent(new AdEvent(4));

            // Template 509001 drops the image in vertically; every other template slides it in
            // horizontally.
            if (templateId == 509001) {
                //入场动画
                ObjectAnimator translationY = ObjectAnimator.ofFloat(imageView, "translationY", -500, 0, -50, 0, -5, 0);
                translationY.setDuration(1500);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
                translationY.setDuration(500);

                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(translationY, alpha);
                animSet.start();

                //消失动画
                ObjectAnimator dAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
                // The whole overlay fades out 3000 ms after it appears and takes 300 ms; the fade
                // only changes alpha, and removing the view is left to dismiss.
                dAlpha.setStartDelay(3000);
                dAlpha.setDuration(300);
                dAlpha.start();

            } else {
                //入场动画
                ObjectAnimator translationX = ObjectAnimator.ofFloat(imageView, "translationX", -500, 0, -220, 0, -25, 0);
                translationX.setDuration(1500);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
                translationX.setDuration(500);

                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(translationX, alpha);
                animSet.start();

                //消失动画
                ObjectAnimator dAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
                dAlpha.setStartDelay(3000);
                dAlpha.setDuration(300);
                dAlpha.start();
            }
        }
    }

    @Override
    public void onError(Response<File> response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cd, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, response);
            return;
        }
        dismiss();
        ((AdReportSender) reporter).reportEventAsync("2", "");
        adListener.onADEvent(new AdEvent(-1002));
    }

    /**
     * Does nothing when there is no landing link or when ClickThrottle flags a repeat tap.
     * Otherwise it reports the click with the ad's position id and notifies adListener with a
     * CallbackBean. For app links the URL is passed in the bean; for other links the bean's URL is
     * left empty and AdActivity opens the link. Every click that gets past both checks ends in
     * dismiss.
     */
    private void handleClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cd, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        if (adData == null || TextUtils.isEmpty(adData.getLinkUrl())) {
            return;
        }

        if (ClickThrottle.isDoubleClick()) {
            return;
        }

        ((AdReportSender) reporter).reportEventAsync("5", adData.adPositionId);
        CallbackBean callbackBean = new CallbackBean();
        if (adData.isAppLinkUrl) {
            callbackBean.setLinkUrl(adData.getLinkUrl());
            adListener.onADEvent(new AdEvent(3, new Object[]{callbackBean}));
        } else {
            callbackBean.setLinkUrl("");
            adListener.onADEvent(new AdEvent(3, new Object[]{callbackBean}));
            AdActivity.launch(rootView.getContext(), "广告", adData.getLinkUrl());
        }
        dismiss();
    }

    /**
     * Can be called more than once: nulling rootView and bitmap makes a repeat call do nothing.
     */
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(0x33cd, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
                // The close event is sent only when the view was actually attached to a parent, so
                // dismissing before the image loads sends no close event.
                if (adListener != null) {
                    adListener.onADEvent(new AdEvent(1));
                }
            }

            rootView = null;
        }

        // Recycling frees the pixels; because bitmap is nulled afterwards, a later showInActivity
        // loads the image again.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}

/*
 * Runs a full-window interstitial image ad through its life. onAdLoaded stores the ad, reports it
 * and asks the loader to download the material, and onAdResLoaded then marks it loaded and sends
 * event 2. inflateView builds the view for an Activity and requests the image, and onImageLoaded
 * attaches it to the decor view with a logo. Clicks on the click area report, notify and open the
 * link, while the close button and the backdrop call dismiss. tracker, adPresenter and
 * eventListener must be set by the caller before these callbacks run.
 */
package app.ads.interstitial;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import ad.util2.ClickThrottle;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import app.ad.sdk.sink.AdEventSink;
import ad.sdk.core.util.ClearScreenModel;
import app.ads.cache.AdResourceCache;
import ad.report.AdReportSender;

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

import java.io.File;
import java.lang.ref.WeakReference;

public class InterstitialView implements AdEventSink, AdLoadListener, AdResourceCache.ImageLoadCallback {

    public AdLoadable adPresenter;
    public AdReporter tracker;
    public AdEventListener eventListener;
    public AdBean ad;
    public View rootView;
    public FrameLayout adContainer;
    public ImageView imageView;
    public ImageView closeButton;
    public FrameLayout logoContainer;
    public boolean loaded;
    /**
     * -1 means no placeholder; any other resource is shown on imageView until the real bitmap
     * arrives.
     */
    public int placeholderRes;
    public FrameLayout decorView;
    /**
     * Either the fl_click view or, when neither show flag is valid, adContainer itself. The link
     * click handler is attached to whichever it ends up being.
     */
    public View clickArea;
    /**
     * Set only in onImageLoaded and kept so that dismiss can recycle it.
     */
    public Bitmap image;
    public WeakReference<Activity> activityRef;

    public InterstitialView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        loaded = false;
        placeholderRes = -1;
    }

    @Override
    public void onAdLoaded(AdBean ad) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, ad);
            return;
        }
        // ad must be non-null here, since its matUrl is read at once. The cache key is the SHA-256
        // hex of matUrl as given, while the request uses the trimmed URL.
        this.ad = ad;
        ((AdReportSender) tracker).reportEventAsync("1", ad.adPositionId);
        ((AdLoader) adPresenter).downloadResource(ad.matUrl.trim(), ClearScreenModel.sha256Hex(ad.matUrl));
    }

    @Override
    public void onAdLoadFail(int code, String reason) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, code, reason);
            return;
        }
        ((AdReportSender) tracker).reportEventAsync("2", "");

        // The failure code is passed straight through as the event code, and the reason is
        // dropped.
        eventListener.onADEvent(new AdEvent(code));
    }

    public final void inflateView(Activity activity) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, activity);
            return;
        }
        // Inflated with no parent, so the view is added to the window only later, in
        // onImageLoaded.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_interstitial, null);
        imageView = rootView.findViewById(R.id.iv_image);
        closeButton = rootView.findViewById(R.id.iv_close);
        adContainer = rootView.findViewById(R.id.fl_ad_container);
        logoContainer = rootView.findViewById(R.id.fl_logo_container);
        if (placeholderRes != -1) {
            imageView.setImageResource(placeholderRes);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setVisibility(View.VISIBLE);
        int width;
        int height;
        // popModel 506000 selects a square image of interstitial_small_img_size. Any other value,
        // or a null ad, uses the big width and height.
        if (ad != null && ad.popModel == 506000) {
            width = imageView.getResources().getDimensionPixelSize(R.dimen.interstitial_small_img_size);
            height = imageView.getResources().getDimensionPixelSize(R.dimen.interstitial_small_img_size);
        } else {
            width = imageView.getResources().getDimensionPixelSize(R.dimen.interstitial_big_img_width);
            height = imageView.getResources().getDimensionPixelSize(R.dimen.interstitial_big_img_height);
        }
        // The cast requires iv_image to sit directly inside a FrameLayout in view_interstitial.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        params.width = width;
        params.height = height;
        clickArea = rootView.findViewById(R.id.fl_click);
        // When either show flag is valid, the separate fl_click view becomes visible and takes the
        // link clicks.
        if (ad != null && (ad.isShowFlagValid() || ad.isShowSourceValid())) {
            clickArea.setVisibility(View.VISIBLE);
            // 拦截广告容器上的点击，避免传到 rootView 而关闭弹窗
            adContainer.setOnClickListener(new View.OnClickListener() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13239, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, InterstitialView.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    // The listener body is only the redirector call, so without a redirector the
                    // click is consumed and nothing else happens.
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13239, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this, v);
                    }
                }
            });
        } else {
            clickArea.setVisibility(View.GONE);
            // Here the whole ad container becomes the click area.
            clickArea = adContainer;
            // 0 dip converts to 0 px on every density, so the image sits at the top of the
            // container.
            params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getResources().getDisplayMetrics());
        }
        imageView.setLayoutParams(params);
        // 加载广告素材
        activityRef = new WeakReference<>(activity);
        // The cache holds only a weak reference to this view. activityRef is set first because
        // onImageLoaded reads it.
        AdResourceCache.loadAdImage(new WeakReference(this), ad);
        closeButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13240, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, InterstitialView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13240, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, v);
                    return;
                }
                InterstitialView.this.dismiss();
            }
        });
        // Taps on the backdrop outside the ad container close the ad.
        rootView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13241, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, InterstitialView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13241, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, v);
                    return;
                }
                InterstitialView.this.dismiss();
            }
        });
        // Attached last, to fl_click or to adContainer, depending on the branch above.
        clickArea.setOnClickListener(view -> this.handleClick(view));
    }

    private void handleClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, view);
            return;
        }
        // A null ad, an empty link or a click that ClickThrottle reports as a double click is
        // ignored, and the ad stays open.
        if (ad != null && !TextUtils.isEmpty(ad.getLinkUrl()) && !ClickThrottle.isDoubleClick()) {
            AdBean adBean = ad;
            ((AdReportSender) tracker).reportEventAsync("5", adBean.adPositionId);
            Object[] objects = new Object[1];
            CallbackBean callbackBean = new CallbackBean();
            // An app link is passed to the listener to handle. A plain link sends an empty link in
            // the event and is opened here in AdActivity under a fixed title.
            if (ad.isAppLinkUrl) {
                callbackBean.setLinkUrl(ad.getLinkUrl());
                objects[0] = callbackBean;
                eventListener.onADEvent(new AdEvent(3, objects));

            } else {
                callbackBean.setLinkUrl("");
                objects[0] = callbackBean;
                eventListener.onADEvent(new AdEvent(3, objects));
                AdActivity.launch(rootView.getContext(), "广告", ad.getLinkUrl());
            }
            // Every accepted click also closes the ad.
            dismiss();
        }
    }

    @Override // app.ad.sdk.sink.AdEventSink
    public void onAdResLoaded() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        // loaded becomes true even when ad is null. The report is then skipped, but event 2 still
        // fires.
        loaded = true;
        if (ad != null) {
            AdReporter adReporter = tracker;
            ((AdReportSender) adReporter).reportEventAsync("3", ad.adPositionId);
        }
        eventListener.onADEvent(new AdEvent(2));
    }

    @Override // app.ad.sdk.sink.AdEventSink
    public void onAdResLoadFail(int code, String reason) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, code, reason);
            return;
        }
        ((AdReportSender) tracker).reportEventAsync("2", "");
        // The loader's code and reason are dropped, so listeners always see -1002 for a material
        // failure.
        eventListener.onADEvent(new AdEvent(-1002));
    }

    @Override // app.ads.cache.AdResourceCache.ImageLoadCallback
    public void onImageLoaded(Bitmap bitmap, boolean isStatic) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, new Object[]{this, bitmap, Boolean.valueOf(isStatic)});
            return;
        }
        // Nothing happens if the view was dismissed or the Activity is gone. The bitmap is then
        // neither shown nor kept for recycling.
        if (!(rootView == null || activityRef.get() == null)) {
            decorView = (FrameLayout) activityRef.get().getWindow().getDecorView();
            decorView.addView(rootView);
            image = bitmap;
            imageView.setImageBitmap(bitmap);
            // 默认放在左上角
            ClearScreenModel.addLogoView(rootView.getContext(), logoContainer, ad.getAdSource(), ad.isShowFlagValid(), ad.isShowSourceValid(),
                    new LogoPostion(LogoPostion.Gravity.LEFT_TOP, 0, 0, 0, 0));

            // Event 4 is sent only after the view is attached and the logo is placed.
            eventListener.onADEvent(new AdEvent(4));
        }
    }

    @Override // app.ads.cache.AdResourceCache.ImageLoadCallback
    public void onError(Response<File> response) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, response);
            return;
        }
        // 素材下载失败，直接关闭弹窗，并上报异常
        dismiss();
        ((AdReportSender) tracker).reportEventAsync("2", "");
        // Uses the same -1002 code as onAdResLoadFail.
        eventListener.onADEvent(new AdEvent(-1002));
    }

    public void dismiss() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13242, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        // Event 1 is sent only when rootView actually had a ViewGroup parent, so dismissing before
        // onImageLoaded sends nothing. rootView is cleared either way.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (!(parent == null || !(parent instanceof ViewGroup))) {
                ((ViewGroup) parent).removeView(rootView);
                if (eventListener != null) {
                    eventListener.onADEvent(new AdEvent(1));
                }
            }
            rootView = null;
        }
        // image is cleared after it is recycled, so a second dismiss does not recycle it again.
        if (image != null) {
            image.recycle();
            image = null;
        }
    }
}

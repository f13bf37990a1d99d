/*
 * Wraps an AdView in a rounded inner container and relays the AdView's load, click, no-ad and
 * close callbacks to one AdVideoStopListener. The listener is dereferenced by every callback, by
 * the close button and by hideAd(), so setListener() must come before loading or hiding. Use is
 * loadAd() to fetch only, then showAd() to make both layers visible and display, and hideAd() to
 * hide them and pause. startFullScreen() and stopFullScreen() move the same container node between
 * this view and the activity's decor view, so the AdView travels with it. The two calls must
 * alternate, because adding a view that already has a parent throws.
 */
package com.dalvofen.ads.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvofen.R;
import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.AdVideoStopListener;
import com.dalvofen.ads.ad.AdView;
import com.dalvofen.ads.ad.AdViewListener;
import com.dalvofen.comm.plugin.RoundRadiusLayout;

import ad.banner.AdViewController;
import ad.sdk.core.util.ClearScreenModel;
import app.ad.loader.AdBean;
import ad.sdk.core.api.AdController;
import com.dalvofen.ads.LogoPostion;

public class VideoCoverAdView extends RoundRadiusLayout implements AdViewListener {

    /**
     * The single node that holds the AdView; it is either a child of this view or, in full screen,
     * of the decor view, never both.
     */
    public ScaleFrameLayout container;

    public AdView adView;

    public AdVideoStopListener listener;

    public class ScaleFrameLayout extends RoundRadiusLayout {

        public ScaleFrameLayout(Context context) {
            super(context);
        }
    }

    public VideoCoverAdView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public VideoCoverAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    /**
     * Both this view and the container get a 6 dp radius, so corners stay rounded whether the
     * container sits here or in the decor view.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setRadius(ClearScreenModel.dpToPx(context, 6));
        setFilterTouchesWhenObscured(false);
        setVisibility(INVISIBLE);
        // -1 is MATCH_PARENT for width and height; the same params object is reused below for the
        // AdView inside the container.
        FrameLayout.LayoutParams cfLP = new FrameLayout.LayoutParams(-1, -1);
        container = new ScaleFrameLayout(context);
        container.setRadius(ClearScreenModel.dpToPx(context, 6));
        addView(container, cfLP);

        // The anonymous subclass only changes which controller is built: its logo is pinned to the
        // left-bottom corner with offsets 4, 0, 0, 4, and the bean supplies the source and both
        // validity flags.
        adView = new AdView(context) {
            @Override
            public AdController createAdI(FrameLayout adContainer) {
                return new AdViewController(adContainer) {
                    @Override
                    public void setAdLog(FrameLayout logoContainer, AdBean bean) {
                        LogoPostion pos = new LogoPostion(LogoPostion.Gravity
                                .LEFT_BOTTOM, 4, 0, 0, 4);
                        ClearScreenModel.addLogoView(adContainer.getContext(), logoContainer, bean
                                .getAdSource(), bean
                                .isShowFlagValid(), bean.isShowSourceValid(), pos);
                    }
                };
            }
        };
        adView.setCloseRes(R.mipmap.ic_video_stop_close);
        adView.setStopVideoClose(true);
        adView.setShowClose(true);
        adView.setListener(this);
        // Closing only notifies the listener; unlike hideAd() it leaves this view's visibility and
        // playback as they are.
        adView.setCloseListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADDismissed();
            }
        });
        container.addView(adView, cfLP);

        // Hide the view shortly after setup until showAd() is called
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 500);
    }

    /**
     * Hides the outer view and the container, reports dismissal, then pauses the AdView.
     */
    public void hideAd() {
        setVisibility(GONE);
        container.setVisibility(GONE);
        listener.onADDismissed();
        adView.onPause();
    }

    public boolean isLoaded() {
        return adView.isLoaded();
    }

    /**
     * Only fetches; nothing is displayed until showAd().
     */
    public void loadAd(String posId) {
        adView.fetchAdOnly(posId);
    }

    @Override
    public void onADClicked(CallbackBean bean) {
        listener.onADClicked(bean);
    }

    @Override
    public void onADLoaded() {
        listener.onADLoaded();
    }

    public void onDestroy() {
        adView.onDestroy();
    }

    @Override
    public void onNoAD(AdError error) {
        listener.onNoAD(error);
    }

    public void onPause() {
        adView.onPause();
    }

    public void onResume() {
        adView.onResume();
    }

    public void setListener(AdVideoStopListener listener) {
        this.listener = listener;
    }

    public void setLoadingImage(int defaultImageRes) {
        adView.setLoadingImage(defaultImageRes);
    }

    /**
     * The container is also made visible because hideAd() sets it GONE separately from this view.
     */
    public void showAd() {
        setVisibility(VISIBLE);
        container.setVisibility(VISIBLE);
        adView.showAd();
    }

    /**
     * The container is detached here and re-added to the decor view, centred at 360 by 202 dip, a
     * ratio of about 1.78, close to 16:9.
     */
    public void startFullScreen(Activity context) {
        ViewGroup rootView = (ViewGroup) context.getWindow().getDecorView();
        if (rootView == null) return;
        removeView(container);
        FrameLayout.LayoutParams cfLP = new FrameLayout.LayoutParams(ClearScreenModel.dipToPixels(getContext(),360),
                ClearScreenModel.dipToPixels(getContext(),202));
        cfLP.gravity = Gravity.CENTER;
        rootView.addView(container, cfLP);
    }

    /**
     * Reverses startFullScreen(): the container leaves the decor view and fills this view again
     * with MATCH_PARENT params.
     */
    public void stopFullScreen(Activity context) {
        ViewGroup rootView = (ViewGroup) context.getWindow().getDecorView();
        if (rootView == null) return;
        rootView.removeView(container);
        FrameLayout.LayoutParams cfLP = new FrameLayout.LayoutParams(-1, -1);
        addView(container, cfLP);
    }
}

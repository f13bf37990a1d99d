/*
 * A splash-ad overlay that holds an ad bean, a video view with a mute icon, an animator and a
 * listener, and controls muting and dismissal. Setting the ad bean also creates a report sender
 * keyed by the ad id. Volume keys forwarded to onVolumeKey unmute the video, and setMute keeps the
 * muted flag and icon in step with the video. Every method first asks the patch redirect center
 * for a handler under its own index and skips its local body when one is returned.
 */
package com.dalvofen.comm.plugin.splash;

import ad.report.AdReportSender;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.loader.AdBean;
import app.ad.loader.AdReporter;

import com.dalvofen.R;
import com.dalvofen.ads.splash.SplashProAdListener;
import com.dalvofen.comm.player.player.VideoView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SplashAdCoverView extends FrameLayout {
    /**
     * Set to -1 in the constructor until setLoadingImage supplies a resource id.
     */
    public int loadingImage;
    public ImageView muteIcon;
    public int muteVisibility = View.VISIBLE;
    public VideoView videoView;
    /**
     * Starts as true in the constructor and is changed by setMute or setViewMuted.
     */
    public boolean muted;
    public AnimatorSet animator;
    public boolean radiusBanner;
    public SplashProAdListener adListener;
    public AdBean adBean;
    /**
     * Created in setAdBean from the bean's ad id, so it is null until a bean has been set.
     */
    public AdReporter adRenderer;

    public void setAdBean(AdBean adBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, adBean);
            return;
        }
        this.adBean = adBean;
        // The bean must not be null, since adBean.adId is read right away and a null bean throws
        // NullPointerException.
        this.adRenderer = new AdReportSender(adBean.adId);
    }

    public SplashAdCoverView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr -1, so the three-argument constructor's defaults are already
        // set before this redirector check runs.
        this(context, attrs, -1);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, attrs);
        }
    }

    public SplashAdCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.loadingImage = -1;
        // playState is declared further down; it starts at 0 here.
        this.playState = 0;
        this.muted = true;
    }

    public int playState;

    public static boolean setViewMuted(SplashAdCoverView sv, boolean state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, sv, state);
        }
        // Writes the flag on the given view without touching the video or the icon, and returns
        // the same state that was passed in.
        sv.muted = state;
        return state;
    }

    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // A view that is not shown is left untouched, so calling dismiss again after hiding does
        // not release the video a second time.
        if (!isShown()) {
            return;
        }
        if (videoView != null) {
            videoView.release();
        }
        // The video is released before the view is hidden, and the animator is cancelled last.
        setVisibility(View.GONE);
        try {
            if (animator != null) {
                animator.cancel();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void onVolumeKey(int keyCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, keyCode);
            return;
        }
        // Either volume key unmutes when a video view exists: KEYCODE_VOLUME_DOWN with a non-null
        // videoView calls setMute(false), and so does KEYCODE_VOLUME_UP. Any other key code does
        // nothing.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? (videoView != null) : (keyCode == KeyEvent
                .KEYCODE_VOLUME_UP && videoView != null)) {
            setMute(false);
        }
    }

    public void setLoadingImage(int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, resId);
            return;
        }
        loadingImage = resId;
    }

    public void setMute(boolean mute) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, mute);
            return;
        }
        // Both the video view and the icon must exist; otherwise neither the video nor the muted
        // flag changes.
        if (videoView == null || muteIcon == null) {
            return;
        }
        // The flag and the icon are updated after the video, so they show the state just
        // requested.
        videoView.setMute(mute);
        if (mute) {
            muted = true;
            muteIcon.setImageResource(R.mipmap.icon_mute);
        } else {
            muted = false;
            muteIcon.setImageResource(R.mipmap.icon_unmute);
        }
    }

    public void setRadiusBanner(boolean radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13561, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, radius);
            return;
        }
        // Only stores the flag; this method applies no rounding itself.
        radiusBanner = radius;
    }

}

/*
 * Plays a portrait video ad through the inherited videoI player, with a transparent background.
 * setAdBean() unwraps the portrait's nested bean and, when a cached file exists, points it at that
 * local path before loading. clearViews() hides every overlay child of the player container except
 * the VideoView. reset(), run from release(), shows those children again, restores full size,
 * opacity and position, and stops playback. The full-screen flag is only stored and read here.
 */
package com.dalvofen.ads.video.pro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.VideoAdListener;
import com.dalvofen.comm.player.player.VideoView;

import ad.sdk.core.util.ClearScreenModel;
import app.ad.loader.AdBean;
import app.ad.loader.PortraitAd;
import app.ads.event.AdEvent;

import java.io.File;

public class ProVerticalVideoAd extends VideoAd {
    public String TAG = "ProVerticalVideoAd";
    /**
     * Starts true and is changed only through setFullScreen().
     */
    public boolean isFullScreen = true;

    public ProVerticalVideoAd(Context context) {
        this(context, null);
    }

    public ProVerticalVideoAd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProVerticalVideoAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void init() {
        super.init();
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Reports false when no player exists, so callers cannot tell "unmuted" from "no player".
     */
    public boolean isMute() {
        if (videoI != null) {
            return videoI.muted;
        }
        return false;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    /**
     * Undoes moves and fades done to this view: both layout dimensions go back to MATCH_PARENT
     * (-1), alpha to 1 and translation to 0.
     */
    private void reset() {
        ViewGroup.LayoutParams videoLp = getLayoutParams();
        if (videoLp != null) {
            videoLp.width = -1;
            videoLp.height = -1;
        }
        setAlpha(1.0f);
        setTranslationX(0);
        setTranslationY(0);
        setLayoutParams(videoLp);
        if (videoI != null) {
            for (int i = 0; i < videoI.container.getChildCount(); i++) {
                View childAt = videoI.container.getChildAt(i);
                // Only overlay children are touched; the VideoView keeps its own visibility.
                if (!(childAt instanceof VideoView)) {
                    childAt.setVisibility(VISIBLE);
                }
            }
            videoI.stopPlayback();
        }
    }

    /**
     * A bean without portrait data loads nothing. The nested bean's encodeUrl is overwritten in
     * place, so anyone else holding it sees the local path afterwards.
     */
    public void setAdBean(AdBean bean) {
        PortraitAd portrait = bean.portrait;
        if (portrait != null) {
            AdBean adBean = portrait.adBean;
            // Prefer a locally cached copy of the video when one exists
            String requestPath = CMGADManager.getInstance().getFilesDir() + ClearScreenModel.sha256Hex(adBean.encodeUrl);
            File file = new File(requestPath);
            if (file.exists()) {
                adBean.encodeUrl = requestPath;
            }
            videoI.loadAd(adBean);
        }
    }

    /**
     * Mirror of the overlay loop in reset(): there the same non-VideoView children become VISIBLE
     * again.
     */
    public void clearViews() {
        if (videoI != null) {
            for (int i = 0; i < videoI.container.getChildCount(); i++) {
                View childAt = videoI.container.getChildAt(i);
                if (!(childAt instanceof VideoView)) {
                    childAt.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns the player's play state as the reason, or -1 when there is no player.
     */
    public int getDismissReason() {
        if (videoI != null) {
            return videoI.playState;
        }
        return -1;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The parent release runs first, then the ad callback is dropped, and reset() last stops
     * playback.
     */
    @Override
    public void release() {
        super.release();
        cancelTimer();
        reset();
    }

    /**
     * The callback is released, disabled and then nulled, so a second call finds nothing and does
     * nothing.
     */
    private void cancelTimer() {
        if (videoI != null && videoI.adCallback != null) {
            videoI.adCallback.release();
            videoI.adCallback.enabled = false;
            videoI.adCallback = null;
        }
    }

    /**
     * Only pauses the video view. It does nothing if any link in the chain is null.
     */
    public void setScreenScaleSpecialType() {
        if (videoI != null && videoI.videoView != null) {
            videoI.videoView.pause();
        }
    }

    @Override
    public void setListener(VideoAdListener adListener) {
        super.setListener(adListener);
    }

    @Override
    public void onADEvent(AdEvent event) {
        String message = "ProVerticalVideoAd onADEvent event:" + event.type + event.getArgs();
        super.onADEvent(event);
    }
}

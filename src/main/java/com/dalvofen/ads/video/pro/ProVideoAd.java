/*
 * Plays a standard video ad through the inherited videoI player and tracks whether the host is in
 * the foreground. setAdBean() loads the bean and records whether playback should start on its own,
 * which showAd() passes to the player. onPause() and onResume() keep the foreground flag current.
 * startPlay() always applies the mute choice but resumes only while in the foreground.
 */
package com.dalvofen.ads.video.pro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalvofen.ads.video.VideoAd;
import com.dalvofen.ads.video.VideoAdListener;

import app.ad.loader.AdBean;
import app.ads.event.AdEvent;

public class ProVideoAd extends VideoAd {
    public String TAG = "ProVideoAd";
    /**
     * Starts true; it is cleared in onPause() and set in onResume() before the parent call.
     */
    public boolean isForGround = true;
    public boolean isAutoPlay;

    public ProVideoAd(Context context) {
        super(context);
    }

    public ProVideoAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProVideoAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdBean(AdBean bean) {
        // The auto-play flag is set after loading; showAd() reads it, so setAdBean() must come
        // first or auto-play stays false.
        videoI.loadAd(bean);
        // Auto play only when the bean carries no portrait info
        isAutoPlay = bean.portrait == null;
    }

    @Override
    public void showAd() {
        setVisibility(View.VISIBLE);
        videoI.showAd(isAutoPlay);
        videoI.showLoadingGif();
    }

    public boolean isForGround() {
        return isForGround;
    }

    /**
     * Same rule as the vertical ad: the player's play state, or -1 without a player.
     */
    public int getDismissReason() {
        if (videoI != null) {
            return videoI.playState;
        }
        return -1;
    }

    @Override
    public void onPause() {
        isForGround = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isForGround = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void setListener(VideoAdListener adListener) {
        super.setListener(adListener);
    }

    /**
     * resumeEnabled and the mute state are set on every call; autoPlay and resume() only happen
     * when isForGround is true, so a call made in the background does not start playback.
     */
    public void startPlay(boolean isMute) {
        if (videoI != null) {
            videoI.resumeEnabled = true;

            String message = "ProVideoAd startPlay 1 isForGround:" + isForGround;

            videoI.setMuted(isMute);
            if (isForGround) {
                videoI.autoPlay = true;
                videoI.resume();
            }
        }
    }

    @Override
    public void onADEvent(AdEvent event) {
        String message = "ProVideoAd onADEvent event:" + event.type + event.getArgs();
        super.onADEvent(event);
    }
}

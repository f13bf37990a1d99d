/*
 * A banner ad container that drives a BannerAdView directly, casting adI and reading or writing
 * its visible, ready, timer, videoView and paused fields. onPause cancels the countdown and pauses
 * a playing video, marking it paused. onResume restarts the countdown and resumes the video only
 * if it was so marked. onDestroy, which also runs on detach, cancels and releases both and clears
 * the references. Events go to BaseAdListener: failure codes as onNoAD, 2 as loaded, 3 as a click
 * and 6 as a tick.
 */
package com.dalvofen.ads.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvofen.ads.AdError;
import com.dalvofen.comm.player.player.VideoView;

import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;
import app.ads.sdk.slot.AdSlot;
import ad.banner.BannerAdView;
import ad.util2.AbstractCountdown;

/**
 * 基础广告View，事件回调给BaseAdListener
 */
public class BaseAdView extends FrameLayout implements AdEventListener {

    /**
     * Declared as AdSlot, but init stores a BannerAdView, and every cast below fails if a
     * different AdSlot is put in this public field.
     */
    public AdSlot adI;
    public BaseAdListener listener;

    public BaseAdView(Context context) {
        super(context);
        init(context,null,-1);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,-1);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setFilterTouchesWhenObscured(false);
        // The banner gets this view as its container, and the listener field set on the next line
        // routes its events to onADEvent.
        adI = new BannerAdView(this);
        ((BannerAdView)adI).listener = this;
    }

    public void setListener(BaseAdListener listener) {
        this.listener = listener;
    }

    /**
     * 只拉取广告数据
     */
    public void fetchAdOnly(String token) {
        ((BannerAdView)adI).loadAd(token);
    }

    /**
     * 获取广告数据并显示
     */
    public void fetchAndShowIn(String token) {
        ((BannerAdView)adI).visible=true;
        ((BannerAdView)adI).loadAd(token);
    }

    /**
     * This reads the banner's ready field directly rather than asking it through a method.
     */
    public boolean isLoaded() {
        return ((BannerAdView)adI).ready;
    }

    public void onDestroy() {
        BannerAdView bannerAd = (BannerAdView) adI;
        AbstractCountdown countdown = bannerAd.timer;
        if (countdown != null) {
            countdown.cancelTimer();
            // Clearing timer and videoView after releasing them turns a second onDestroy into a
            // no-op. That happens when an explicit call is followed by the one from
            // onDetachedFromWindow.
            bannerAd.timer = null;
        }
        VideoView videoView = bannerAd.videoView;
        if (videoView != null) {
            videoView.release();
            bannerAd.videoView = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        onDestroy();
        super.onDetachedFromWindow();
    }

    public void onPause() {
        BannerAdView bannerAd = (BannerAdView) adI;
        AbstractCountdown countdown = bannerAd.timer;
        if (countdown != null) {
            // The timer is cancelled but kept, so onResume can start it again with start2.
            countdown.cancelTimer();
        }
        VideoView videoView = bannerAd.videoView;
        // Only a video that is playing gets paused and flagged, so a video that was already
        // stopped is not started by onResume.
        if (videoView != null && videoView.isPlaying()) {
            // 记录因暂停而停止的视频，恢复时继续播放
            bannerAd.paused = true;
            bannerAd.videoView.pause();
        }
    }

    public void onResume() {
        BannerAdView bannerAd = (BannerAdView) adI;
        AbstractCountdown countdown = bannerAd.timer;
        if (countdown != null) {
            // start2 is called whenever a timer exists, whether or not onPause ran before.
            countdown.start2();
        }
        VideoView videoView = bannerAd.videoView;
        // Clearing paused before resume means a second onResume does not resume the video again.
        if (videoView != null && bannerAd.paused) {
            bannerAd.paused = false;
            videoView.resume();
        }
    }

    public void setLoadingImage(int loadingRes) {
        this.setBackgroundResource(loadingRes);
    }

    /**
     * 显示广告
     */
    public void showAd() {
        setVisibility(VISIBLE);
        ((BannerAdView)adI).show();
    }

    @Override
    public void onADEvent(AdEvent event) {
        if (listener == null) {
            return;
        }
        // Type 3 calls onADClicked without arguments, and type 6 is handled in addition to the
        // cases AdView handles.
        switch (event.type) {
            case 5:
                listener.onNoAD(new AdError(5, "\u65e0\u5e7f\u544a"));
                break;
            case -1002:
                listener.onNoAD(new AdError(-1002, "\u5e7f\u544a\u8d44\u6e90\u52a0\u8f7d\u5931\u8d25"));
                break;
            case -1001:
                listener.onNoAD(new AdError(-1001, "\u5e7f\u544a\u6570\u636e\u52a0\u8f7d\u5931\u8d25"));
                break;
            case 2:
                listener.onADLoaded();
                break;
            case 3:
                listener.onADClicked();
                break;
            case 6:
                // A tick needs exactly one argument of type Long, which is unboxed for onADTick;
                // any other shape is dropped.
                if (event.getArgs().length == 1 && event.getArgs()[0] instanceof Long) {
                    listener.onADTick(((Long) event.getArgs()[0]));
                }
                break;
        }
    }
}

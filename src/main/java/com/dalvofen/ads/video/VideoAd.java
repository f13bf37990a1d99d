/*
 * Hosts a video ad whose loading, playback and reporting live in an AdOverlay created in init,
 * with this view registered as its event listener. fetchAdOnly resets the overlay for a position,
 * attaches a new report sender and loader, and starts loading. showAd makes the view visible and
 * starts display. onPause, onResume, onStop and release forward to the overlay or its player.
 * onADEvent turns numeric overlay events into VideoAdListener callbacks, and startFullScreen and
 * stopFullScreen move this view between its parent and the activity's decor view through the
 * parent field.
 */
package com.dalvofen.ads.video;

import ad.report.AdReportSender;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvofen.ads.AdError;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.comm.player.player.VideoView;

import ad.video.controls.AdOverlay;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoader;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;

public class VideoAd extends FrameLayout implements AdEventListener {
    public ViewGroup parent;
    public AdOverlay videoI;
    public VideoAdListener listener;

    public VideoAd(Context context) {
        super(context);
        init();
    }

    public VideoAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Follows ContextWrapper base contexts until it reaches an Activity, and returns null if the
     * chain ends at null or at a context that is neither.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity)context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper)context).getBaseContext());
        }

        return null;
    }

    private void setMute(boolean b) {
        videoI.setMuted(b);
    }

    /**
     * The visibility is stored on the overlay even when the mute button doesn't exist, and is
     * applied to the button only if it does.
     */
    private void setMuteVisibility(final int visibility) {
        videoI.muteVisibility = visibility;
        if (videoI.muteButton != null) {
            videoI.muteButton.setVisibility(visibility);
        }
    }

    public void fetchAdOnly(String adId) {
        // Tracking and position id are reset before loading, so the overlay's state refers to this
        // position.
        videoI.positionTracked = false;
        videoI.posId = adId;
        videoI.setMuted(false);
        videoI.reporter = new AdReportSender(adId);
        // The overlay, not this view, is the loader's callback target, and it keeps the loader.
        AdLoader adLoader = new AdLoader(videoI);
        videoI.loader = adLoader;
        adLoader.loadAd(adId);
        // The skip layout is hidden, if present, while the new ad loads.
        if (videoI.skipLayout != null) {
            videoI.skipLayout.setVisibility(GONE);
        }
        // With autoPlay set, showAd runs as soon as loadAd returns, without waiting for a load
        // callback.
        if (videoI.autoPlay) {
            videoI.showAd(videoI.autoPlay);
        }
    }

    public int getAdType() {
        AdBean adBean = videoI.adInfo;
        // Returns 305000 while no ad info is held.
        return adBean != null ? adBean.matType : 305000;
    }

    public void init() {
        setBackgroundColor(0xff1d1b28);

        // 如果View又被其他View覆盖住，导致View收不到事件了。加上这个属性可以让被其他View覆盖也可以接受到事件。
        setFilterTouchesWhenObscured(false);
        // init runs from every constructor, so videoI is set on any instance and its events reach
        // onADEvent.
        videoI = new AdOverlay(this);
        videoI.adListener = this;
    }

    //音量键点击相应事件
    public void onAdKeyDown(int keyCode, KeyEvent event) {
        // Any volume key unmutes; other keys are ignored.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            setMute(false);
        }
    }

    public void onPause() {
        String state = "onPause:" + videoI.enabled + " resumeEnable:" + videoI.resumeEnabled;
        // Nothing happens unless the overlay is enabled or resume is enabled.
        if (videoI.enabled || videoI.resumeEnabled) {
            if (videoI.adCallback != null) {
                // The ad callback's timer is cancelled before the player is paused.
                videoI.adCallback.cancelTimer();
            }
            VideoView videoView = videoI.videoView;
            if (videoView != null) {
                int playState = videoView.currentPlayState;
                // 仅在播放器处于可播放状态时暂停
                boolean inPlaybackState = videoView.mediaPlayer != null
                        && playState != -1 && playState != 0 && playState != 8
                        && playState != 4 && playState != 5;
                if (inPlaybackState) {
                    videoI.paused = true;
                    videoI.videoView.pause();
                }
            }
        }
    }

    public void onResume() {
        videoI.resume();
    }

    public void onStop() {
        videoI.stopPlayback();
    }

    @Override
    public void onADEvent(AdEvent adEvent) {
        // With no listener every event is dropped, so setListener must come before any events that
        // should be delivered.
        if (listener == null) {
            return;
        }

        switch (adEvent.type) {
            case 1:
                //广告消失
                listener.onADDismissed();
                break;

            case 2:
                //广告数据加载成功
                if (adEvent.getArgs().length == 1
                        && adEvent.getArgs()[0] instanceof String) {
                    listener.onADLoaded((String) adEvent.getArgs()[0]);
                }
                break;

            case 3:
                //点击广告
                if (adEvent.getArgs().length == 1
                        && adEvent.getArgs()[0] instanceof CallbackBean) {
                    listener.onADClicked((CallbackBean) adEvent.getArgs()[0]);
                }
                break;

            case -1002:
                //广告资源加载失败
                listener.onNoAD(new AdError(-1002, "广告资源加载失败"));
                break;

            case 6:
                if (adEvent.getArgs().length == 1
                        && adEvent.getArgs()[0] instanceof Long) {
                }
                break;

            case -1001:
                //获取广告数据失败
                listener.onNoAD(new AdError(-1001, "广告数据加载失败"));
                break;

            case 9:
                //vip用户跳过广告
                listener.onVipSkipClick();
                break;
            case 5:
                //无广告数据
                listener.onNoAD(new AdError(5, "无广告"));
                break;
        }
    }

    public void release() {
        if (videoI.videoView != null) {
            videoI.videoView.release();
        }
    }

    public void setVideoBackColor(int color) {
        // Only stores the colour on the overlay; it is not applied here.
        videoI.playerBackgroundColor = color;
    }

    public void setListener(VideoAdListener listener) {
        this.listener = listener;
    }

    public void setLoadingImage(int drawable) {
        // The image becomes this view's background and replaces the colour set in init.
        setBackgroundResource(drawable);
    }

    public void showAd() {
        setVisibility(VISIBLE);
        videoI.showAd(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback and message. Removing the view in
        // startFullScreen also detaches it, so this runs during the full-screen switch too.
        if (videoI.timerHandler != null) {
            videoI.timerHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (activity == null) return;

        ViewGroup vw = (ViewGroup) activity.getWindow().getDecorView();
        if (vw == null) return;

        this.parent = (ViewGroup) getParent(); // 拿到这个videoad的parent, 以便退出全屏时用
        if (this.parent == null) return;

        // The view must leave its old parent first, because Android refuses to add a view that
        // already has a parent.
        parent.removeView(this); // 移除

        // MATCH_PARENT in the decor view makes the ad cover the whole window.
        vw.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int sdk = Build.VERSION.SDK_INT;
        // The controller flag is set on API 21 and 22 only.
        if (sdk == 21 || sdk == 22) {
            videoI.videoController.fullScreenToggled = true;
        }
    }

    public void stopFullScreen() {
        // Does nothing unless startFullScreen recorded a parent earlier.
        if (this.parent == null) return;

        Activity activity = scanForActivity(getContext());
        if (activity == null) return;

        ViewGroup vw = (ViewGroup) activity.getWindow().getDecorView();
        if (vw == null) return;
        vw.removeView(this);

        FrameLayout.LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The view is appended as the parent's last child with fresh MATCH_PARENT params, so its
        // former index and layout params are not restored.
        this.parent.addView(this, lp);

        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 21 || sdk == 22) {
            videoI.videoController.fullScreenToggled = true;
        }
    }
}

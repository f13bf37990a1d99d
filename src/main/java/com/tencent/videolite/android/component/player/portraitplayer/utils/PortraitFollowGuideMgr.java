/*
 * Counts seconds of playback and, once enough have passed, posts a ShowFollowGuideAnimationEvent
 * for the current video's vid unless the user already follows the item. initPortraitFollowGuide
 * reads the delay and the maximum show count from KvConfig, resets the per-item state and
 * subscribes to EventBus. Each PLAYING tick event then bumps mPlayingDuration and checks it
 * against the delay. After a show, counting stops until setFollowDataKey or a fresh init resets
 * it, and the static mShowTimes caps shows across all items.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoInfoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickSecondEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowFollowGuideAnimationEvent;

import app.config.flags.KvConfig;
import app.follow.CacheHolder;
import app.ui.util.NumberParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitFollowGuideMgr {

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there never hands
     * another thread a partly built instance.
     */
    public volatile static PortraitFollowGuideMgr mInstance = null;
    /**
     * A count of PLAYING ticks taken from config; 0 or an unparsable value makes taskIsComplete
     * false, so no guide is ever shown.
     */
    public long mAppearTime = 0;//过来N秒后才显示
    public int mShowCnt = 0;//控制显示几次

    /**
     * Static, so the total survives re-init and new instances; no method here resets it, only
     * showFollowAnimation increments it.
     */
    public static int mShowTimes;//记录下已经显示了几次

    /**
     * Key for the follow-state cache; init sets it to null, and a null or empty key blocks every
     * show until setFollowDataKey supplies one.
     */
    public String mFollowDataKey;
    /**
     * Cleared after a show so checkDuration stops counting for the current key.
     */
    public boolean mNeedCheckDuration;
    public int mPlayingDuration;
    public VideoInfo mCurVideoInfo;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 19);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 19);
        } else {
            mShowTimes = 0;
        }
    }

    public PortraitFollowGuideMgr() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        mPlayingDuration = 0;
        mNeedCheckDuration = true;
    }

    public static PortraitFollowGuideMgr getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 2);
        if (iPatchRedirector != null) {
            return (PortraitFollowGuideMgr) iPatchRedirector.redirect((short) 2);
        }
        if (mInstance == null) {
            synchronized (PortraitFollowGuideMgr.class) {
                if (mInstance == null) {
                    mInstance = new PortraitFollowGuideMgr();
                }
            }
        }
        return mInstance;
    }

    /**
     * Unregisters only when currently registered, so it is harmless to call repeatedly or before
     * any init.
     */
    private void unRegister() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
        } else if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void releasePortraitFollowGuide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
        } else {
            unRegister();
        }
    }

    /**
     * unRegister must come first: init() calls EventBus.register, which throws if this subscriber
     * is already registered, so a second init would fail without it.
     */
    public void initPortraitFollowGuide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        unRegister();
        getConfigData();
        init();
    }

    private void init() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        mNeedCheckDuration = true;
        mPlayingDuration = 0;
        mFollowDataKey = null;
        EventBus.getDefault().register(this);
    }

    /**
     * Switching to another item restarts the count from zero and re-enables checking, even if the
     * guide was already shown for the previous key.
     */
    public void setFollowDataKey(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, str);
            return;
        }
        this.mFollowDataKey = str;
        this.mPlayingDuration = 0;
        this.mNeedCheckDuration = true;
    }

    private void getConfigData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        getAppearTime();
        getShowCnt();
    }

    private void getAppearTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
        } else {
            // The config string is parsed as a long with 0 as the fallback; for example "5" means
            // the guide is due after the fifth PLAYING tick.
            this.mAppearTime = NumberParser.parseLongOrDefault((String) KvConfig.verticalFullscreenShowSeconds.getValue(), 0L);
        }
    }

    private void getShowCnt() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this);
            return;
        }
        this.mShowCnt = NumberParser.parseIntOrZero((CharSequence) KvConfig.verticalFullscreenShowCnt.getValue());
        if (this.mShowCnt <= 0) {
            unRegister();
        }
    }

    /**
     * Example: mShowCnt 2 and mShowTimes 2 gives true, and checkDuration then stops counting for
     * good; mShowCnt 0 gives false, but taskIsComplete is false too.
     */
    private boolean allTaskIsComplete() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 12);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 12, this)).booleanValue();
        }
        return this.mShowCnt > 0 && mShowTimes >= this.mShowCnt;
    }

    private boolean taskIsComplete() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 11);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 11, this)).booleanValue();
        }
        // Example: mAppearTime 5 and mShowCnt 1, so after five PLAYING ticks mPlayingDuration is
        // 5, 5 >= 5 holds, and the show is attempted.
        return this.mAppearTime > 0 && this.mShowCnt > 0 && ((long) this.mPlayingDuration) >= this.mAppearTime;
    }

    @Subscribe
    public void onVideoInfoPlayEvent(VideoInfoPlayEvent videoInfoPlayEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, this, videoInfoPlayEvent);
        } else {
            updateCurrentVideoInfo(videoInfoPlayEvent.getVideoInfo());
        }
    }

    private void updateCurrentVideoInfo(VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this, videoInfo);
        } else if (videoInfo != this.mCurVideoInfo) {
            this.mCurVideoInfo = videoInfo;
        }
    }

    @Subscribe
    public void onVideoTickSecondEvent(VideoTickSecondEvent videoTickSecondEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, this, videoTickSecondEvent);
        } else if (videoTickSecondEvent.getPlayerState() == PlayerState.PLAYING) {
            updateCurrentVideoInfo(videoTickSecondEvent.getVideoInfo());
            checkDuration(videoTickSecondEvent.getPlayerState());
        }
    }

    private void checkDuration(PlayerState playerState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, playerState);
        } else if (!allTaskIsComplete() && this.mNeedCheckDuration) {
            // The only caller passes PLAYING ticks, so from there this always increments.
            if (playerState == PlayerState.PLAYING) {
                this.mPlayingDuration++;
            }
            if (taskIsComplete()) {
                showFollowAnimation();
            }
        }
    }

    private boolean isFollowState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 15);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 15, this)).booleanValue();
        }
        // Only a cached state of exactly 1 counts as following; any other value lets the guide
        // show.
        return CacheHolder.getCache().getFollowState(this.mFollowDataKey) == 1;
    }

    private void showFollowAnimation() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8005, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this);
        } else if (!isFollowState() && !TextUtils.isEmpty(this.mFollowDataKey)) {
            this.mNeedCheckDuration = false;
            mShowTimes++;
            this.mPlayingDuration = 0;
            // mShowTimes has already gone up at this point, so a show with no current video info
            // uses up one of the allowed shows without posting an event.
            if (this.mCurVideoInfo != null) {
                EventBus.getDefault().post(new ShowFollowGuideAnimationEvent(this.mCurVideoInfo.getVid()));
            }
        }
    }
}

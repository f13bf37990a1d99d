/*
 * Wraps an AdPlayerController so that some controller calls are also reported to an
 * AdEventObserver. Every overridden method passes its arguments unchanged to the delegate, and
 * fourteen of them first call an observer callback with those same arguments. The observer
 * therefore always hears of an event before the delegate gets it. Either collaborator may be null
 * and is then skipped, so the wrapper can act as a pure pass-through or as an observer only. Each
 * method fixes which callback it reports, and that pairing does not follow the names: loadUrl
 * reports onAdRequest, and setEndTime reports onAdPause.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import com.tencent.qqlive.tvkplayer.ad.api.AdEventObserver;
import com.tencent.qqlive.tvkplayer.ad.api.AdEvents;
import com.tencent.qqlive.tvkplayer.ad.api.AdPlayerController;

import java.util.HashMap;

public class TVKHookAdListener implements AdPlayerController {
    /**
     * Public and mutable, so it can be replaced or set to null after construction; each call reads
     * it again.
     */
    public AdEventObserver eventObserver;
    /**
     * When this is null, void methods do nothing beyond any observer notice, and getOption returns
     * null.
     */
    public AdPlayerController delegateListener;

    /**
     * The delegate comes first and the observer second, even though the parameter is named
     * eventListener.
     */
    public TVKHookAdListener(AdPlayerController delegateListener, AdEventObserver eventListener) {
        this.delegateListener = delegateListener;
        this.eventObserver = eventListener;
    }

    /**
     * Reports onAdCallPlayerOpen first and then forwards. Because the observer runs first, an
     * exception thrown there stops the delegate call.
     */
    @Override
    public void attachListener(int s, AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onAdCallPlayerOpen(s, adInfo);
        }
        if (delegateListener != null) {
            delegateListener.attachListener(s, adInfo);
        }
    }

    /**
     * seekWithCallback is reported as onAdPrepared, with time passed through untouched.
     */
    @Override
    public void seekWithCallback(int s, long time, AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onAdPrepared(s, time, adInfo);
        }
        if (delegateListener != null) {
            delegateListener.seekWithCallback(s, time, adInfo);
        }
    }

    /**
     * Pure pass-through: play mode changes are never shown to the observer.
     */
    @Override
    public void setPlayMode(int playMode) {
        if (delegateListener != null) {
            delegateListener.setPlayMode(playMode);
        }
    }

    @Override
    public void notifyEvent(int s, int eventCode, Object data, Object extra) {
        if (delegateListener != null) {
            delegateListener.notifyEvent(s, eventCode, data, extra);
        }
    }

    /**
     * loadUrl surfaces as onAdRequest carrying the same url, before the delegate receives it.
     */
    @Override
    public void loadUrl(int s, String url, AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onAdRequest(s, url, adInfo);
        }
        if (delegateListener != null) {
            delegateListener.loadUrl(s, url, adInfo);
        }
    }

    /**
     * The same params map reference goes to both the observer and the delegate, so any entry the
     * observer changes is what the delegate sees.
     */
    @Override
    public void openWithParams(int s, long time, HashMap<Integer, Object> params, AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onAdReceived(s, time, params, adInfo);
        }
        if (delegateListener != null) {
            delegateListener.openWithParams(s, time, params, adInfo);
        }
    }

    /**
     * setListener is reported as onAdLoadFinish.
     */
    @Override
    public void setListener(int s, AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onAdLoadFinish(s, adInfo);
        }
        if (delegateListener != null) {
            delegateListener.setListener(s, adInfo);
        }
    }

    /**
     * This method and the four that follow (volume, display mode, video size, subtitle) pass
     * straight through with no observer notice.
     */
    @Override
    public void selectTrack(int s) {
        if (delegateListener != null) {
            delegateListener.selectTrack(s);
        }
    }

    @Override
    public void setVolumeLevel(int s) {
        if (delegateListener != null) {
            delegateListener.setVolumeLevel(s);
        }
    }

    @Override
    public void setDisplayMode(int mode) {
        if (delegateListener != null) {
            delegateListener.setDisplayMode(mode);
        }
    }

    @Override
    public void setVideoSize(int width, int height) {
        if (delegateListener != null) {
            delegateListener.setVideoSize(width, height);
        }
    }

    @Override
    public void setSubtitle(int subtitle) {
        if (delegateListener != null) {
            delegateListener.setSubtitle(subtitle);
        }
    }

    /**
     * Every setParam is echoed to onAdDebugTrackingInfo as the same key and value before it
     * reaches the delegate.
     */
    @Override
    public void setParam(int key, Object value) {
        if (eventObserver != null) {
            eventObserver.onAdDebugTrackingInfo(key, value);
        }
        if (delegateListener != null) {
            delegateListener.setParam(key, value);
        }
    }

    /**
     * Forwards the three window arguments as given; nothing is reported.
     */
    @Override
    public void setWindow(int startFrac, long startWindow, long endWindow) {
        if (delegateListener != null) {
            delegateListener.setWindow(startFrac, startWindow, endWindow);
        }

    }

    @Override
    public void setSpeed(int speed) {
        if (delegateListener != null) {
            delegateListener.setSpeed(speed);
        }
    }

    @Override
    public void setRepeatMode(int mode) {
        if (delegateListener != null) {
            delegateListener.setRepeatMode(mode);
        }
    }

    /**
     * setStartTime, setEndTime and setDelay report onAdPlaying, onAdPause and onAdComplete in
     * turn, each with its int and long arguments unchanged.
     */
    @Override
    public void setStartTime(int s, long time) {
        if (eventObserver != null) {
            eventObserver.onAdPlaying(s, time);
        }
        if (delegateListener != null) {
            delegateListener.setStartTime(s, time);
        }

    }

    @Override
    public void setEndTime(int hashcode, long endTime) {
        if (eventObserver != null) {
            eventObserver.onAdPause(hashcode, endTime);
        }
        if (delegateListener != null) {
            delegateListener.setEndTime(hashcode, endTime);
        }
    }

    @Override
    public void setQuality(int quality) {
        if (delegateListener != null) {
            delegateListener.setQuality(quality);
        }
    }

    @Override
    public void setDelay(int what, long endTime) {
        if (eventObserver != null) {
            eventObserver.onAdComplete(what, endTime);
        }
        if (delegateListener != null) {
            delegateListener.setDelay(what, endTime);
        }
    }

    /**
     * The only reporting method without an int argument; it is reported as onPlayerOpenAd.
     */
    @Override
    public void addListener(AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onPlayerOpenAd(adInfo);
        }
        if (delegateListener != null) {
            delegateListener.addListener(adInfo);
        }

    }

    @Override
    public void clearState(int what) {
        if (delegateListener != null) {
            delegateListener.clearState(what);
        }
    }

    /**
     * registerListener is reported as onAdOpen.
     */
    @Override
    public void registerListener(int s, AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onAdOpen(s, adInfo);
        }
        if (delegateListener != null) {
            delegateListener.registerListener(s, adInfo);
        }
    }

    /**
     * With no delegate this returns null, not fallback, so callers get null in that case.
     */
    @Override
    public Object getOption(String key, Object fallback) {
        if (delegateListener != null) {
            return delegateListener.getOption(key, fallback);
        }
        return null;
    }

    /**
     * startAdItem and stopAdItem both carry error info, reported through onAdCgiError and
     * onAdPlayError respectively.
     */
    @Override
    public void startAdItem(int hashcode, int corePlayerEndTime, int duration, AdEvents.AdErrorInfo adErrorInfo) {
        if (eventObserver != null) {
            eventObserver.onAdCgiError(hashcode, corePlayerEndTime, duration, adErrorInfo);
        }
        if (delegateListener != null) {
            delegateListener.startAdItem(hashcode, corePlayerEndTime, duration, adErrorInfo);
        }
    }

    /**
     * removeListener is reported as onAdSendCgiRequest.
     */
    @Override
    public void removeListener(int hashcode, AdEvents.AdInfo adInfo) {
        if (eventObserver != null) {
            eventObserver.onAdSendCgiRequest(hashcode, adInfo);
        }
        if (delegateListener != null) {
            delegateListener.removeListener(hashcode, adInfo);
        }
    }

    @Override
    public void stopAdItem(int hashcode, int corePlayerEndTime, int duration, AdEvents.AdErrorInfo adErrorInfo) {
        if (eventObserver != null) {
            eventObserver.onAdPlayError(hashcode, corePlayerEndTime, duration, adErrorInfo);
        }
        if (delegateListener != null) {
            delegateListener.stopAdItem(hashcode, corePlayerEndTime, duration, adErrorInfo);
        }
    }

    /**
     * This method and the two below are plain pass-throughs with nothing reported to the observer.
     */
    @Override
    public void setRange(int what, long arg1, long arg2) {
        if (delegateListener != null) {
            delegateListener.setRange(what, arg1, arg2);
        }
    }

    @Override
    public void enableFeature(int what) {
        if (delegateListener != null) {
            delegateListener.enableFeature(what);
        }
    }

    @Override
    public void configureRender(int what, int arg1, boolean flag1, boolean flag2, int arg2) {
        if (delegateListener != null) {
            delegateListener.configureRender(what, arg1, flag1, flag2, arg2);
        }
    }
}

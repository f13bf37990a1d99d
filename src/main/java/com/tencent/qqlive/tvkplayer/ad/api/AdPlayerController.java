/*
 * Declares the commands an ad player controller accepts. These cover event notification and track,
 * speed, quality, volume, repeat, subtitle and display settings. Listeners are registered,
 * removed, set or attached by int event type through AdEvents.AdInfo objects. Timing and window
 * values are keyed by an int id, and ad items are started, stopped or cleared by ad type and item
 * id. The rest configures URL loading, seeking, opening, render, feature, size and play mode.
 * getOption is the only method that returns a value, and it takes a key and a default value
 * argument.
 */
package com.tencent.qqlive.tvkplayer.ad.api;

import java.util.HashMap;

public interface AdPlayerController {
    void notifyEvent(int event, int data, Object obj, Object obj2);

    void selectTrack(int streamType);

    Object getOption(String key, Object defaultValue);

    void setSpeed(int speed);

    void setQuality(int quality);

    void setVolumeLevel(int level);

    void setRepeatMode(int mode);

    void setSubtitle(int subtitle);

    void setDisplayMode(int radius);

    void addListener(AdEvents.AdInfo ref);

    void registerListener(int eventType, AdEvents.AdInfo listener);

    void removeListener(int eventType, AdEvents.AdInfo listener);

    void setListener(int eventType, AdEvents.AdInfo listener);

    void loadUrl(int adType, String adUrl, AdEvents.AdInfo reason);

    void seekWithCallback(int seekEventId, long seekTime, AdEvents.AdInfo callback);

    void openWithParams(int requestId, long timeoutMs, HashMap<Integer, Object> params, AdEvents.AdInfo listener);

    void setWindow(int id, long x, long y);

    void setStartTime(int id, long timestamp);

    void setEndTime(int id, long timestamp);

    void setRange(int id, long min, long max);

    void setDelay(int id, long delayMs);

    void stopAdItem(int adType, int itemId, int width, AdEvents.AdErrorInfo reason);

    void clearState(int adType);

    void startAdItem(int adType, int itemId, int sequence, AdEvents.AdErrorInfo reason);

    void setParam(int key, Object value);

    void configureRender(int left, int top, boolean right, boolean bottom, int scaleMode);

    void enableFeature(int featureId);

    void attachListener(int event, AdEvents.AdInfo listener);

    void setVideoSize(int width, int height);

    void setPlayMode(int mode);
}

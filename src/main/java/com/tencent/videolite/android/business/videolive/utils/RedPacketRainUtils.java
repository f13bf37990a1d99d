package com.tencent.videolite.android.business.videolive.utils;

import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;

import org.greenrobot.eventbus.EventBus;

import app.ui.util.ServerTimeUtils;
import app.video.model.track.ShareTracker;

/**
 * Time window checks of a red packet rain entry (startTime/endTime in ms), and the notice that the
 * rain is shown so floating panels close themselves.
 */
public final class RedPacketRainUtils {

    public static final RedPacketRainUtils INSTANCE = new RedPacketRainUtils();

    private RedPacketRainUtils() {
    }

    /**
     * An entry can be shown when it has a page to load and its window has not ended yet.
     */
    public static boolean isValidInteractInfo(InteractInfo info) {
        return info != null && !TextUtils.isEmpty(info.interactUrl)
                && info.endTime > info.startTime && !isExpired(info.endTime);
    }

    public static boolean isExpired(long endTime) {
        return ServerTimeUtils.currentTimeMillis() >= endTime;
    }

    public static boolean isInShowTime(long startTime, long endTime) {
        long now = ServerTimeUtils.currentTimeMillis();
        return now >= startTime && now < endTime;
    }

    /**
     * Dialogs and panels of the live pages close on this event (onRedPacketRainShowEvent).
     */
    public void notifyRainShow() {
        EventBus.getDefault().post(new ShareTracker());
    }
}

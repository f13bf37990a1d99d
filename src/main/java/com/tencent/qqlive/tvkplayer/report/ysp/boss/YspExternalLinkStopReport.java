/*
 * Adds up played time and background time for external-link playback (play type 5) and sends them
 * with an error code as external_link_stop whenever an error event arrives. The base handler runs
 * first, and on an open it calls resetState, which this class overrides, so these totals also
 * start over with each open. Time update events add arg1 to the totals while the position moves,
 * and background events decide whether the background total grows too.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.boss;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.eventinfo.PlayerEvents.ErrorEvent2;

public class YspExternalLinkStopReport extends BaseYspBossExternalReport {

    private boolean background = false;
    private long lastPosition;
    private StopStats stats = new StopStats();

    public YspExternalLinkStopReport(Context context) {
        super(context);
    }

    public static class StopStats {
        private long duration;
        private long backgroundDuration;
        private String errorCode;
    }

    @Override
    public void fillProperties(TVKProperties properties) {
        super.fillProperties(properties);
        properties.put("play_stoptime", System.currentTimeMillis());
        properties.put("ptl", stats.duration);
        // ptl_bg is a part of ptl: background time is added to both totals.
        properties.put("ptl_bg", stats.backgroundDuration);
        properties.put("error_code", stats.errorCode);
    }

    @Override
    public void onEvent(int eventId, int arg1, int arg2, String arg3, Object arg4) {

        super.onEvent(eventId, arg1, arg2, arg3, arg4);

        if (getPlayType() != 5) {
            return;
        }

        handlePlayerEvent(eventId, arg1, arg2, arg3, arg4);
    }

    @Override
    public void resetState() {
        super.resetState();
        stats = new StopStats();
        background = false;
        lastPosition = 0;
    }

    private void handlePlayerEvent(int eventId, int arg1, int arg2, String arg3, Object arg4) {

        switch (eventId) {
            case 10107:
            case 10108:
            case 10113:
                onErrorEvent(arg4);
                break;
            case 16000:
                // arg4 must be a boxed Long here or the cast throws.
                onTimeUpdate(arg1, (long) arg4);
                break;
            case 16550:
                onBackgroundChanged(arg1, arg4);
                break;
        }
    }

    private void onTimeUpdate(int arg1, long currentTime) {
        // Example: positions 1000 then 1500 with arg1 500 add 500; a repeated position, as while
        // paused, adds nothing, and since lastPosition starts at 0, an update at 0 right after a
        // reset adds nothing.
        if (currentTime != lastPosition) {
            addDuration(arg1);
        }
        lastPosition = currentTime;
    }

    private void addDuration(long duration) {
        stats.duration = stats.duration + duration;
        if (background) {
            stats.backgroundDuration = stats.backgroundDuration + duration;
        }
    }

    private void onErrorEvent(Object arg4) {

        String errorCode = "0";

        if (arg4 instanceof ErrorEvent2) {
            ErrorEvent2 token = (ErrorEvent2) arg4;
            // The event's code is used as is, even if empty; "0" applies only when arg4 is not an
            // ErrorEvent2.
            errorCode = token.errorCode;
        }

        stats.errorCode = errorCode;
        // Totals are not cleared after sending, so another error before the next open reports them
        // again, grown further.
        reportCmd("external_link_stop");
    }

    private void onBackgroundChanged(int arg1, Object arg4) {
        // 状态映射
        final int PLAYER2_FRONTGROUND = 21;     // 进入前台
        final int PLAYER2_BACKGROUND = 22;      // 进入后台
        if (arg1 == PLAYER2_BACKGROUND) {
            background = true;
        } else if (arg1 == PLAYER2_FRONTGROUND) {
            background = false;
        }
    }
}

/*
 * Sends an external_link_start report when event 10103 arrives during play type 5, adding the
 * wall-clock time at which the report was built. Error events (10107, 10108, 10113) during play
 * type 5 only reset the shared state.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.boss;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.api.TVKProperties;

public class YspExternalLinkStartReport extends BaseYspBossExternalReport {

    public YspExternalLinkStartReport(Context context) {
        super(context);
    }

    @Override
    public void fillProperties(TVKProperties properties) {
        super.fillProperties(properties);
        properties.put("play_starttime", System.currentTimeMillis());
    }

    @Override
    public void onEvent(int eventId, int arg1, int arg2, String arg3, Object arg4) {

        // This check runs before the base handler, so those error events never reach it, and it
        // uses the play type from the latest open.
        if (isResetEvent(eventId)) {
            resetState();
            return;
        }

        super.onEvent(eventId, arg1, arg2, arg3, arg4);

        if (getPlayType() != 5) {
            return;
        }

        handleExternalEvent(eventId, arg1, arg2, arg3, arg4);
    }

    private boolean isResetEvent(int eventId) {
        return getPlayType() == 5
                && (eventId == 10107
                || eventId == 10108
                || eventId == 10113);
    }

    private void handleExternalEvent(int eventId, int arg1, int arg2, String arg3, Object arg4) {
        if (eventId == 10103) {
            reportCmd("external_link_start");
        }
    }
}

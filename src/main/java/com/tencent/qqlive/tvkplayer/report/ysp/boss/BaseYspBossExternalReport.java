/*
 * Base for reports about external-link playback that keep a small state per open and send it as a
 * tracked event. On each open event (10005), onEvent resets that state and reads the play type,
 * flow id and link URL. Later events are acted on only while the play type is 5, and then the only
 * one read here is a flow event (10102), which replaces the flow id. Subclasses call reportCmd,
 * which copies the state through fillProperties on the calling thread and sends it on a pooled
 * executor.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.boss;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.eventinfo.PlayerEvents.FlowEvent;
import com.tencent.qqlive.tvkplayer.eventinfo.PlayerEvents.OpenEvent;
import com.tencent.qqlive.tvkplayer.report.odk.StatTracker;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;

public abstract class BaseYspBossExternalReport implements EventListener2 {

    private final Context context;
    private final TVKLogger logger = new TagLogger(null, "TVKBaseYspBossExternalReport");
    /**
     * Replaced whole by resetState rather than cleared field by field, so every field returns to
     * its default (null or 0).
     */
    private ReportState reportState = new ReportState();
    /**
     * Not cleared by resetState; it changes only when an open event carries video info, so an open
     * without video info keeps the previous play type.
     */
    private int playType = 0;
    private TVKPlayerVideoInfo videoInfo;

    public BaseYspBossExternalReport(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 playerContext) {
        logger.setPlayerInfo(playerContext);
    }

    @Override
    public void onEvent(int eventId, int arg1, int arg2, String arg3, Object arg4) {

        // Open handling runs before the play-type check so that a new open can switch this
        // listener on or off; arg4 must be an OpenEvent here or the cast throws.
        if (eventId == 10005) {
            resetState();
            updateVideoInfo((OpenEvent) arg4);
        }

        // only play type 5 is handled by the external link reports
        if (playType != 5) {
            return;
        }

        // arg4 must be a FlowEvent for this event id, or the cast in updateFlowId throws.
        if (eventId == 10102) {
            updateFlowId(arg4);
        }
    }

    private void updateVideoInfo(OpenEvent openEvent) {
        TVKPlayerVideoInfo playerVideoInfo = openEvent.videoInfo;
        if (playerVideoInfo != null) {
            playType = playerVideoInfo.getPlayType();
        }
        this.videoInfo = playerVideoInfo;
        reportState.playSource = getPlayTypeCode(playerVideoInfo);
        reportState.flowId = openEvent.flowId;
        reportState.externalLinkUrl = openEvent.externalLinkUrl;
    }

    private void updateFlowId(Object arg4) {
        FlowEvent flowEvent = (FlowEvent) arg4;
        reportState.flowId = flowEvent.flowId;
    }

    public void fillProperties(TVKProperties properties) {
        properties.put("guid", TVKCommParams.getStaGuid());
        properties.put("player_ver", PlayerBaseInfo.getPlayerVersion());
        properties.put("flowid", reportState.flowId);
        properties.put("play_source", reportState.playSource);
        properties.put("external_link_url", reportState.externalLinkUrl);
        properties.put("duration", reportState.duration);

        // Video report properties are added after the base keys, and only when both the video info
        // and its property set exist.
        if (videoInfo != null && videoInfo.getReportInfoProperties() != null) {
            properties.putAll(videoInfo.getReportInfoProperties());
        }
    }

    // maps the player's play type to the code reported as play_source
    private int getPlayTypeCode(TVKPlayerVideoInfo videoInfo) {
        if (videoInfo == null) {
            return 0;
        }
        int playType = 0;
        // Example: play type 5 gives 6 and play type 2 gives 1; any type outside 1 to 5 gives 0.
        switch (videoInfo.getPlayType()) {
            case 1:
                playType = 3;
                break;
            case 2:
                playType = 1;
                break;
            case 3:
                playType = 2;
                break;
            case 4:
                playType = 4;
                break;
            case 5:
                playType = 6;
                break;
            default:
                break;
        }
        return playType;
    }

    public void resetState() {
        reportState = new ReportState();
    }

    // lets ThreadHooker take the task first and falls back to the executor itself
    public static void executeHooked(ExecutorService service, Runnable runnable) {
        if (!ThreadHooker.execute(service, runnable)) {
            service.execute(runnable);
        }
    }

    public void reportCmd(final String cmd) {

        // Properties are filled here, before queuing, so the report holds the state as it was at
        // this call even if a later open replaces reportState before the task runs.
        final TVKProperties properties = new TVKProperties();
        fillProperties(properties);
        executeHooked(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            @Override
            public void run() {
                sendReport(context, cmd, properties);
            }
        });
    }

    public void sendReport(Context context, String reportCmd, TVKProperties properties) {

        // A failure inside tracking is logged and swallowed, so it never escapes the executor
        // task; the debug line below is written either way.
        try {
            StatTracker.trackEvent(context, reportCmd, properties.getProperties(), false);
        } catch (Exception e) {
            logger.logException(e);
        }
        logger.debug("Cmd:" + reportCmd + ", Msg Content =>" + properties.toString());
    }

    public int getPlayType() {
        return playType;
    }

    public static class ReportState {
        private String flowId;
        private int playSource;
        private String externalLinkUrl;
        private long duration;
    }
}

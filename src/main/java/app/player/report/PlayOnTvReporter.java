/*
 * Sends impression and click reports for the play-on-TV action, using one event name and the held
 * player context.
 */
package app.player.report;

import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;

/**
 * 投电视播放的点击和曝光上报
 */
public class PlayOnTvReporter {

    public static final String REPORT_EVENT_NAME = "playontv";

    public PlayerContext playerContext;
    public boolean hasReportedImpression = false;

    public PlayOnTvReporter(PlayerContext playerContext) {
        this.playerContext = playerContext;
    }

    /**
     * Impressions are sent at most once per instance unless hasReportedImpression is reset. The
     * flag is set before sending, so later calls return early, while clicks are reported on every
     * call.
     */
    public void reportImpression(){
        if (hasReportedImpression) {
            return;
        }
        hasReportedImpression = true;
        PlayerReportHelper.reportImp(REPORT_EVENT_NAME, playerContext);
    }

    public void reportClick(){
        PlayerReportHelper.reportClick(REPORT_EVENT_NAME, playerContext);
    }
}

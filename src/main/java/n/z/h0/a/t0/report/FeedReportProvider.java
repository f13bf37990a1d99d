/*
 * A playable card that also supplies its ReportInfo for reporting.
 */
package n.z.h0.a.t0.report;

import app.player.playable.PlayableCard;

public interface FeedReportProvider extends PlayableCard {
    ReportInfo getFeedReportInfo();
}
